/*
 * Shows a goods description, passed in as an HTML string, inside a WebView. newInstance stores the
 * string in the arguments. onCreateView binds the WebView, and onViewCreated hands the string and
 * the view to Utils.initWebView.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.util.Utils;

public class DetailGoodsFragment extends BaseFragment {
    /**
     * The Bundle key used both when the HTML is stored and when it is read back.
     */
    private static String DETAIL_HTML = "detail_html";

    @BindView(R.id.wv)
    WebView wv;

    private Unbinder unbinder;

    public static DetailGoodsFragment newInstance(String html) {
        DetailGoodsFragment fragment = new DetailGoodsFragment();

        Bundle bundle = new Bundle();
        bundle.putString(DETAIL_HTML, html);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The string is read only after the view exists, because wv has to be bound before
        // initWebView can use it. Without newInstance there are no arguments and this call throws.
        String html = getArguments().getString(DETAIL_HTML);
        Utils.initWebView(wv, html);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
