/*
 * Holds one charging group's full detail, including its member list, and carries it between
 * Android components as a Parcel or through Java serialization. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and the static CREATOR hands each
 * incoming parcel to that constructor. The nested Member type follows the same pattern and travels
 * inside the group as a typed list. A field added on one side must be added at the same position
 * on the other, or every later read shifts and returns wrong values.
 */
package com.gartevex.net.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ActivityGroupDetail implements Parcelable, Serializable {

    /**
     * Fixed value so serialized copies stay readable when the class body changes; changing it
     * makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -4852617800612795219L;
    
    /**
     * id
     */
    public int id;
    
    /**
     * Travels second in the parcel, right after id, and is a separate value from activityGroupId.
     */
    public int groupId;
    
    /**
     * 充电组名称
     */
    public String name;
    
    /**
     * 加团密码
     */
    public String password;
    
    /**
     * 活动id
     */
    public int activityGroupId;
    
    /**
     * 创建时间
     */
    public long createTime;
    
    /**
     * 最后充电时间
     */
    public long expireTime;
    
    /**
     * 0：无效，1：有效  3已退团
     */
    public int status;
    
    /**
     * 最大充电组人数
     */
    public int maxPeopleNumber;
    
    /**
     * 当前充电组人数
     */
    public int peopleNumber;
    
    /**
     * 本次活动充电金额
     */
    public long maxSpendMoney;
    
    /**
     * 本次累计总消费
     */
    public long totalAmount;
    
    /**
     * 充电站名称
     */
    public String stationName;
    
    /**
     * 充电组规则说明：仅供展示
     */
    public String ruleDescribe;
    
    /**
     * 更新时间
     */
    public long updateTime;
    
    /**
     * Parcelled as a typed list of Member; a null list is written as null and restored as null,
     * and an empty list comes back empty.
     */
    public List<Member> members;
    
    /**
     * One member of the group, rebuilt inside the enclosing group's parcel through its own
     * CREATOR.
     */
    public static class Member implements Parcelable, Serializable {
        
        private static final long serialVersionUID = -2636541097562715323L;
        
        public String headImgUrl;
        
        public String tel;
        
        //总消费额度
        public long spendMoney;
        
        public Member() {
            
        }
        
        /**
         * Reads head image URL, phone number and spend in the same order writeToParcel writes
         * them; swapping the two string reads would silently exchange their values.
         */
        protected Member(Parcel in) {
            headImgUrl = in.readString();
            tel = in.readString();
            spendMoney = in.readLong();
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(headImgUrl);
            dest.writeString(tel);
            dest.writeLong(spendMoney);
        }
        
        @Override
        public int describeContents() {
            return 0;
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
    }
    
    public ActivityGroupDetail() {
        
    }
    
    /**
     * Mirrors writeToParcel field by field, because Parcel values are read by position with no
     * names; this sequence is the wire format.
     */
    protected ActivityGroupDetail(Parcel in) {
        id = in.readInt();
        groupId = in.readInt();
        name = in.readString();
        password = in.readString();
        activityGroupId = in.readInt();
        createTime = in.readLong();
        expireTime = in.readLong();
        status = in.readInt();
        maxPeopleNumber = in.readInt();
        peopleNumber = in.readInt();
        maxSpendMoney = in.readLong();
        totalAmount = in.readLong();
        stationName = in.readString();
        ruleDescribe = in.readString();
        updateTime = in.readLong();
        // Rebuilds members with Member.CREATOR, which must match the element type written by
        // writeTypedList.
        members = in.createTypedArrayList(Member.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(groupId);
        dest.writeString(name);
        dest.writeString(password);
        dest.writeInt(activityGroupId);
        dest.writeLong(createTime);
        dest.writeLong(expireTime);
        dest.writeInt(status);
        dest.writeInt(maxPeopleNumber);
        dest.writeInt(peopleNumber);
        dest.writeLong(maxSpendMoney);
        dest.writeLong(totalAmount);
        dest.writeString(stationName);
        dest.writeString(ruleDescribe);
        dest.writeLong(updateTime);
        dest.writeTypedList(members);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android, and createTypedArrayList in container beans, use this to rebuild instances from a
     * Parcel.
     */
    public static final Creator<ActivityGroupDetail> CREATOR = new Creator<ActivityGroupDetail>() {
        @Override
        public ActivityGroupDetail createFromParcel(Parcel in) {
            return new ActivityGroupDetail(in);
        }

        @Override
        public ActivityGroupDetail[] newArray(int size) {
            return new ActivityGroupDetail[size];
        }
    };
}
