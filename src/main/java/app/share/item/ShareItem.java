package app.share.item;

import android.content.Context;
import android.graphics.Color;

/**
 * Display settings for one share-panel entry, filled from an ItemSpec with defaults for fields
 * left at zero.
 */
public class ShareItem {

    public String iconUrl;
    public int iconRes;
    public int id;
    public String name;
    public int color;
    public float height;
    public int backgroundColor;
    public float textSize;
    public int marginTop;
    public int marginBottom;
    public boolean selected = true;

    public ShareItem(Context context, ItemSpec spec) {
        this.iconUrl = spec.iconUrl;
        this.iconRes = spec.iconRes;
        this.id = spec.id;
        this.name = spec.name;
        this.color = spec.color;
        this.height = spec.height;
        // Zero means "not set", so an explicit zero height can't be requested and becomes 50.
        if (this.height == 0) {
            this.height = 50;
        }
        this.backgroundColor = spec.backgroundColor;
        // A zero (fully transparent) background is likewise replaced by the default color.
        if (this.backgroundColor == 0) {
            this.backgroundColor = Color.parseColor("#2B3038");
        }
        this.textSize = spec.textSize;
        // Default is 12sp in pixels, rounded. Example: scaledDensity 2.0 gives 12 * 2 + 0.5 =
        // 24.5, stored as 24.
        if (this.textSize == 0) {
            float scale = context.getResources().getDisplayMetrics().scaledDensity;
            this.textSize = (int) ((12 * scale) + 0.5f);
        }
        this.marginTop = spec.marginTop;
        this.marginBottom = spec.marginBottom;
        this.selected = spec.selected;
    }

    public static class ItemSpec {
        public String iconUrl;
        public int iconRes;
        public int id;
        public String name;
        public int color;
        public float height;
        public int backgroundColor;
        public float textSize;
        public int marginTop;
        public int marginBottom;
        public boolean selected;
    }
}
