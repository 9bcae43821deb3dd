/*
 * Binds one tile of a service grid, showing its title, an icon looked up by the item's id and up
 * to three optional badges: a count, a "new" marker and a discount marker. The new and discount
 * markers apply only to the tile whose name matches the virtual-store string resource. That tile's
 * discount marker depends on the signed-in user's level, and its new marker depends on a stored
 * preference flag.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.mine.model.MineGridItem;

import app.common.util.SpHelper;
import user.data.UserManager;

import java.util.List;

public class MineServiceItemAdapter extends BaseQuickAdapter<MineGridItem, BaseViewHolder> {



    public MineServiceItemAdapter(int layoutResId, List<MineGridItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineGridItem item) {
        TextView tvNew = helper.getView(R.id.tv_new);

        // The match is against a localized resource string, so the special handling follows
        // whatever text that resource holds in the current language.
        if (!TextUtils.isEmpty(item.getName()) && item.getName().equals(mContext.getString(R.string.virtual_store))) {
            // Users of level 3 or above see the discount marker; for level 2 or below it is
            // hidden.
            if (UserManager.getInstance().getUserInfo(mContext).getLevel()>= 3) {

                helper.getView(R.id.iv_discount).setVisibility(View.VISIBLE);
            }else
            {

                helper.getView(R.id.iv_discount).setVisibility(View.GONE);
            }

            // The flag defaults to false when never written, so the new marker shows until
            // something stores true under this key.
            if (!SpHelper.getInstance(mContext).getBoolean("user_center_mine_virtual_store", false)) {

                tvNew.setVisibility(View.VISIBLE);
            }else {

                tvNew.setVisibility(View.GONE);
            }

        }else {

            tvNew.setVisibility(View.GONE);
        }
        TextView tvNum = helper.getView(R.id.tv_num);

        // A count of zero hides the badge entirely rather than showing "0".
        if (item.getNum()==0){
            tvNum.setVisibility(View.GONE);
        }else{
            tvNum.setVisibility(View.VISIBLE);
            // The int is turned into a String first because TextView.setText(int) would treat the
            // number as a resource id.
            tvNum.setText(item.getNum()+"");
            tvNum.setBackgroundResource(R.drawable.circle_red_icon);
        }

        helper.setText(R.id.tv_title, item.getName());

        ImageView topImg = helper.getView(R.id.iv_top);

        Drawable drawable = loadDrawable(mContext, item.getId());
        if (drawable != null){
            topImg.setBackground(drawable);
        }

        // Registers the discount marker as a child click target, so taps on it reach the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.iv_discount);
    }


    public Drawable loadDrawable(Context context, String id) {
        Drawable drawable = null;
        try {
            // getIdentifier returns 0 when no drawable has that name, so an unknown or empty id
            // yields null, and any lookup exception is swallowed the same way.
            if(!TextUtils.isEmpty(id) && context.getResources().getIdentifier(id,"drawable",context.getPackageName())!=0)
                drawable = context.getResources().getDrawable(context.getResources().getIdentifier(id,"drawable",context.getPackageName()));
        }catch (Exception e){
        }
        return drawable;
    }
}
