/*
 * Holds one FAQ answer: its title, answer text and faq id. fastjson fills it from its keys, and it
 * is Parcelable so it can be passed between Android components. writeToParcel writes title,
 * answer, then faqId, and the Parcel constructor reads the same three in that order, so adding a
 * field means editing both.
 */
package com.telrozo.hanwei.business.usercenter.help.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class QuestionDetailBean implements INoProguard,
    Parcelable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "answer")
    public String answer;

    @JSONField(name = "faq_id")
    public int faqId;

    public String getAnswer() {
        return answer;
    }

    public int getFaqId() {
        return faqId;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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
        dest.writeString(this.title);
        dest.writeString(this.answer);
        dest.writeInt(this.faqId);
    }

    public QuestionDetailBean() {
    }

    /**
     * Reading the int before the two strings would misalign every value, so this order must match
     * the write order exactly.
     */
    public QuestionDetailBean(Parcel in) {
        this.title = in.readString();
        this.answer = in.readString();
        this.faqId = in.readInt();
    }

    public static final Parcelable.Creator<QuestionDetailBean> CREATOR = new Parcelable.Creator<QuestionDetailBean>() {
        @Override
        public QuestionDetailBean createFromParcel(Parcel source) {
            return new QuestionDetailBean(source);
        }

        @Override
        public QuestionDetailBean[] newArray(int size) {
            return new QuestionDetailBean[size];
        }
    };
}
