/*
 * Describes one goods item with catalogue data such as price, commission, stock, links, promotion,
 * points, comments and SKUs, plus per-item list state (chosen, count, expanded) kept alongside.
 * Plain getters and setters store values as given. writeToParcel and the protected Parcel
 * constructor carry only a fixed subset of 16 values in a matching order, and CREATOR exposes that
 * constructor to the platform. An item passed through a Parcel therefore keeps its identity,
 * price, links and list state but not the other fields.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrozo.hanwei.bean.cart.SkuBean;

import java.util.List;

public class GoodsBean implements Parcelable {
    private String id;
    private String name;
    private float price;
    private float commission;
    private int amount;
    private int countSeller;
    private String productUrl;
    private String imgUrl;
    private String productType;
    /**
     * writeToParcel skips netWorth through commentTotalMap, and also weight, skus and isCollected,
     * so an unparceled copy holds null, 0 or false in them. For example, a bean with weight 500
     * and two SKUs comes back with weight 0 and skus null.
     */
    private String netWorth;
    private SaleInfoBean canUsePromotion;
    private String canUsePromotionType;
    private float deductionDPoint;
    private float point;
    private CommentTotalBean commentTotalMap;
    private int weight;
    /**
     * setSkus stores the caller's list reference itself, so later changes to that list show
     * through getSkus.
     */
    private List<SkuBean> skus;
    /**
     * isCollected is read with isCollected() and written with setCollected(). The setter drops the
     * is prefix, as the setters for isChoosed and isSlide also do.
     */
    private boolean isCollected;
    private String detailH5WithHeader;
    //是否在黑名单
    private boolean inBlackList;
    //跳转链接
    private String b2bProductUrl;
    //是否出售
    private boolean onSaleForSeller;
    //是否选中
    private boolean isChoosed;
    //数量
    private int count;
    //是否展开
    private boolean isSlide;

    public SaleInfoBean getCanUsePromotion() {
        return canUsePromotion;
    }

    public void setCanUsePromotion(SaleInfoBean canUsePromotion) {
        this.canUsePromotion = canUsePromotion;
    }

    public String getCanUsePromotionType() {
        return canUsePromotionType;
    }

    public void setCanUsePromotionType(String canUsePromotionType) {
        this.canUsePromotionType = canUsePromotionType;
    }

    public String getNetWorth() {
        return netWorth;
    }

    public void setNetWorth(String netWorth) {
        this.netWorth = netWorth;
    }

    public float getDeductionDPoint() {
        return deductionDPoint;
    }

    public void setDeductionDPoint(float deductionDPoint) {
        this.deductionDPoint = deductionDPoint;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public CommentTotalBean getCommentTotalMap() {
        return commentTotalMap;
    }

    public void setCommentTotalMap(CommentTotalBean commentTotalMap) {
        this.commentTotalMap = commentTotalMap;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<SkuBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuBean> skus) {
        this.skus = skus;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public String getDetailH5WithHeader() {
        return detailH5WithHeader;
    }

    public void setDetailH5WithHeader(String detailH5WithHeader) {
        this.detailH5WithHeader = detailH5WithHeader;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public String getB2bProductUrl() {
        return b2bProductUrl;
    }

    public void setB2bProductUrl(String b2bProductUrl) {
        this.b2bProductUrl = b2bProductUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCountSeller() {
        return countSeller;
    }

    public void setCountSeller(int countSeller) {
        this.countSeller = countSeller;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public boolean isOnSaleForSeller() {
        return onSaleForSeller;
    }

    public void setOnSaleForSeller(boolean onSaleForSeller) {
        this.onSaleForSeller = onSaleForSeller;
    }

    /**
     * The no-argument constructor leaves all fields at Java defaults, so the list state starts
     * unchosen, with count 0 and not expanded.
     */
    public GoodsBean() {
    }

    public boolean isSlide() {
        return isSlide;
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is not the declaration order: inBlackList and b2bProductUrl come
        // after productType, and detailH5WithHeader is last. The Parcel constructor reads the same
        // sequence, so any edit must change both methods together or later values will be read
        // into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeFloat(this.price);
        dest.writeFloat(this.commission);
        dest.writeInt(this.amount);
        dest.writeInt(this.countSeller);
        dest.writeString(this.productUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.productType);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.inBlackList ? (byte) 1 : (byte) 0);
        dest.writeString(this.b2bProductUrl);
        dest.writeByte(this.onSaleForSeller ? (byte) 1 : (byte) 0);
        // isChoosed, count and isSlide are list state, yet they travel through the Parcel, so a
        // receiving screen sees the same selection, quantity and expanded flag.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeByte(this.isSlide ? (byte) 1 : (byte) 0);
        dest.writeString(this.detailH5WithHeader);
    }

    /**
     * Reads the 16 values in the order writeToParcel wrote them; fields not read keep their
     * defaults.
     */
    protected GoodsBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readFloat();
        this.commission = in.readFloat();
        this.amount = in.readInt();
        this.countSeller = in.readInt();
        this.productUrl = in.readString();
        this.imgUrl = in.readString();
        this.productType = in.readString();
        this.inBlackList = in.readByte() != 0;
        this.b2bProductUrl = in.readString();
        this.onSaleForSeller = in.readByte() != 0;
        this.isChoosed = in.readByte() != 0;
        this.count = in.readInt();
        this.isSlide = in.readByte() != 0;
        this.detailH5WithHeader = in.readString();
    }

    /**
     * CREATOR is the static field the platform reads by name to unparcel this class, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
