/*
 * Shows the exchange list as three row kinds in one RecyclerView adapter. getViewType sorts each
 * item by its class, and the three inner providers registered in registerItemProvider each bind
 * one kind. Exchangeable rows get an image, a name, a price, a select toggle and a quantity
 * stepper; the invalid title gets a count and a clear button; invalid rows get an image and a
 * name. Taps, long presses and stepper moves go to listener objects and to the four listener
 * fields, which the screen sets through the setters. Until a field is set, its null check turns
 * the callback into a no-op.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui;

import android.os.Bundle;

import com.telrozo.hanwei.widget.CommonListDialogFragment;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeGoodsWorkBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeInvalidGoodsBean;
import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartNumberController;

import java.util.ArrayList;

import app.imageloader.config.ImageRequest;
import business.beldavo.listeners.ClearInvalidClickListener;
import business.beldavo.listeners.GoodsDeleteLongClickListener;
import business.beldavo.listeners.GoodsDetailClickListener;
import business.beldavo.listeners.GoodsSelectClickListener;
import business.beldavo.listeners.InvalidGoodsClickListener;
import business.beldavo.listeners.InvalidGoodsLongClickListener;

/**
 * The rows of the exchange list: an exchangeable line (ExChangeGoodsWorkBean), the title of the
 * lines that can no longer be exchanged (their count, an Integer), and such a line
 * (ExChangeInvalidGoodsBean).
 */
public class BeldaVoListAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {

    /**
     * Each type must equal the viewType of exactly one provider, or getViewType would name a type
     * that no provider binds.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_INVALID_TITLE = 2;
    public static final int TYPE_INVALID_GOODS = 3;

    /**
     * The owning screen; showDeleteDialog shows its dialog through this activity's fragment
     * manager.
     */
    public final BeldaVoListActivity activity;
    public ActionListener actionListener;
    public SelectListener selectListener;
    public DeleteListener deleteListener;
    public QuantityListener quantityListener;

    /**
     * The list starts empty, and finishInitialize runs only after activity is assigned, so
     * anything the providers reach through their adapter field is already in place.
     */
    public BeldaVoListAdapter(BeldaVoListActivity activity) {
        super(new ArrayList<>());
        this.activity = activity;
        finishInitialize();
    }

