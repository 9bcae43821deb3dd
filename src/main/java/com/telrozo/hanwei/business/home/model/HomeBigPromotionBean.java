/*
 * fastjson model for a big promotion hall: a top-level name, link, start, end and current times,
 * banner and floating image URLs, a timeline and a list of sub blocks. TimelineBean holds its own
 * time range, an image and a list of NodesBean. HomeTimeShaftAdapter binds each node, using
 * node_display as the time text and is_light equal to 1 for the lit style. SubBlockBean entries
 * feed ParallelConvertionAdapter, which loads img_url into each item. All times are kept as raw
 * long values with no unit conversion here.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeBigPromotionBean implements INoProguard {
    /**
     * long ids and times; a missing JSON value leaves 0.
     */
    @JSONField(name = "hall_id")
    public long hallId;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "end_time")
    public long endTime;
    @JSONField(name = "link")
    public String link;
    /**
     * Nested object that is null when absent, so callers reach nodes through two possible nulls.
     */
    @JSONField(name = "timeline")
    public TimelineBean timeline;
    /**
     * A time value delivered in the payload itself, alongside start_time and end_time.
     */
    @JSONField(name = "current_time")
    public long currentTime;
    @JSONField(name = "index_banner_img")
    public String indexBannerImg;
    @JSONField(name = "index_float_img")
    public String indexFloatImg;
    /**
     * Order is whatever the JSON array gives; the sort field of each entry is not applied here.
     */
    @JSONField(name = "sub_block")
    public List<SubBlockBean> subBlock;

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getHallId() {
        return hallId;
    }

    public String getIndexBannerImg() {
        return indexBannerImg;
    }

    public String getIndexFloatImg() {
        return indexFloatImg;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<SubBlockBean> getSubBlock() {
        return subBlock;
    }

    public TimelineBean getTimeline() {
        return timeline;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHallId(long hallId) {
        this.hallId = hallId;
    }

    public void setIndexBannerImg(String indexBannerImg) {
        this.indexBannerImg = indexBannerImg;
    }

    public void setIndexFloatImg(String indexFloatImg) {
        this.indexFloatImg = indexFloatImg;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubBlock(List<SubBlockBean> subBlock) {
        this.subBlock = subBlock;
    }

    public void setTimeline(TimelineBean timeline) {
        this.timeline = timeline;
    }

    /**
     * One promotion area tile. Its imgUrl, link and sort fields are declared after the accessors,
     * which Java allows.
     */
    public static class SubBlockBean implements INoProguard {
        @JSONField(name = "id")
        public long id;
        @JSONField(name = "name")
        public String name;

        public long getId() {
            return id;
        }

        /**
         * Returns img_url; ParallelConvertionAdapter skips the image request when this is empty.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "link")
        public String link;
        /**
         * Only stored here; neither adapter reads it.
         */
        @JSONField(name = "sort")
        public int sort;
    }

    /**
     * Time axis of the promotion: its own start and end, one image and the node list.
     */
    public static class TimelineBean implements INoProguard {
        @JSONField(name = "start_time")
        public long startTime;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Each node becomes one row in HomeTimeShaftAdapter, which divides the available width by
         * this list's size.
         */
        @JSONField(name = "nodes")
        public List<NodesBean> nodes;

        public long getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * One point on the time axis, with its own time range, a name for the label and a display
         * string for the time text.
         */
        public static class NodesBean implements INoProguard {
            @JSONField(name = "id")
            public long id;
            @JSONField(name = "start_time")
            public long startTime;
            @JSONField(name = "end_time")
            public long endTime;
            @JSONField(name = "name")
            public String name;
            /**
             * Shown as is in the tv_time view; start_time and end_time are not formatted into it.
             */
            @JSONField(name = "node_display")
            public String nodeDisplay;
            /**
             * 1 selects the green label background in HomeTimeShaftAdapter. 0, the default when
             * the key is missing, and any other value select grey.
             */
            @JSONField(name = "is_light")
            public int isLight;

            public long getEndTime() {
                return endTime;
            }

            public long getId() {
                return id;
            }

            /**
             * Returns the raw int, not a boolean, so callers compare it with 1.
             */
            public int getIsLight() {
                return isLight;
            }

            public String getName() {
                return name;
            }

            public String getNodeDisplay() {
                return nodeDisplay;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsLight(int isLight) {
                this.isLight = isLight;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNodeDisplay(String nodeDisplay) {
                this.nodeDisplay = nodeDisplay;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }
    }
}
