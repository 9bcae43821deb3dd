/*
 * Closes the goods detail activity when the user confirms the content dialog; confirming is the
 * only event this listener handles, and it just finishes the activity.
 */
package goods.detail.callbacks;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;

/**
 * 对话框监听
 */
public class ConfirmDismissListener implements ContentConfirmDialogFragment.OnConfirmListener {

    public final GoodsDetailActivity activity;

    public ConfirmDismissListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
