/*
 * Groups three filter lists, tags, categories and sort options, which are bound from JSON and
 * passed between Android components as a Parcel. Each nested bean writes its fields in the same
 * order its Parcel constructor reads them. The outer bean writes and reads the lists in the order
 * tags, category, sort. A change to either side must be matched on the other, or values shift into
 * the wrong fields.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GoodsFilterListBean implements INoProguard, Parcelable {

    public List<TagsBean> tags;
    public List<CategoryBean> category;
    public List<SortBean> sort;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Tag and sort entries share the same key and value shape but are separate types, each with
     * its own CREATOR, so a list of one cannot be read back as the other.
     */
    public static class TagsBean implements INoProguard, Parcelable {

        public String key;
        public String value;

        /**
         * The no-argument constructor sits beside the Parcel one so the bean can also be built
         * empty, as reflective JSON binding does.
         */
        public TagsBean() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(key);
            parcel.writeString(value);
        }

        /**
         * CREATOR is the static field Android looks up to rebuild a TagsBean, and
         * createTypedArrayList in the outer constructor uses it for each element.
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

        public TagsBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }
    }

    public static class CategoryBean implements INoProguard, Parcelable {

        public int id;
        public int pid;
        public String name;
        /**
         * Only this field names its JSON key, img_url; the other fields bind under their own
         * names.
         */
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * isClicked has a setter and is written to the Parcel, so a selection set before the bean
         * is passed survives the trip.
         */
        public boolean isClicked;

        public CategoryBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(pid);
            parcel.writeString(name);
            parcel.writeString(imgUrl);
            // The flag is written as one byte, 1 or 0, and the constructor reads any non-zero byte
            // back as true.
            parcel.writeByte((byte) (isClicked ? 1:0));
        }

        public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel in) {
                return new CategoryBean(in);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                return new CategoryBean[size];
            }
        };

        public CategoryBean(Parcel in) {
            id = in.readInt();
            pid = in.readInt();
            name = in.readString();
            imgUrl = in.readString();
            isClicked = in.readByte() !=0;
        }
    }

    public static class SortBean implements INoProguard, Parcelable {

        public String key;
        public String value;

        public SortBean() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(key);
            parcel.writeString(value);
        }

        public static final Creator<SortBean> CREATOR = new Creator<SortBean>() {
            @Override
            public SortBean createFromParcel(Parcel in) {
                return new SortBean(in);
            }

            @Override
            public SortBean[] newArray(int size) {
                return new SortBean[size];
            }
        };

        public SortBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }
    }


    public static final Creator<GoodsFilterListBean> CREATOR = new Creator<GoodsFilterListBean>() {
        @Override
        public GoodsFilterListBean createFromParcel(Parcel in) {
            return new GoodsFilterListBean(in);
        }

        @Override
        public GoodsFilterListBean[] newArray(int size) {
            return new GoodsFilterListBean[size];
        }
    };

    /**
     * A list written as null by writeTypedList comes back null from createTypedArrayList, so
     * consumers must still handle null lists after a round trip.
     */
    public GoodsFilterListBean(Parcel in) {
        tags = in.createTypedArrayList(TagsBean.CREATOR);
        category = in.createTypedArrayList(CategoryBean.CREATOR);
        sort = in.createTypedArrayList(SortBean.CREATOR);
    }

    public GoodsFilterListBean() {
    }

    /**
     * Returns 0 because no file descriptors are written; the same holds for each nested bean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; each list is written with its length and then every element
     * through that element's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(tags);
        parcel.writeTypedList(category);
        parcel.writeTypedList(sort);
    }
}
