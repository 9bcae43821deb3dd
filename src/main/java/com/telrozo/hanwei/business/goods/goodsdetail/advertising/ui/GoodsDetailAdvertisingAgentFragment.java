/*
 * Advertising block for agent goods. When the goods activity has a background image URL, the image
 * is loaded and set on the bound container once the bitmap arrives. Without such an image, the
 * block calls isProbationAgent on the listener instead, if one is set. The base initContentView is
 * not called, so no countdown setup runs here.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.imageloader.config.ImageRequest;
import com.telrozo.hanwei.R;

/**
 * 代理广告fragment
 */
public class GoodsDetailAdvertisingAgentFragment extends GoodsDetailAdvertisingBaseFragment {

    public RelativeLayout backgroundLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_advertising_agent;
    }

    @Override
    public void initContentView(View view) {
        backgroundLayout = view.findViewById(R.id.rl_goods_detail_advertising_vip_bar_container);
        if(goodsDetail != null && goodsDetail.getActivity() != null && !TextUtils.isEmpty(goodsDetail.getActivity().getBgImg())){
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.url = goodsDetail.getActivity().getBgImg();
            // A null bitmap leaves the layout's own background in place.
            builder.build().load(bitmap -> {
                        if(bitmap != null){
                            backgroundLayout.setBackground(new BitmapDrawable(bitmap));
                        }
            });
        } else {
            if (listener != null) {
                listener.isProbationAgent();
            }
        }
    }
}
