/*
 * Fills sale rows from RecommendProduct items through BaseQuickAdapter, which inflates the layout
 * id given to the constructor and calls convert for each item. The promotion price is always set.
 * The name, original price, image, sold count, percent text and progress bar come from the nested
 * ProductBean or the item, and are set only when that product is present.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.ProductBean;
import com.telrozo.hanwei.bean.RecommendProduct;
import com.telrozo.hanwei.ui.HomeSekillProgressBar;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.List;

public class HomeSaleAdapter extends BaseQuickAdapter<RecommendProduct, BaseViewHolder>
{
    public HomeSaleAdapter(int layoutResId, @Nullable List<RecommendProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendProduct item) {
        ProductBean product = item.getProduct();

        helper.setText(R.id.tv_price, Utils.getMoney(item.getPromotionPrice()));
        if (product != null) {
            helper.setText(R.id.tv_name, product.getName())
                    .setText(R.id.tv_original, "原价 ："+Utils.getMoney(product.getPrice()));
            ImageUtil.loadUrl(mContext, product.getTinyImgUrl(), (ImageView) helper.getView(R.id.iv_seckill));
            helper.setText(R.id.tv_sale_percent, item.getPercentStr()).setText(R.id.tv_sale_count, "已抢购" + item.getSales() + "件");
            HomeSekillProgressBar view = helper.getView(R.id.home_progress);
            // The fraction is scaled to a whole percent: for example, 0.456 becomes 45.6 and
            // rounds to 46.
            view.setProgress(Math.round(item.getPercent() * 100));
        }
    }
}
