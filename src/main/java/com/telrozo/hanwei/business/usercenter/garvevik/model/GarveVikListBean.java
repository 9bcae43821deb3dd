/*
 * Models a paged product list: total, page and pageSize describe the page, and list holds ListBean
 * items. Each item has ids, prices as strings, an image URL, int flags, an optional promotion tag
 * and key/value tags. Values arrive from JSON through fastjson's @JSONField names and move between
 * Android components as Parcelables. Every class here writes and reads its own fields in matching
 * order and hands nested objects to their CREATOR: the outer bean delegates each item to ListBean,
 * and each ListBean delegates to PromotionsTagBean and TagsBean.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class GarveVikListBean implements Parcelable, INoProguard {

    /**
     * Must stay public static final and named CREATOR for the platform to find it when
     * unparcelling; createFromParcel defers to the Parcel constructor.
     */
    public static final Creator<GarveVikListBean> CREATOR = new Creator<GarveVikListBean>() {
        @Override
        public GarveVikListBean createFromParcel(Parcel in) {
            return new GarveVikListBean(in);
        }

        @Override
        public GarveVikListBean[] newArray(int size) {
            return new GarveVikListBean[size];
        }
    };

    /**
     * total
     */
    @JSONField(name = "total")
    public int total;
    /**
     * page
     */
    @JSONField(name = "page")
    public int page;
    /**
     * pageSize
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * list
     */
    @JSONField(name = "list")
    public ArrayList<ListBean> list;


    /**
     * Typed as ArrayList rather than List because createTypedArrayList in the Parcel constructor
     * returns an ArrayList. It is null when the JSON had no list key or the parcel held a null
     * list.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Taken as delivered; nothing here checks it against the size of list or against page and
     * pageSize.
     */
    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Returns 0 because no member holds a file descriptor; each nested class below returns 0 for
     * the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three ints, then the list. writeTypedList writes the size, or -1 for null, then each
     * item through ListBean.writeToParcel without a class name, so the reader must already know
     * the element type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(page);
        dest.writeInt(pageSize);
        dest.writeTypedList(list);
    }


    public GarveVikListBean() {
    }

    /**
     * Reads back in write order. createTypedArrayList uses ListBean.CREATOR for each item and
     * returns null when -1 was written, so a null list stays null. For example, a two-item list is
     * parceled as the count 2 followed by two ListBean records, and it is read back as a new
     * ArrayList of size 2.
     */
    public GarveVikListBean(Parcel in) {
        this.total = in.readInt();
        this.page = in.readInt();
        this.pageSize = in.readInt();
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }


    /**
     * One product entry. The outer Parcel constructor hands its CREATOR to createTypedArrayList,
     * so renaming or removing that field breaks unparcelling of the whole list.
     */
    public static class ListBean implements Parcelable, INoProguard {

        /**
         * Same contract as the outer CREATOR: it must stay public static final under this exact
         * name, and it delegates to the ListBean Parcel constructor.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * spuId
         */
        @JSONField(name = "spu_id")
        public long spuId;
        /**
         * skuId
         */
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * goodsName
         */
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * sellingPrice
         */
        @JSONField(name = "selling_price")
        public String sellingPrice;
        /**
         * markingPrice
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        /**
         * sharePrice
         */
        @JSONField(name = "share_price")
        public String sharePrice;
        /**
         * imgUrl
         */
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * isListing
         */
        @JSONField(name = "is_listing")
        public int isListing;
        /**
         * isHasStock
         */
        @JSONField(name = "is_has_stock")
        public int isHasStock;
        /**
         * button
         */
        public String button;
        /**
         * isStride
         */
        @JSONField(name = "is_stride")
        public int isStride;

        /**
         * promotionsTag
         */
        @JSONField(name = "promotions_tag")
        public PromotionsTagBean promotionsTag;

        /**
         * tags
         */
        @JSONField(name = "tags")
        public List<TagsBean> tags;

        /**
         * is_top
         */
        @JSONField(name = "is_top")
        public int isTop;

        public String getButton() {
            return button;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsHasStock() {
            return isHasStock;
        }

        public int getIsListing() {
            return isListing;
        }

        public int getIsStride() {
            return isStride;
        }

        public int getIsTop() {
            return isTop;
        }

        /**
         * Each price is kept as the string received, with no parsing, rounding or currency
         * handling, so callers that compare or add prices must convert them first.
         */
        public String getMarkingPrice() {
            return markingPrice;
        }

        /**
         * Null when the JSON has no promotions_tag; writeParcelable and readParcelable carry that
         * null through the parcel.
         */
        public PromotionsTagBean getPromotionsTag() {
            return promotionsTag;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        /**
         * After unparcelling, this holds the ArrayList built by createTypedArrayList, whatever
         * List type it held before.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsHasStock(int isHasStock) {
            this.isHasStock = isHasStock;
        }

        public void setIsListing(int isListing) {
            this.isListing = isListing;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setPromotionsTag(PromotionsTagBean promotionsTag) {
            this.promotionsTag = promotionsTag;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSharePrice(String sharePrice) {
            this.sharePrice = sharePrice;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * These fourteen writes must match the ListBean(Parcel) constructor one for one: two longs,
         * five Strings, two ints, a String, an int, the promotion tag, the tag list, then an int.
         * Any mismatch shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeLong(spuId);
            dest.writeLong(skuId);
            dest.writeString(goodsName);
            dest.writeString(sellingPrice);
            dest.writeString(markingPrice);
            dest.writeString(sharePrice);
            dest.writeString(imgUrl);
            dest.writeInt(isListing);
            dest.writeInt(isHasStock);
            dest.writeString(button);
            dest.writeInt(isStride);
            // writeParcelable records the tag's class name before its fields, so the matching read
            // needs a class loader to resolve it; flags are passed through unchanged.
            dest.writeParcelable(promotionsTag, flags);
            // Unlike the promotion tag, the tag list goes out without class names, so the read
            // side must name TagsBean.CREATOR explicitly.
            dest.writeTypedList(tags);
            dest.writeInt(isTop);

        }

        public ListBean() {
        }

        public ListBean(Parcel in) {
            this.spuId = in.readLong();
            this.skuId = in.readLong();
            this.goodsName = in.readString();
            this.sellingPrice = in.readString();
            this.markingPrice = in.readString();
            this.sharePrice = in.readString();
            this.imgUrl = in.readString();
            this.isListing = in.readInt();
            this.isHasStock = in.readInt();
            this.button = in.readString();
            this.isStride = in.readInt();
            // The class loader of PromotionsTagBean lets the class name written by writeParcelable
            // resolve to this nested type.
            this.promotionsTag = in.readParcelable(PromotionsTagBean.class.getClassLoader());
            this.tags = in.createTypedArrayList(TagsBean.CREATOR);
            this.isTop = in.readInt();
        }




        /**
         * One key/value pair from the tags array. Either string may be null; writeString and
         * readString preserve that null.
         */
        public static class TagsBean implements Parcelable, INoProguard {

            /**
             * key
             */
            @JSONField(name = "key")
            public String key;
            /**
             * value
             */
            @JSONField(name = "value")
            public String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the key, then the value; the Parcel constructor reads them in that same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(key);
                dest.writeString(value);

            }

            public TagsBean() {
            }

            public TagsBean(Parcel in) {
                this.key = in.readString();
                this.value = in.readString();
            }

            /**
             * ListBean passes this to createTypedArrayList when it rebuilds its tag list, so the
             * field's name and visibility must stay as they are.
             */
            public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                @Override
                public TagsBean createFromParcel(Parcel in) {
                    return new TagsBean(in);
                }

                @Override
                public TagsBean[] newArray(int size) {
                    return new TagsBean[size];
                }
            };
        }

        public static class PromotionsTagBean implements Parcelable, INoProguard {

            public String code;

            public String value;


            public String getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setValue(String value) {
                this.value = value;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes code, then value, in the order the Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.value);
            }

            public PromotionsTagBean() {
            }

            public PromotionsTagBean(Parcel in) {
                this.code = in.readString();
                this.value = in.readString();
            }

            /**
             * readParcelable loads the class and then looks this field up by name through
             * reflection, so it must stay public static final and named CREATOR.
             */
            public static final Creator<PromotionsTagBean> CREATOR = new Creator<PromotionsTagBean>() {
                @Override
                public PromotionsTagBean createFromParcel(Parcel source) {
                    return new PromotionsTagBean(source);
                }

                @Override
                public PromotionsTagBean[] newArray(int size) {
                    return new PromotionsTagBean[size];
                }
            };
        }
    }
}
