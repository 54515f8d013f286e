package com.cyvotix.index;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.event.Placeholders;
import com.cyvotix.czpowerpile.event.UserInfoHolders;
import com.cyvotix.czpowerpile.view.MapFragment;
import com.cyvotix.czpowerpile.view.MyProductFragment;
import com.cyvotix.czpowerpile.view.PersonalCenterFragment;
import com.cyvotix.czpowerpile.view.PersonalInfoActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.a.b_2;
import org.greenrobot.eventbus.a.d;
import org.greenrobot.eventbus.a.e;

//EventBus 订阅者index
public final class SubscriberIndex implements d {

    private static final Map<Class<?>, org.greenrobot.eventbus.a.c> subscriberInfoMap = new HashMap<>();

    static {

        putSubscriberInfo(new b_2(MapFragment.class, new e[]{
                new e("refreshCucLocation", MapResultHolder.PoiInfoHolder.class, ThreadMode.MAIN, (byte) 0),
                new e("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN, (byte) 0),
        }));

        putSubscriberInfo(new b_2(PersonalCenterFragment.class, new e[]{
                new e("onUserInfoUpdate", UserInfoHolders.UserInfoCarrier.class, ThreadMode.MAIN, (byte) 0),
                new e("onLoadUserInfo", UserInfoHolders.Sentinel.class, ThreadMode.MAIN, (byte) 0),
        }));

        putSubscriberInfo(new b_2(MainActivity.class, new e[]{
                new e("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN, (byte) 0),
        }));

        putSubscriberInfo(new b_2(PersonalInfoActivity.class, new e[]{
                new e("onLoadUserInfoFinish", UserInfoHolders.UserInfoWrapper.class, ThreadMode.MAIN, (byte) 0),
        }));

        putSubscriberInfo(new b_2(MyProductFragment.class, new e[]{
                new e("refreshPayData", Placeholders.Marker2.class, ThreadMode.MAIN, (byte) 0),
                new e("refreshLoacation", MapResultHolder.BDLocationHolder.class, ThreadMode.MAIN, (byte) 0),
        }));

    }

    private static void putSubscriberInfo(org.greenrobot.eventbus.a.c subscriberInfo) {
        subscriberInfoMap.put(subscriberInfo.a(), subscriberInfo);
    }

    @Override
    public final org.greenrobot.eventbus.a.c a(Class<?> subscriberClass) {
        org.greenrobot.eventbus.a.c info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
