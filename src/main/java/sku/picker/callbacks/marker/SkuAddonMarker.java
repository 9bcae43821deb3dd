package sku.picker.callbacks.marker;

/**
 * Marker interface that declares no members.
 */
public interface SkuAddonMarker {

}
