/*
 * Category tree for the classification menu, read by fastjson from a top-level "list". The top
 * level holds ListBean, with a picture, a jump link and a selection flag. ListBean holds
 * ChildBeanX, which has only an id, a name and its children. ChildBeanX holds ChildBean, which has
 * a picture again. Every level is Serializable, so the whole tree can go through Java
 * serialisation, for example as an Intent extra.
 */
package com.telrozo.hanwei.business.classification.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类: three levels; clicked marks the category selected in the menu.
 */
public class ClassificationBean implements INoProguard, Serializable {
    /**
     * The root of the tree; it stays null when the JSON has no "list" key.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    /**
     * Top-level category. It is the only level with jump_url and clicked.
     */
    public static class ListBean implements INoProguard, Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        /**
         * Read from JSON like the other fields, so a selection sent by the server shows up.
         * setClicked changes it locally, and the key is the same when the bean is written back.
         */
        @JSONField(name = "clicked")
        public boolean clicked;
        /**
         * Second-level categories. It can be null when the key is missing, so walk it with a null
         * check.
         */
        @JSONField(name = "child")
        public List<ChildBeanX> child;

        /**
         * Middle level. It has no img_url, so only the top and bottom levels carry pictures.
         */
        public static class ChildBeanX implements INoProguard, Serializable {
            @JSONField(name = "id")
            public int id;
            @JSONField(name = "name")
            public String name;
            /**
             * Leaf categories under this middle entry.
             */
            @JSONField(name = "child")
            public List<ChildBean> child;

            /**
             * Leaf category. It has no child list, which ends the tree at three levels.
             */
            public static class ChildBean implements INoProguard, Serializable {
                @JSONField(name = "id")
                public int id;
                @JSONField(name = "name")
                public String name;
                /**
                 * The leaf's picture; the middle level has none to fall back to.
                 */
                @JSONField(name = "img_url")
                public String imgUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(List<ChildBeanX> child) {
            this.child = child;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
