/*
 * Screen for the exchange cart, with CartViewModel as its only data source. Each action first
 * shows the loader, then calls a view-model method with onRequestError as the failure path, so a
 * failed call hides the loader and shows the server message. The results come back through
 * LiveData that is observed in initContent by listener classes, each given this activity. Those
 * classes share the public fields below (counts, seq strings, selection state) with the click
 * handlers. The whole list is loaded again on every onResume and after lines are removed.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;

import app.beldavo.viewmodel.CartViewModel;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import business.beldavo.listeners.BeldaVoPriceObserver;
import business.beldavo.listeners.CancelPriceObserver;
import business.beldavo.listeners.CartClearCallback;
import business.beldavo.listeners.CartDeleteListener;
import business.beldavo.listeners.CartListObserver;
import business.beldavo.listeners.CartNumberChangeListener;
import business.beldavo.listeners.CartSelectCallback;
import business.beldavo.listeners.CartSeqObserver;
import business.beldavo.listeners.ConfirmOrderObserver;
import business.beldavo.listeners.ExchangeListClickListener;
import business.beldavo.listeners.OperationResultObserver;
import business.beldavo.listeners.SelectedPriceObserver;
import business.beldavo.listeners.SelectionStateObserver;
import business.beldavo.listeners.UpdateCountPriceObserver;

/**
 * 兑换清单: the exchange goods the user has put aside (cart_type 1). Lines are chosen, counted and
 * removed here; the chosen ones go on to the confirm-order page.
 */
public class BeldaVoListActivity extends BaseActivity {

    /**
     * Obtained from ViewModelProviders in initContent, so it lives across configuration changes;
     * it is null before initContent runs.
     */
    public CartViewModel viewModel;
    public BeldaVoListAdapter adapter;
    /**
     * Set in createTitleBar and holds the views of the bar built there.
     */
    public TitleBar titleBar;
    public TextView headerText;
    public TextView footerText;
    public TextView totalText;
    public TextView settleText;
    public View bottomBar;
    /** The cart_seqs of the invalid lines, for the clear-invalid button. */
    public String pendingSeq;
    /**
     * The click handlers read this; settle refuses to go on while it is 0.
     */
    public int selectedCount;
    /**
     * Every line's seqs in one string, used by select-all. When it is empty, setCartItemsSelected
     * sends nothing.
     */
    public String allSeqs = "";
    /**
     * The chosen lines' seqs in one string, used by the delete button. When it is empty, the
     * button shows a hint and opens no dialog.
     */
    public String selectedSeqs = "";
    /** 513 while every line is chosen, else 514. */
    public int selectionState = 514;

    /** The title bar; its right view removes the chosen lines. */
    public static class TitleBar {
        public View rootView;
        public View rightView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_cart_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.exchange_cart_title;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The number passed to createTitleBar picks the bar kind, and the result is cast to
        // NormalTitleBar.
        NormalTitleBar bar = (NormalTitleBar) factory.createTitleBar(513);
        bar.label.setText(getTitleResId());
        bar.rightIcon.setText(R.string.exchange_cart_delete);
        // The right view deletes the chosen lines. It only opens the adapter's confirm dialog with
        // the current selectedSeqs; removal happens from there.
        bar.setRightClickListener(v -> {
            if (TextUtils.isEmpty(selectedSeqs)) {
                showMessage(getString(R.string.exchange_cart_choose_first));
                return;
            }
            adapter.showDeleteDialog(selectedSeqs);
        });
        // The bar is wrapped in TitleBar so other code can reach its root and right views.
        titleBar = new TitleBar();
        titleBar.rootView = bar.rootView;
        titleBar.rightView = bar.rightIcon;
        return bar.rootView;
    }

