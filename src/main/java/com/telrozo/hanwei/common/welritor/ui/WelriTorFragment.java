/*
 * Shows the VIP product suit as a two-column grid. initContentView finds the views and sets up the
 * grid, spacing and SuitAdapter. It then attaches WelriTorDataObserver to the view model's result
 * and starts the load, with WelriTorErrorHandler as the error path. The adapter reads suitList
 * directly, so whatever updates that list must also notify the adapter. The static getters hand
 * the container, the RecyclerView and the list to code that holds only the fragment.
 */
package com.telrozo.hanwei.common.welritor.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;
import app.imageloader.config.ImageRequest;
import welritor.ui.WelriTorDataObserver;
import welritor.ui.WelriTorErrorHandler;
import welritor.ui.WelriTorItemClickListener;
import welritor.viewmodel.WelriTorViewModel;
import app.main.core.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip商品套装
 *
 */
public class WelriTorFragment extends BaseFragment {

    public WelriTorViewModel viewModel;
    public RecyclerView recyclerView;
    public LinearLayout containerLayout;
    /**
     * Starts empty, so the grid shows nothing until data arrives; the adapter indexes into this
     * same list instance.
     */
    public List<WelriTorBean.ListBean> suitList = new ArrayList<>();
    public SuitAdapter adapter;

    public static LinearLayout getContainerLayout(WelriTorFragment fragment) {
        return fragment.containerLayout;
    }

    public static RecyclerView getRecyclerView(WelriTorFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Returns the fragment's own list, typed as a raw List.
     */
    public static List getSuitList(WelriTorFragment fragment) {
        return fragment.suitList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_suit;
    }

    @Override
    public void initContentView(View rootView) {
        containerLayout = rootView.findViewById(R.id.container_layout);
        LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
        TextView titleText = rootView.findViewById(R.id.tv_vip_suit_title);
        AppCompatImageView leftImage = rootView.findViewById(R.id.iv_vip_suit_left);
        AppCompatImageView rightImage = rootView.findViewById(R.id.iv_vip_suit_right);
        // 初始化 RecyclerView
        recyclerView = rootView.findViewById(R.id.vip_suit_recycler);
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);

        Resources res = activity.getResources();
        int dimension = res.getDimensionPixelSize(R.dimen.dimen_12dp);
        int spacing = res.getDimensionPixelSize(R.dimen.dimen_12dp);
        GridSpacingDecoration decoration = new GridSpacingDecoration(
                dimension, spacing, 0, true, null
        );
        recyclerView.addItemDecoration(decoration);
        // With nested scrolling off, the grid does not scroll on its own inside a scrolling
        // parent, and the parent handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // 初始化适配器
        adapter = new SuitAdapter();
        // The adapter is attached before the observer is registered, so the first result already
        // has an adapter to show it in.
        recyclerView.setAdapter(adapter);


        // 初始化ViewModel
        viewModel = ViewModelProviders.of(this).get(WelriTorViewModel.class);

        // 观察数据变化
        viewModel.welriTorResult.observe(this, new WelriTorDataObserver(WelriTorFragment.this));

        // 加载数据
        viewModel.loadWelriTor(new WelriTorErrorHandler(WelriTorFragment.this));
    }

    // RecyclerView适配器
    public class SuitAdapter extends RecyclerView.Adapter<SuitAdapter.SuitViewHolder> {

        @Override
        public SuitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_suit_layout, parent, false);
            return new SuitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SuitViewHolder holder, int position) {
            // position is bounded by getItemCount, which reads the same list, so it stays in range
            // as long as list changes are followed by adapter notifications.
            WelriTorBean.ListBean bean = suitList.get(position);
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            imageRequestBuilder.target = holder.imageView;
            imageRequestBuilder.url = bean.getImgUrl();
            // The placeholder fills the cell until the image request completes.
            imageRequestBuilder.placeholder = R.drawable.bg_empty_image;
            imageRequestBuilder.build().submit();
            holder.nameText.setText(bean.getGoodsName());
            // The price string is shown as received with the yuan word appended, so 199 becomes
            // 199 followed by that word.
            holder.priceText.setText(bean.getSellingPrice() + getResources().getString(R.string.word_yuan));


            // A new listener carrying this row's bean is set on each bind, so a recycled view
            // never keeps the previous item's click target.
            holder.itemView.setOnClickListener(new WelriTorItemClickListener(SuitAdapter.this, bean));
        }

        @Override
        public int getItemCount() {
            return suitList.size();
        }

        public class SuitViewHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView imageView;
            public TextView nameText, priceText;

            /**
             * The child views are looked up once per holder and reused across binds.
             */
            public SuitViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.suit_image);
                nameText = itemView.findViewById(R.id.suit_name);
                priceText = itemView.findViewById(R.id.suit_price);
            }
        }
    }


}
