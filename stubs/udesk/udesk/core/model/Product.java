// Stand-in for the Udesk SDK core (udesk.core.model) Product: a product / order card sent as a chat message.
package udesk.core.model;

import java.util.ArrayList;
import java.util.List;

public class Product {

    private String name;
    private String imgUrl;
    private Object customParameters;
    private List<ParamsBean> params = new ArrayList<>();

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

    public Object getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(Object customParameters) {
        this.customParameters = customParameters;
    }

    public List<ParamsBean> getParams() {
        return params;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    /** One line of the card. */
    public static class ParamsBean {

        private String text;
        private String color;
        private int size;
        private boolean breakX;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isBreakX() {
            return breakX;
        }

        public void setBreakX(boolean breakX) {
            this.breakX = breakX;
        }
    }
}