    @Override
    public void initContent() {
        headerText = findViewById(R.id.exchange_cart_header);
        footerText = findViewById(R.id.exchange_cart_select_all);
        totalText = findViewById(R.id.exchange_cart_total);
        settleText = findViewById(R.id.exchange_cart_settle);
        bottomBar = findViewById(R.id.exchange_cart_bottom);
        RecyclerView recyclerView = findViewById(R.id.exchange_cart_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before its four listeners are set; each listener gets this
        // activity so it can reach the fields and view model.
        adapter = new BeldaVoListAdapter(this);
        adapter.setActionListener(new CartClearCallback(this));
        adapter.setSelectListener(new CartSelectCallback(this));
        adapter.setDeleteListener(new CartDeleteListener(this));
        adapter.setQuantityListener(new CartNumberChangeListener(this));
        recyclerView.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent, cast to ViewGroup.
        adapter.setEmptyView(R.layout.layout_exchange_cart_empty, (android.view.ViewGroup) recyclerView.getParent());
        // getEmptyView is read only after setEmptyView has been given the layout; its button leads
        // to the exchange goods.
        adapter.getEmptyView().findViewById(R.id.exchange_cart_go_exchange).setOnClickListener(new ExchangeListClickListener(this));

        // Every observer below is bound to this activity's lifecycle, so it receives values only
        // while the screen is started and is removed when the screen is destroyed.
        viewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        viewModel.beldaVoList.observe(this, new BeldaVoPriceObserver(this));
        viewModel.cartRows.observe(this, new CartListObserver(this));
        viewModel.selectionMap.observe(this, new SelectionStateObserver(this));
        viewModel.invalidSeqs.observe(this, new CartSeqObserver(this));
        viewModel.selectResult.observe(this, new SelectedPriceObserver(this));
        viewModel.cancelResult.observe(this, new CancelPriceObserver(this));
        viewModel.updateCountResult.observe(this, new UpdateCountPriceObserver(this));
        viewModel.operationResult.observe(this, new OperationResultObserver(this));
        viewModel.orderConfirmResult.observe(this, new ConfirmOrderObserver(this));

        // 全选 / 取消全选
        footerText.setOnClickListener(v -> setCartItemsSelected(this, selectionState != 513, allSeqs));
        settleText.setOnClickListener(v -> {
            // A settle tap with nothing chosen shows a hint and sends no request.
            if (selectedCount == 0) {
                showMessage(getString(R.string.exchange_cart_choose_first));
                return;
            }
            showCommonLoading();
            // The view model confirms the order, and its result comes back through
            // orderConfirmResult.
            viewModel.confirmOrder(this::onRequestError);
        });
    }

    @Override
    public void onResume() {
        // The cart is loaded each time the screen comes back, for example after returning from
        // confirm order, so counts and prices stay current.
        super.onResume();
        showCommonLoading();
        reloadCart();
    }

    public void reloadCart() {
        // Loading starts with selectionMapOf; the later lists and totals arrive through the
        // observed LiveData.
        viewModel.selectionMapOf(this::onRequestError);
    }

    /**
     * This is the failure callback for every request started here; it closes the loader each
     * request opened and shows msg. e and code are not used.
     */
    public void onRequestError(Throwable e, int code, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    /** The chosen lines' price, from the list. */
    public void showCartSummary(BeldaVoListBean bean) {
        // The text comes from the exchange_cart_total resource with opt_price filled in; a null
        // opt_price is passed to the format as it is.
        totalText.setText(getString(R.string.exchange_cart_total, bean.getOptPrice()));
    }

    /** The number of chosen lines on the settle button. */
    public void updateSelectionSummary() {
        // It shows selectedCount as it stands, so call it after that field has changed.
        settleText.setText(getString(R.string.exchange_cart_settle, selectedCount));
    }

    /** Chooses (select true) or leaves out the lines seqs; nothing is sent for no lines. */
    public static void setCartItemsSelected(BeldaVoListActivity activity, boolean select, String seqs) {
        // With an empty seqs nothing happens: no loader and no request. An empty cart tapped on
        // select-all therefore stays quiet.
        if (TextUtils.isEmpty(seqs)) {
            return;
        }
        activity.showCommonLoading();
        // The result arrives through selectResult or cancelResult, and failures go to
        // onRequestError.
        activity.viewModel.selectCartGoods(select, seqs, activity::onRequestError);
    }

    /** After lines were removed, the list is loaded again. */
    public static void onOperationResult(BeldaVoListActivity activity) {
        // After a removal the whole cart is reloaded instead of being patched, so all counts, seqs
        // and prices come fresh from the server.
        activity.reloadCart();
    }
}
