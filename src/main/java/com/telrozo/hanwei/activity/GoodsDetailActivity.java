/*
 * Shows one product's detail screen: initData sends the cart-count request and the product
 * request, and when the product arrives updateView fills the header, the flash-sale panel, the
 * price texts and the collect state. updateView then shows either a single web page or a two-tab
 * pager with details and reviews. initView builds the tab strip and binds it to the pager before
 * any adapter exists; initVP attaches the adapter later. Clicks go through onViewClicked to
 * collecting, sharing, the cart and buying. The sku dialog stores the chosen quantity in count and
 * the chosen sku in skuId, and addCart and shoppingNow read them from there. goodsBean stays null
 * until the product request succeeds.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsPagerAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.bean.SaleInfoBean;
import com.telrozo.hanwei.bean.cart.SkuBean;
import com.telrozo.hanwei.bean.event.CartCountEvent;
import com.telrozo.hanwei.fragment.DetailGoodsFragment;
import com.telrozo.hanwei.fragment.EvaluateGoodsFragment;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.ShopApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.AttributesShow;
import com.telrozo.hanwei.ui.MyDialog;
import com.telrozo.hanwei.ui.SaleDownTimer;
import com.telrozo.hanwei.ui.SeckillProgressBar;
import com.telrozo.hanwei.ui.SkuViewGroup;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.mi_goods)
    MagicIndicator miGoods;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    /**
     * 精品虚拟币兑换价格 =  原价 - 积分抵扣金额
     */
    @BindView(R.id.tv_goods_convert)
    TextView tvConvert;
    @BindView(R.id.tv_goods_minus)
    TextView tvMinus;
    @BindView(R.id.tv_worth)
    TextView tvWorth;
    @BindView(R.id.tv_goods_name)
    TextView tvName;
    @BindView(R.id.tv_goods_price)
    TextView tvPrice;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoods;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCart;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_goods_identity)
    RelativeLayout rlIdentity;
    /**
     * Brand colour from main_color; the tab strip uses it for the selected title text and for the
     * indicator line.
     */
    @BindColor(R.color.main_color)
    int color;
    @BindView(R.id.wv)
    WebView webView;
    /**
     * Flash-sale panel; updateView makes it visible only when the promotion type is FLASHSALE, and
     * otherwise leaves it as the layout sets it.
     */
    @BindView(R.id.rl_seckill)
    RelativeLayout rlSale;
    @BindView(R.id.sale_timer)
    SaleDownTimer tvSaleTimer;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.sale_progress)
    SeckillProgressBar saleProgress;
    /**
     * Shown in place of webView only when the product has at least one review, and only then is
     * the pager given an adapter.
     */
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    /**
     * WeChat handle created and registered in initData; every share handler in goodsShare and
     * showPoster uses it.
     */
    private IWXAPI api;

    /**
     * Tab labels. Their count sets both the navigator count and each tab's width, and their order
     * must match positions 0 and 1 that initVP assigns to the fragments.
     */
    private String[] titles = {"详情", "评价"};

    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private ShopApi mShopApi = RetrofitUtil.createApi(ShopApi.class);
    private GoodsBean goodsBean;
    /**
     * Type tag passed to showSkuDialog. The confirm button compares the tag with this value using
     * equals, and any other tag, such as NOW_CART, leads to shoppingNow.
     */
    private String ADD_CART = "add_cart";
    /**
     * Quantity chosen in the sku dialog; reset to 1 whenever the dialog opens and kept between 1
     * and the first sku's stock by the plus and minus handlers.
     */
    private int count = 1;
    private String NOW_CART = "now_cart";
    /**
     * Id of the selected sku. It is empty until the sku dialog opens, is then set to the first
     * sku, and is replaced on each chip tap; addCart and shoppingNow read it.
     */
    private String skuId = "";
    private String productId;

    @Override
    protected void initData() {
        // The same app id string goes to createWXAPI and registerApp, and registration happens
        // here before any share request can be sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        productId = getIntent().getStringExtra("product_id");
        // The badge request runs independently of the detail request, so the badge can update
        // before or after the product appears.
        initCartCount();
        mCategoryApi.getGoodsDetail(productId).enqueue(new MyCallBack<BaseCallModel<GoodsBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<GoodsBean>> response) {
                // Whatever the response data holds becomes goodsBean; if it is null, updateView
                // draws nothing.
                goodsBean = response.body().getData();
                updateView();
            }

            // On failure goodsBean stays null, so share and collect do nothing, and add-to-cart
            // and buy-now only show the no-stock toast.
            @Override
            public void onFail(String error) {

            }
        });
    }

    private void initCartCount() {
        mShopApi.getCartCount().enqueue(new MyCallBack<BaseCallModel<Integer>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Integer>> response) {
                Integer cartCount = response.body().getData();
                // A count of 3 shows the badge with "3" and a negative value hides it; zero passes
                // this test and shows "0".
                if (cartCount >= 0) {
                    tvCart.setVisibility(View.VISIBLE);
                    tvCart.setText(String.valueOf(cartCount));
                } else {
                    tvCart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    private void updateView() {
        if (goodsBean != null) {
            // Only the FLASHSALE type changes the layout: the sale panel appears and the
            // add-to-cart button is hidden, so buying goes through buy-now alone.
            if (!TextUtils.isEmpty(goodsBean.getCanUsePromotionType())) {
                if (goodsBean.getCanUsePromotionType().equals("FLASHSALE")) {
                    rlSale.setVisibility(View.VISIBLE);
                    tvAddCart.setVisibility(View.GONE);
                    SaleInfoBean bean = goodsBean.getCanUsePromotion();
                    if (bean != null) {
                        tvSalePrice.setText("秒杀价:" + Utils.getMoney(bean.getPromotionPrice()));
                        tvSaleCount.setText("已抢" + bean.getSales() + "件");
                        saleProgress.setMax(100);
                        // The percent value is treated as a fraction of one: 0.456 becomes 45.6,
                        // which rounds to 46 on a bar whose maximum is 100.
                        saleProgress.setProgress(Math.round(bean.getPercent() * 100));
                        long currentTime = System.currentTimeMillis();
                        // Remaining milliseconds, measured against the device clock; a validTo ten
                        // minutes after now gives 600000 for the countdown view.
                        long countTime = bean.getValidTo() - currentTime;
                        tvSaleTimer.setDownTime(countTime);
                        tvSaleTimer.startDownTimer();
                    }
                }
            }
            // The identity row depends on a flag stored in preferences, not on anything in the
            // product record.
            boolean hasIdentity = SPUtil.getBoolean(this, "hasIdentity");
            rlIdentity.setVisibility(hasIdentity ? View.VISIBLE : View.GONE);
            ImageUtil.loadUrl(this, goodsBean.getImgUrl(), ivGoods);
            tvName.setText(goodsBean.getName());
            tvPrice.setText("原价：" + Utils.getMoney(goodsBean.getPrice()));

            ivCollect.setSelected(goodsBean.isCollected());
            tvCollect.setText(goodsBean.isCollected() ? "已收藏" : "收藏");
            // Works in tenths of the money unit, with ten points taking off one unit. Price 99.5
            // and deduction 50 give 995 − 50 = 945, which is shown as 94.5 plus 50 points.
            float convert = goodsBean.getPrice() * 10 - goodsBean.getDeductionDPoint();
            tvConvert.setText("兑换价：" + Utils.getMoney(convert / 10) + "+" + Utils.subZeroAndDot(String.valueOf(goodsBean.getDeductionDPoint())) + "德分");
            tvWorth.setText("净值：" + goodsBean.getNetWorth());
            tvMinus.setText("省：" + goodsBean.getPoint());

            // With no reviews the tabs are skipped and the detail page loads straight into
            // webView; getCommentTotalMap must be non-null here.
            if (goodsBean.getCommentTotalMap().getTotal() <= 0) {//没有评论时不显示TAB
                webView.setVisibility(View.VISIBLE);
                llGoods.setVisibility(View.GONE);
                Utils.initWebView(webView, goodsBean.getDetailH5WithHeader());
            } else {
                webView.setVisibility(View.GONE);
                llGoods.setVisibility(View.VISIBLE);
                initVP();
            }

        }
    }

    @Override
    protected void initView() {
        // Each tab takes an equal share of the screen width: a 1080-pixel screen with two titles
        // gives 540, and the indicator line below is 60% of that, 324.
        int tabWidth = ScreenUtils.getScreenSize(this, true)[0] / titles.length;
        miGoods.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends from the grey normal colour to the brand colour as the
                // pager scrolls between tabs.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(color);
                simplePagerTitleView.setWidth(tabWidth);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so each tab jumps to its own page.
                        vpGoods.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set on the next line rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth((float) (tabWidth * 0.6));
                indicator.setColors(color);
                return indicator;
            }
        });
        miGoods.setNavigator(commonNavigator);
        // Binding happens now even though the pager has no adapter yet; initVP supplies one only
        // when reviews exist.
        ViewPagerHelper.bind(miGoods, vpGoods);
    }

    private void initVP() {
        // Page 0 holds the H5 detail and page 1 the reviews, matching the order of titles.
        GoodsPagerAdapter goodsPagerAdapter = new GoodsPagerAdapter(this, getSupportFragmentManager());
        Fragment fragmentDetail = DetailGoodsFragment.newInstance(goodsBean.getDetailH5WithHeader());
        Fragment fragmentEvaluate = EvaluateGoodsFragment.newInstance();
        SparseArray<Fragment> sparseArray = new SparseArray<>();
        sparseArray.put(0, fragmentDetail);
        sparseArray.put(1, fragmentEvaluate);
        goodsPagerAdapter.setFragments(sparseArray);
        vpGoods.setAdapter(goodsPagerAdapter);
    }

    @OnClick({R.id.ll_back, R.id.iv_share, R.id.ll_cart, R.id.ll_collect, R.id.tv_add_cart, R.id.tv_shop_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_share://分享
                // Sharing needs the product URL and image, so the tap is ignored until the product
                // has loaded.
                if (goodsBean == null) {
                    break;
                }
                goodsShare();
                break;
            case R.id.ll_cart://购物车
                IntentManager.toShoppingCarActivity(this);
                break;
            case R.id.ll_collect://收藏
                if (goodsBean == null) {
                    break;
                }
                // The icon's selected state decides the request. When it is selected a delete is
                // sent, and a true result unselects it and restores the plain collect label.
                // Otherwise a save is sent, and a true result selects it and shows the collected
                // label.
                if (ivCollect.isSelected()) {
                    mShopApi.deleteCollect(goodsBean.getId()).enqueue(new MyCallBack<BaseCallModel<Boolean>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                            Boolean collect = response.body().getData();
                            ivCollect.setSelected(!collect);
                            tvCollect.setText(response.body().getData() ? "收藏" : "已收藏");
                        }

                        @Override
                        public void onFail(String error) {
                            // Only a failed delete reports its error; a failed save is silent.
                            showToast(error);
                        }
                    });
                } else {
                    mShopApi.saveCollect(goodsBean.getId()).enqueue(new MyCallBack<BaseCallModel<Boolean>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                            Boolean collect = response.body().getData();
                            ivCollect.setSelected(collect);
                            tvCollect.setText(!response.body().getData() ? "收藏" : "已收藏");

                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                }
                break;
            case R.id.tv_add_cart://添加到购物车
                // Stock is judged from the first sku alone; the list must be non-null and
                // non-empty, and its first entry must have a positive amount.
                if (goodsBean != null && goodsBean.getSkus() != null && goodsBean.getSkus().size() != 0 && goodsBean.getSkus().get(0).getAmount() > 0) {
                    showSkuDialog(ADD_CART);
                } else {
                    showToast("该商品没有库存");
                }
                break;
            case R.id.tv_shop_now://立即购买
                if (goodsBean != null && goodsBean.getSkus() != null && goodsBean.getSkus().size() != 0 && goodsBean.getSkus().get(0).getAmount() > 0) {
                    // Uses the same first-sku stock test as add-to-cart; only the tag passed to
                    // the dialog differs.
                    showSkuDialog(NOW_CART);
                } else {
                    showToast("该商品没有库存");
                }
                break;
            default:
                break;
        }
    }

    private void goodsShare() {
        final MyDialog dialog = new MyDialog(this, R.style.dialog_bottom, AttributesShow.BOTTOM, 1, 0);
        dialog.show();
        View shareView = LayoutInflater.from(this).inflate(R.layout.view_share_dialog, null, false);
        dialog.setCustomView(shareView);
        // This button dismisses the share sheet without sharing.
        shareView.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The poster opens its own pair of dialogs before this sheet is closed.
        shareView.findViewById(R.id.ll_Poster).setOnClickListener(new View.OnClickListener() {//生成海报
            @Override
            public void onClick(View view) {
                showPoster();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        shareView.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {//微信好友
            @Override
            public void onClick(View view) {
                // Each WeChat handler first checks that the client is installed and shows a toast
                // instead of sending if it is not.
                if (!api.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                } else {

                    // The link card points at the product URL, uses the product name from tvName
                    // as both title and description, and gets its thumbnail from the product image
                    // through ImageUtil, turned into bytes.
                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = goodsBean.getProductUrl();
                    WXMediaMessage msg = new WXMediaMessage(webPage);
                    msg.title = String.valueOf(tvName.getText());
                    msg.description = String.valueOf(tvName.getText());
                    Bitmap thumb = ImageUtil.getShareBitmap(ImageUtil.getPicassoCacheImage(GoodsDetailActivity.this, goodsBean.getImgUrl()));
                    msg.thumbData = Utils.bmpToByteArray(thumb, false);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds gives each request its own transaction
                    // string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    // WXSceneSession sends the card to a single chat; the next handler uses
                    // WXSceneTimeline to post to Moments instead.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    req.message = msg;
                    api.sendReq(req);
                }
            }
        });
        shareView.findViewById(R.id.ll_friend).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                } else {

                    WXWebpageObject webPage = new WXWebpageObject();
                    webPage.webpageUrl = goodsBean.getProductUrl();
                    WXMediaMessage msg = new WXMediaMessage(webPage);
                    msg.title = String.valueOf(tvName.getText());
                    msg.description = String.valueOf(tvName.getText());
                    Bitmap thumb = ImageUtil.getShareBitmap(ImageUtil.getPicassoCacheImage(GoodsDetailActivity.this, goodsBean.getImgUrl()));
                    msg.thumbData = Utils.bmpToByteArray(thumb, false);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    req.message = msg;
                    api.sendReq(req);
                }
            }
        });
        shareView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {//复制链接
            @Override
            public void onClick(View view) {
                // Passes the product URL to Utils.copy and then confirms with a toast.
                Utils.copy(GoodsDetailActivity.this, goodsBean.getProductUrl());
                showToast("复制成功");
            }
        });
        dialog.show();
    }

    private void showSkuDialog(final String type) {
        // Resetting here means each dialog starts at 1 even if an earlier dialog ended at a higher
        // count.
        count = 1;
        final List<SkuBean> skus = goodsBean.getSkus();
        final MyDialog skuDialog = new MyDialog(this, R.style.dialog_bottom, AttributesShow.BOTTOM, 1, 0);
        skuDialog.show();
        View skuView = LayoutInflater.from(this).inflate(R.layout.view_goods_detail_sku, null, false);
        skuDialog.setCustomView(skuView);
        skuView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag chooses between adding to the cart and buying straight away; both read
                // the shared count and skuId.
                if (type.equals(ADD_CART)) {//添加购物车
                    addCart(count);
                } else {//立即购买
                    shoppingNow(count);
                }
                // The dialog closes right after dispatch, because the cart request completes
                // asynchronously and buy-now opens a new screen.
                if (skuDialog.isShowing()) {
                    skuDialog.dismiss();
                }
            }
        });
        skuView.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skuDialog.isShowing()) {
                    skuDialog.dismiss();
                }
            }
        });
        ImageView iv_sku = (ImageView) skuView.findViewById(R.id.iv_sku);
        ImageUtil.loadUrl(this, goodsBean.getImgUrl(), iv_sku);
        TextView tv_sku_price = (TextView) skuView.findViewById(R.id.tv_sku_price);
        // Shows the product's own price, not a price for each sku.
        tv_sku_price.setText(Utils.getMoney(goodsBean.getPrice()));
        final TextView tv_cart_count = (TextView) skuView.findViewById(R.id.tv_cart_count);
        final TextView tv_store_count = (TextView) skuView.findViewById(R.id.tv_store_count);
        skuView.findViewById(R.id.iv_remove_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement, then clamp: at 3 a tap gives 2 with no toast, and at 1 a tap gives 0,
                // which is reset to 1 with a toast.
                count--;
                if (count <= 1) {
                    count = 1;
                    showToast("已到达该商品可选最小购买数");
                }
                tv_cart_count.setText(String.valueOf(count));
            }
        });

        skuView.findViewById(R.id.iv_add_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                // The ceiling is always the first sku's stock, whichever chip is selected. With
                // stock 5, going from 4 to 5 already hits the test and shows the toast.
                if (count >= goodsBean.getSkus().get(0).getAmount()) {
                    count = goodsBean.getSkus().get(0).getAmount();
                    showToast("已到达该商品最大库存数");
                }
                tv_cart_count.setText(String.valueOf(count));
            }
        });

        //sku
        final HashMap<Integer, TextView> view_sku = new HashMap<>();
        final SkuViewGroup skuViewGroup = (SkuViewGroup) skuView.findViewById(R.id.view_group_sku);
        for (int i = 0; i < skus.size(); i++) {
            TextView tvSku = (TextView) LayoutInflater.from(this).inflate(R.layout.view_goods_sku_color, skuViewGroup, false);
            tvSku.setText(skus.get(i).getSpec());
            view_sku.put(i, tvSku);
            // A final copy of the loop index is needed for the click listener to capture it.
            final int finalI = i;
            tvSku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single choice: marks the tapped chip, clears all the others, and then
                    // records that sku's id.
                    for (int j = 0; j < skus.size(); j++) {
                        if (finalI == j) {
                            view_sku.get(j).setSelected(true);
                        } else {
                            view_sku.get(j).setSelected(false);
                        }
                    }
                    skuId = skus.get(finalI).getId();
                }
            });
            skuViewGroup.addView(tvSku);

            // This is set on every pass, so the text ends up showing the stock of the last sku in
            // the list.
            tv_store_count.setText("库存" + String.valueOf(skus.get(i).getAmount()) + "件");
        }
        // The first chip starts selected, so skuId holds a real id even if the user never taps a
        // chip.
        if (view_sku.size() > 0) {
            view_sku.get(0).setSelected(true);
            skuId = skus.get(0).getId();
        }
    }

    private void shoppingNow(int count) {
        if (goodsBean != null) {
            // Buy-now passes a list with only the selected sku, plus the quantity as a string and
            // the promotion type. The promotion id is filled in only when both the promotion and
            // its inner promotion are present, and is null otherwise.
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add(skuId);
            SaleInfoBean bean = goodsBean.getCanUsePromotion();
            String promotionId = null;
            if (bean != null) {
                if (bean.getPromotion() != null) {
                    promotionId = bean.getPromotion().getId();
                }
            }
            IntentManager.toConfirmGoodsActivity(this, String.valueOf(count), skuList, goodsBean.getCanUsePromotionType(), promotionId);
        }
    }

    private void showPoster() {
        // The QR code encodes the product URL at 210 by 210. If no bitmap comes back, the poster
        // keeps the layout's own image in that slot.
        Bitmap qrcodeBm = Utils.generateBitmap(goodsBean.getProductUrl(), 210, 210);
        // The centred poster dialog and the bottom sheet opened below are both showing at once.
        final MyDialog posterDialog = new MyDialog(this, R.style.dialog_top, AttributesShow.CENTER, 0.85, 0.85);
        posterDialog.show();
        final View inflate = LayoutInflater.from(this).inflate(R.layout.view_share_poster, null, false);
        posterDialog.setCustomView(inflate);

        ImageView share_poster = (ImageView) inflate.findViewById(R.id.share_poster);
        ImageUtil.loadUrl(this, goodsBean.getImgUrl(), share_poster);
        TextView tvPosterName = (TextView) inflate.findViewById(R.id.tv_goods_name);
        tvPosterName.setText(goodsBean.getName());
        TextView tvPrice = (TextView) inflate.findViewById(R.id.tv_goods_price);
        ImageView ivPoster = (ImageView) inflate.findViewById(R.id.iv_poster);
        if (qrcodeBm != null) {
            ivPoster.setImageBitmap(qrcodeBm);
        }
        // Plain float concatenation: a price of 99.5 shows as "99.5元" and a price of 100 as
        // "100.0元".
        tvPrice.setText(goodsBean.getPrice() + "元");

        final MyDialog dialog = new MyDialog(this, R.style.dialog_bottom, AttributesShow.BOTTOM, 1, 0);
        dialog.show();
        View shareView = LayoutInflater.from(this).inflate(R.layout.view_share_poster_bottom, null, false);
        dialog.setCustomView(shareView);
        shareView.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                // Closes only the bottom sheet; the poster dialog stays open.
                dialog.dismiss();
            }
        });

        shareView.findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View view) {
                // The poster is captured from the inflated view at the moment of the tap, then
                // handed to Utils.saveImageToGallery.
                Bitmap posterBm = Utils.getViewBitmap(inflate);
                Utils.saveImageToGallery(GoodsDetailActivity.this, posterBm);
            }
        });

        shareView.findViewById(R.id.ll_friend).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                } else {
                    Bitmap posterBm = Utils.getViewBitmap(inflate);
                    // Sends the poster as an image message instead of a link card, with title and
                    // description taken from the activity's tvName.
                    WXImageObject imgObj = new WXImageObject(posterBm);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.title = String.valueOf(tvName.getText());
                    msg.description = String.valueOf(tvName.getText());
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                }
            }
        });
        shareView.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {//微信好友
            @Override
            public void onClick(View view) {
                if (!api.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                } else {
                    Bitmap posterBm = Utils.getViewBitmap(inflate);
                    WXImageObject imgObj = new WXImageObject(posterBm);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.title = String.valueOf(tvName.getText());
                    msg.description = String.valueOf(tvName.getText());
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
            }
        });
    }


    private void addCart(int size) {
        // The quantity goes as a string together with the product id and the selected skuId. On
        // success the badge is fetched again and a CartCountEvent is posted for any other
        // subscribers.
        mShopApi.addCart(String.valueOf(size), goodsBean.getId(), skuId).enqueue(new MyCallBack<BaseCallModel<Integer>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Integer>> response) {
                initCartCount();
                showToast("添加到购物车成功");
                EventBus.getDefault().post(new CartCountEvent());
            }

            @Override
            public void onFail(String error) {
                // The server or network error text is shown as it arrives.
                showToast(error);
            }
        });
    }

    @Override
    protected int getChileLayout() {
        // Layout resource for this screen; the bound view fields all come from it.
        return R.layout.activity_goods_detail;
    }
}
