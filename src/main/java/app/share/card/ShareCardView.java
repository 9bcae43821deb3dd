/*
 * Builds a share card view, reachable through rootView, from a ShareCardData snapshot. The
 * constructor copies the data into fields, inflates widget_share_card, requests the poster bitmap,
 * then fills texts, background, price and QR code. type selects one of six layouts, 1 to 6. Type 0
 * hides the bottom container and, like any other unmatched value, falls into the default branch.
 * After construction only the poster callback touches the view again.
 */
package app.share.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.imageloader.config.ImageRequest;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.TagTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 分享卡片
 *
 */
public class ShareCardView {

    public Context context;
    public String title;
    public int type;
    public String price;
    /**
     * Epoch milliseconds as a decimal string. Types 3 to 6 parse it through formatTimestamp, while
     * type 2 shows it raw.
     */
    public String timeMillis;
    public String imageUrl;
    /**
     * May carry a prefix ending in a comma before the Base64 payload. After construction it holds
     * only the payload.
     */
    public String qrCodeBase64;
    /**
     * Rendered as the price in priceTextView. An empty value hides the price and its unit.
     */
    public String statusLabel;
    public String priceText;
    public String tagText;

    public View rootView;
    public ImageView posterImage;
    public RelativeLayout container;
    public TextView mainText;
    public TextView subText;
    public TagTextView tagView;
    public TextView labelText;
    public TextView priceTextView;
    public TextView originalPriceText;
    public ImageView qrImage;
    public TextView statusText;
    public TextView priceUnitView;

