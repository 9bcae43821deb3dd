/*
 * Shared base of the poster parts: each subclass only names a layout, and createView inflates it
 * and fills whichever of tv_title, tv_desc and iv_poster_image the data allows. State is set first
 * through setGoodsDetail, setLayoutStyle and the public subtitleText. createView reads that state
 * at call time and builds a new view on every call.
 */
package goodsdetail.item.bottom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import app.imageloader.config.ImageRequest;

/**
 * A poster activity part made from one layout: the activity name goes in tv_title and the
 * subtitle (when there is one) in tv_desc, and the goods' first big picture in iv_poster_image, loaded
 * as the share panel loads it for GoodsPosterHelper (so Glide answers from memory before the poster
 * is drawn). layoutStyle is the countdown state the poster shows.
 */
public class PosterBottomView implements BottomView {

    public final Context context;
    public final int layoutRes;
    public int layoutStyle;
    public GoodsDetailBean goodsDetail;
    public String subtitleText;

    public PosterBottomView(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    @Override
    public View createView() {
        // With a null root, the layout_ attributes on the layout's root are dropped, so the
        // caller's parent decides the size.
        View view = View.inflate(context, layoutRes, null);
        TextView title = view.findViewById(R.id.tv_title);
        // A layout without tv_title, or goods with no activity, simply keeps the layout's own
        // title text.
        if (title != null && goodsDetail != null && goodsDetail.getActivity() != null) {
            title.setText(goodsDetail.getActivity().getName());
        }
        TextView subtitle = view.findViewById(R.id.tv_desc);
        if (subtitle != null && subtitleText != null) {
            subtitle.setText(subtitleText);
        }
        if (goodsDetail != null && goodsDetail.getCurrGoodsSku() != null
                && goodsDetail.getCurrGoodsSku().getGoodsGallery() != null && !goodsDetail.getCurrGoodsSku().getGoodsGallery().isEmpty()) {
            ImageRequest.ImageRequestBuilder picture = new ImageRequest.ImageRequestBuilder();
            picture.url = goodsDetail.getCurrGoodsSku().getGoodsGallery().get(0).getBig();
            // iv_poster_image must exist as an ImageView whenever a picture is loaded, because the
            // bound method reference evaluates findViewById at once and throws on null.
            picture.build().load(((ImageView) view.findViewById(R.id.iv_poster_image))::setImageBitmap);
        }
        return view;
    }
}
