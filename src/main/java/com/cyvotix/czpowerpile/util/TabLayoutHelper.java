/*
 * Reaches the TabLayout's private strip of tab views by reflection, trying the field
 * slidingTabIndicator and falling back to mTabStrip. It then gives every tab an equal share of the
 * width, with the requested start and end margins converted from dp.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvotix.czpowerpile.config.AppConfig;

import java.lang.reflect.Field;

public final class TabLayoutHelper {

    public static void setTabMargins(Context context, TabLayout tabLayout, int marginStartDp, int marginEndDp) {
        try {
            Class<? extends TabLayout> tabLayoutClass = tabLayout.getClass();
            Field tabStrip;
            try {
                tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            }
            tabStrip.setAccessible(true);
            LinearLayout layout = (LinearLayout) tabStrip.get(tabLayout);

            for (int j = 0; j < layout.getChildCount(); j++) {
                View child = layout.getChildAt(j);

                // Padding is cleared, and each child gets zero width with weight 1, so the tabs
                // split the strip evenly after their margins.
                child.setPadding(0, 0, 0, 0);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMarginStart(DensityUtils.dpToPx(context, marginStartDp));
                layoutParams.setMarginEnd(DensityUtils.dpToPx(context, marginEndDp));
                child.setLayoutParams(layoutParams);

                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            AppConfig.isDebuggable();
        } catch (IllegalAccessException e) {
            AppConfig.isDebuggable();
        }
    }
}
