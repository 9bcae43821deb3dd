/*
 * Inflates the VIP promotion layout and paints its container with the activity's background image
 * when one is given. The image loads through a callback. A missing URL or a null bitmap leaves the
 * layout's own background unchanged, and nothing else is reported.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.imageloader.config.ImageRequest;

import com.telrozo.hanwei.R;

public class GoodsDetailAdvertisingVIPFragment extends GoodsDetailAdvertisingBaseFragment {


    public RelativeLayout bgLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_vip_advertising;
    }

    @Override
    public void initContentView(View contentView) {
        bgLayout = contentView.findViewById(R.id.ll_container_rl);

        if (goodsDetail != null && goodsDetail.getActivity() != null && !TextUtils.isEmpty(goodsDetail.getActivity().getBgImg())) {
            ImageRequest.ImageRequestBuilder request = new ImageRequest.ImageRequestBuilder();
            request.url = goodsDetail.getActivity().getBgImg();
            // The callback writes to the bgLayout field, which is bound just above, before the
            // request starts.
            request.build().load((Bitmap bitmap) -> {
                if (bitmap != null) {
                    bgLayout.setBackground(new BitmapDrawable(bitmap));
                }
            });
        }
    }
}
