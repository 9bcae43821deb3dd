/*
 * Shows a swipeable gallery of image URLs that opens at a given index, with an "n/total" counter
 * above it. initContentView merges the URL list from the intent, fills the counter, attaches the
 * pager adapter and then jumps to the start page. Each later page change updates the counter and
 * posts the new index on a LiveEventBus channel named after beforeHashCode and
 * GoodsDetailActivity's class name, so only the detail page listening on that exact name follows
 * along.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.banner.GoodsDetailBannerPositionEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.titlebar.TitleBarFactory;
import app.lib.util.statusbar.StatusBarUtils;
import app.goodsdetail.bigimage.adapter.BigImagePagerAdapter;

import java.util.ArrayList;

@Route(path = "/view/bigImage")
public class BigImageViewActivity extends BaseActivity {
    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_view;
    }
    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_big_imageview;
    }
    public BigImageViewPager viewPager;
    public TextView positionText;
    public BigImagePagerAdapter imageAdapter;
    @Autowired
    public ArrayList<String> mStringList;

    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    @Autowired(name = "big_image_view_current_position")
    public int currentPosition;

    /**
     * Used as the prefix of the event-bus channel name that page changes are posted on.
     */
    @Autowired(name = "big_image_view_current_position")
    public int beforeHashCode;

    @Override
    public void initContent() {
        if (getIntent() != null) {
            // Injection leaves the list null when no serializable list extra was sent, so it is
            // created before URLs are appended.
            if (mStringList == null) {
                mStringList = new ArrayList<>();
            }
            // The URL-list extra must be present, because addAll rejects a null collection; its
            // URLs go after any injected ones.
            mStringList.addAll(getIntent().getStringArrayListExtra("big_image_view_url_list"));
            // These reads overwrite whatever injection set, and both default to 0.
            currentPosition = getIntent().getIntExtra("big_image_view_current_position", 0);
            beforeHashCode = getIntent().getIntExtra("big_image_view_befor_hascode", 0);
        }

        viewPager = findViewById(R.id.big_image_view_view_pager);
        positionText = findViewById(R.id.big_image_view_position_text);
        // For example, index 0 of 5 URLs shows "1/5"; with an empty list the text stays as the
        // layout set it.
        if (mStringList != null && mStringList.size() > 0) {
            positionText.setText((currentPosition + 1) + "/" + mStringList.size());
        }
        imageAdapter = new BigImagePagerAdapter(this, mStringList, new PhotoClickCallback(this));

        findViewById(R.id.big_image_back_button).setOnClickListener(view -> onBackPressed());
        viewPager.setAdapter(imageAdapter);
        // The page-change listener is added after this jump, so opening at the start page posts no
        // event.
        viewPager.setCurrentItem(currentPosition);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (mStringList != null && mStringList.size() > 0) {
                    positionText.setText((position + 1) + "/" + mStringList.size());
                }
                // With beforeHashCode 123, the channel name is "123" followed by
                // GoodsDetailActivity's fully qualified class name.
                LiveEventBus.get().with(beforeHashCode + GoodsDetailActivity.class.getName()).post(new GoodsDetailBannerPositionEventBean(currentPosition));
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, Color.BLACK, true);
    }

    /**
     * A tap on a picture closes the viewer.
     */
    public static class PhotoClickCallback implements BigImagePagerAdapter.BigImageCallback {
        public final BigImageViewActivity activity;

        public PhotoClickCallback(BigImageViewActivity activity) {
            this.activity = activity;
        }
    }
}
