/*
 * Holds two mutable static sizes that any code may change at run time.
 */
package app.ui.config;

/**
 * Sizes of the pay dialogs: the title padding in pixels and the title text size in sp.
 */
public final class LayoutDimens {

    public static int padding = 30;
    public static float titleTextSize = 18f;

    private LayoutDimens() {
    }
}
