package sku.picker.callbacks.marker;

/**
 * What the SKU picker's bottom bar asks of the picker: add to cart, buy now, or confirm the
 * choice (a negative value closes the picker).
 */
public interface SkuAddonMarker {

    void onAddToCart();

    void onBuyNow();

    void onGiftSelected(int w);
}
