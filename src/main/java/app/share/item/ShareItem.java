/*
 * Builds a display entry for one share target from an ItemSpec by copying each field. A zero icon
 * size, text colour or text size is replaced with a default.
 */
package app.share.item;

import android.content.Context;
import android.graphics.Color;

public class ShareItem {

    public String icon;
    public int iconRes;
    public int id;
    public String name;
    public int iconColor;
    public float iconSize;
    public int textColor;
    public float textSize;
    public int backgroundRes;
    public int secondaryBackgroundRes;
    /**
     * The constructor always overwrites this true with spec.useImageIcon, and a new ItemSpec
     * leaves that field false.
     */
    public boolean useImageIcon = true;

    public ShareItem(Context context, ItemSpec spec) {
        this.icon = spec.icon;
        this.iconRes = spec.iconRes;
        this.id = spec.id;
        this.name = spec.name;
        this.iconColor = spec.iconColor;
        this.iconSize = spec.iconSize;
        // Zero means "not set", so an explicit zero iconSize can't be requested and becomes 50.
        if (this.iconSize == 0) {
            this.iconSize = 50;
        }
        this.textColor = spec.textColor;
        // A zero text colour is likewise replaced by the default.
        if (this.textColor == 0) {
            this.textColor = Color.parseColor("#2B3038");
        }
        this.textSize = spec.textSize;
        if (this.textSize == 0) {
            // A zero text size becomes 12 scaled pixels, rounded by adding 0.5 and truncating: at
            // scaledDensity 3.0, 12 * 3 + 0.5 = 36.5, which casts to 36.
            float scale = context.getResources().getDisplayMetrics().scaledDensity;
            this.textSize = (int) ((12 * scale) + 0.5f);
        }
        this.backgroundRes = spec.backgroundRes;
        this.secondaryBackgroundRes = spec.secondaryBackgroundRes;
        this.useImageIcon = spec.useImageIcon;
    }

    /**
     * Plain holder of requested values, read once by the ShareItem constructor; it keeps no link
     * to the item built from it.
     */
    public static class ItemSpec {
        public String icon;
        public int iconRes;
        public int id;
        public String name;
        public int iconColor;
        public float iconSize;
        public int textColor;
        public float textSize;
        public int backgroundRes;
        public int secondaryBackgroundRes;
        public boolean useImageIcon;
    }
}
