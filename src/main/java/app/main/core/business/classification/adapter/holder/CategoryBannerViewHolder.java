/*
 * Loads the banner image of a first-level category and sends a tap to its jump link. A category
 * without an image hides the banner and gets no click handling.
 */
package app.main.core.business.classification.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

/**
 * The category's banner image at the top of its detail list; a tap opens its link.
 */
public class CategoryBannerViewHolder extends CategoryDetailViewHolder {
    public ImageView bannerImage;

    public CategoryBannerViewHolder(View itemView) {
        super(itemView);
        bannerImage = itemView.findViewById(R.id.iv_category_banner);
    }

    public void bind(final ClassificationBean.ListBean category) {
        // An empty or null image URL hides the row and returns before a click listener is set.
        if (TextUtils.isEmpty(category.getImgUrl())) {
            bannerImage.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may have been hidden by an earlier bind, so the image is made visible
        // again.
        bannerImage.setVisibility(View.VISIBLE);
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = bannerImage;
        builder.url = category.getImgUrl();
        builder.build().submit();
        bannerImage.setOnClickListener(v -> {
            // A banner without a jump link ignores taps.
            if (!TextUtils.isEmpty(category.getJumpUrl())) {
                ServiceFactory.openUrl(v.getContext(), category.getJumpUrl(), null);
            }
        });
    }
}
