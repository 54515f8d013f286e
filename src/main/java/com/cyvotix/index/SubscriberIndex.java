/*
 * Gives EventBus a ready-made table of subscriber classes and their handler methods, so it can
 * find handlers without scanning each class. The static block fills the map once when the class
 * loads, and getSubscriberInfo only reads it. Each entry names a method, its event type and the
 * thread it runs on, and these must match the @Subscribe methods in the listed classes.
 */
package com.cyvotix.index;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.event.PayEvents;
import com.cyvotix.czpowerpile.event.UserInfoEvents;
import com.cyvotix.czpowerpile.view.MapFragment;
import com.cyvotix.czpowerpile.view.MyProductFragment;
import com.cyvotix.czpowerpile.view.PersonalCenterFragment;
import com.cyvotix.czpowerpile.view.PersonalInfoActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

//EventBus 订阅者index
public final class SubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class; a second entry for the same class would replace the first.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {

        // The true flag tells EventBus to check superclasses as well; method names must match the
        // subscriber's methods exactly.
        putSubscriberInfo(new SimpleSubscriberInfo(MapFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshCucLocation", MapResultHolder.PoiInfoHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(PersonalCenterFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUserInfoUpdate", UserInfoEvents.UserInfoChangedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onLoadUserInfo", UserInfoEvents.ReloadUserInfoEvent.class, ThreadMode.MAIN),
        }));

        // Matches MainActivity.refreshLoacation; BDLocationHolder also reaches MapFragment and
        // MyProductFragment.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(PersonalInfoActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoadUserInfoFinish", UserInfoEvents.UserInfoLoadedEvent.class, ThreadMode.MAIN),
        }));

        // refreshPayData handles the PaySuccessEvent that MainActivity.onNewIntent posts.
        putSubscriberInfo(new SimpleSubscriberInfo(MyProductFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshPayData", PayEvents.PaySuccessEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public final SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for classes not listed here, leaving EventBus to find their methods by its
        // own means.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
