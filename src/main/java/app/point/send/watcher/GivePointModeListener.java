/*
 * Handles the mode radio group on the give-point screen, writing flags, colors and text directly
 * into the activity's public fields. In the equal branch a per-packet amount is turned into a
 * total by multiplying by the count. The other branch divides the total back by the count.
 */
package app.point.send.watcher;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;

import app.util.ServiceFactory;

/**
 * Switches the give-point form between equal mode (give_point_equal_packet_id) and the other mode. Each switch
 * updates the flag, the radio colors, the slider position, the points label and the amount field.
 */
public class GivePointModeListener implements RadioGroup.OnCheckedChangeListener {

    public final GivePointActivity activity;

    public GivePointModeListener(GivePointActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        //等额
        if (i == R.id.give_point_equal_packet_id) {
            // isEqualMode and randomPacket are set as opposites in both branches.
            activity.isEqualMode = true;
            activity.randomPacket = false;
            activity.randomRadio.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent_lighter));
            activity.equalRadio.setTextColor(ContextCompat.getColor(activity, R.color.login_text_color_gray));

            // Slides packetTypeContainer over 200 ms from 0 to the group's right edge less 7 dp;
            // the other branch runs the same path in reverse. For example, a 300 px group, a 100
            // px container and 7 dp = 21 px give an end offset of 179 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.packetTypeContainer,
                    "translationX",
                    0,
                    activity.packetTypeGroup.getWidth() - activity.packetTypeContainer.getWidth() - ServiceFactory.dp2px(activity, 7F));
            animator.setDuration(200);
            animator.start();

            activity.pointsDisplay.setText(activity.getResources().getString(R.string.points_each));

            // Runs only when both fields hold text; Long.parseLong throws on anything that is not
            // a whole number.
            if (!TextUtils.isEmpty(activity.totalAmountInput.getText()) && !TextUtils.isEmpty(activity.packetCountInput.getText())) {
                long packetAmount = Long.parseLong(activity.totalAmountInput.getText().toString());
                long packetCount = Long.parseLong(activity.packetCountInput.getText().toString());
                // Amount 5 with count 4 shows 20 in amountView, and the amount field is then
                // overwritten with that same product.
                activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, String.valueOf(packetAmount * packetCount), 40F, 40F).toString()));
                activity.totalAmountInput.setText(String.valueOf(packetAmount * packetCount));
            }
        }
        //手气
        else {
            activity.isEqualMode = false;
            activity.randomPacket = true;
            activity.randomRadio.setTextColor(ContextCompat.getColor(activity, R.color.login_text_color_gray));
            activity.equalRadio.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent_lighter));

            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.packetTypeContainer,
                    "translationX",
                    activity.packetTypeGroup.getWidth() - activity.packetTypeContainer.getWidth() - ServiceFactory.dp2px(activity, 7F),
                    0);
            animator.setDuration(200);
            animator.start();

            activity.pointsDisplay.setText(activity.getResources().getString(R.string.points_total));

            if (!TextUtils.isEmpty(activity.totalAmountInput.getText()) && !TextUtils.isEmpty(activity.packetCountInput.getText())) {
                long sumAmount = Long.parseLong(activity.totalAmountInput.getText().toString());
                long packetCount = Long.parseLong(activity.packetCountInput.getText().toString());

                // Guards against division by zero. Integer division drops the remainder: 20 over 3
                // packets leaves 6 in the amount field.
                if (packetCount > 0) {
                    activity.totalAmountInput.setText(String.valueOf(sumAmount / packetCount));
                    // Re-reads the field just written, so the display uses the truncated quotient
                    // times the count; in the example it shows 6 × 3 = 18, not 20.
                    long packetAmount = Long.parseLong(activity.totalAmountInput.getText().toString());
                    activity.amountView.setText(activity.stripDecimals(ServiceFactory.formatAmount(activity, String.valueOf(packetAmount * packetCount), 40F, 40F).toString()));
                }
            }
        }
    }
}
