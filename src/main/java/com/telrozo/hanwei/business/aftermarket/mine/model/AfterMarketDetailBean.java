/*
 * Models the detail of one after-sale application as parsed by fastjson, with nested beans for
 * messages, progress steps, goods, travel steps, logistics, refund rows and two addresses. The
 * three lists typed as ArrayList hold JsonParcelable items, so they can be put into Parcel-based
 * extras. Each item writes itself as one JSON string, and its CREATOR parses that string back
 * using the same JSON names. The other nested beans only implement INoProguard and are not
 * Parcelable, so they cannot be passed that way on their own.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后单详情. The lists handed on to other screens (goods, progress, talk record) are Parcelable;
 * each item travels as its own JSON text.
 */
public class AfterMarketDetailBean implements INoProguard {
    @JSONField(name = "ro_seq")
    public String roSeq;
    /**
     * The numeric state of the application; apiStatusName is its display text, and the countdown
     * in apiStatusNameTip depends on this code.
     */
    @JSONField(name = "api_status_code")
    public int apiStatusCode;
    @JSONField(name = "api_status_name")
    public String apiStatusName;
    /** Seconds left at status 10. */
    @JSONField(name = "api_status_name_tip")
    public long apiStatusNameTip;
    public String title;
    @JSONField(name = "return_type_code")
    public int returnTypeCode;
    @JSONField(name = "return_type_name")
    public String returnTypeName;
    @JSONField(name = "verify_return_reason")
    public String verifyReturnReason;
    /**
     * The refund total is kept as the text the server sends, so it displays without float
     * rounding; parse it before doing any arithmetic.
     */
    @JSONField(name = "total_return")
    public String totalReturn;
    @JSONField(name = "create_time")
    public long createTime;
    /**
     * communicate, titleInfo and goodsInfo are declared as ArrayList because Android's
     * putParcelableArrayList-style calls take an ArrayList of Parcelables. travel and
     * returnPayDetail hold non-Parcelable beans and are plain Lists.
     */
    public ArrayList<CommunicateBean> communicate;
    @JSONField(name = "title_info")
    public ArrayList<TitleInfoBean> titleInfo;
    public List<TravelBean> travel;
    @JSONField(name = "oc_seq_info")
    public OcSeqInfoBean ocSeqInfo;
    @JSONField(name = "express_info")
    public ExpressInfoBean expressInfo;
    @JSONField(name = "goods_info")
    public ArrayList<GoodsInfoBean> goodsInfo;
    @JSONField(name = "return_pay_detail")
    public List<ReturnPayDetailBean> returnPayDetail;
    @JSONField(name = "user_oc_seq_info")
    public UserOcSeqInfoBean userOcSeqInfo;

    public String getRoSeq() {
        return roSeq;
    }

    public int getApiStatusCode() {
        return apiStatusCode;
    }

    public String getApiStatusName() {
        return apiStatusName;
    }

    public long getApiStatusNameTip() {
        return apiStatusNameTip;
    }

    public String getTitle() {
        return title;
    }

