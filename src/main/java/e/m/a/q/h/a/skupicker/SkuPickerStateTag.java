package e.m.a.q.h.a.skupicker;

/**
 * Marker interface with no members, implemented by SkuPickerState.
 */
public interface SkuPickerStateTag extends SkuPickerTag {
}
