/*
 * Connects GoodsImgDetailFragment to its layout. The constructor finds the image RecyclerView in
 * the given root view and stores it in the fragment, and unbind clears that field so the fragment
 * no longer holds the view. unbind works only once after construction.
 */
package com.telrozo.hanwei.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

/**
 * Binds GoodsImgDetailFragment's image list (what ButterKnife's compiler makes for its @BindView).
 */
public class GoodsImgDetailFragment_ViewBinding implements Unbinder {
  private GoodsImgDetailFragment target;

  @UiThread
  public GoodsImgDetailFragment_ViewBinding(GoodsImgDetailFragment target, View source) {
    this.target = target;

    // Throws if rv_imgs is missing from source or is not a RecyclerView; the quoted field text
    // names the field in that error.
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImgDetailFragment target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
  }
}
