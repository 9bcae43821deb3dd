package e.m.a.q.h.a.skupicker;

/**
 * Marker interface with no members, implemented by SkuPickerBottomFactory.
 */
public interface SkuPickerBottomProvider extends SkuPickerTag {
}
