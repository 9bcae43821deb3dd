/*
 * Lists the after-sale types available for an order and routes the chosen one onward. initContent
 * wires the adapter listener, observes selectTypeResult, then requests types for the order's item
 * sequences; the result fills the list or shows the empty layout. Picking a type opens the
 * application screen directly, or for type 3 from a source other than 1, a goods selection screen
 * first. Posting on the shared event bus key finishes the screen.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import aftermarket.adapter.ReturnTypeAdapter;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择售后申请类型界面
 */
@Route(path = "/view/selectAfterMarketType")
public class SelectAfterMarketTypeActivity extends BaseActivity {
    /**
     * Route parameters injected by ARouter; afterSaleSource 1 together with goodsOiSeq and
     * goodsQty lets type 3 skip goods selection.
     */
    @Autowired(name = "after_sale_source")
    public int afterSaleSource;
    @Autowired(name = "osl_seq")
    public String oslSeq;
    @Autowired(name = "ono_seq")
    public String onoSeq;
    @Autowired(name = "goods_oi_seq")
    public String goodsOiSeq;
    @Autowired(name = "goods_qyt")
    public int goodsQty;
    @Autowired(name = "oi_seqs")
    public List<String> oiSeqs;
    public RecyclerView typeList;
    public RelativeLayout emptyLayout;
    public AfterMarketViewModel viewModel;
    public ReturnTypeAdapter typeAdapter;

    /**
     * sendToReturn adds one item built from goodsOiSeq and goodsQty; otherwise an empty list is
     * sent, which ApplyAfterMarketActivity reads under the same "item_bean" key and passes into
     * its preview request.
     */
    public final void openApplyAfterMarket(int returnType, String code, boolean sendToReturn) {
        ArrayList<ConfirmReturnForm.ItemsBean> items = new ArrayList<>();
        if(sendToReturn){
            ConfirmReturnForm.ItemsBean itemsBean =  new ConfirmReturnForm.ItemsBean();
            itemsBean.setOiSeq(goodsOiSeq);
            itemsBean.setNum(goodsQty);
            items.add(itemsBean);
        }
        ARouter.getInstance().build("/view/applyAfterMarket")
                .withString("osl_seq", oslSeq)
                .withString("ono_seq", onoSeq)
                .withParcelableArrayList("item_bean", items)
                .withString("parent_code", code)
                .withInt("return_type", returnType)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_after_market;
    }

    @Override
    public int getTitleResId() {
        return R.string.pd_select_type;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(AfterMarketViewModel.class);
        typeList = findViewById(R.id.recycle_view);
        emptyLayout = findViewById(R.id.empty_layout);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeAdapter = new ReturnTypeAdapter(this);
        typeList.setAdapter(typeAdapter);
        // Types other than 3 never send items; type 3 sends the single goods item only when the
        // source is 1, and otherwise goes to goods selection with the same order and parent code.
        typeAdapter.listener = (returnType, parentCode) -> {
            if (returnType != 3) {
                openApplyAfterMarket(returnType, parentCode, false);
            } else {
                if (afterSaleSource == 1) {
                    openApplyAfterMarket(returnType, parentCode, true);
                } else {
                    ARouter.getInstance().build("/view/selectGoodsList")
                            .withString("osl_seq", oslSeq)
                            .withString("ono_seq", onoSeq)
                            .withString("parent_code", parentCode)
                            .withInt("return_type", returnType)
                            .navigation();
                }
            }
        };
        viewModel.selectTypeResult.observe(this, bean -> {
            hideCommonLoading();
            // A null, missing or empty type list shows the empty layout instead of the list.
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                typeList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                typeList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                typeAdapter.types = bean.getList();
                typeAdapter.notifyDataSetChanged();
            }
        });
        showCommonLoading();
        // A non-empty goodsOiSeq replaces oiSeqs: with oiSeqs [a, b] and goodsOiSeq c the request
        // uses [c]; with neither, an empty array is sent.
        String[] oiSeqNos = {};
        if (oiSeqs != null) {
            oiSeqNos = oiSeqs.toArray(new String[0]);
        }
        if (!TextUtils.isEmpty(goodsOiSeq)) {
            oiSeqNos = new String[]{goodsOiSeq};
        }

        // Errors hide the list, show the empty layout and the message; success arrives through
        // selectTypeResult.
        viewModel.loadSelectAfterMarketType(oslSeq, onoSeq, oiSeqNos,
                (errorCode, code, message) -> {
                    typeList.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    hideCommonLoading();
                    showMessage(message);
                });

        // Posting any String on this key closes the screen; ApplyAfterMarketActivity listens on
        // the same key.
        LiveEventBus.get()
                .with("after_market_event_bus_key", String.class)
                .observe(this,
                        (s -> finish()));
    }
}
