/*
 * Shows an untitled loading dialog that cannot be cancelled, with an image that spins without end.
 * onCreateView stores the fragment's dialog and removes its title. onStart, which reads that
 * stored dialog, blocks cancelling and stretches the window to the screen width on a transparent
 * background. onViewCreated attaches a one-second linear rotation to the loading image.
 */
package app.cashier.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.telrozo.hanwei.R;

public class LoadingDialogFragment extends DialogFragment {

    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog = getDialog();
        if (dialog != null) {
            // requestWindowFeature has to run before the dialog's content is set, which is why it
            // is called here before the layout is inflated.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.tellevik_layout_loading, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Combined with setCanceledOnTouchOutside(false), neither the back key nor an outside tap
        // closes the dialog, so it can only be dismissed from code.
        setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = getActivity();
        if (activity == null) return;//Cannot invoke method getWindowManager() on null object
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Window window = dialog.getWindow();
        if (window == null)
            return;//Attempt to invoke virtual method 'void android.view.Window.setWindowAnimations(int)' on a null object reference

        window.setWindowAnimations(R.style.tellevik_DialogTheme);

        // Only the width changes; the height is kept from the current window attributes. On a
        // screen 1080 pixels wide, for example, the window becomes 1080 wide.
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        int width = metrics.widthPixels;
        window.setLayout(width, layoutParams.height);
        // A transparent background leaves only the inflated layout visible, with no dialog frame
        // colour behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView loading = view.findViewById(R.id.tellevik_ll_iv_loading);

        Animation animation = new RotateAnimation(0, 360,
                //相对坐标，以自己一半长度为中心
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 1000 ms, restarted forever at constant speed, so the turns follow
        // each other with no pause or easing.
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        loading.setAnimation(animation);
    }
}
