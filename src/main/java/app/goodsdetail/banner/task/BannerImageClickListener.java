/*
 * Opens the big-image viewer when a banner image is tapped, passing the fragment's image URL list,
 * the tapped position and the host activity's hash code. On API 21 and above it starts
 * BigImageViewActivity for a result with request code 255, using a shared-element transition on
 * the banner view. Below API 21, or if anything on that path throws, it navigates to the
 * "/view/bigImage" route through ARouter with the same three extras, without a transition or a
 * result.
 */
package app.goodsdetail.banner.task;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;

import com.telrozo.hanwei.business.goods.goodsdetail.banner.GoodsDetaileBannerFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui.BigImageViewActivity;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * banner image click listener
 */
public class BannerImageClickListener implements OnBannerListener {
    public final GoodsDetaileBannerFragment bannerFragment;

    public BannerImageClickListener(GoodsDetaileBannerFragment fragment) {
        bannerFragment = fragment;
    }

    @Override
    public void onBannerClick(int bannerPosition) {
        /*
         * banner event: goods big image display
         */
        try {
            // ActivityOptions.makeSceneTransitionAnimation exists only from Lollipop, so older
            // devices take the ARouter route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent(bannerFragment.getActivity(), BigImageViewActivity.class);
                intent.putStringArrayListExtra("big_image_view_url_list", bannerFragment.imageUrls);
                intent.putExtra("big_image_view_current_position", bannerPosition);
                intent.putExtra("big_image_view_befor_hascode", bannerFragment.getActivity().hashCode());
                // The banner view is the shared element under the transition name
                // "GoodsDetailActivity"; the animation links to a view in the viewer only if that
                // view uses the same name.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(bannerFragment.getActivity(), bannerFragment.banner, "GoodsDetailActivity");
                // Starting from the fragment rather than the activity delivers the request-255
                // result to the fragment's onActivityResult.
                bannerFragment.startActivityForResult(intent, 255, activityOptions.toBundle());
            } else {
                ARouter.getInstance().build("/view/bigImage")
                        .withStringArrayList("big_image_view_url_list", bannerFragment.imageUrls)
                        .withInt("big_image_view_current_position", bannerPosition)
                        .withInt("big_image_view_befor_hascode", bannerFragment.getActivity().hashCode())
                        .navigation();
            }
        } catch (Exception e) {
            // Fallback for any exception on the transition path; it uses the same extra keys, so
            // the viewer reads both launches the same way.
            ARouter.getInstance().build("/view/bigImage")
                    .withStringArrayList("big_image_view_url_list", bannerFragment.imageUrls)
                    .withInt("big_image_view_current_position", bannerPosition)
                    .withInt("big_image_view_befor_hascode", bannerFragment.getActivity().hashCode())
                    .navigation();
        }
    }
}
