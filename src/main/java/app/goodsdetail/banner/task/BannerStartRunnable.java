/*
 * Runnable that, when run, passes its fragment to the fragment's static startExpand method, so
 * that call can be scheduled as a task.
 */
package app.goodsdetail.banner.task;

import com.telrozo.hanwei.business.goods.goodsdetail.banner.GoodsDetaileBannerFragment;

public class BannerStartRunnable implements Runnable {
    public final GoodsDetaileBannerFragment bannerFragment;

    public BannerStartRunnable(GoodsDetaileBannerFragment fragment) {
        bannerFragment = fragment;
    }

    @Override
    public void run() {
        GoodsDetaileBannerFragment.startExpand(bannerFragment);
    }
}
