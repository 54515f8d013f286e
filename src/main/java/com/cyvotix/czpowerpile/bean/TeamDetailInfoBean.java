/*
 * Holds the details of one activity group copied from the SDK's ActivityGroupDetail, including its
 * list of members, so it can move between Android components as a Parcel or be written with Java
 * serialization. The SDK constructor copies each field and wraps every SDK member in a nested
 * Member. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * and the member list travels through Member.CREATOR. The getters and setters only read and write
 * the fields and share no other state.
 */
package com.cyvotix.czpowerpile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartevex.net.sdk.bean.ActivityGroupDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamDetailInfoBean implements Parcelable, Serializable {
    private String id;
    private String name;
    private String password;
    private int activityGroupId;
    private long expireTime;
    private int status;
    private int maxPeopleNumber;
    private int peopleNumber;
    private long maxSpendMoney;
    private long totalAmount;
    private String stationName;
    private String ruleDescribe;
    /**
     * Null when the bean is built from a null detail. Otherwise it is a new list owned by this
     * bean, and it is empty when the SDK gave no members.
     */
    private List<Member> members;

    /**
     * Returns early on null input, so strings and members stay null and numbers stay zero. Callers
     * of getMembers must allow for a null list.
     */
    public TeamDetailInfoBean(ActivityGroupDetail detail) {
        if (detail == null) {
            return;
        }
        // String.valueOf gives the text form of the SDK id, so an id of 42 is stored as "42".
        this.id = String.valueOf(detail.id);
        this.name = detail.name;
        this.password = detail.password;
        this.activityGroupId = detail.activityGroupId;
        this.expireTime = detail.expireTime;
        this.status = detail.status;
        this.maxPeopleNumber = detail.maxPeopleNumber;
        this.peopleNumber = detail.peopleNumber;
        this.maxSpendMoney = detail.maxSpendMoney;
        this.totalAmount = detail.totalAmount;
        this.stationName = detail.stationName;
        this.ruleDescribe = detail.ruleDescribe;
        // The list is created before the member check, so an SDK member list that is null or empty
        // still gives an empty, non-null members list.
        members = new ArrayList<>();
        if (detail.members != null && !detail.members.isEmpty()) {
            for (int i = 0; i < detail.members.size(); i++) {
                // Each SDK member is copied into this class's Member. A null entry gives a Member
                // with every field unset instead of failing.
                members.add(new Member(detail.members.get(i)));
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read and corrupts the rebuilt bean.
     */
    protected TeamDetailInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        password = in.readString();
        activityGroupId = in.readInt();
        expireTime = in.readLong();
        status = in.readInt();
        maxPeopleNumber = in.readInt();
        peopleNumber = in.readInt();
        maxSpendMoney = in.readLong();
        totalAmount = in.readLong();
        stationName = in.readString();
        ruleDescribe = in.readString();
        // Rebuilds each member with Member.CREATOR. A list that was written as null comes back as
        // null.
        members = in.createTypedArrayList(Member.CREATOR);
    }

    /**
     * Android looks up this static field by name to unmarshal the class, so it must stay public,
     * static and final.
     */
    public static final Creator<TeamDetailInfoBean> CREATOR = new Creator<TeamDetailInfoBean>() {
        @Override
        public TeamDetailInfoBean createFromParcel(Parcel in) {
            return new TeamDetailInfoBean(in);
        }

        @Override
        public TeamDetailInfoBean[] newArray(int size) {
            return new TeamDetailInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeInt(activityGroupId);
        dest.writeLong(expireTime);
        dest.writeInt(status);
        dest.writeInt(maxPeopleNumber);
        dest.writeInt(peopleNumber);
        dest.writeLong(maxSpendMoney);
        dest.writeLong(totalAmount);
        dest.writeString(stationName);
        dest.writeString(ruleDescribe);
        // Writes the list size and then each member through Member.writeToParcel, which matches
        // createTypedArrayList on the reading side.
        dest.writeTypedList(members);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getActivityGroupId() {
        return activityGroupId;
    }

    public void setActivityGroupId(int activityGroupId) {
        this.activityGroupId = activityGroupId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaxPeopleNumber() {
        return maxPeopleNumber;
    }

    public void setMaxPeopleNumber(int maxPeopleNumber) {
        this.maxPeopleNumber = maxPeopleNumber;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public long getMaxSpendMoney() {
        return maxSpendMoney;
    }

    public void setMaxSpendMoney(long maxSpendMoney) {
        this.maxSpendMoney = maxSpendMoney;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    public void setRuleDescribe(String ruleDescribe) {
        this.ruleDescribe = ruleDescribe;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this bean and in
     * anything it later writes.
     */
    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    /**
     * Holds one member's head image URL, phone number and spent amount. It is parcelled on its own
     * and is also written inside the parent's Java serialization.
     */
    public static class Member implements Parcelable, Serializable{
        private static final long serialVersionUID = 4739013797668299219L;
        private String headImgUrl;
        private String tel;
        private long spendMoney;

        /**
         * A null SDK member leaves every field at its default: null strings and a spendMoney of
         * zero.
         */
        public Member(ActivityGroupDetail.Member member) {
            if (member == null) {
                return;
            }
            headImgUrl = member.headImgUrl;
            tel = member.tel;
            spendMoney = member.spendMoney;
        }

        /**
         * The read order of headImgUrl, tel and then spendMoney must match writeToParcel below.
         */
        protected Member(Parcel in) {
            headImgUrl = in.readString();
            tel = in.readString();
            spendMoney = in.readLong();
        }

        public static final Creator<Member> CREATOR = new Creator<Member>() {
            @Override
            public Member createFromParcel(Parcel in) {
                return new Member(in);
            }

            @Override
            public Member[] newArray(int size) {
                return new Member[size];
            }
        };

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public long getSpendMoney() {
            return spendMoney;
        }

        public void setSpendMoney(long spendMoney) {
            this.spendMoney = spendMoney;
        }

        /**
         * Exposes the fixed stream version that Java serialization uses for this class.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(headImgUrl);
            dest.writeString(tel);
            dest.writeLong(spendMoney);
        }
    }
}
