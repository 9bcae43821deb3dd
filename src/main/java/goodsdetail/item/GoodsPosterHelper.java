/*
 * Builds the share-poster title text and the poster's price view for one goods detail, choosing
 * wording and layout from the type string of the goods' activity. The constructor caches the
 * activity and current SKU from the detail. The public fields countdownState, newComerFlag and
 * bargainFlag are read only by buildTitle, so callers set them before calling it. createPosterView
 * sends each activity type to its own private builder. Each builder inflates a layout, puts the
 * given bitmap into iv_poster_image and writes prices from the cached SKU; several also show a
 * struck-through marking price that is hidden when it is not higher than the selling price.
 */
package goodsdetail.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import java.util.Date;

import common.rx.RxHelper;
import app.util.ServiceFactory;

public class GoodsPosterHelper {

    public GoodsDetailBean goodsDetail;
    /**
     * Current SKU whose selling and marking prices feed the poster builders; stays null when the
     * constructor got a null detail.
     */
    public GoodsDetailBean.CurrGoodsSkuBean currSku;
    /**
     * Null when the detail is null or has no activity; buildTitle then returns the goods name and
     * createPosterView uses the default template.
     */
    public GoodsDetailBean.ActivityBean activity;
    public Context context;
    //倒计时状态
    public int countdownState = -5;
    //拼团--判断是否是新人团
    public boolean newComerFlag = false;
    //砍价--判断是否发起了砍价
    public boolean bargainFlag = false;

    /**
     * The detail may be null; activity and currSku then stay null, buildTitle returns an empty
     * string and createPosterView returns null.
     */
    public GoodsPosterHelper(Context context, GoodsDetailBean goodsDetail){
        this.context = context;
        this.goodsDetail = goodsDetail;
        if(goodsDetail != null){
            this.activity = goodsDetail.getActivity();
            this.currSku = goodsDetail.getCurrGoodsSku();
        }
    }

