/*
 * Groups several nested beans for access, wallet, user, order and target data, plus flat score,
 * progress and earnings fields, each bound to a snake_case JSON key by fastjson through
 * @JSONField. The outer bean and four of its five nested types implement Parcelable, so they can
 * pass through an Android Parcel; TargetInfoBean does not. Each Parcelable type writes its fields
 * in a fixed order in writeToParcel. Its Parcel constructor, called by CREATOR, reads them back in
 * that same order. Only part of the data is carried: the outer bean parcels just walletInfo and
 * userInfo, and UserInfoBean parcels 19 of its 27 fields. Everything else comes back as null or 0
 * after a round trip.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class MineCenterUserInfoBean implements INoProguard, Parcelable {

    /**
     * Bound from the nested is_access object. Like orderInfo and targetInfo, it is not written by
     * the outer writeToParcel, so a copy rebuilt from a Parcel has it null.
     */
    @JSONField(name = "is_access")
    public AccessInfoBean accessInfoBean;
    @JSONField(name = "wallet_info")
    public WalletInfoBean walletInfo;
    /**
     * One of only two nested beans written to the parcel; the Parcel constructor reads it second,
     * after walletInfo.
     */
    @JSONField(name = "user_info")
    public UserInfoBean userInfo;

    /**
     * OrderInfoBean is Parcelable itself, but the outer writeToParcel does not include it, so it
     * does not survive parceling of this bean.
     */
    @JSONField(name = "order_info")
    public OrderInfoBean orderInfo;
    /**
     * These accessors for atonceAmount come before the field is declared below; Java allows
     * members in any order, so moving them changes nothing.
     */
    public int getAtonceAmount() {
        return atonceAmount;
    }

    public void setAtonceAmount(int atonceAmount) {
        this.atonceAmount = atonceAmount;
    }
    /**
     * Kept as a String, unlike the int atonce_amount below, so no numeric conversion happens at
     * binding time and any arithmetic on it needs parsing first.
     */
    @JSONField(name = "accumulated_amount")
    public String accumulatedAmount;
    @JSONField(name = "atonce_amount")
    public int atonceAmount;
    public String getAccumulatedAmount() {
        return accumulatedAmount;
    }

    public void setAccumulatedAmount(String accumulatedAmount) {
        this.accumulatedAmount = accumulatedAmount;
    }

    /**
     * TargetInfoBean does not implement Parcelable, so this field could not go through
     * writeParcelable the way walletInfo and userInfo do; it is filled from JSON only.
     */
    @JSONField(name = "target_info")
    public TargetInfoBean targetInfo;
    /**
     * These score, progress and earnings values are flat keys of the outer JSON object. fastjson
     * converts the JSON numbers into the declared float, int and double types, and a missing key
     * leaves 0.
     */
    @JSONField(name = "qpv_value")
    public float qpvValue;
    @JSONField(name = "month_vp_value")
    public float monthVpValue;
    @JSONField(name = "qpv_progress_bar_value")
    public int qpvProgressBarValue;
    @JSONField(name = "pv_value")
    public float pvValue;
    @JSONField(name = "pv_progress_bar_value")
    public float pvProgressBarValue;
    @JSONField(name = "user_svip_order_count")
    public int userSvipOrderCount;
    @JSONField(name = "total_earn")
    public double totalEarn;

    public WalletInfoBean getWalletInfo() {
        return walletInfo;
    }

    public void setWalletInfo(WalletInfoBean walletInfo) {
        this.walletInfo = walletInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }



    public TargetInfoBean getTargetInfo() {
        return targetInfo;
    }

    public void setTargetInfo(TargetInfoBean targetInfo) {
        this.targetInfo = targetInfo;
    }

    public float getQpvValue() {
        return qpvValue;
    }

    public void setQpvValue(float qpvValue) {
        this.qpvValue = qpvValue;
    }

    public float getMonthVpValue() {
        return monthVpValue;
    }

    public void setMonthVpValue(float monthVpValue) {
        this.monthVpValue = monthVpValue;
    }

    public int getQpvProgressBarValue() {
        return qpvProgressBarValue;
    }

    public void setQpvProgressBarValue(int qpvProgressBarValue) {
        this.qpvProgressBarValue = qpvProgressBarValue;
    }

    public float getPvValue() {
        return pvValue;
    }

    public void setPvValue(float pvValue) {
        this.pvValue = pvValue;
    }

    public float getPvProgressBarValue() {
        return pvProgressBarValue;
    }

    public void setPvProgressBarValue(float pvProgressBarValue) {
        this.pvProgressBarValue = pvProgressBarValue;
    }

    public int getUserSvipOrderCount() {
        return userSvipOrderCount;
    }

    public void setUserSvipOrderCount(int userSvipOrderCount) {
        this.userSvipOrderCount = userSvipOrderCount;
    }

    public double getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(double totalEarn) {
        this.totalEarn = totalEarn;
    }

    public AccessInfoBean getAccessInfoBean() {
        return accessInfoBean;
    }

    public void setAccessInfoBean(AccessInfoBean accessInfoBean) {
        this.accessInfoBean = accessInfoBean;
    }

    public static class AccessInfoBean implements INoProguard,Parcelable{

        public int exchange;

        public int getExchange() {
            return exchange;
        }

        public void setExchange(int exchange) {
            this.exchange = exchange;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors; every Parcelable type in
         * this class returns the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.exchange);
        }

        public AccessInfoBean() {
        }

        /**
         * Reads exactly the one int that writeToParcel writes. Adding a field means adding a write
         * and a read at the same position in both methods.
         */
        public AccessInfoBean(Parcel in) {
            this.exchange = in.readInt();
        }

        /**
         * Android finds this static CREATOR by reflection when unparceling. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<AccessInfoBean> CREATOR = new Creator<AccessInfoBean>() {
            @Override
            public AccessInfoBean createFromParcel(Parcel source) {
                return new AccessInfoBean(source);
            }

            @Override
            public AccessInfoBean[] newArray(int size) {
                return new AccessInfoBean[size];
            }
        };
    }

    /**
     * Holds three order counts bound from order_info. Unlike MineCenterOrderInfoBean, it has
     * waiting_delivered in place of waiting_comment.
     */
    public static class OrderInfoBean implements INoProguard,Parcelable {
        @JSONField(name = "waiting_paid")
        public int waitingPaid;
        @JSONField(name = "waiting_received")
        public int waitingReceived;
        @JSONField(name = "waiting_delivered")
        public int waitingDelivered;

        public int getWaitingPaid() {
            return waitingPaid;
        }

        public void setWaitingPaid(int waitingPaid) {
            this.waitingPaid = waitingPaid;
        }

        public int getWaitingDelivered() {
            return waitingDelivered;
        }

        public void setWaitingDelivered(int waitingDelivered) {
            this.waitingDelivered = waitingDelivered;
        }

        public int getWaitingReceived() {
            return waitingReceived;
        }

        public void setWaitingReceived(int waitingReceived) {
            this.waitingReceived = waitingReceived;
        }

        @Override
        public String toString() {
            return "OrderInfoBean{" +
                    "waitingPaid=" + waitingPaid +
                    ", waitingDelivered=" + waitingDelivered +
                    ", waitingReceived=" + waitingReceived +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes paid, delivered, received, which is not the declaration order; the Parcel
         * constructor reads in this same sequence. Because all three are ints, a mismatch would
         * not fail but silently swap counts: paid=2, delivered=5 would come back as paid=2,
         * received=5.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.waitingPaid);
            dest.writeInt(this.waitingDelivered);
            dest.writeInt(this.waitingReceived);
        }

        public OrderInfoBean() {
        }

        public OrderInfoBean(Parcel in) {
            this.waitingPaid = in.readInt();
            this.waitingDelivered = in.readInt();
            this.waitingReceived = in.readInt();
        }

        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel source) {
                return new OrderInfoBean(source);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };
    }

    /**
     * Both balances are Strings, so no numeric conversion happens here; parsing, if needed, is
     * left to the code that reads them.
     */
    public static class WalletInfoBean implements INoProguard,Parcelable {
        public String credit;
        @JSONField(name = "pay_points")
        public String payPoints;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getPayPoints() {
            return payPoints;
        }

        public void setPayPoints(String payPoints) {
            this.payPoints = payPoints;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel.writeString accepts null, and readString in the Parcel constructor returns null
         * for it, so an absent credit or payPoints survives the round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.credit);
            dest.writeString(this.payPoints);
        }

        public WalletInfoBean() {
        }

        public WalletInfoBean(Parcel in) {
            this.credit = in.readString();
            this.payPoints = in.readString();
        }

        public static final Creator<WalletInfoBean> CREATOR = new Creator<WalletInfoBean>() {
            @Override
            public WalletInfoBean createFromParcel(Parcel source) {
                return new WalletInfoBean(source);
            }

            @Override
            public WalletInfoBean[] newArray(int size) {
                return new WalletInfoBean[size];
            }
        };
    }

    /**
     * Profile and status data bound from user_info. The is_-prefixed flags and fields such as sex,
     * level and verifyStatus are plain ints, not booleans or enums, so checks on them compare
     * numbers.
     */
    public static class UserInfoBean implements INoProguard,Parcelable {
        /**
         * A primitive long, so a missing user_id reads as 0 rather than null; MultiAccountBean
         * stores its user ids as boxed Long values instead.
         */
        @JSONField(name = "user_id")
        public long userId;
        @JSONField(name = "customer_num")
        public String customerNum;
        public String username;
        public String nickname;
        @JSONField(name = "img_url")
        public String imgUrl;
        public String phone;
        public int sex;
        public int level;
        @JSONField(name = "level_name")
        public String levelName;
        /**
         * oldLevelName, placementNickname, isParent, isPlacement, childrenCount, isBuyQuanyi,
         * placementCpId and isSwitch are filled from JSON only. writeToParcel skips all eight, so
         * after unparceling they are null or 0.
         */
        @JSONField(name = "old_level_name")
        public String oldLevelName;
        @JSONField(name = "is_show_bind")
        public int isShowBind;
        @JSONField(name = "placement_nickname")
        public String placementNickname;
        @JSONField(name = "superior_type")
        public int superiorType;
        @JSONField(name = "is_parent")
        public int isParent;
        @JSONField(name = "is_placement")
        public int isPlacement;
        @JSONField(name = "is_cxo")
        public int isCxo;
        @JSONField(name = "verify_status")
        public int verifyStatus;
        /**
         * A separate JSON key kept beside phone. Both are parceled, but phoneUnencrypted goes
         * after isBindWeChat rather than in declaration order.
         */
        @JSONField(name = "phone_unencrypted")
        public String phoneUnencrypted;
        @JSONField(name = "alert_title")
        public String alertTitle;
        @JSONField(name = "is_lightening")
        public int isLightening;
        @JSONField(name = "is_bind_wechat")
        public int isBindWeChat;
        @JSONField(name = "user_kind")
        public String userKind;
        @JSONField(name = "children_count")
        public int childrenCount;
        @JSONField(name = "is_buy_gene")
        public int isBuyGene;
        @JSONField(name = "is_buy_quanyi")
        public int isBuyQuanyi;
        @JSONField(name = "placement_cp_id")
        public String placementCpId;
        @JSONField(name = "is_switch")
        public int isSwitch;

        public String getPlacementCpId() {
            return placementCpId;
        }

        public void setPlacementCpId(String placementCpId) {
            this.placementCpId = placementCpId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }


        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getOldLevelName() {
            return oldLevelName;
        }

        public void setOldLevelName(String oldLevelName) {
            this.oldLevelName = oldLevelName;
        }

        public int getIsShowBind() {
            return isShowBind;
        }

        public void setIsShowBind(int isShowBind) {
            this.isShowBind = isShowBind;
        }

        public String getPlacementNickname() {
            return placementNickname;
        }

        public void setPlacementNickname(String placementNickname) {
            this.placementNickname = placementNickname;
        }

        public int getSuperiorType() {
            return superiorType;
        }

        public void setSuperiorType(int superiorType) {
            this.superiorType = superiorType;
        }

        public int getIsParent() {
            return isParent;
        }

        public void setIsParent(int isParent) {
            this.isParent = isParent;
        }

        public int getIsPlacement() {
            return isPlacement;
        }

        public void setIsPlacement(int isPlacement) {
            this.isPlacement = isPlacement;
        }

        public int getIsCxo() {
            return isCxo;
        }

        public void setIsCxo(int isCxo) {
            this.isCxo = isCxo;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public String getPhoneUnencrypted() {
            return phoneUnencrypted;
        }

        public void setPhoneUnencrypted(String phoneUnencrypted) {
            this.phoneUnencrypted = phoneUnencrypted;
        }

        public String getAlertTitle() {
            return alertTitle;
        }

        public void setAlertTitle(String alertTitle) {
            this.alertTitle = alertTitle;
        }

        public int getIsLightening() {
            return isLightening;
        }

        public void setIsLightening(int isLightening) {
            this.isLightening = isLightening;
        }

        public int getIsBindWeChat() {
            return isBindWeChat;
        }

        public void setIsBindWeChat(int isBindWeChat) {
            this.isBindWeChat = isBindWeChat;
        }

        public String getUserKind() {
            return userKind;
        }

        public void setUserKind(String userKind) {
            this.userKind = userKind;
        }
        public int getChildrenCount() {
            return childrenCount;
        }

        public void setChildrenCount(int childrenCount) {
            this.childrenCount = childrenCount;
        }

        public int getIsBuyGene() {
            return isBuyGene;
        }

        public void setIsBuyGene(int isBuyGene) {
            this.isBuyGene = isBuyGene;
        }


        public int getIsBuyQuanyi() {
            return isBuyQuanyi;
        }

        public void setIsBuyQuanyi(int isBuyQuanyi) {
            this.isBuyQuanyi = isBuyQuanyi;
        }

        public int getIsSwitch() {
            return isSwitch;
        }

        public void setIsSwitch(int isSwitch) {
            this.isSwitch = isSwitch;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here, not the field order, defines the parcel layout. The constructor
         * below must read each value with the matching type at the same position; reading a string
         * where an int was written shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.userId);
            dest.writeString(this.customerNum);
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.imgUrl);
            dest.writeString(this.phone);
            dest.writeInt(this.sex);
            dest.writeInt(this.level);
            dest.writeString(this.levelName);
            dest.writeInt(this.isShowBind);
            dest.writeInt(this.superiorType);
            dest.writeInt(this.isCxo);
            dest.writeInt(this.verifyStatus);
            dest.writeString(this.alertTitle);
            dest.writeInt(this.isLightening);
            dest.writeInt(this.isBindWeChat);
            dest.writeString(this.phoneUnencrypted);
            dest.writeString(this.userKind);
            dest.writeInt(this.isBuyGene);
        }

        public UserInfoBean() {
        }

        /**
         * Mirrors writeToParcel with one read per write. To parcel another field, insert its write
         * and its read at the same relative position in both methods.
         */
        public UserInfoBean(Parcel in) {
            this.userId = in.readLong();
            this.customerNum = in.readString();
            this.username = in.readString();
            this.nickname = in.readString();
            this.imgUrl = in.readString();
            this.phone = in.readString();
            this.sex = in.readInt();
            this.level = in.readInt();
            this.levelName = in.readString();
            this.isShowBind = in.readInt();
            this.superiorType = in.readInt();
            this.isCxo = in.readInt();
            this.verifyStatus = in.readInt();
            this.alertTitle = in.readString();
            this.isLightening = in.readInt();
            this.isBindWeChat = in.readInt();
            this.phoneUnencrypted = in.readString();
            this.userKind = in.readString();
            this.isBuyGene = in.readInt();
        }

        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel source) {
                return new UserInfoBean(source);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };
    }

    /**
     * Holds the month total and target amounts as Strings. This type is bound from JSON only; it
     * is not Parcelable and is not written by the outer bean.
     */
    public static class TargetInfoBean implements INoProguard {
        @JSONField(name = "month_total_amount")
        public String monthTotalAmount;
        @JSONField(name = "target_amount")
        public String targetAmount;

        public String getMonthTotalAmount() {
            return monthTotalAmount;
        }

        public void setMonthTotalAmount(String monthTotalAmount) {
            this.monthTotalAmount = monthTotalAmount;
        }

        public String getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(String targetAmount) {
            this.targetAmount = targetAmount;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each nested bean's class name and then calls that bean's own
     * writeToParcel; a null field is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.walletInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
    }

    public MineCenterUserInfoBean() {
    }

    /**
     * Reads the two nested beans in the order they were written; the class loaders passed in let
     * readParcelable resolve their CREATOR fields. Every other field stays at its default, for
     * example qpvValue 0.0 and orderInfo null.
     */
    public MineCenterUserInfoBean(Parcel in) {
        this.walletInfo = in.readParcelable(WalletInfoBean.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    /**
     * Rebuilds the outer bean through the Parcel constructor above; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<MineCenterUserInfoBean> CREATOR = new Parcelable.Creator<MineCenterUserInfoBean>() {
        @Override
        public MineCenterUserInfoBean createFromParcel(Parcel source) {
            return new MineCenterUserInfoBean(source);
        }

        @Override
        public MineCenterUserInfoBean[] newArray(int size) {
            return new MineCenterUserInfoBean[size];
        }
    };
}
