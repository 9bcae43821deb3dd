/*
 * Shows a panel of icons in a grid, with the icon list and the layout mode taken from the fragment
 * arguments. In grid mode all icons share one row, because the span count equals the list size;
 * otherwise four icons fit per row.
 */
package com.telrozo.hanwei.business.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

/**
 * 控制面板
 */

public class HomeControlFragment extends Fragment {

    public List<HomeIconBean.ListBean> dataList;

    public RecyclerView recyclerView;

    public HomeControlPanelAdapter adapter;

    /**
     * Stays true when there are no arguments; when arguments exist but hold no "key_type" entry,
     * getBoolean returns false.
     */
    public boolean gridMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The list must be stored as a Serializable under "key_data"; grid mode needs it
            // non-empty, because its size becomes the span count.
            dataList = (List<HomeIconBean.ListBean>) getArguments().getSerializable("key_data");
            gridMode = getArguments().getBoolean("key_type");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_control_layout, container, false);
        recyclerView = view.findViewById(R.id.icon_control_panel);
        int spanCount;
        if (gridMode) {
            spanCount = dataList.size();
        } else {
            spanCount = 4;
        }
        // The adapter outlives the view: a view made again (back from the back stack) gets a new
        // layout manager and the same adapter.
        if (adapter == null) {
            adapter = new HomeControlPanelAdapter(R.layout.item_control_panel_layout, dataList);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A new layout manager is made for every view, since the span count is chosen again on
        // each call.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        //设置Item发生改变时候是否动态从新计算RecycleView的宽和高，默认fase不进行动态计算
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        return view;
    }
}
