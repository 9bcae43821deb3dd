/*
 * Connects a MainUIActivity to its layout. The constructor looks up each required view by id under
 * source, casts it and stores it in the activity's fields. It attaches click forwarders to four
 * tab containers and resolves two theme-aware colors into the activity. unbind undoes this: it
 * nulls the view fields, detaches the four listeners and forgets the activity. The constructor is
 * meant to run once, on the UI thread, and unbind exactly once after it; a second unbind throws.
 */
package com.telrozo.hanwei.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.ui.NoScrollViewPager;

public class MainUIActivity_ViewBinding<T extends MainUIActivity> implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this container's click listener. The three container fields
   * below serve the same purpose for their tabs.
   */
  private View homeTabView;

  private View categoryTabView;

  private View shoppingCarTabView;

  private View mineTabView;

  /**
   * findRequiredView throws if an id is missing under source, and castView throws if the view has
   * the wrong class. The quoted description is used only to name the field or method in that
   * error. So a layout change that drops or retypes any of these views fails here, at bind time,
   * not later as a null field.
   */
  @UiThread
  public MainUIActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same two-step pattern repeats for every field: find the view by id, then cast it to the
    // declared type. For example, vp_main must be a NoScrollViewPager or binding stops with an
    // exception.
    view = Utils.findRequiredView(source, R.id.vp_main, "field 'vpMain'");
    target.vpMain = Utils.castView(view, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_tab_iv_home, "field 'mainTabIvHome'");
    target.mainTabIvHome = Utils.castView(view, R.id.main_tab_iv_home, "field 'mainTabIvHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_tv_home, "field 'mainTabTvHome'");
    target.mainTabTvHome = Utils.castView(view, R.id.main_tab_tv_home, "field 'mainTabTvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_iv_category, "field 'mainTabIvCategory'");
    target.mainTabIvCategory = Utils.castView(view, R.id.main_tab_iv_category, "field 'mainTabIvCategory'", ImageView.class);
    // The field name in the description must match the activity's field exactly as spelled,
    // including 'mainTabTvCateogory'; otherwise assignment and error messages diverge.
    view = Utils.findRequiredView(source, R.id.main_tab_tv_category, "field 'mainTabTvCateogory'");
    target.mainTabTvCateogory = Utils.castView(view, R.id.main_tab_tv_category, "field 'mainTabTvCateogory'", TextView.class);
    // The vivilife image and text are bound as fields, but no container click listener is attached
    // for this tab below. Only home, category, shopping car and mine get one.
    view = Utils.findRequiredView(source, R.id.main_tab_iv_vivilife, "field 'mainTabIvVivilife'");
    target.mainTabIvVivilife = Utils.castView(view, R.id.main_tab_iv_vivilife, "field 'mainTabIvVivilife'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_tv_vivilife, "field 'mainTabTvVivilife'");
    target.mainTabTvVivilife = Utils.castView(view, R.id.main_tab_tv_vivilife, "field 'mainTabTvVivilife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_iv_shopping_car, "field 'mainTabIvShoppingCar'");
    target.mainTabIvShoppingCar = Utils.castView(view, R.id.main_tab_iv_shopping_car, "field 'mainTabIvShoppingCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_tv_shopping_car, "field 'mainTabTvShoppingCar'");
    target.mainTabTvShoppingCar = Utils.castView(view, R.id.main_tab_tv_shopping_car, "field 'mainTabTvShoppingCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_iv_mine, "field 'mainTabIvMine'");
    target.mainTabIvMine = Utils.castView(view, R.id.main_tab_iv_mine, "field 'mainTabIvMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_tab_tv_mine, "field 'mainTabTvMine'");
    target.mainTabTvMine = Utils.castView(view, R.id.main_tab_tv_mine, "field 'mainTabTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'");
    target.tvShoppingNumber = Utils.castView(view, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    // Each tab container forwards the tapped view itself, so the activity's single onViewClicked
    // can tell the tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_main_tab_home, "method 'onViewClicked'");
    homeTabView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one. The guard is shared by all such listeners, so rapid taps on two different tabs
    // also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_category, "method 'onViewClicked'");
    categoryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_shopping_car, "method 'onViewClicked'");
    shoppingCarTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_tab_mine, "method 'onViewClicked'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colors are resolved with the context's theme, so themed color resources give the variant
    // for the current theme. The results are plain ints stored on the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.main_color = Utils.getColor(res, theme, R.color.main_tab_textColor);
    target.gray = Utils.getColor(res, theme, R.color.logout_textColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.mainTabIvHome = null;
    target.mainTabTvHome = null;
    target.mainTabIvCategory = null;
    target.mainTabTvCateogory = null;
    target.mainTabIvVivilife = null;
    target.mainTabTvVivilife = null;
    target.mainTabIvShoppingCar = null;
    target.mainTabTvShoppingCar = null;
    target.mainTabIvMine = null;
    target.mainTabTvMine = null;
    target.tvShoppingNumber = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    categoryTabView.setOnClickListener(null);
    categoryTabView = null;
    shoppingCarTabView.setOnClickListener(null);
    shoppingCarTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;

    // Done last, so a failure earlier in this method leaves target set.
    this.target = null;
  }
}
