/*
 * Builds and fills the views for a marquee that cycles through bargain messages. Each entry shows
 * a product image and a text line built from the entry's nickname and an elapsed-time count. Its
 * data list is the field that BargainListItemsObserver replaces.
 */
package app.bargain.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;

import com.aldetec.hanwei.common.widgets.marqueeview.XMarqueeView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainMessageListBean;

import widget.ui.marquee.FlipperAdapter;

public class MarqueeAdapter extends FlipperAdapter<BargainMessageListBean.ListBean> {

    public Context context;

    public MarqueeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createView(XMarqueeView parent) {
        // Inflated with no parent, so the returned view is not attached yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bargain_layout_marquee_article, null);
        return view;
    }

    @Override
    public void bindView(View parent, View view, int position) {
        ImageView imgPic = view.findViewById(R.id.img_pic);
        TextView tvMessage = view.findViewById(R.id.tv_message);

        ImageRequest.ImageRequestBuilder imgRequestBuilder = new ImageRequest.ImageRequestBuilder();
        imgRequestBuilder.target = imgPic;
        imgRequestBuilder.url = data.get(position).getImgUrl();
        imgRequestBuilder.placeholder = R.mipmap.default_goods;
        imgRequestBuilder.build().submit();

        // The elapsed time is split into units, and only the largest nonzero one is shown. With a
        // difference of 90000, days is 1, and that value alone is formatted. If every unit is
        // zero, content stays empty.
        long diffTime = data.get(position).getNow() - data.get(position).getBargainTime();
        int days = (int) (diffTime / (3600 * 24));
        int hours = (int) (diffTime % (3600 * 24) / 3600);
        int mins = (int) (diffTime % 3600 / 60);
        int secs = (int) (diffTime % 60 / 1000);

        String content = "";
        if (days > 0) {
            content = RxHelper.concat(days, "");
        } else if (hours > 0) {
            content = RxHelper.concat(hours, "");
        } else if (mins > 0) {
            content = RxHelper.concat(mins, "");
        } else if (secs > 0) {
            content = RxHelper.concat(secs, "");
        }

        // The context field supplies the string resource, which formats the nickname and the
        // number into lab_item_message.
        String message = context.getResources().getString(R.string.lab_item_message,
                data.get(position).getNickname(), content);
        tvMessage.setText(message);
    }
}