    public ShareCardView(@NonNull final Context context1, ShareCardData cardData) {
        context = context1;
        type = cardData.type;
        title = cardData.title;
        price = cardData.price;
        timeMillis = cardData.timeMillis;
        imageUrl = cardData.imageUrl;
        statusLabel = cardData.statusLabel;
        priceText = cardData.priceText;//原价
        qrCodeBase64 = cardData.qrCodeBase64;//二维码
        tagText = cardData.tagText;//标签文字
        // Inflated with no parent, so the layout params on the root element are dropped until a
        // caller attaches the view.
        rootView = View.inflate(context, R.layout.widget_share_card, null);

        posterImage = rootView.findViewById(R.id.iv_poster);//主海报
        container = rootView.findViewById(R.id.brl_bottom);//底部背景框
        mainText = rootView.findViewById(R.id.tv_txt);//主文本
        subText = rootView.findViewById(R.id.tv_text_info);//副文本
        tagView = rootView.findViewById(R.id.tt_tag);//显示标签
        labelText = rootView.findViewById(R.id.tv_label);//标记文字
        priceTextView = rootView.findViewById(R.id.tv_share_price);//价格
        priceUnitView= rootView.findViewById(R.id.tv_price_unit);//价格单位
        originalPriceText = rootView.findViewById(R.id.tv_original_price);//原价
        qrImage = rootView.findViewById(R.id.iv_qr_code);//二维码
        statusText = rootView.findViewById(R.id.tv_status);//状态文字
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = title;
        // The callback keeps this card and sets posterImage when the bitmap is delivered, which
        // can happen after the rest of the card is filled.
        builder.build().load(new ShareBitmapCallback(this));

        //设置卡片表现
        if (type == 0) container.setVisibility(View.GONE);
        else container.setVisibility(View.VISIBLE);
        // Defaults for values a case leaves unset. An empty mainTxt leaves mainText untouched,
        // empty label, sub and status texts clear their views, and bgRes 0 removes the container
        // background.
        String labelStr = "";
        String mainTxt = "";
        String subTxt = "";
        String statusStr = "";
        int bgRes = 0;
        switch (type) {
            // Reached by type 0 and by any value outside 1 to 6.
            default:
                mainTxt = "";
                statusStr = context1.getString(R.string.no_data);
                break;
            case 1:
                bgRes = R.drawable.share_bg_poster_blue;
                String priceStr = context1.getString(R.string.friend_help_price, price);
                SpannableString s = new SpannableString(priceStr);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);//设置高度是字体的倍数
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // Both spans run from character index 2 up to, not including, the first 元. The
                // formatted string must contain 元 at index 2 or later, or setSpan receives an
                // invalid range and throws.
                s.setSpan(sizeSpan, 2, priceStr.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                s.setSpan(boldSpan, 2, priceStr.indexOf("元"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // mainTxt stays empty in this case, so the later mainText.setText is skipped and
                // this spanned text remains.
                mainText.setText(s);
                subTxt = "";
                labelStr = context1.getString(R.string.moments_label);
                statusStr = context1.getString(R.string.help_slash_status_1);
                break;
            case 2:
                bgRes = R.drawable.share_bg_poster_dx;
                // An empty price falls back to a fixed string.
                mainTxt = TextUtils.isEmpty(price) ? context1.getString(R.string.friend_help) : price;
                subTxt = timeMillis;
                statusStr = context1.getString(R.string.help_slash_status_3);
                break;
            case 3:
                bgRes = R.drawable.share_bg_poster_gw;
                String goodsName = context1.getString(R.string.invite_friend);
                // A non-empty price is the format argument; otherwise the fallback string takes
                // its place. Types 4 to 6 follow the same pattern with their own fallback and
                // status strings.
                mainTxt = context1.getString(R.string.how_much_price, TextUtils.isEmpty(price) ? goodsName : price);
                subTxt = context1.getString(R.string.validate_time, formatTimestamp());
                statusStr = context1.getString(R.string.help_slash_status_4);
                break;
            case 4:
                bgRes = R.drawable.share_bg_poster_go;
                goodsName = context1.getString(R.string.invite_friend_2);
                mainTxt = context1.getString(R.string.how_much_price, TextUtils.isEmpty(price) ? goodsName : price);
                subTxt = context1.getString(R.string.validate_time, formatTimestamp());
                statusStr = context1.getString(R.string.help_slash_status_2);
                break;
            case 5:
                bgRes = R.drawable.share_bg_poster_cj;
                goodsName = context1.getString(R.string.promoter_name_1);
                mainTxt =  context1.getString(R.string.how_much_price, TextUtils.isEmpty(price) ? goodsName : price);
                subTxt = context1.getString(R.string.validate_time, formatTimestamp());
                labelStr = context1.getString(R.string.promoter_again_1);
                statusStr = context1.getString(R.string.promoter_status);
                break;
            case 6:
                bgRes = R.drawable.share_bg_poster_jt;
                goodsName = context1.getString(R.string.promoter_name_2);
                mainTxt =  context1.getString(R.string.how_much_price, TextUtils.isEmpty(price) ? goodsName : price);
                subTxt = context1.getString(R.string.validate_time, formatTimestamp());
                labelStr = context1.getString(R.string.promoter_again_2);
                statusStr = context1.getString(R.string.promoter_status_2);
                break;
        }
        // Runs for every type; bgRes 0 from the default branch clears the background.
        container.setBackgroundResource(bgRes);

        //主标题 处理
        if(!TextUtils.isEmpty(mainTxt)){
            mainText.setText(mainTxt);
        }
        // Set unconditionally, so types without subtext clear whatever text the layout held.
        subText.setText(subTxt);

        //处理标签
        if (TextUtils.isEmpty(tagText)) tagView.setContentAndTag(imageUrl, "");
        else tagView.setContentAndTag(imageUrl, tagText);

        labelText.setText(labelStr);
        statusText.setText(statusStr);
        //判断价格是否包含.
        if(!TextUtils.isEmpty(statusLabel)&& statusLabel.contains(".")){
            SpannableString sp_price = new SpannableString(statusLabel);
            //设置small的高度
            RelativeSizeSpan smallSpan = new RelativeSizeSpan(0.8f);
            // Example: "12.50" has its dot at index 2, so ".50" (indices 2 to 5) is drawn at 0.8
            // size and "12" at full size.
            sp_price.setSpan(smallSpan, statusLabel.indexOf("."), statusLabel.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            priceTextView.setText(sp_price);
        }else if(TextUtils.isEmpty(statusLabel)){
            // An empty label hides both the price and its unit view.
            priceTextView.setVisibility(View.GONE);
            priceUnitView.setVisibility(View.GONE);
        }else {
            priceTextView.setText(statusLabel);
            priceTextView.setVisibility(View.VISIBLE);
            priceUnitView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(priceText)){
            originalPriceText.setVisibility(View.GONE);
        }else {
            originalPriceText.setText(context1.getString(R.string.original_price,priceText));
            // OR keeps the existing paint flags while adding the strike-through.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
            originalPriceText.setVisibility(View.VISIBLE);
        }

        //二维码图片处理
        if (!TextUtils.isEmpty(qrCodeBase64)) {
            // Any prefix up to and including the first comma is dropped. With no comma, indexOf
            // returns -1 and the whole string is taken as the Base64 payload.
            int indexQR = qrCodeBase64.indexOf(",");
            qrCodeBase64 = qrCodeBase64.substring(indexQR + 1);
            // Base64.decode throws IllegalArgumentException on malformed input.
            byte[] decodedString = Base64.decode(qrCodeBase64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, and setting
            // null clears qrImage.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            qrImage.setImageBitmap(decodedByte);
        }
    }

    /**
     * Formats timeMillis with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone;
     * the Locale does not change the zone. A null or non-numeric timeMillis makes Long.valueOf
     * throw NumberFormatException.
     */
    public final String formatTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(Long.valueOf(timeMillis));

    }


    /**
     * 分享卡片的数据载体
     */
    public static class ShareCardData {
        /**
         * Read once by the ShareCardView constructor, so changing these fields afterwards does not
         * reach a card already built.
         */
        public String title;
        /**
         * Chooses the card layout; 1 to 6 have their own cases, and anything else gets the default
         * texts.
         */
        public int type;
        public String price;
        public String timeMillis;
        public String imageUrl;
        public String qrCodeBase64;//二维码图片
        public String priceText;
        public String statusLabel;
        public String tagText;

    }
}
