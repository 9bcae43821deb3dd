/*
 * Connects a MineInfoActivity to its layout: the title, avatar, name, sex, address and phone
 * views. It also attaches click forwarders to the back icon and six profile rows, all calling the
 * activity's onViewClicked with the tapped view. unbind nulls the view fields, detaches all seven
 * listeners and forgets the activity. It must be called exactly once after construction; a second
 * call throws.
 */
package com.telrozo.hanwei.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;
import com.lzy.widget.CircleImageView;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are set. unbind nulls it, which marks the binding as cleared.
   */
  protected T target;

  /**
   * This and the six row fields below are kept only so unbind can detach each click listener.
   */
  private View backView;

  private View userAvatarView;

  private View phoneView;

  private View userNameView;

  private View userQrcodeView;

  private View userSexView;

  private View userAddressView;

  /**
   * Any missing id or wrong view class throws here, with the quoted name in the message. For
   * example, if iv_user_avatar is not a CircleImageView, castView fails and no listeners are
   * attached.
   */
  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    // The avatar must be this circular image view type, because that is the declared type of the
    // activity's field.
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // All seven click targets forward to one method, which switches on the tapped view's id to
    // choose an action.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced: a click arriving before the main thread has handled a previous click from any
    // such listener is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar row is what starts the photo picker in the activity, once the profile has loaded.
    view = Utils.findRequiredView(source, R.id.rl_user_avatar, "method 'onViewClicked'");
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone, QR code, sex and address rows are wired here even though the activity takes no
    // action for them.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name row leads to the name-editing screen, when the profile is loaded.
    view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onViewClicked'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_qrcode, "method 'onViewClicked'");
    userQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewClicked'");
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_address, "method 'onViewClicked'");
    userAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeating unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The six view fields are cleared first, then the listeners are detached.
    target.tvTitle = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvAddress = null;
    target.tvPhone = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userQrcodeView.setOnClickListener(null);
    userQrcodeView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;

    // Cleared last, so a later unbind call hits the guard above.
    this.target = null;
  }
}