    /**
     * Returns the share title. It is empty when goodsDetail is null and the goods name when there
     * is no activity. Otherwise the text is chosen by activity type, then replaced by the goods
     * name when the activity's showCountdown is 0.
     */
    public String buildTitle() {
        String titleText = "";
        if (goodsDetail != null && activity != null) {
            // The switch needs a non-null type string; types with no case here, such as
            // probation_agent and hv_agent, get the plain goods name.
            switch (activity.getActivityType()) {
                case "welfare":
                    // Welfare prefixes a fixed label string to the goods name.
                    titleText = context.getString(R.string.good_benefit_act) + goodsDetail.getGoodsName();
                    break;
                case "vip":
                    titleText = goodsDetail.getGoodsName();
                    break;
                case "seckill":
                    StringBuilder builder = new StringBuilder();
                    String time = "";
                    // -5 is the field's starting value. While it is unchanged, the timestamp is
                    // picked by comparing now with the activity window; any other value always
                    // uses the end time.
                    if (countdownState == -5) {
                        // Strictly inside the window (start < now < end) the end time is shown;
                        // e.g. start 100, now 150, end 200 picks 200.
                        if (activity.getNow() > activity.getStartTime() && activity.getNow() < activity.getEndTime()) {
                            // Timestamps are multiplied by 1000 because Date takes milliseconds,
                            // so 200 becomes 200000 ms before ServiceFactory.formatDate formats
                            // it.
                            time = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getEndTime() * 1000l), "")).append("").toString();
                        } else if (activity.getNow() < activity.getStartTime()) {
                            // Before the start (now 50, start 100) the start time is shown. When
                            // now equals the start, or is at or past the end, time stays empty and
                            // the title is just the goods name.
                            time = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getStartTime() * 1000l), "")).append("").toString();
                        }
                    } else {
                        time = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getEndTime() * 1000l), "")).append("").toString();
                    }
                    // The time text is placed directly in front of the goods name with no
                    // separator.
                    titleText = builder.append(time).append(goodsDetail.getGoodsName()).toString();
                    break;
                case "sub_hall":
                    titleText = context.getString(R.string.goods_dailouge_coupon) + goodsDetail.getGoodsName();
                    break;
                case "bargain":
                    // The bargain title leaves out the goods name; bargainFlag picks one of two
                    // fixed strings.
                    titleText = bargainFlag ? context.getString(R.string.goods_dailouge_toBargin) : context.getString(R.string.goods_commit_bargain);
                    break;
                case "group_buying":
                    StringBuilder builder1 = new StringBuilder();
                    String time1 = "";
                    // Same window logic as seckill; both newComerFlag branches below format the
                    // end time, so the flag does not change the result.
                    if (countdownState == -5) {
                        if (activity.getNow() > activity.getStartTime() && activity.getNow() < activity.getEndTime()) {
                            if (newComerFlag) {
                                time1 = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getEndTime() * 1000l), "")).append("").toString();
                            } else {
                                time1 = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getEndTime() * 1000l), "")).append("").toString();
                            }
                        } else if (activity.getNow() < activity.getStartTime()) {
                            // Before the start the group-buy title shows the start time, as in
                            // seckill.
                            time1 = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getStartTime() * 1000l), "")).append("").toString();
                        }
                    } else {
                        // Once countdownState has been changed from -5, the end time is used
                        // whatever now is.
                        time1 = RxHelper.newBuilder("").append(ServiceFactory.formatDate(new Date(activity.getEndTime() * 1000l), "")).append("").toString();
                    }
                    titleText = builder1.append(time1).append(goodsDetail.getGoodsName()).toString();
                    break;
                case "full_presell":
                    // Full presell uses a fixed string without the goods name.
                    titleText = context.getString(R.string.goods_dailouge_goReserve);
                    break;
                default:
                    titleText = goodsDetail.getGoodsName();
                    break;
            }
            // This check runs after the switch, so showCountdown 0 overrides every case above, the
            // bargain and full_presell strings included.
            if (goodsDetail.getActivity() != null) {
                if (goodsDetail.getActivity().getShowCountdown() == 0)
                    titleText = goodsDetail.getGoodsName();//不展示倒计时 默认展示商品标题
            }
        } else if (goodsDetail != null) {
            titleText = goodsDetail.getGoodsName();
        }
        return titleText;
    }

    /**
     * Returns null when goodsDetail is null. Otherwise it inflates a new poster view for the
     * activity type, falling back to the default template when there is no activity or the type is
     * unknown.
     */
    public View createPosterView(Bitmap bitmap){
        View posterView = null;
        if(goodsDetail != null) {
            if (activity != null) {
                // Unlike buildTitle, probation_agent and hv_agent get their own templates here,
                // while sub_hall maps to the coupon template.
                switch (activity.getActivityType()) {
                    case "vip":
                        posterView = initVipView(context, bitmap);
                        break;
                    case "probation_agent":
                        posterView = initProbationAgentView(context, bitmap);
                        break;
                    case "seckill":
                        posterView = initSeckillView(context, bitmap);
                        break;
                    case "sub_hall":
                        posterView = initCouponView(context, bitmap);
                        break;
                    case "bargain":
                        posterView = initBarginView(context, bitmap);
                        break;
                    case "group_buying":
                        posterView = initGroupBuyView(context, bitmap);
                        break;
                    case "full_presell":
                        posterView = initFullPresellView(context, bitmap);
                        break;
                    case "welfare":
                        posterView = initWelfarAgentView(context, bitmap);
                        break;
                    case "hv_agent":
                        posterView = initHvAgentView(context, bitmap);
                        break;
                    default:
                        posterView = initDefaultView(context, bitmap);
                        break;
                }
            } else {
                posterView = initDefaultView(context, bitmap);
            }
        }
        return posterView;
    }

    /**
     * The sub_hall template shows the selling price between a sale label and the yuan unit, with
     * the marking price struck through below it.
     */
    private View initCouponView(Context context, Bitmap bitmap) {
        String coupon = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_coupon_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCouponPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvCouponOldPrice = posterView.findViewById(R.id.tv_general_old_price);
        tvCouponPrice.setText(context.getString(R.string.goods_detail_activity_sale_price_tips_two) + coupon + context.getString(R.string.yuan));
        tvCouponOldPrice.setText(currSku.getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvCouponOldPrice.getPaint();
        // setFlags replaces the paint's whole flag set with strike-through alone, so anti-aliasing
        // has to be turned back on by the next call; swapping the two calls would lose it.
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);//抗锯齿
        // The old price is hidden whenever ServiceFactory.isMarkingPriceHigher returns false for
        // the (marking, selling) pair.
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getMarkingPrice(), currSku.getSellingPrice())) {
            tvCouponOldPrice.setVisibility(View.GONE);
        }
        return posterView;
    }

    /**
     * 默认模板
     * @param context
     * @param bitmap
     * @return
     */
    public final View initDefaultView(Context context, Bitmap bitmap) {
        // The layout is inflated with the context argument, but strings are read from the helper's
        // own context field; the selling price gets a price label and the yuan unit.
        View posterView = View.inflate(context, R.layout.poster_default_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvPrice = posterView.findViewById(R.id.tv_ga_price);
        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setText(this.context.getString(R.string.goods_dailouge_price) + currSku.getSellingPrice() + this.context.getString(R.string.yuan));
        return posterView;
    }

    /**
     * probation_agent模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initProbationAgentView(Context context, Bitmap bitmap) {
        // The probation_agent template shows the bare selling price and hides the VIP badge.
        String price = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_probationagent_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvPrice = posterView.findViewById(R.id.tv_ga_price);
        ImageView ivVip = posterView.findViewById(R.id.iv_is_vip);
        tvPrice.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.GONE);
        tvPrice.setText(price + context.getString(R.string.yuan));
        return posterView;
    }

    /**
     * 会员模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initVipView(Context context, Bitmap bitmap) {
        // The vip template shows the VIP badge and the bare selling price with the yuan unit.
        String vipPrice = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_vip_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvVipPrice = posterView.findViewById(R.id.tv_ga_price);
        ImageView ivVip = posterView.findViewById(R.id.iv_is_vip);
        tvVipPrice.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.VISIBLE);
        tvVipPrice.setText(vipPrice + context.getString(R.string.yuan));
        return posterView;
    }

    /**
     * hv_agent模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initHvAgentView(Context context, Bitmap bitmap) {
        // Same steps as the vip template but with the hv_agent layout resource.
        String sellPrice = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_hv_agent_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvPrice = posterView.findViewById(R.id.tv_ga_price);
        ImageView ivVip = posterView.findViewById(R.id.iv_is_vip);
        tvPrice.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.VISIBLE);
        tvPrice.setText(sellPrice + context.getString(R.string.yuan));
        return posterView;
    }

    /**
     * 秒杀模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initSeckillView(Context context, Bitmap bitmap) {
        // The seckill template shows the badge, a seckill share-price label before the selling
        // price, and the struck marking price.
        View posterView = View.inflate(context, R.layout.poster_seckill_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCurrentPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvOldPrice = posterView.findViewById(R.id.tv_general_old_price);
        ImageView ivVip = posterView.findViewById(R.id.iv_is_vip);
        tvCurrentPrice.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.VISIBLE);
        tvCurrentPrice.setText(context.getString(R.string.goods_detail_seckill_sale_share_price_tips) + currSku.getSellingPrice() + context.getString(R.string.yuan));
        tvOldPrice.setText(currSku.getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);//设置中划线并启动抗锯齿
        paint.setAntiAlias(true);//抗锯齿
        // The old price is hidden under the same isMarkingPriceHigher rule as the other templates.
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getMarkingPrice(), currSku.getSellingPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        }
        return posterView;
    }

    /**
     * 砍价模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initBarginView(Context context, Bitmap bitmap) {
        // The bargain template leaves price and badge visibility as the layout defines them; only
        // the texts are set.
        View posterView = View.inflate(context, R.layout.poster_bargain_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCurrentPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvOldPrice = posterView.findViewById(R.id.tv_general_old_price);
        tvCurrentPrice.setText(context.getString(R.string.bargin_starte_dprice) + currSku.getSellingPrice() + context.getString(R.string.yuan));
        tvOldPrice.setText(currSku.getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);//设置中划线并启动抗锯齿
        paint.setAntiAlias(true);//抗锯齿
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getMarkingPrice(), currSku.getSellingPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        }
        return posterView;
    }

    /**
     * 拼团模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initGroupBuyView(Context context, Bitmap bitmap) {
        // The group-buy template takes its prices from the SKU's group-buy entry rather than the
        // SKU's own selling and marking prices.
        View posterView = View.inflate(context, R.layout.poster_group_buying_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCurrentPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvOldPrice = posterView.findViewById(R.id.tv_group_buy_old_price);
        ImageView ivVip = posterView.findViewById(R.id.iv_is_vip);
        tvCurrentPrice.setVisibility(View.VISIBLE);
        ivVip.setVisibility(View.VISIBLE);
        // isNewComer 1 swaps the badge image for the newcomer icon; any other value keeps the
        // layout's image.
        if (currSku.getGroupBuy().getIsNewComer() == 1) {
            ivVip.setImageResource(R.drawable.icon_poster_newcome);
        }
        tvOldPrice.setText(goodsDetail.getCurrGoodsSku().getGroupBuy().getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
        // The hide rule compares the group-buy marking and selling prices, not the SKU's.
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getGroupBuy().getMarkingPrice(), currSku.getGroupBuy().getSellingPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        }
        // Takes the package entry with index 1 from the SKU's package list via RxHelper.getItem
        // and casts it; its spec value starts the price text.
        GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean bean = (GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean) RxHelper.getItem(goodsDetail.getCurrGoodsSku().getGoodsSkuPackage(), 1);
        // The text is spec value, piece unit, group-buy selling price, then yuan unit; e.g. spec 2
        // and price 99 give 2, the piece string, 99, the yuan string.
        tvCurrentPrice.setText(RxHelper.newBuilder("").append(bean.getSpecValue()).append(context.getString(R.string.piece)).append("").append(goodsDetail.getCurrGoodsSku().getGroupBuy().getSellingPrice()).append(context.getString(R.string.yuan)).toString());
        return posterView;
    }

    /**
     * 全款
     * @param context
     * @param bitmap
     * @return
     */
    private View initFullPresellView(Context context, Bitmap bitmap) {
        // Full presell reuses the general-agent layout, with a recommended-price label before the
        // selling price.
        String currentPrice = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_generalagent_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCurrentPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvOldPrice = posterView.findViewById(R.id.tv_general_old_price);
        tvCurrentPrice.setText(context.getString(R.string.goods_recommend_price) + currentPrice + context.getString(R.string.yuan));
        tvOldPrice.setText(currSku.getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);//设置中划线并启动抗锯齿
        paint.setAntiAlias(true);//抗锯齿
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getMarkingPrice(), currSku.getSellingPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        }
        return posterView;
    }

    /**
     * 福利模板
     * @param context
     * @param bitmap
     * @return
     */
    private View initWelfarAgentView(Context context, Bitmap bitmap) {
        // The welfare template puts a real-price label before the selling price and shows the
        // struck marking price.
        String currentPrice = currSku.getSellingPrice();
        View posterView = View.inflate(context, R.layout.poster_welfare_layout, null);
        ((ImageView) posterView.findViewById(R.id.iv_poster_image)).setImageBitmap(bitmap);
        TextView tvCurrentPrice = posterView.findViewById(R.id.tv_ga_price);
        TextView tvOldPrice = posterView.findViewById(R.id.tv_general_old_price);
        tvCurrentPrice.setVisibility(View.VISIBLE);
        tvCurrentPrice.setText(context.getString(R.string.real_price) + currentPrice + context.getString(R.string.yuan));
        tvOldPrice.setText(currSku.getMarkingPrice() + context.getString(R.string.yuan));
        TextPaint paint = tvOldPrice.getPaint();
        paint.setFlags(paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
        if (!ServiceFactory.isMarkingPriceHigher(currSku.getMarkingPrice(), currSku.getSellingPrice())) {
            tvOldPrice.setVisibility(View.GONE);
        }
        return posterView;
    }

}
