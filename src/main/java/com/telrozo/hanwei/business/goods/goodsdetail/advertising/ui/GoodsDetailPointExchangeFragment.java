/*
 * Inflates the point-exchange layout and loads the activity's background image into its container.
 * It differs from the sibling fragments in one way: when goodsDetail, its activity or the URL is
 * absent, it tells the inherited listener through onBackgroundMissing instead of staying silent. A
 * failed load that returns a null bitmap does not trigger that call.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.imageloader.config.ImageRequest;

import com.telrozo.hanwei.R;

public class GoodsDetailPointExchangeFragment extends GoodsDetailAdvertisingBaseFragment {


    public RelativeLayout bgLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_point_exchange;
    }

    @Override
    public void initContentView(View contentView) {
        bgLayout = contentView.findViewById(R.id.ll_container_rl);

        if (goodsDetail != null && goodsDetail.getActivity() != null && !TextUtils.isEmpty(goodsDetail.getActivity().getBgImg())) {
            ImageRequest.ImageRequestBuilder request = new ImageRequest.ImageRequestBuilder();
            request.url = goodsDetail.getActivity().getBgImg();
            request.build().load((Bitmap bitmap) -> {
                if (bitmap != null) {
                    bgLayout.setBackground(new BitmapDrawable(bitmap));
                }
            });
        } else if (listener != null) {
            listener.onBackgroundMissing();
        }
    }
}
