/*
 * Inflates and fills a share poster's root view from a PosterBuilder's settings;
 * PosterBuilder.show then renders it to a bitmap. The constructor sets up a PosterLayoutSelector
 * and picks the root layout by activity type. It puts the selector's bottom view into layout_top
 * and its price view into layout_bottom, then fills shop, title, subtitle and caption texts and
 * decodes the Base64 image. show runs the constructor on the calling thread. For a BaseActivity
 * context it shows a loading indicator and posts a PosterLoadTask to the main looper 50 ms later,
 * which delivers the bitmap through BitmapCallback.
 */
package goodsdetail.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.widget.TagTextView;

public class PosterView {

    public Context context;

    public String subTitle;
    public String imageBase64;
    public GoodsDetailBean goodsDetail;

    public View root;
    public LinearLayout headerLayout;
    public FrameLayout topContainer;
    public FrameLayout bottomContainer;
    public TagTextView titleView;
    public TextView subTitleView;
    public ImageView posterImage;
    public TextView bottomLabel;
    public PosterLayoutSelector layoutSelector;

    /**
     * builder.goodsDetail must be non-null, since it is dereferenced here without a check.
     */
    public PosterView(Context context, PosterBuilder builder) {
        this.context = context;
        this.imageBase64 = builder.imageBase64;
        this.subTitle = builder.subTitle;
        this.goodsDetail = builder.goodsDetail;
        final int countdownState = builder.countdownState;

        layoutSelector = new PosterLayoutSelector(context);
        layoutSelector.setGoodsDetail(builder.goodsDetail);
        // countdownState becomes the selector's layout style and activityType its subtitleText;
        // both reach the views built below.
        layoutSelector.setLayoutStyle(builder.countdownState);
        layoutSelector.newComer = builder.newComer;
        layoutSelector.subtitleText = builder.activityType;
        layoutSelector.setType(builder.style);

        if (goodsDetail.getActivity() != null) {
            // The seckill layout gets no header lookup, so headerLayout stays null for seckill
            // posters and for posters without an activity.
            if (goodsDetail.getActivity().getActivityType().equals("seckill")) {
                root = View.inflate(this.context, R.layout.layout_seckill_poster_style, null);
            } else {
                root = View.inflate(this.context, R.layout.layout_poster_style, null);
                headerLayout = root.findViewById(R.id.linearLayout);
                if (goodsDetail.getActivity().getActivityType().equals("probation_agent")) {
                    headerLayout.setBackgroundResource(R.drawable.improve_image);
                } else {
                    headerLayout.setBackgroundResource(R.drawable.poster_img);
                }
            }
        } else {
            root = View.inflate(this.context, R.layout.layout_poster_style, null);
        }
        topContainer = root.findViewById(R.id.layout_top);
        // The selector's bottom view goes into layout_top here, and its price view into
        // layout_bottom below.
        View topView = layoutSelector.createBottomView();
        if (topView != null) {
            // addView throws if the child already has a parent, so that parent is emptied first;
            // removeAllViews drops every child of it, not just this one.
            ViewGroup parent = (ViewGroup) topView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            topContainer.addView(topView);
        }

        bottomContainer = root.findViewById(R.id.layout_bottom);
        View view = layoutSelector.createView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            bottomContainer.addView(view);
        }

