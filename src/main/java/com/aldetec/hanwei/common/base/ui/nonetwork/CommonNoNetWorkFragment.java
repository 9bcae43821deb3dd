/*
 * Shows a no-network screen whose image, when tapped, calls the registered retry listener; without
 * a listener the tap does nothing.
 */
package com.aldetec.hanwei.common.base.ui.nonetwork;

import android.view.View;
import android.widget.ImageView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.BaseFragment;

public class CommonNoNetWorkFragment extends BaseFragment {
  public OnRetryListener retryListener;

  @Override
  public void initContentView(View view) {
    ImageView imgNoNetwork = view.findViewById(R.id.img_have_no_network);
    imgNoNetwork.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (retryListener != null) {
                  retryListener.onRetry();
                }
              }
            });
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_fragment_no_network;
  }

  /**
   * Can be set before or after the view is built, because the click handler reads the field at tap
   * time.
   */
  public void setRetryListener(OnRetryListener retryListener) {
    this.retryListener = retryListener;
  }
  public interface OnRetryListener{
    void onRetry();
  }
}
