/*
 * Holds a record that fastjson fills from JSON and that Android can carry in a Parcel: a long time
 * value, a text string, one nested PriceBean and a list of NodeBean entries. Each of the three
 * classes writes its fields to the Parcel and reads them back, in the same fixed order, in its
 * Parcel constructor. Its CREATOR is how the platform rebuilds instances. The outer class passes
 * the price as a Parcelable and the nodes as a generic list, so both nested classes must stay
 * Parcelable for the outer one to round-trip.
 */
package com.telrozo.hanwei.business.pay.paycomplete.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class FreshTrackBean implements INoProguard, Parcelable {
    /**
     * Only this outer field is renamed from a JSON key; text, prices and nodes are matched by
     * their Java names.
     */
    @JSONField(name = "vip_active_time")
    public long vipActiveTime;
    public String text;
    public PriceBean prices;
    public List<NodeBean> nodes;

    public FreshTrackBean() {
    }

    public List<NodeBean> getNodes() {
        return nodes;
    }

    public PriceBean getPrices() {
        return prices;
    }

    public String getText() {
        return text;
    }

    public long getVipActiveTime() {
        return vipActiveTime;
    }

    public void setNodes(List<NodeBean> nodes) {
        this.nodes = nodes;
    }

    public void setPrices(PriceBean prices) {
        this.prices = prices;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVipActiveTime(long vipActiveTime) {
        this.vipActiveTime = vipActiveTime;
    }

    public static class PriceBean implements INoProguard, Parcelable {

        @JSONField(name = "total_comsume")
        public String totalComsume;
        @JSONField(name = "next_price")
        public String nextPrice;

        public PriceBean() {
        }

        public String getNextPrice() {
            return nextPrice;
        }

        public String getTotalComsume() {
            return totalComsume;
        }

        public void setNextPrice(String nextPrice) {
            this.nextPrice = nextPrice;
        }

        public void setTotalComsume(String totalComsume) {
            this.totalComsume = totalComsume;
        }

        /**
         * Rebuilds a PriceBean through the Parcel constructor, which reads totalComsume then
         * nextPrice in the order writeToParcel wrote them; changing one order without the other
         * swaps the two values.
         */
        public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
            @Override
            public PriceBean createFromParcel(Parcel in) {
                return new PriceBean(in);
            }

            @Override
            public PriceBean[] newArray(int size) {
                return new PriceBean[size];
            }
        };

        /**
         * Returns 0, since no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(totalComsume);
            dest.writeString(nextPrice);
        }

        public PriceBean(Parcel in) {
            totalComsume = in.readString();
            nextPrice = in.readString();
        }
    }

    public static class NodeBean implements INoProguard, Parcelable {

        @JSONField(name = "node_value")
        public String nodeValue;
        @JSONField(name = "node_description")
        public String nodeDescription;

        public NodeBean() {
        }

        public String getNodeDescription() {
            return nodeDescription;
        }

        public String getNodeValue() {
            return nodeValue;
        }

        public void setNodeDescription(String nodeDescription) {
            this.nodeDescription = nodeDescription;
        }

        public void setNodeValue(String nodeValue) {
            this.nodeValue = nodeValue;
        }

        public static final Creator<NodeBean> CREATOR = new Creator<NodeBean>() {
            @Override
            public NodeBean createFromParcel(Parcel in) {
                return new NodeBean(in);
            }

            @Override
            public NodeBean[] newArray(int size) {
                return new NodeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // nodeValue goes first and nodeDescription second, matching the reads in the Parcel
            // constructor below.
            dest.writeString(nodeValue);
            dest.writeString(nodeDescription);
        }

        public NodeBean(Parcel in) {
            nodeValue = in.readString();
            nodeDescription = in.readString();
        }
    }

    public static final Creator<FreshTrackBean> CREATOR = new Creator<FreshTrackBean>() {
        @Override
        public FreshTrackBean createFromParcel(Parcel in) {
            return new FreshTrackBean(in);
        }

        @Override
        public FreshTrackBean[] newArray(int size) {
            return new FreshTrackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the long, the text, the price and then the list; a Parcel stores values by
        // position, not by name, so the Parcel constructor must read them in exactly this
        // sequence.
        dest.writeLong(vipActiveTime);
        dest.writeString(text);
        dest.writeParcelable(prices, flags);
        dest.writeList(nodes);
    }

    public FreshTrackBean(Parcel in) {
        vipActiveTime = in.readLong();
        text = in.readString();
        // Passing the nested class's loader lets the class name recorded by writeParcelable be
        // resolved, and a null prices comes back as null.
        prices = in.readParcelable(PriceBean.class.getClassLoader());
        // The list is created here before readList fills it, so after unparceling nodes is a
        // non-null ArrayList even when no entries were read.
        nodes = new ArrayList<NodeBean>();
        in.readList(nodes, NodeBean.class.getClassLoader());
    }
}
