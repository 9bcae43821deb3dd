/*
 * Builds rounded background drawables in code, including a state selector that darkens a base
 * color while pressed.
 */
package app.ui.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableFactory {

    public static StateListDrawable createSelector(int cornerRadius, int baseColor) {
        // The pressed color keeps alpha and scales each RGB channel to 80%, truncating; for
        // example 200,100,50 becomes 160,80,40.
        GradientDrawable pressed = createRoundedDrawable(
                cornerRadius,
                Color.argb(Color.alpha(baseColor),
                        (int) (Color.red(baseColor) * 0.8f),
                        (int) (Color.green(baseColor) * 0.8f),
                        (int) (Color.blue(baseColor) * 0.8f))
        );

        GradientDrawable normal = createRoundedDrawable(cornerRadius, baseColor);

        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                pressed);

        stateListDrawable.addState(
                new int[]{android.R.attr.state_enabled},
                normal);

        // StateListDrawable uses the first state set that matches, so order matters: enabled and
        // pressed first, then enabled, and this empty set last catches disabled states with gray
        // and a fixed radius of 10, ignoring cornerRadius.
        stateListDrawable.addState(
                new int[]{},
                createRoundedDrawable(10, Color.GRAY));
        return stateListDrawable;
    }

    public static GradientDrawable createRoundedDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return drawable;
    }
}
