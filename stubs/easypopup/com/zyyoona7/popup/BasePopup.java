// Stand-in for EasyPopup 1.1.x (com.zyyoona7.popup) BasePopup: builds a PopupWindow from a layout and shows
// it beside an anchor view (showAtAnchorView with YGravity / XGravity) or as a drop-down. Written from the
// app's callers.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * Chained setters only store settings; apply inflates the layout when no view was given and builds
 * a PopupWindow with a transparent background, and each show call builds it first if needed.
 * Height is fixed at WRAP_CONTENT. showAtAnchorView measures the content and turns the gravities
 * into drop-down offsets from the anchor's bottom-left corner: with a 300px-wide anchor and a
 * 100px-wide popup, CENTER gives x + (300-100)/2 = x + 100, while ALIGN_LEFT and BELOW leave the
 * given offsets unchanged.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private PopupWindow.OnDismissListener onDismissListener;

    protected BasePopup(Context context) {
        this.context = context;
    }

    public T setContentView(int layoutId) {
        this.contentView = null;
        this.layoutId = layoutId;
        return (T) this;
    }

    public T setContentView(View contentView) {
        this.contentView = contentView;
        this.layoutId = 0;
        return (T) this;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    /** true: the popup takes focus and a touch outside it closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return (T) this;
    }

    /** Builds the PopupWindow from the settings. */
    public T apply() {
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(onDismissListener);
        return (T) this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor, int offsetX, int offsetY) {
        ensureApplied();
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    /** Shows the popup placed against the anchor: yGravity from YGravity, xGravity from XGravity, then moved by x / y. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        ensureApplied();
        View content = popupWindow.getContentView();
        if (content != null) {
            content.measure(measureSpec(width), measureSpec(height));
        }
        int popupWidth = content == null ? 0 : content.getMeasuredWidth();
        int popupHeight = content == null ? 0 : content.getMeasuredHeight();
        // showAsDropDown starts at the anchor's bottom-left corner.
        int offsetX = x;
        switch (xGravity) {
            case XGravity.LEFT:
                offsetX -= popupWidth;
                break;
            case XGravity.RIGHT:
                offsetX += anchor.getWidth();
                break;
            case XGravity.ALIGN_RIGHT:
                offsetX -= popupWidth - anchor.getWidth();
                break;
            case XGravity.CENTER:
                offsetX += (anchor.getWidth() - popupWidth) / 2;
                break;
            default:
                break;
        }
        int offsetY = y;
        switch (yGravity) {
            case YGravity.ABOVE:
                offsetY -= popupHeight + anchor.getHeight();
                break;
            case YGravity.ALIGN_TOP:
                offsetY -= anchor.getHeight();
                break;
            case YGravity.ALIGN_BOTTOM:
                offsetY -= popupHeight;
                break;
            case YGravity.CENTER:
                offsetY -= (anchor.getHeight() + popupHeight) / 2;
                break;
            default:
                break;
        }
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, offsetX, offsetY, Gravity.NO_GRAVITY);
    }

    private void ensureApplied() {
        if (popupWindow == null) {
            apply();
        }
    }

    private static int measureSpec(int size) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
