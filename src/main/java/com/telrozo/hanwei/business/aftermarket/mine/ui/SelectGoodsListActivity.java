/*
 * Lets the user pick which goods of an order go into a return or exchange request. The goods list
 * is loaded through AfterMarketViewModel using the routed oslSeq, onoSeq and returnType. Each
 * non-empty goodsListResult redraws the list, rebuilds selectedItems, and refreshes the submit
 * button and the select-all icon. Row taps and the select-all row hand the current goodsListBean
 * to the view model instead of changing it here. Submit forwards the selected items and the
 * routing keys to the apply screen, and any event on the after-market bus key closes this screen.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import aftermarket.adapter.ReturnGoodsSelectAdapter;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectGoodsListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 退换货申请.选择商品界面
 */
@Route(path = "/view/selectGoodsList")
public class SelectGoodsListActivity extends BaseActivity {


    @Autowired(name = "parent_code")
    public String parentCode;

    @Autowired(name = "osl_seq")
    public String oslSeq;


    @Autowired(name = "return_type")
    public int returnType;

    @Autowired(name = "ono_seq")
    public String onoSeq;


    public LinearLayout selectAllLayout;
    public IconFontTextView selectAllText;

    public TextView submitButton;

    /**
     * Holds 1 when the last result had every item selected, else 0. It is passed to
     * setAllGoodsSelected so the view model sees the state currently shown.
     */
    public int allSelected = 0;


    /**
     * Holds the last non-empty result and stays null until one arrives. Both hasSelectedGoods and
     * the tap handlers read it.
     */
    public SelectGoodsListBean goodsListBean;

    public AfterMarketViewModel viewModel;

    public RecyclerView goodsRecyclerView;

    public ReturnGoodsSelectAdapter goodsAdapter;

    //这里就使用Ali的嵌套Parcelable
    public ArrayList<ConfirmReturnForm.ItemsBean> selectedItems;


    @Override
    public int getLayoutId() {
        return R.layout.select_goods_list_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.select_goods_text;
    }


    @Override
    public void initContent() {

        viewModel = ViewModelProviders.of(this).get(AfterMarketViewModel.class);


        selectAllText = findViewById(R.id.select_all_text);
        selectAllLayout = findViewById(R.id.select_all_layout);
        submitButton = findViewById(R.id.submit_button);

        goodsRecyclerView = findViewById(R.id.goods_recycler_view);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        goodsAdapter = new ReturnGoodsSelectAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);


        // Before the first load, goodsListBean is still null and is passed as it is.
        goodsAdapter.listener = position -> viewModel.toggleGroupSelection(position, goodsListBean);


        selectAllLayout.setOnClickListener(view -> {

            viewModel.setAllGoodsSelected(allSelected, goodsListBean);


        });


        submitButton.setOnClickListener(view -> {

            //是否有选中已选中商品--指针非空放在前面，避免NPE
            if (!hasSelectedGoods()) {
                showMessage(getString(R.string.please_select_goods_text));
                return;
            }


            // The extras carry selectedItems as built from the most recent result, plus the same
            // routing keys this screen received.
            ARouter.getInstance().build("/view/applyAfterMarket")

                    .withParcelableArrayList("item_bean", selectedItems)

                    .withString("osl_seq", oslSeq)

                    .withString("ono_seq", onoSeq)

                    .withString("parent_code", parentCode)

                    .withInt("return_type", returnType)

                    .navigation();


        });


        viewModel.goodsListResult.observe(this, result -> {

            hideCommonLoading();


            // An empty or missing list returns early. The previous list, goodsListBean and
            // selectedItems stay as they were, and that result's toast message is not shown.
            if (result.getList() == null || result.getList().size() == 0) {
                return;
            }


            this.goodsListBean = result;
            goodsAdapter.goodsList = result.getList();
            goodsAdapter.notifyDataSetChanged();

            //提交按钮状态
            selectedItems = null;

            if (result.getList() != null && result.getList().size() != 0) {
                selectedItems = new ArrayList<>();
                for (int i = 0; i < result.getList().size(); i++) {

                    // Only isSelected == 1 counts as picked. Each picked row becomes an ItemsBean
                    // with its oiSeq and full quantity.
                    if (result.getList().get(i).getIsSelected() == 1) {

                        ConfirmReturnForm.ItemsBean itemsBean = new ConfirmReturnForm.ItemsBean();
                        itemsBean.setOiSeq(result.getList().get(i).getOiSeq());

                        // An empty qty gives 0; otherwise the text is parsed, e.g. "3" gives num
                        // 3. Non-numeric text makes Integer.valueOf throw NumberFormatException.
                        int limitQty = 0;
                        String qty = result.getList().get(i).getQty();

                        if (!TextUtils.isEmpty(qty)) {
                            limitQty = Integer.valueOf(qty);
                        }

                        itemsBean.setNum(limitQty);

                        selectedItems.add(itemsBean);
                    }


                }


            }


            // The selected state only drives the button's look; the click handler repeats the
            // check itself.
            if (hasSelectedGoods()) {
                submitButton.setSelected(true);
            } else {
                submitButton.setSelected(false);
            }


            if (!TextUtils.isEmpty(result.getToastMsg())) {
                showMessage(result.getToastMsg());
            }


            // All-selected needs a non-empty list with no item whose isSelected is 0. For example,
            // flags 1,1,0 stop at the third item and give false.
            boolean isAllSelected = false;

            //是否全选
            if (this.goodsListBean != null && this.goodsListBean.getList() != null && this.goodsListBean.getList().size() != 0) {
                isAllSelected = true;
                for (int i = 0; i < this.goodsListBean.getList().size(); i++) {
                    if (this.goodsListBean.getList().get(i).getIsSelected() == 0) {
                        isAllSelected = false;
                        break;
                    }
                }
            }


            // allSelected and the icon's text and colour are updated together, so the next
            // select-all tap passes the state that is on screen.
            if (isAllSelected) {
                allSelected = 1;
                selectAllText.setText(getString(R.string.font_ordinary_unselected));
                selectAllText.setTextColor(ContextCompat.getColor(this, R.color.btn_bg_color));
            } else {
                allSelected = 0;
                selectAllText.setText(getString(R.string.font_ordinary_selected));
                selectAllText.setTextColor(ContextCompat.getColor(this, R.color.text_color_4));

            }

        });


        // The loader is hidden either by the goodsListResult observer or by the callback below.
        showCommonLoading();
        // The callback only hides the loader and shows the message; the list and buttons keep
        // their prior state.
        viewModel.loadGoodsList(oslSeq, onoSeq, returnType, (errorCode, method, message) -> {

            hideCommonLoading();
            showMessage(message);

        });


        //只用来关闭页面
        LiveEventBus.get().with("after_market_event_bus_key", String.class).observe(this, emptyEvent -> {
            // The posted String is ignored, so any event on this key closes the screen.
            finish();
        });
    }

    //判断是否有已选择项，以确定submit按钮的状态
    public final boolean hasSelectedGoods() {
        // Returns true at the first item with isSelected == 1 and false for a null or empty list,
        // so it can be called before any data has loaded.
        boolean isSelected = false;
        //是否有选中
        if (goodsListBean == null || goodsListBean.getList() == null || goodsListBean.getList().size() == 0) {
            return false;
        }

        for (int i = 0; i < goodsListBean.getList().size(); i++) {
            if (goodsListBean.getList().get(i).getIsSelected() == 1) {
                isSelected = true;
                break;
            }
        }


        return isSelected;
    }

}
