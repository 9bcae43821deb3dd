/*
 * Shows one screen from a layout resource id given at creation. newInstance stores the id in the
 * arguments, onCreate reads it back, and onCreateView inflates that layout.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GuideFragment extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    private int layoutResId;

    public static GuideFragment newInstance(int layoutResId) {
        GuideFragment fragment = new GuideFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is read only when arguments exist and contain the key; otherwise layoutResId
        // keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This fragment binds no views, so the inflated layout is returned unchanged.
        View view = inflater.inflate(layoutResId, container, false);
        return view;
    }
}
