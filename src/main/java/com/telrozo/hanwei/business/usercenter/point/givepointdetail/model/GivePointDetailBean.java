/*
 * Holds the parsed response for one packet detail screen. fastjson fills the public fields,
 * mapping the snake_case keys named in each @JSONField and matching unannotated fields such as
 * remark by their own name. The top-level object carries the owner's header data and two nested
 * parts. MyPacketBean holds paging figures, counts, amounts and one page of ListBean rows.
 * ReceivedPacketBean holds one set of created and received dates and an amount.
 * GivePointDetailActivity reads the header fields and MyPacketBean, but not ReceivedPacketBean or
 * isMy. Every accessor only reads or writes its field, with no checks or conversion.
 */
package com.telrozo.hanwei.business.usercenter.point.givepointdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GivePointDetailBean implements INoProguard {

    /**
     * Arrives from the is_my key as an int, so a missing key leaves it at the Java default of 0.
     */
    @JSONField(name = "is_my")
    public int isMy;
    /**
     * The activity uses this as the avatar URL and sets a placeholder drawable next to it.
     */
    @JSONField(name = "owner_user_img")
    public String ownerUserImg;
    /**
     * Shown as the name text in the header, unchanged.
     */
    @JSONField(name = "owner_user_name")
    public String ownerUserName;
    /**
     * The activity only compares this with 1. At 1 the packet type label is visible; any other
     * value hides it, including a missing key read as 0.
     */
    @JSONField(name = "packet_type")
    public int packetType;
    public String remark;
    /**
     * Stays null when the my_packet key is absent. The activity then skips the amount, status and
     * list handling, but it still hides its loading indicator.
     */
    @JSONField(name = "my_packet")
    public MyPacketBean myPacket;
    /**
     * Mapped from received_packet. The activity does not read this part.
     */
    @JSONField(name = "received_packet")
    public ReceivedPacketBean receivedPacket;

    public int getIsMy() {
        return isMy;
    }

    public String getOwnerUserImg() {
        return ownerUserImg;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public int getPacketType() {
        return packetType;
    }

    public String getRemark() {
        return remark;
    }

    public MyPacketBean getMyPacket() {
        return myPacket;
    }

    public ReceivedPacketBean getReceivedPacket() {
        return receivedPacket;
    }

    public void setIsMy(int isMy) {
        this.isMy = isMy;
    }

    public void setOwnerUserImg(String ownerUserImg) {
        this.ownerUserImg = ownerUserImg;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMyPacket(MyPacketBean myPacket) {
        this.myPacket = myPacket;
    }

    public void setReceivedPacket(ReceivedPacketBean receivedPacket) {
        this.receivedPacket = receivedPacket;
    }

    /**
     * Carries the sender-side summary plus one page of rows. The keys page and page_size match the
     * names RedPacketDetailRequestForm sends.
     */
    public static class MyPacketBean implements INoProguard {

        /**
         * The page number as reported in the response. The activity keeps its own page counter and
         * does not read this field.
         */
        public int page;
        /**
         * Mapped from page_size; the activity does not read it back.
         */
        @JSONField(name = "page_size")
        public int pageSize;
        /**
         * Supplies the second format argument of both count-based status strings.
         */
        @JSONField(name = "packet_num")
        public int packetNum;
        /**
         * Supplies the first format argument of both count-based status strings, ahead of
         * packetNum.
         */
        @JSONField(name = "received_num")
        public int receivedNum;
        /**
         * A value of 1 gives a fixed status string, and any other value gives the count-based
         * text. The activity also copies this value into adapter.showCreateTime.
         */
        @JSONField(name = "send_type")
        public int sendType;
        /**
         * Read as a long and turned into a string before ServiceFactory formats it for the amount
         * header.
         */
        @JSONField(name = "total_amount")
        public long totalAmount;
        /**
         * Only consulted when sendType is not 1. A value above zero selects the status text that
         * includes the remaining amount; zero or below selects the plain received-of-total text.
         */
        @JSONField(name = "total_left_amount")
        public long totalLeftAmount;
        /**
         * The activity records this only from page-1 responses that contain rows.
         */
        public int total;
        /**
         * The activity treats null and empty alike, as no rows for this page. On page 1 that shows
         * the empty view; on a later page it steps the page counter back by one.
         */
        @JSONField(name = "list")
        public List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPacketNum() {
            return packetNum;
        }

        public int getReceivedNum() {
            return receivedNum;
        }

        public int getSendType() {
            return sendType;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public long getTotalLeftAmount() {
            return totalLeftAmount;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPacketNum(int packetNum) {
            this.packetNum = packetNum;
        }

        public void setReceivedNum(int receivedNum) {
            this.receivedNum = receivedNum;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setTotalAmount(long totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalLeftAmount(long totalLeftAmount) {
            this.totalLeftAmount = totalLeftAmount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list, handed to GivePointDetailAdapter through the activity's packetList.
         * The activity itself reads none of this row's fields.
         */
        public static class ListBean implements INoProguard{

            @JSONField(name = "create_date")
            public String createDate;
            @JSONField(name = "create_hour")
            public String createHour;
            @JSONField(name = "is_lucky")
            public int isLucky;
            /**
             * Held as an int here, while ReceivedPacketBean holds its amount as a long.
             */
            @JSONField(name = "received_amount")
            public int receivedAmount;
            @JSONField(name = "received_name")
            public String receivedName;
            @JSONField(name = "received_date")
            public String receivedDate;
            @JSONField(name = "received_hour")
            public String receivedHour;
            @JSONField(name = "received_img_url")
            public String receivedImgUrl;
            @JSONField(name = "received_time")
            public String receivedTime;

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateHour() {
                return createHour;
            }

            public int getIsLucky() {
                return isLucky;
            }

            public int getReceivedAmount() {
                return receivedAmount;
            }

            public String getReceivedName() {
                return receivedName;
            }

            public String getReceivedDate() {
                return receivedDate;
            }

            public String getReceivedHour() {
                return receivedHour;
            }

            public String getReceivedImgUrl() {
                return receivedImgUrl;
            }

            public String getReceivedTime() {
                return receivedTime;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateHour(String createHour) {
                this.createHour = createHour;
            }

            public void setIsLucky(int isLucky) {
                this.isLucky = isLucky;
            }

            public void setReceivedAmount(int receivedAmount) {
                this.receivedAmount = receivedAmount;
            }

            public void setReceivedName(String receivedName) {
                this.receivedName = receivedName;
            }

            public void setReceivedDate(String receivedDate) {
                this.receivedDate = receivedDate;
            }

            public void setReceivedHour(String receivedHour) {
                this.receivedHour = receivedHour;
            }

            public void setReceivedImgUrl(String receivedImgUrl) {
                this.receivedImgUrl = receivedImgUrl;
            }

            public void setReceivedTime(String receivedTime) {
                this.receivedTime = receivedTime;
            }
        }
    }

    /**
     * Parsed from received_packet, with times split into date, hour and full time strings. Fields
     * missing from the JSON stay null, or 0 for receivedAmount.
     */
    public static class ReceivedPacketBean implements INoProguard {

        @JSONField(name = "create_date")
        public String createDate;
        @JSONField(name = "create_hour")
        public String createHour;
        /**
         * Parsed as a long from received_amount.
         */
        @JSONField(name = "received_amount")
        public long receivedAmount;
        @JSONField(name = "received_date")
        public String receivedDate;
        @JSONField(name = "received_hour")
        public String receivedHour;
        @JSONField(name = "create_time")
        public String createTime;
        @JSONField(name = "received_time")
        public String receivedTime;

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateHour() {
            return createHour;
        }

        public long getReceivedAmount() {
            return receivedAmount;
        }

        public String getReceivedDate() {
            return receivedDate;
        }

        public String getReceivedHour() {
            return receivedHour;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateHour(String createHour) {
            this.createHour = createHour;
        }

        public void setReceivedAmount(long receivedAmount) {
            this.receivedAmount = receivedAmount;
        }

        public void setReceivedDate(String receivedDate) {
            this.receivedDate = receivedDate;
        }

        public void setReceivedHour(String receivedHour) {
            this.receivedHour = receivedHour;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }
    }
}
