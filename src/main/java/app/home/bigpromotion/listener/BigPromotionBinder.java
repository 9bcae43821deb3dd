/*
 * Fills the home screen's big-promotion header from a HomeBigPromotionBean: a banner image, an
 * optional horizontal timeline with a progress bar and marker, and a two-column grid of
 * sub-blocks. bindViews must run first, since bindData and the helper classes read the view fields
 * and context it sets. The banner URL gates everything: without it the header is hidden, and the
 * timeline and sub-block views are left untouched. MarkerPositionRunnable positions the timeline
 * marker later, and sub-block taps go through SubBlockClickListener; both read this binder's
 * fields and call openLink.
 */
package app.home.bigpromotion.listener;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.bigpromotion.ui.HomeTimeShaftAdapter;
import com.telrozo.hanwei.business.home.bigpromotion.ui.ParallelConvertionAdapter;
import com.telrozo.hanwei.business.home.model.HomeBigPromotionBean;

import java.util.List;

public class BigPromotionBinder {

    public Context context;

    public LinearLayout headerLayout;
    public ImageView bannerImage;
    public ImageView bannerCloseImage;
    public RelativeLayout timelineLayout;
    public RecyclerView timelineList;
    public ProgressBar timelineProgress;
    public ImageView timelineMarker;
    public RecyclerView subBlockList;
    public LinearLayout subBlockLayout;

    public void bindViews(View view) {
        context = view.getContext();
        headerLayout = view.findViewById(R.id.layout_header);
        bannerImage = view.findViewById(R.id.img_banner);
        bannerCloseImage = view.findViewById(R.id.img_close_banner);
        timelineLayout = view.findViewById(R.id.layout_timeline);
        timelineList = view.findViewById(R.id.list_timeline);
        timelineProgress = view.findViewById(R.id.pb_timeline);
        timelineMarker = view.findViewById(R.id.img_timeline_marker);
        subBlockList = view.findViewById(R.id.list_sub_block);
        subBlockLayout = view.findViewById(R.id.layout_sub_block);
    }

    public void bindData(HomeBigPromotionBean entity) {
        if (!TextUtils.isEmpty(entity.getIndexBannerImg())) {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = bannerImage;
            builder.url = entity.getIndexBannerImg();
            builder.build().submit();
            headerLayout.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            // Both the banner and its close image open the promotion link, and openLink ignores an
            // empty link.
            bannerImage.setOnClickListener(v -> openLink(entity.getLink()));
            bannerCloseImage.setOnClickListener(v -> openLink(entity.getLink()));

            HomeBigPromotionBean.TimelineBean timeline = entity.getTimeline();
            if (timeline == null || timeline.getNodes() == null || timeline.getNodes().size() == 0) {
                timelineLayout.setVisibility(View.GONE);
            } else {
                timelineLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(timeline.getImgUrl())) {
                    ImageRequest.ImageRequestBuilder backgroundBuilder = new ImageRequest.ImageRequestBuilder();
                    backgroundBuilder.url = timeline.getImgUrl();
                    // The background is fetched asynchronously and applied in the callback, so the
                    // timeline may first show without it.
                    backgroundBuilder.build().load(bitmap -> timelineLayout.setBackground(new BitmapDrawable(bitmap)));
                }

                LinearLayoutManager timelineLayoutManager = new LinearLayoutManager(context);
                timelineLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                timelineList.setLayoutManager(timelineLayoutManager);
                HomeTimeShaftAdapter adapter = new HomeTimeShaftAdapter(R.layout.item_home_time_shaft,
                        timeline.getNodes());
                timelineList.setAdapter(adapter);

                List<HomeBigPromotionBean.TimelineBean.NodesBean> nodes = timeline.getNodes();
                // Each node takes two progress units, and progress index*2+1 ends halfway through
                // the lit node. Example: 4 nodes give max 8, and lit node 2 gives progress 5.
                timelineProgress.setMax(nodes.size() * 2);

                // last lit node, or the first one if none after it is lit
                int index = 0;
                // The scan runs from the last node down to node 1, so node 0 is never tested.
                // Example: lights 1,1,0,0 give index 1, and lights 1,0,0,0 give index 0.
                for (int i = nodes.size() - 1; i > 0; i--) {
                    if (nodes.get(i).getIsLight() == 1) {
                        index = i;
                        break;
                    }
                }
                timelineProgress.setProgress(index * 2 + 1);
                // Computes the width per node for marker placement using integer division. The
                // else branch guarantees nodes is non-empty, so there is no division by zero.
                // Example: a 1080 px screen minus 20 dp (60 px at density 3), divided over 4
                // nodes, gives 255.
                int itemWidth = (ServiceFactory.getScreenWidth(context) - ServiceFactory.dp2px(context, 20)) / nodes.size();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) timelineMarker.getLayoutParams();
                // The runnable reads the marker's width, which is 0 before layout, so it is posted
                // with a 100 ms delay instead of running now.
                timelineMarker.postDelayed(new MarkerPositionRunnable(this, index, itemWidth, params), 100);
            }

            List<HomeBigPromotionBean.SubBlockBean> subBlocks = entity.getSubBlock();

            if (subBlocks == null || subBlocks.size() == 0) {
                subBlockLayout.setVisibility(View.GONE);
                subBlockList.setVisibility(View.GONE);
            } else {
                subBlockList.setVisibility(View.VISIBLE);
                GridLayoutManager subBlockLayoutManager = new GridLayoutManager(context, 2);
                subBlockList.setLayoutManager(subBlockLayoutManager);
                ParallelConvertionAdapter adapter = new ParallelConvertionAdapter(R.layout.item_our_pick_goods,
                        subBlocks);
                subBlockList.setAdapter(adapter);
                // Taps on an item's child views open that item's link through this binder.
                adapter.setOnItemChildClickListener(new SubBlockClickListener(this, adapter));
            }
        } else {
            headerLayout.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            bannerCloseImage.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the banner clicks and SubBlockClickListener. Null or empty links do nothing, since
     * TextUtils.isEmpty treats null as empty.
     */
    public final void openLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            ServiceFactory.openUrl(context, link, null);
        }
    }
}
