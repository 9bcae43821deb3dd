package e.m.a.q.h.a.skupicker;

/**
 * Empty root marker interface, extended by both the provider and the state markers.
 */
public interface SkuPickerTag {
}
