/*
 * Marks which of four promotion kinds an item takes part in, using independent boolean flags, and
 * lists promotion names as strings. The flags are not worked out from the list, so the two can
 * disagree.
 */
package com.telrozo.hanwei.bean;

import java.util.List;

public class PromotionInfo {

    private boolean inCoupon;
    private boolean inFlashSale;
    private boolean inFullCut;
    private boolean inFullPieces;
    private List<String> promotions;

    public boolean isInCoupon() {
        return inCoupon;
    }

    public void setInCoupon(boolean inCoupon) {
        this.inCoupon = inCoupon;
    }

    public boolean isInFlashSale() {
        return inFlashSale;
    }

    public void setInFlashSale(boolean inFlashSale) {
        this.inFlashSale = inFlashSale;
    }

    public boolean isInFullCut() {
        return inFullCut;
    }

    public void setInFullCut(boolean inFullCut) {
        this.inFullCut = inFullCut;
    }

    public boolean isInFullPieces() {
        return inFullPieces;
    }

    public void setInFullPieces(boolean inFullPieces) {
        this.inFullPieces = inFullPieces;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPromotions.
     */
    public void setPromotions(List<String> promotions) {
        this.promotions = promotions;
    }
}
