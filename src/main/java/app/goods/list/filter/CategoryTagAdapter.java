/*
 * Renders each filter category as a tag in the flow layout, styled by its clicked flag so selected
 * categories stand out.
 */
package app.goods.list.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;

import common.rx.RxHelper;

import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;

import java.util.List;

public class CategoryTagAdapter extends TagAdapter<GoodsFilterListBean.CategoryBean> {

   public Context context;

    public CategoryTagAdapter(Context context, List<GoodsFilterListBean.CategoryBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodsFilterListBean.CategoryBean category) {
        // A fresh view is inflated on every call, so each redraw reflects the category's current
        // flag.
        View view = LayoutInflater.from(context).inflate(R.layout.goods_list_filter_tag, null);
        TextView tagText = view.findViewById(R.id.txt_tag);
        tagText.setText(category.getName());
        // Selected tags get white text on the selected background; the others get the plain
        // background and the theme colour.
        if(category.isClicked()){
            tagText.setTextColor(context.getResources().getColor(R.color.default_white));
            tagText.setBackgroundResource(R.drawable.goods_item_show_bg);
        }else{
            tagText.setBackgroundResource(R.drawable.goods_item_bg);
            RxHelper.setTextColor(context,R.color.themelight,tagText);
        }
        return view;
    }
}