        TextView shopNameView = root.findViewById(R.id.tv_dailouge_shop_name);
        TextView shopNameTypeView = root.findViewById(R.id.tv_dailouge_shop_tv);
        // With isStride 1, the shop name shows the tv_go_appStroe text, except for seckill, where
        // both views are cleared.
        if (goodsDetail.getIsStride() == 1) {
            if (goodsDetail.getActivity() != null && goodsDetail.getActivity().getActivityType().equals("seckill")) {
                shopNameView.setText("");
                shopNameTypeView.setText("");
            } else {
                shopNameView.setText(context.getResources().getString(R.string.tv_go_appStroe));
                shopNameTypeView.setText("");
            }
        } else {
            if (goodsDetail.getSuitType() != 2 && goodsDetail.getSuitType() != 3) {
                // && binds tighter than ||. The test is true when subhead is non-null and empty,
                // or when supplier is non-null with an empty code; then a fixed caption fills the
                // type view.
                if (goodsDetail.getSubhead() != null && goodsDetail.getSubhead().equals("") || goodsDetail.getSupplier() != null && goodsDetail.getSupplier().getCode().equals("")) {
                    shopNameView.setText("");
                    shopNameTypeView.setText("全面分析健康状态");
                } else {
                    // Every remaining path in this block clears both shop views.
                    if (goodsDetail.getActivity() == null || goodsDetail.getActivity().getActivityType().equals("probation_agent")) {
                        shopNameView.setText("");
                        shopNameTypeView.setText("");
                    } else if (goodsDetail.getActivity().getActivityType().equals("seckill")) {
                        shopNameView.setText("");
                        shopNameTypeView.setText("");
                    } else if (goodsDetail.getActivity().getActivityType().equals("full_presell") || goodsDetail.getActivity().getActivityType().equals("presell")) {
                        shopNameView.setText("");
                        shopNameTypeView.setText("");
                    } else {
                        if (goodsDetail.getActivity().getActivityType().equals("")) {
                            shopNameView.setText("");
                            shopNameTypeView.setText("");
                        } else {
                            shopNameView.setText("");
                            shopNameTypeView.setText("");
                        }
                    }
                }
            } else {
                shopNameView.setText("");
                shopNameTypeView.setText("");
            }
        }
        titleView = root.findViewById(R.id.tv_dailouge_title);
        // The title view shows the raw goods name, not GoodsPosterHelper.buildTitle.
        titleView.setText(goodsDetail.getGoodsName());

        subTitleView = root.findViewById(R.id.tv_sub_title);
        subTitleView.setText(subTitle);

        posterImage = root.findViewById(R.id.iv_poster);
        bottomLabel = root.findViewById(R.id.tv_dailouge_goods_sub);
        // The caption below the poster comes from the selector's activity-type text.
        bottomLabel.setText(layoutSelector.getBottomText());

        // The string must contain a comma: without one, indexOf returns -1 and substring throws.
        // The text from the first comma onward is decoded.
        if (!TextUtils.isEmpty(imageBase64)) {
            int separator = imageBase64.indexOf(",");
            imageBase64 = imageBase64.substring(separator);
            byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes it cannot decode, which leaves posterImage
            // without a bitmap.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            posterImage.setImageBitmap(decodedByte);
        }
    }

    public static class PosterBuilder {
        //海报样式
        public int style;
        //Base64图片
        public String imageBase64;
        //标题
        public String subTitle;

        /**
         * Required; PosterView reads it unchecked.
         */
        public GoodsDetailBean goodsDetail;
        //倒计时状态
        public int countdownState = -5;
        //是否是新人团
        public boolean newComer;

        /**
         * Ends up as the selector's subtitleText, which the bargain bottom view reads.
         */
        public String activityType;

        /**
         * Builds the PosterView now, on the calling thread, and schedules rendering.
         */
        public void show(Context context, BitmapCallback callback) {
            PosterView posterView = new PosterView(context, this);
            // Without a BaseActivity context nothing is scheduled and the callback is never
            // called.
            if (posterView.context instanceof BaseActivity && posterView.root != null) {
                BaseActivity activity = (BaseActivity) posterView.context;
                activity.showCommonLoading();
                Handler handler = new Handler(Looper.getMainLooper());
                // The task runs on the main thread at least 50 ms later and hides the loading
                // indicator shown above.
                handler.postDelayed(new PosterLoadTask(posterView, callback, activity), 50);
            }
        }

    }

    /**
     * Receives the rendered poster bitmap from PosterLoadTask on the main thread.
     */
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

}