    @Override
    protected int getViewType(Object item) {
        // Anything that is neither bean counts as the invalid title. So the Integer count, say 3,
        // gets TYPE_INVALID_TITLE, and so would any other object put in the list.
        if (item instanceof ExChangeGoodsWorkBean) {
            return TYPE_GOODS;
        }
        return item instanceof ExChangeInvalidGoodsBean ? TYPE_INVALID_GOODS : TYPE_INVALID_TITLE;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GoodsWorkProvider());
        mProviderDelegate.registerProvider(new InvalidTitleProvider());
        mProviderDelegate.registerProvider(new InvalidGoodsProvider());
    }

    /** Asks whether to remove the line cartSeq; the deletion goes to deleteListener. */
    public void showDeleteDialog(String cartSeq) {
        // The tapped position is ignored because the dialog has a single entry, so confirming
        // always deletes cartSeq. deleteListener is read at tap time, so a listener set after the
        // dialog opened still gets the call.
        CommonListDialogFragment.ConfirmDialogListener confirmDialogListener = new CommonListDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirm(int position) {
                if (deleteListener != null) {
                    deleteListener.deleteGoods(cartSeq);
                }
            }
        };
        CommonListDialogFragment dialog = new CommonListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("key_title", new String[]{"删除"});
        bundle.putSerializable("click_item_listener", confirmDialogListener);
        dialog.setArguments(bundle);
        // The empty tag means the dialog is shown without a name to look it up by later.
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setQuantityListener(QuantityListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    /**
     * Shared by goods rows and invalid rows, so both layouts need a view with id
     * exchange_cart_goods_image. The placeholder shows until the url has loaded.
     */
    public static void bindImage(BaseViewHolder helper, String url) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = url;
        builder.target = helper.getView(R.id.exchange_cart_goods_image);
        builder.placeholder = R.drawable.app_default_placeholder_2;
        builder.build().submit();
    }

    public class GoodsWorkProvider extends BaseItemProvider<ExChangeGoodsWorkBean, BaseViewHolder> {
        /**
         * Gives code that holds only the provider, such as the listener objects built with this
         * provider, a way to reach the outer adapter.
         */
        public final BeldaVoListAdapter adapter = BeldaVoListAdapter.this;

        @Override
        public int viewType() {
            return TYPE_GOODS;
        }

        @Override
        public int layout() {
            return R.layout.item_exchange_cart_goods;
        }

        @Override
        public void convert(BaseViewHolder helper, ExChangeGoodsWorkBean goods, int position) {
            bindImage(helper, goods.getImgUrl());
            helper.setText(R.id.exchange_cart_goods_name, goods.getGoodsName());
            helper.setText(R.id.exchange_cart_goods_price, goods.getSellingPrice());
            // Only getSelected() == 1 reads as selected; 0 or any other value shows the unselected
            // text.
            helper.<android.widget.TextView>getView(R.id.exchange_cart_goods_select)
                    .setText(goods.getSelected() == 1 ? R.string.exchange_cart_selected : R.string.exchange_cart_unselected);
            helper.getView(R.id.exchange_cart_goods_select).setOnClickListener(new GoodsSelectClickListener(this, goods));
            // A long press anywhere on the row is handled by GoodsDeleteLongClickListener.
            helper.itemView.setOnLongClickListener(new GoodsDeleteLongClickListener(this, goods));
            ShoppingCartNumberController controller = helper.getView(R.id.exchange_cart_goods_number);
            // The stock is set as the stepper's upper bound before the current quantity is set.
            controller.setMaxCount(goods.getStock());
            controller.setCount(goods.getQty());
            // The stepper reports its current count, and the listener gets the count being asked
            // for. For example, 3 becomes 2 here and 4 in the increase handler below. The listener
            // also gets the controller so it can apply the number; the shown count is not changed
            // in this handler.
            controller.setOnDecreaseListener(count -> {
                if (quantityListener != null) {
                    quantityListener.onNumberChanged(controller, count - 1, goods.getCartSeq());
                }
            });
            controller.setOnIncreaseListener(count -> {
                if (quantityListener != null) {
                    quantityListener.onNumberChanged(controller, count + 1, goods.getCartSeq());
                }
            });
        }

        @Override
        public void onClick(BaseViewHolder helper, ExChangeGoodsWorkBean goods, int position) {
            // A row tap reuses GoodsDetailClickListener by calling it directly with the row view.
            new GoodsDetailClickListener(this, goods).onClick(helper.itemView);
        }
    }

    public class InvalidTitleProvider extends BaseItemProvider<Integer, BaseViewHolder> {
        /**
         * The same route to the outer adapter as in GoodsWorkProvider, for
         * ClearInvalidClickListener.
         */
        public final BeldaVoListAdapter adapter = BeldaVoListAdapter.this;

        @Override
        public int viewType() {
            return TYPE_INVALID_TITLE;
        }

        @Override
        public int layout() {
            return R.layout.item_exchange_cart_invalid_title;
        }

        @Override
        public void convert(BaseViewHolder helper, Integer count, int position) {
            // The count is formatted into the title string, so 2 invalid lines show that string
            // with 2 in it.
            helper.setText(R.id.exchange_cart_invalid_count, mContext.getString(R.string.exchange_cart_invalid_count, count));
            helper.getView(R.id.exchange_cart_invalid_clear).setOnClickListener(new ClearInvalidClickListener(this));
        }
    }

    public class InvalidGoodsProvider extends BaseItemProvider<ExChangeInvalidGoodsBean, BaseViewHolder> {
        /**
         * The same route to the outer adapter, for the invalid-row listeners.
         */
        public final BeldaVoListAdapter adapter = BeldaVoListAdapter.this;

        @Override
        public int viewType() {
            return TYPE_INVALID_GOODS;
        }

        @Override
        public int layout() {
            return R.layout.item_exchange_cart_invalid_goods;
        }

        @Override
        public void convert(BaseViewHolder helper, ExChangeInvalidGoodsBean goods, int position) {
            bindImage(helper, goods.getImgUrl());
            helper.setText(R.id.exchange_cart_goods_name, goods.getGoodsName());
            // Invalid rows get no select toggle and no stepper; only a long press and a tap act on
            // them.
            helper.itemView.setOnLongClickListener(new InvalidGoodsLongClickListener(this, goods));
        }

        @Override
        public void onClick(BaseViewHolder helper, ExChangeInvalidGoodsBean goods, int position) {
            // Unlike the long press, this listener gets only the provider, not the tapped goods.
            new InvalidGoodsClickListener(this).onClick(helper.itemView);
        }
    }

    /** Held by the list's actions (clearing the invalid lines), which reach the screen through CartClearCallback. */
    public interface ActionListener {
    }

    /** Held by the select buttons, which reach the screen through CartSelectCallback. */
    public interface SelectListener {
    }

    /**
     * Called from the delete dialog with the cartSeq of the row to remove.
     */
    public interface DeleteListener {
        void deleteGoods(String cartSeq);
    }

    /**
     * number is the requested count, not yet applied to controller; cartSeq names the line it is
     * for.
     */
    public interface QuantityListener {
        void onNumberChanged(ShoppingCartNumberController controller, int number, String cartSeq);
    }
}
