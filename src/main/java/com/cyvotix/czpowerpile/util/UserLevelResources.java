/*
 * Maps a user level to Android resource ids for integral text color, integral background color,
 * background image and level icon. Each method uses the same switch shape, giving levels 2 to 8
 * their own resource and sending every other value to the level 1 resource.
 */
package com.cyvotix.czpowerpile.util;

import com.cyvotix.czpowerpile.R;

/**
 * 用户等级相关资源工具
 *
 * 根据用户等级(1~8)返回对应的背景图、颜色和图标资源ID
 */
public final class UserLevelResources {

    /**
     * 根据用户等级获取积分文字颜色
     */
    public static int getIntegralTextColor(int userLevel) {
        // Any level outside 2 to 8, such as 0, -1 or 9, falls to the default and gets the level 1
        // text color rather than an error.
        switch (userLevel) {
            case 2: return R.color.tv_color_integral_level_2;
            case 3: return R.color.tv_color_integral_level_3;
            case 4: return R.color.tv_color_integral_level_4;
            case 5: return R.color.tv_color_integral_level_5;
            case 6: return R.color.tv_color_integral_level_6;
            case 7: return R.color.tv_color_integral_level_7;
            case 8: return R.color.tv_color_integral_level_8;
            default: return R.color.tv_color_integral_level_1;
        }
    }

    /**
     * 根据用户等级获取积分背景颜色
     */
    public static int getIntegralBgColor(int userLevel) {
        // The same fallback applies here, e.g. level 12 returns the level 1 background color id.
        switch (userLevel) {
            case 2: return R.color.bg_color_integral_grade_level_2;
            case 3: return R.color.bg_color_integral_grade_level_3;
            case 4: return R.color.bg_color_integral_grade_level_4;
            case 5: return R.color.bg_color_integral_grade_level_5;
            case 6: return R.color.bg_color_integral_grade_level_6;
            case 7: return R.color.bg_color_integral_grade_level_7;
            case 8: return R.color.bg_color_integral_grade_level_8;
            default: return R.color.bg_color_integral_grade_level_1;
        }
    }

    /**
     * 根据用户等级获取背景图资源ID
     */
    public static int getUserBgImage(int userLevel) {
        // Returns a mipmap id, not a Drawable, so callers still have to load the image themselves.
        switch (userLevel) {
            case 2: return R.mipmap.normal_user_bg_02;
            case 3: return R.mipmap.normal_user_bg_03;
            case 4: return R.mipmap.normal_user_bg_04;
            case 5: return R.mipmap.normal_user_bg_05;
            case 6: return R.mipmap.normal_user_bg_06;
            case 7: return R.mipmap.normal_user_bg_07;
            case 8: return R.mipmap.normal_user_bg_08;
            default: return R.mipmap.normal_user_bg_01;
        }
    }

    /**
     * 根据用户等级获取等级图标资源ID
     */
    public static int getUserLevelIcon(int userLevel) {
        // Level 1 and every unmatched value share the level 1 icon.
        switch (userLevel) {
            case 2: return R.mipmap.ic_user_level_02;
            case 3: return R.mipmap.ic_user_level_03;
            case 4: return R.mipmap.ic_user_level_04;
            case 5: return R.mipmap.ic_user_level_05;
            case 6: return R.mipmap.ic_user_level_06;
            case 7: return R.mipmap.ic_user_level_07;
            case 8: return R.mipmap.ic_user_level_08;
            default: return R.mipmap.ic_user_level_01;
        }
    }
}
