/*
 * Declares a single callback receiving the long ID of a chosen SKU.
 */
package sku.picker.callbacks;

public interface SkuIdCallback {
    void onSkuIdChosen(long skuId);
}
