/*
 * Connects a GoodsDetailActivity to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id, casts it and writes it into the activity's fields, wires six clickable
 * views to the activity's single onViewClicked handler, and resolves one theme color. It must run
 * on the UI thread after the layout exists. unbind must then run once, later, to drop every view
 * reference and click listener, and a second call throws.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.SaleDownTimer;
import com.telrozo.hanwei.ui.SeckillProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Keeps the add-to-cart view so unbind can remove its click listener. The five fields below each
   * hold one other clickable view for the same reason and are private to this binding.
   */
  private View view2131624974;

  private View view2131624191;

  private View view2131624972;

  private View view2131624971;

  private View view2131624190;

  private View view2131624975;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.miGoods = Utils.findRequiredViewAsType(source, R.id.mi_goods, "field 'miGoods'", MagicIndicator.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.tv_goods_convert, "field 'tvConvert'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCart'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_goods_identity, "field 'rlIdentity'", RelativeLayout.class);
    target.tvWorth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'tvWorth'", TextView.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_goods_minus, "field 'tvMinus'", TextView.class);
    target.rlSale = Utils.findRequiredViewAsType(source, R.id.rl_seckill, "field 'rlSale'", RelativeLayout.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvSaleTimer = Utils.findRequiredViewAsType(source, R.id.sale_timer, "field 'tvSaleTimer'", SaleDownTimer.class);
    target.saleProgress = Utils.findRequiredViewAsType(source, R.id.sale_progress, "field 'saleProgress'", SeckillProgressBar.class);
    // Add-to-cart is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    view2131624974 = view;
    // The debouncing listener drops a click that follows another too quickly, then forwards it to
    // onViewClicked. All six listeners share that one handler, so the handler must tell the
    // buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share, collect, cart, back and buy-now are click targets only; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131624191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131624972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
    view2131624971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_now, "method 'onViewClicked'");
    view2131624975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read through the context's theme, so a themed color resource gives the current theme's
    // value.
    target.color = Utils.getColor(res, context.getTheme(), R.color.main_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.miGoods = null;
    target.vpGoods = null;
    target.ivGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvConvert = null;
    target.webView = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tvCart = null;
    target.llGoods = null;
    target.rlIdentity = null;
    target.tvWorth = null;
    target.tvMinus = null;
    target.rlSale = null;
    target.tvSalePrice = null;
    target.tvSaleCount = null;
    target.tvSaleTimer = null;
    target.saleProgress = null;
    target.tvAddCart = null;

    // Each listener captures target, so removing it keeps a view that outlives this binding from
    // holding the activity reachable.
    view2131624974.setOnClickListener(null);
    view2131624974 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624972.setOnClickListener(null);
    view2131624972 = null;
    view2131624971.setOnClickListener(null);
    view2131624971 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624975.setOnClickListener(null);
    view2131624975 = null;

    // Cleared last; a later unbind sees null and throws.
    this.target = null;
  }
}