    public int getReturnTypeCode() {
        return returnTypeCode;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public String getVerifyReturnReason() {
        return verifyReturnReason;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ArrayList<CommunicateBean> getCommunicate() {
        return communicate;
    }

    public ArrayList<TitleInfoBean> getTitleInfo() {
        return titleInfo;
    }

    public List<TravelBean> getTravel() {
        return travel;
    }

    public OcSeqInfoBean getOcSeqInfo() {
        return ocSeqInfo;
    }

    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }

    public ArrayList<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public List<ReturnPayDetailBean> getReturnPayDetail() {
        return returnPayDetail;
    }

    public UserOcSeqInfoBean getUserOcSeqInfo() {
        return userOcSeqInfo;
    }

    /** Writes a bean as its JSON text; its CREATOR reads it back. */
    public abstract static class JsonParcelable implements INoProguard, Parcelable {
        /**
         * Returns 0 because only a string is written and no file descriptor is involved.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the whole subclass instance as a single JSON string and ignores flags. For
         * example, a TitleInfoBean with currentTitle "Sent" and time 1600 is written as
         * {"current_title":"Sent","time":1600}. Each CREATOR must read back exactly this one
         * string, and any field that fastjson does not write is absent after the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(JSON.toJSONString(this));
        }
    }

    public static class CommunicateBean extends JsonParcelable {
        public String name;
        public String title;
        public String content;
        public String time;
        /**
         * Parcelable looks up this public static field by the name CREATOR. It reads the one
         * string that writeToParcel wrote and parses it back into a CommunicateBean.
         */
        public static final Creator<CommunicateBean> CREATOR = new Creator<CommunicateBean>() {
            public CommunicateBean createFromParcel(Parcel in) {
                return JSON.parseObject(in.readString(), CommunicateBean.class);
            }

            // Only sizes the array; its elements stay null until they are filled from the Parcel.
            public CommunicateBean[] newArray(int size) {
                return new CommunicateBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }

    /** One step of the progress: its title and time in seconds. */
    public static class TitleInfoBean extends JsonParcelable {
        @JSONField(name = "current_title")
        public String currentTitle;
        public long time;
        public static final Creator<TitleInfoBean> CREATOR = new Creator<TitleInfoBean>() {
            public TitleInfoBean createFromParcel(Parcel in) {
                return JSON.parseObject(in.readString(), TitleInfoBean.class);
            }

            public TitleInfoBean[] newArray(int size) {
                return new TitleInfoBean[size];
            }
        };

        public String getCurrentTitle() {
            return currentTitle;
        }

        public long getTime() {
            return time;
        }
    }

    public static class GoodsInfoBean extends JsonParcelable {
        @JSONField(name = "pic_url")
        public String picUrl;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "is_stride")
        public int isStride;
        public String price;
        public int qty;
        /**
         * SkuSpecBean is not Parcelable, but it travels inside its GoodsInfoBean's JSON string, so
         * it survives being parceled as part of that item.
         */
        @JSONField(name = "sku_spec")
        public List<SkuSpecBean> skuSpec;
        /**
         * Rebuilds the goods item, including its nested skuSpec list, from the single JSON string.
         */
        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            public GoodsInfoBean createFromParcel(Parcel in) {
                return JSON.parseObject(in.readString(), GoodsInfoBean.class);
            }

            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        public String getPicUrl() {
            return picUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getIsStride() {
            return isStride;
        }

        public String getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public List<SkuSpecBean> getSkuSpec() {
            return skuSpec;
        }

        public static class SkuSpecBean implements INoProguard {
            @JSONField(name = "spec_value")
            public String specValue;

            public String getSpecValue() {
                return specValue;
            }
        }
    }

    /**
     * Not Parcelable. It is one entry of the travel list: a name, an int code, and isSelected kept
     * as an int instead of a boolean.
     */
    public static class TravelBean implements INoProguard {
        @JSONField(name = "travel_name")
        public String travelName;
        @JSONField(name = "travel_code")
        public int travelCode;
        @JSONField(name = "is_selected")
        public int isSelected;

        public String getTravelName() {
            return travelName;
        }

        public int getTravelCode() {
            return travelCode;
        }

        public int getIsSelected() {
            return isSelected;
        }
    }

    /**
     * Used by both OcSeqInfoBean and ExpressInfoBean for their express_tips lists; each entry
     * holds only one line of text.
     */
    public static class TipBean implements INoProguard {
        public String tip;

        public String getTip() {
            return tip;
        }
    }

    /** Where the goods go back to. */
    public static class OcSeqInfoBean implements INoProguard {
        /**
         * The region comes in three named parts (province, city, district) plus a free-text
         * address, so a full line needs all four joined.
         */
        public String name;
        public String mobile;
        @JSONField(name = "province_name")
        public String provinceName;
        @JSONField(name = "city_name")
        public String cityName;
        @JSONField(name = "district_name")
        public String districtName;
        public String address;
        @JSONField(name = "express_tips")
        public List<TipBean> expressTips;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getAddress() {
            return address;
        }

        public List<TipBean> getExpressTips() {
            return expressTips;
        }
    }

    /**
     * Logistics of the application: the company, the tracking number, the latest status text and a
     * list of tips.
     */
    public static class ExpressInfoBean implements INoProguard {
        @JSONField(name = "company_name")
        public String companyName;
        @JSONField(name = "express_no")
        public String expressNo;
        @JSONField(name = "current_express_info")
        public String currentExpressInfo;
        @JSONField(name = "express_tips")
        public List<TipBean> expressTips;

        public String getCompanyName() {
            return companyName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getCurrentExpressInfo() {
            return currentExpressInfo;
        }

        public List<TipBean> getExpressTips() {
            return expressTips;
        }
    }

    /**
     * One row of return_pay_detail, held as key and value text with no numeric parsing.
     */
    public static class ReturnPayDetailBean implements INoProguard {
        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** The user's address a resend goes to. */
    public static class UserOcSeqInfoBean extends OcSeqInfoBean {
        /**
         * Only this subclass has a street level; the base address stops at the district.
         */
        @JSONField(name = "street_name")
        public String streetName;

        public String getStreetName() {
            return streetName;
        }
    }
}
