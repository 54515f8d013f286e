/*
 * Read-only holder for an account's points level, level name, lifetime points, current points and
 * the points needed for the next level. It has only getters, so instances can be filled only by
 * reflection, such as the Gson mapping used in EasyJSON.
 */
package com.gartevex.net.sdk.bean;

import java.io.Serializable;

/**
 * Mark：账户积分信息
 */
public class AccountIntegralInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 积分等级 */
    private int level;

    /** 积分等级名称 */
    private String levelName;

    /** 历史总共获取到的有效积分 */
    private long total;

    /** 当前积分 */
    private long count;

    /** 满足下一级所需积分 */
    private long nextLevelCount;

    /**
     * The no-argument constructor lets a reflective parser create the object before it sets the
     * private fields.
     */
    public AccountIntegralInfo() {
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public long getTotal() {
        return total;
    }

    public long getCount() {
        return count;
    }

    public long getNextLevelCount() {
        return nextLevelCount;
    }
}
