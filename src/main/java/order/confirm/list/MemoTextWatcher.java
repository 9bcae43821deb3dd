/*
 * After every edit, copies the memo text into the form's ShopInfoBean and into every adapter row
 * of the same shop.
 */
package order.confirm.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmShopNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;

/**
 * Keeps the memo typed for one shop: as the remark of its ShopInfoBean and as the memo of the
 * adapter's shop entry, so a rebound row shows it again.
 */
public class MemoTextWatcher implements TextWatcher {
    public final OrderConfirmAdapter adapter;
    public final OrderCreateForm.ShopInfoBean shopInfoBean;

    public MemoTextWatcher(OrderConfirmAdapter adapter, OrderCreateForm.ShopInfoBean shopInfoBean) {
        this.adapter = adapter;
        this.shopInfoBean = shopInfoBean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The remark is stored before the null check, so the form keeps the memo even when the
        // adapter has no list yet.
        shopInfoBean.setRemark(s.toString());
        if (adapter.shopList == null) {
            return;
        }
        for (OrderConfirmShopNewBean shop : adapter.shopList) {
            // TextUtils.equals treats two nulls as equal. Every row with the same shop id is
            // updated, not only the first one.
            if (TextUtils.equals(shop.getShopId(), shopInfoBean.getShopId())) {
                shop.setMemMsg(s.toString());
            }
        }
    }
}
