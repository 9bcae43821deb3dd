/*
 * Models the help-center FAQ response: an ordered list of question categories, each with its own
 * question titles keyed by faq id, plus two contact-info blocks. fastjson fills the fields from
 * snake_case keys, and every class is also Parcelable so the whole tree can be passed between
 * Android components. Each writeToParcel writes its fields in a fixed order, and the matching
 * Parcel constructor reads them back in that same order. Nested beans go out through writeList or
 * writeParcelable and come back through their own CREATOR, so changing a field means editing both
 * methods together.
 */
package com.telrozo.hanwei.business.usercenter.help.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.ArrayList;
import java.util.List;

public class HelpCommonQuestionListBean implements INoProguard,
    Parcelable {

    @JSONField(name = "cms_400")
    public Cms400Bean cms400;

    @JSONField(name = "cms_online")
    public CmsOnlineBean cmsOnline;

    public List<QuestionListBean> list;

    public Cms400Bean getCms400() {
        return cms400;
    }

    public CmsOnlineBean getCmsOnline() {
        return cmsOnline;
    }

    public List<QuestionListBean> getList() {
        return list;
    }

    public void setCms400(Cms400Bean cms400) {
        this.cms400 = cms400;
    }

    public void setCmsOnline(CmsOnlineBean cmsOnline) {
        this.cmsOnline = cmsOnline;
    }

    public void setList(List<QuestionListBean> list) {
        this.list = list;
    }

    /**
     * Contact block with a phone number. The four strings are parcelled as name, week, time, tel,
     * and the Parcel constructor reads them in that order.
     */
    public static class Cms400Bean implements INoProguard, Parcelable {
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "week")
        public String week;

        @JSONField(name = "time")
        public String time;

        @JSONField(name = "tel")
        public String tel;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * 0 means no file descriptors are flattened into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.week);
            dest.writeString(this.time);
            dest.writeString(this.tel);
        }

        public Cms400Bean() {
        }

        /**
         * The read order must equal writeToParcel. Swapping two reads would silently exchange
         * values, since all four are strings, and no error would be raised.
         */
        public Cms400Bean(Parcel in) {
            this.name = in.readString();
            this.week = in.readString();
            this.time = in.readString();
            this.tel = in.readString();
        }

        /**
         * Used by readParcelable and the framework to rebuild instances; newArray only allocates
         * an empty typed array.
         */
        public static final Parcelable.Creator<Cms400Bean> CREATOR = new Parcelable.Creator<Cms400Bean>() {
            @Override
            public Cms400Bean createFromParcel(Parcel source) {
                return new Cms400Bean(source);
            }

            @Override
            public Cms400Bean[] newArray(int size) {
                return new Cms400Bean[size];
            }
        };
    }

    /**
     * Same layout as Cms400Bean without tel; three strings parcelled as name, week, time.
     */
    public static class CmsOnlineBean implements INoProguard, Parcelable {
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "week")
        public String week;

        @JSONField(name = "time")
        public String time;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.week);
            dest.writeString(this.time);
        }

        public CmsOnlineBean() {
        }

        /**
         * Must read the three strings in the order they were written.
         */
        public CmsOnlineBean(Parcel in) {
            this.name = in.readString();
            this.week = in.readString();
            this.time = in.readString();
        }

        public static final Parcelable.Creator<CmsOnlineBean> CREATOR = new Parcelable.Creator<CmsOnlineBean>() {
            @Override
            public CmsOnlineBean createFromParcel(Parcel source) {
                return new CmsOnlineBean(source);
            }

            @Override
            public CmsOnlineBean[] newArray(int size) {
                return new CmsOnlineBean[size];
            }
        };
    }

    /**
     * One FAQ category: an int type, its display name and icon, and the questions under it.
     */
    public static class QuestionListBean implements INoProguard, Parcelable {
        @JSONField(name = "type")
        public int type;

        @JSONField(name = "type_name")
        public String typeName;

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "list")
        public List<ListBean> list;

        public String getIcon() {
            return icon;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * The list part prints each ListBean through Object.toString, because ListBean has no
         * override, so entries show as class name and hash rather than their titles.
         */
        @Override
        public String toString() {
            return "QuestionListBean{" +
                    "type=" + type +
                    ", typeName='" + typeName + '\'' +
                    ", icon='" + icon + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One question entry. Its faqId uses the same "faq_id" key that ReqQuestionDetailFrom
         * sends and QuestionDetailBean carries.
         */
        public static class ListBean implements INoProguard, Parcelable {
            @JSONField(name = "faq_id")
            public int faqId;

            @JSONField(name = "title")
            public String title;

            public int getFaqId() {
                return faqId;
            }

            public String getTitle() {
                return title;
            }

            public void setFaqId(int faqId) {
                this.faqId = faqId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The int is written before the string, and the constructor below relies on that
                // order; reading the string first would consume the wrong bytes.
                dest.writeInt(this.faqId);
                dest.writeString(this.title);
            }

            public ListBean() {
            }

            public ListBean(Parcel in) {
                this.faqId = in.readInt();
                this.title = in.readString();
            }

            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList stores each ListBean as a Parcelable value along with its class name, so
            // readList needs a class loader that can find ListBean.
            dest.writeInt(this.type);
            dest.writeString(this.typeName);
            dest.writeString(this.icon);
            dest.writeList(this.list);
        }

        public QuestionListBean() {
        }

        public QuestionListBean(Parcel in) {
            this.type = in.readInt();
            this.typeName = in.readString();
            this.icon = in.readString();
            // A fresh ArrayList is needed because readList appends into the list it is given
            // rather than creating one.
            this.list = new ArrayList<ListBean>();
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<QuestionListBean> CREATOR = new Parcelable.Creator<QuestionListBean>() {
            @Override
            public QuestionListBean createFromParcel(Parcel source) {
                return new QuestionListBean(source);
            }

            @Override
            public QuestionListBean[] newArray(int size) {
                return new QuestionListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is list, then cms400, then cmsOnline. writeParcelable writes a null marker for a
     * null block and readParcelable returns null for it, so a missing contact block round-trips as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.list);
        dest.writeParcelable(this.cms400, flags);
        dest.writeParcelable(this.cmsOnline, flags);
    }

    public HelpCommonQuestionListBean() {
    }

    public HelpCommonQuestionListBean(Parcel in) {
        this.list = new ArrayList<QuestionListBean>();
        in.readList(this.list, QuestionListBean.class.getClassLoader());
        // Each class loader must be able to load the concrete class that was written, or
        // unparcelling fails.
        this.cms400 = in.readParcelable(Cms400Bean.class.getClassLoader());
        this.cmsOnline = in.readParcelable(CmsOnlineBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HelpCommonQuestionListBean> CREATOR = new Parcelable.Creator<HelpCommonQuestionListBean>() {
        @Override
        public HelpCommonQuestionListBean createFromParcel(Parcel source) {
            return new HelpCommonQuestionListBean(source);
        }

        @Override
        public HelpCommonQuestionListBean[] newArray(int size) {
            return new HelpCommonQuestionListBean[size];
        }
    };
}
