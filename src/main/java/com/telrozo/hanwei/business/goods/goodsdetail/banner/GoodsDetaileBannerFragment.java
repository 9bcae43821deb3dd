/*
 * Builds the goods-detail banner from the current SKU's gallery, together with a corner badge, a
 * label icon and a side panel that can fold open and shut. setGoodsDetail and setBannerInfo must
 * run before initContentView, because both the panel content and the gallery are read from those
 * fields there. The panel text and click action come from the first match among sellerTag, full
 * presell and shareTag. The panel opens in two steps: expand() rotates the arrow and widens the
 * panel, then animateContent(true) fades the text in. animateContent(false) reverses this, fading
 * the text out first and then shrinking the panel. A page index posted on the host activity's
 * event channel moves the banner to that page.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.goodsdetail.banner.task.BannerAutoScrollRunnable;
import app.goodsdetail.banner.task.BannerImageClickListener;
import app.goodsdetail.banner.task.BannerRefreshRunnable;
import app.goodsdetail.banner.task.BannerStartRunnable;

import e.m.a.q.h.a.skupicker.SkuPickerState;

import app.imageloader.config.ImageRequest;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.logger.Logger;

public class GoodsDetaileBannerFragment extends BaseFragment {

    public Banner banner;
    public GoodsDetailBean goodsDetail;
    public ImageView cornerImage;
    /**
     * Gallery URLs are appended here by initData and never cleared in this class, so a second
     * initData call would add the same URLs again.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public SkuPickerState skuPickerState;
    public LinearLayout contentLayout;
    public RelativeLayout expandLayout;
    public TextView arrowView;
    public TextView titleView;
    public TextView priceView;
    public TextView subtitleView;
    public View divider;
    public ImageView labelIcon;
    /**
     * Changes only when an animation finishes: true after the fade-in, false after the collapse
     * rotation. A tap during an animation still sees the old value.
     */
    public boolean expanded = false;

    // Static access to the expand animation of the given fragment.
    public static void startExpand(GoodsDetaileBannerFragment fragment) {
        fragment.expand();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodsdetail_subhall_banner_layout;
    }

    @Override
    public void initContentView(View contentView) {
        cornerImage = contentView.findViewById(R.id.corner_iv);
        banner = contentView.findViewById(R.id.banner);
        ImageView vipBanner = contentView.findViewById(R.id.vip_banner_iv);
        LinearLayout heightLayout = contentView.findViewById(R.id.height_layout);
        TextView buttonR = contentView.findViewById(R.id.button_r_tv);
        contentLayout = contentView.findViewById(R.id.layout_r_title);
        expandLayout = contentView.findViewById(R.id.layout_r);
        arrowView = contentView.findViewById(R.id.arrow_iv);
        titleView = contentView.findViewById(R.id.title_iv);
        priceView = contentView.findViewById(R.id.price_iv);
        subtitleView = contentView.findViewById(R.id.subtitle_iv);
        divider = contentView.findViewById(R.id.divider_v);
        labelIcon = contentView.findViewById(R.id.label_icon_iv);
        // The branches are tried in order, and only the first match applies. If none matches, the
        // panel keeps its layout text and gets no click action, and no delayed task is posted.
        if (skuPickerState != null && goodsDetail != null) {
            if (!TextUtils.isEmpty(skuPickerState.sellerTag)) {
                if (banner != null) {
                    // Each branch posts a different task to the banner one second later; the
                    // banner null check only guards this post.
                    banner.postDelayed(new BannerRefreshRunnable(this), 1000);
                }
                priceView.setText(skuPickerState.sellerTag);
                View arrowIV = contentView.findViewById(R.id.arrow_iv_btn);
                arrowIV.setVisibility(View.VISIBLE);
                // In the seller-tag and share-tag cases, tapping the panel finishes the host
                // activity.
                contentLayout.setOnClickListener(view -> {
                    activity.finish();
                });
            } else if (skuPickerState.isFullPresell()) {
                if (banner != null) {
                    banner.postDelayed(new BannerAutoScrollRunnable(this), 1000);
                }
                titleView.setText(getString(R.string.presell_scheduled));
                subtitleView.setText(getString(R.string.countdown_to_purchase));
                arrowView.setText(getString(R.string.point_exchange_rights));
                // getCurrGoodsSku() is used here without a check, so a full-presell state needs a
                // current SKU.
                priceView.setText(goodsDetail.getCurrGoodsSku().getMarkingPrice());
                View arrowIV = contentView.findViewById(R.id.arrow_iv_btn);
                arrowIV.setVisibility(View.GONE);
                contentLayout.setOnClickListener(view -> {
                    if (goodsDetail != null) {
                        GoodsDetailBean.ActivityBean activityBean = goodsDetail.getActivity();
                        boolean isStartPreSell = false;
                        // Presell counts as started when start <= now < end. For start 100 and end
                        // 200, now 100 gives true, while now 200 or 99 gives false. A null
                        // activity also gives false.
                        if (activityBean != null && (activityBean.getStartTime() <= activityBean.getNow() && activityBean.getEndTime() > activityBean.getNow())) {
                            isStartPreSell = true;
                        }
                        Logger.d("预售状态 : " + isStartPreSell);
                        // The selling price is read when the tap happens, from whatever SKU
                        // goodsDetail holds at that moment.
                        GoodsDetailActivity.navigateToPreSellDetail("general", goodsDetail.getSpuId(), goodsDetail.getSkuId(),
                                skuPickerState.getActivityId2(), goodsDetail.getCurrGoodsSku().getSellingPrice(), isStartPreSell);
                    }
                });
            } else if (!TextUtils.isEmpty(skuPickerState.shareTag)) {
                if (banner != null) {
                    banner.postDelayed(new BannerStartRunnable(this), 1000);
                }
                titleView.setText(getString(R.string.provide_agent_help));
                subtitleView.setText(getString(R.string.recruit_distributors));
                arrowView.setText(getString(R.string.recruit_partners));
                priceView.setText(skuPickerState.shareTag);
                View arrowIV = contentView.findViewById(R.id.arrow_iv_btn);
                arrowIV.setVisibility(View.VISIBLE);
                contentLayout.setOnClickListener(view -> {
                    activity.finish();
                });
            }
        }

        // The loader and transformer are set before initData feeds the banner its URLs. Auto-play
        // is off, so the 3000 ms delay has no effect until auto-play is turned on.
        banner.setImageLoader(new BannerImageLoader()).setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(false).setDelayTime(3000);
        initData();
        banner.setOnBannerListener(new BannerImageClickListener(this));
        // The panel toggles on the expanded flag: open panels fade out and shrink, closed ones
        // grow and fade in.
        expandLayout.setOnClickListener(v -> {
            if (expanded) {
                animateContent(false);
            } else {
                expand();
            }
        });

        // The channel key joins the host activity's hashCode with the GoodsDetailActivity class
        // name, so only events posted under that same instance's key reach this banner. Observing
        // with this fragment as lifecycle owner ties delivery to the fragment's lifecycle.
        LiveEventBus.get().with(getActivity().hashCode() + GoodsDetailActivity.class.getName(), GoodsDetailBannerPositionEventBean.class).observe(this, event -> {
            banner.setCurrentItem(event.getCurrentPosition());
        });


    }


    /**
     * Fades the title, subtitle, price and divider together over 200 ms, from 0 to 1 when opening
     * and from 1 to 0 when closing. The views stay visible at alpha 0 after closing.
     */
    public final void animateContent(boolean open) {
        float startAlpha, endAlpha;
        if (open) {
            startAlpha = 0;
            endAlpha = 1;
        } else {
            startAlpha = 1;
            endAlpha = 0;
        }
        ObjectAnimator titleAlpha = ObjectAnimator.ofFloat(titleView, "alpha", startAlpha, endAlpha);
        ObjectAnimator subtitleAlpha = ObjectAnimator.ofFloat(subtitleView, "alpha", startAlpha, endAlpha);
        ObjectAnimator priceAlpha = ObjectAnimator.ofFloat(priceView, "alpha", startAlpha, endAlpha);
        ObjectAnimator dividerAlpha = ObjectAnimator.ofFloat(divider, "alpha", startAlpha, endAlpha);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(titleAlpha, subtitleAlpha, priceAlpha, dividerAlpha);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
        // The listener is attached after start(), which still works because the end callback fires
        // only after the 200 ms run.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An opening fade finishes the expand sequence, so this is the only place expanded
                // becomes true.
                if (open) {
                    expanded = open;
                } else {
                    // The width is measured once, when the fade ends, and every shrink step is
                    // computed from that base.
                    int contentWidth = contentLayout.getWidth();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", 0, -360).setDuration(400);
                    ValueAnimator valueAnimator = animator;
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Float value = (Float) valueAnimator.getAnimatedValue();
                            int newValue = value.intValue();
                            newValue = Math.abs(newValue);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                            // Width is the base minus 1.5 times the rotation's magnitude. With a
                            // base of 540, a rotation of -180 gives 270 and -360 gives 0. Any
                            // other base ends at base minus 540.
                            params.width = contentWidth - (int) (newValue * 1.5d);
                            contentLayout.setLayoutParams(params);
                        }
                    });
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            expanded = false;
                        }
                    });
                    valueAnimator.start();
                }
            }
        });
    }

    /**
     * Grows the panel while rotating the arrow a full turn in 400 ms, then reveals the text views
     * and fades them in through animateContent(true).
     */
    public final void expand() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", 0, 360).setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animator.getAnimatedValue();
                int newValue = value.intValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                // Width is set absolutely to 1.5 times the angle, whatever the content needs: 120
                // degrees gives 180 px, and the full turn ends at 540 px.
                params.width = (int) (newValue * 1.5d);
                contentLayout.setLayoutParams(params);
            }
        });
        // The text views become visible only after the width animation, so they are not shown
        // while the panel is still narrow.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleView.setVisibility(View.VISIBLE);
                subtitleView.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                animateContent(true);
            }
        });
        animator.start();
    }

    public void setGoodsDetail(final GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setBannerInfo(final SkuPickerState skuPickerState) {
        this.skuPickerState = skuPickerState;
    }

    /**
     * Feeds the banner the large-image URLs of the current SKU's gallery, then loads the corner
     * badge and the label icon when their URLs exist.
     */
    public final void initData() {
        if (goodsDetail != null && goodsDetail.getCurrGoodsSku() != null && goodsDetail.getCurrGoodsSku().getGoodsGallery() != null &&
                goodsDetail.getCurrGoodsSku().getGoodsGallery().size() > 0) {
            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> goodsGalleryList =
                    goodsDetail.getCurrGoodsSku().getGoodsGallery();
            if (goodsGalleryList != null && goodsGalleryList.size() > 0) {
                List<String> data = new ArrayList<String>();
                // Null gallery entries are skipped, so the banner can get fewer pages than the
                // gallery has entries.
                for (GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean gallery : goodsGalleryList) {
                    if (gallery != null) {
                        data.add(gallery.getBig());
                    }
                }
                imageUrls.addAll(data);
                // Setting the offscreen limit to the page count keeps every page loaded, so five
                // images give a limit of 5.
                banner.setOffscreenPageLimit(data.size());
                banner.update(data);
            }
        }

        // The corner URL comes from the SKU, but the badge also requires a non-null activity.
        // Without one the badge keeps its layout state.
        if (goodsDetail != null && goodsDetail.getActivity() != null && goodsDetail.getCurrGoodsSku() != null
                && !TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getLeftCornerImg())) {
            ImageRequest.ImageRequestBuilder cornerRequest = new ImageRequest.ImageRequestBuilder();
            cornerRequest.target = cornerImage;
            cornerRequest.url = goodsDetail.getCurrGoodsSku().getLeftCornerImg();
            cornerRequest.build().submit();
        }
        // The label icon is made visible only when a label exists and its icon URL is non-empty.
        // Otherwise its visibility stays as the layout defines it.
        if (goodsDetail != null && goodsDetail.getCurrGoodsSku() != null && !CommonUtils.isNullOrEmpty(goodsDetail.getCurrGoodsSku().getGoodsLabel()) && !CommonUtils.isEmptyString(goodsDetail.getCurrGoodsSku().getGoodsLabel().getIcon_url())) {
            labelIcon.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder labelRequest = new ImageRequest.ImageRequestBuilder();
            labelRequest.target = labelIcon;
            labelRequest.url = goodsDetail.getCurrGoodsSku().getGoodsLabel().getIcon_url();
            labelRequest.build().submit();
        }
    }

    public void setEventCenter(GoodsDetailEventCenter goodsDetailEventCenter) {

    }

}
