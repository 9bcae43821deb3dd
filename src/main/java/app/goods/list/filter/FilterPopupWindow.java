/*
 * A full-width popup for filtering the goods list by price and category. It keeps its views and
 * filter state in public fields, and separate listener classes, each handed this popup, change
 * that state. Preset options fill the price inputs and highlight one range, tag clicks toggle
 * category flags, and reset clears everything. Confirm reads it all and reports through
 * FilterConfirmListener. Categories appear only once updateCategories receives a non-empty list,
 * which creates the tag adapter.
 */
package app.goods.list.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    public Context context;

    public View contentView;
    public EditText minPriceInput;
    public EditText maxPriceInput;
    public TextView priceLowOption;
    public TextView priceMidOption;
    public TextView priceHighOption;
    public TagFlowLayout tagLayout;
    public Button confirmButton;
    public Button resetButton;
    public TextView categoryTitle;

    /**
     * Null until updateCategories gets categories; the tag, confirm, reset and hasActiveFilter
     * code reads its items.
     */
    public CategoryTagAdapter categoryAdapter;

    /**
     * Price bounds as text, reported on confirm and read by hasActiveFilter; empty means no bound.
     */
    public String minPrice = "";
    public String maxPrice = "";
    /**
     * Counts resets since the last confirm: reset adds one, confirm sets it to zero, and both pass
     * clearCount > 0 as clearAll.
     */
    public int clearCount ;
    /**
     * Receives the outcome of both confirm and reset.
     */
    public FilterConfirmListener filterListener;


    public FilterPopupWindow(Context context, FilterConfirmListener listener){
        super(context);
        this.context=context;
        this.filterListener = listener;

        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.goods_list_homepage_filter,null);
        setContentView(contentView);
        // 0x000000 has zero alpha, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        // Spans the whole screen width.
        setWidth(ServiceFactory.getScreenWidth(this.context));
        setOutsideTouchable(true);

        minPriceInput= contentView.findViewById(R.id.edit_input_min);
        maxPriceInput= contentView.findViewById(R.id.edit_input_max);
        priceLowOption= contentView.findViewById(R.id.txt_low_price_range);
        priceMidOption= contentView.findViewById(R.id.txt_mid_price_range);
        priceHighOption = contentView.findViewById(R.id.txt_high_price_range);
        tagLayout = contentView.findViewById(R.id.tag_layout);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        resetButton = contentView.findViewById(R.id.btn_reset);
        categoryTitle = contentView.findViewById(R.id.txt_category_title);


        // Each listener keeps this popup and works directly on its public fields.
        priceLowOption.setOnClickListener(new PriceLowOptionClickListener(this));
        priceMidOption.setOnClickListener(new PriceMidOptionClickListener(this));
        priceHighOption.setOnClickListener(new PriceHighOptionClickListener(this));
        confirmButton.setOnClickListener(new ConfirmFilterClickListener(this));
        resetButton.setOnClickListener(new ResetFilterClickListener(this));
        minPriceInput.addTextChangedListener(new MinPriceTextWatcher(this));
        maxPriceInput.addTextChangedListener(new MaxPriceTextWatcher(this));

        tagLayout.setOnTagClickListener(new FilterTagClickListener(this));  // 添加点击监听到标签

    }

    /**
     * Each select method highlights one option and restores the other two, so at most one range
     * looks selected.
     */
    public final void selectHighPriceRange() {
        priceHighOption.setBackgroundResource(R.drawable.goods_item_show_bg);
        RxHelper.setTextColor(context,R.color.price_option_selected,priceHighOption);
        priceLowOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceLowOption);
        priceMidOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceMidOption);
    }

    public final void selectMidPriceRange() {
        priceMidOption.setBackgroundResource(R.drawable.goods_item_show_bg);
        RxHelper.setTextColor(context,R.color.price_option_selected,priceMidOption);
        priceLowOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceLowOption);
        priceHighOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceHighOption);
    }

    public final void selectLowPriceRange() {
        priceLowOption.setBackgroundResource(R.drawable.goods_item_show_bg);
        RxHelper.setTextColor(context,R.color.price_option_selected,priceLowOption);
        priceMidOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceMidOption);
        priceHighOption.setBackgroundResource(R.drawable.goods_item_bg);
        RxHelper.setTextColor(context,R.color.price_option_normal,priceHighOption);
    }

    /**
     * 是否有选中的品类或已填写最低价
     */
    public boolean hasActiveFilter() {
        // With no adapter the result is false even if a min price is set; with one, any clicked
        // category gives true, else a non-empty min price does; the max price is never checked.
        if (categoryAdapter != null) {
            if (categoryAdapter.items != null && categoryAdapter.items.size() > 0) {
                for (GoodsFilterListBean.CategoryBean cat : categoryAdapter.items) {
                    if (cat.isClicked()) {
                        return true;
                    }
                }
            }
            return !TextUtils.isEmpty(minPrice);
        }
        return false;
    }

    /**
     * Implemented by the screen; selectedCategoryList is null when sent from reset.
     */
    public interface FilterConfirmListener {
        void onConfirm(List<GoodsFilterListBean.CategoryBean> selectedCategoryList, String minPrice, String maxPrice, boolean clearAll);
    }

    public void updateCategories(GoodsFilterListBean filterInfo) {
        // A null or empty category list hides the title but keeps any adapter already built.
        if (filterInfo != null && filterInfo.getCategory() != null && filterInfo.getCategory().size() != 0) {
            // Built only once: later calls with other categories leave the first list in place.
            if (categoryAdapter == null) {
                if (categoryTitle != null) {
                    categoryTitle.setVisibility(View.VISIBLE);
                }
                // Copied into a new list, so the adapter's list is separate from the bean's,
                // though both hold the same category objects and share their clicked flags.
                List<GoodsFilterListBean.CategoryBean> categoryList = new ArrayList<>();
                for (GoodsFilterListBean.CategoryBean c : filterInfo.getCategory()) {
                    categoryList.add(c);
                }

                categoryAdapter = new CategoryTagAdapter(context, categoryList);
                tagLayout.setAdapter(categoryAdapter);
            }
        } else {
            if (categoryTitle != null) {
                categoryTitle.setVisibility(View.GONE);
            }
        }
    }
}
