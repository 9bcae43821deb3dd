/*
 * Builds a standalone two-column goods grid from an inflated layout that a screen adds to its own
 * view tree. showGoods copies each incoming list into the holder's goodsList. The adapter and the
 * click handler both read that list, so a tapped position indexes the data being shown.
 */
package e.m.a.q.c0.e.b.detailui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.ui.GoodsGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsGridHolder {

    public Context context;
    public GoodsGridAdapter adapter;
    public ViewGroup rootView;
    public RecyclerView recyclerView;


    public List<GoodsListBean.ListBean> goodsList = new ArrayList<>();

    public GoodsGridHolder(Context context) {
        this.context = context;

        // With a null parent, the root gets no layout params until a caller adds it to a
        // container.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.customer_detail_guess_like_layout, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        adapter = new GoodsGridAdapter(R.layout.search_goods_item_layout, goodsList, 0);
        recyclerView.setAdapter(adapter);

        //添加点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens goods detail for the tapped item, using its spuId and skuId from the
                // shared goodsList.
                GoodsDetailActivity.navigateToGoodsDetail(goodsList.get(position).getSpuId(), goodsList.get(position).getSkuId());
            }
        });
    }

    public void showGoods(List<GoodsListBean.ListBean> goodsList) {

        //有数据时添加头部
        if (goodsList!=null && goodsList.size()>0 && adapter.getHeaderLayoutCount() == 0){
            View headerView = LayoutInflater.from(context).inflate(R.layout.search_goods_header_layout, null);
            adapter.addHeaderView(headerView);
        }
        // Clearing before addAll replaces rather than appends, so each call shows only the latest
        // list, and null leaves the grid empty.
        this.goodsList.clear();
        if (goodsList != null) {
            this.goodsList.addAll(goodsList);
        }

        adapter.setNewData(this.goodsList);
    }

    public void reset(){
    }
}
