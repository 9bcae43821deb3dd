/*
 * Shows a vertical list of goods images. newInstance takes no arguments, so the image addresses
 * are built into onViewCreated rather than passed in. Once the view is bound, onViewCreated fills
 * the list of addresses and then initView attaches a linear layout manager and a GoodsImgsAdapter
 * over that same list.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsImgsAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsImgDetailFragment extends BaseFragment {
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;

    /**
     * The list is created together with the fragment and handed to the adapter as is, so anything
     * added to it before initView is what the adapter shows.
     */
    private List<String> images = new ArrayList<>();

    public static GoodsImgDetailFragment newInstance() {
        return new GoodsImgDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_img_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Four fixed image addresses are added first; initView runs after them, so the adapter
        // starts with all four.
        images.add("http://image.uczzd.cn/10196267533201045470.jpg?id=0&width=240&height=180&itype=23&imode=3&srv=zzd");
        images.add("http://image.uczzd.cn/7709373914627922756.jpg?id=0&width=240&height=180&itype=23&imode=3&srv=zzd");
        images.add("http://image.uczzd.cn/7019881552944504138.jpg?id=0&width=240&height=180&itype=23&imode=3&srv=zzd");
        images.add("http://image.uczzd.cn/6929272442048565653.jpg?id=0&width=240&height=180&itype=23&imode=3&srv=zzd");

        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvImgs.setLayoutManager(layoutManager);
        // The adapter is created each time initView runs and is kept only by the RecyclerView, not
        // in a field.
        GoodsImgsAdapter imgsAdapter = new GoodsImgsAdapter(getContext(), images);
        rvImgs.setAdapter(imgsAdapter);
    }
}
