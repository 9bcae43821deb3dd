/*
 * Centred dialog that shows one of eight fixed tips, chosen by the type number passed in. Types 1
 * to 3 show a drawable with the text hidden, and types 4 to 8 show a fixed sentence with the image
 * hidden. Its width is 70% of the given activity's screen width, and the close button dismisses
 * it.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

public class ReportDetailsDialogFragment extends BaseDialogFragment
{
    /**
     * Expected to be 1 to 8, as passed by showDetailDialog. Any other value matches no case and
     * leaves both views at their layout defaults.
     */
    public int type;
    /**
     * Used for sizing and for loading drawables, instead of the fragment's own context.
     */
    public BaseActivity activity;

    public AppCompatImageView iconImage;
    public AppCompatTextView contentText;
    public AppCompatTextView closeButton;

    public ReportDetailsDialogFragment(BaseActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public int dialogFragmentWidth()
    {
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 7 =
        // 7560, then 7560 / 10 = 756 px.
        return ServiceFactory.getScreenWidth(activity) * 7 / 10;
    }


    @Override
    public void exInitFragmentDialog(View rootView)
    {
        iconImage = rootView.findViewById(R.id.img_detailed_icon);
        contentText = rootView.findViewById(R.id.tv_detailed_content);
        LinearLayoutCompat layout = rootView.findViewById(R.id.ll_detailed_layout);
        closeButton = rootView.findViewById(R.id.btn_dialog_close);

        // Every case sets both visibilities, so exactly one of the image and the text shows for
        // types 1 to 8.
        switch (type)
        {
            case 1:
                contentText.setVisibility(View.GONE);
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.detailed_group_assay));
                break;
            case 2:
                contentText.setVisibility(View.GONE);
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.detailed_quit_bad));
                break;
            case 3:
                contentText.setVisibility(View.GONE);
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.detailed_regular_diet));
                break;
            case 4:
                contentText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                contentText.setText("接种HPV疫苗不能代替宫颈癌筛查，不能100%预防宫颈癌。");
                break;
            case 5:
                contentText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                contentText.setText("保证膳食均衡，特别是相关营养素的摄入。");
                break;
            case 6:
                contentText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                contentText.setText("规律作息，保障7-9小时的高质量睡眠是正常免疫的基础保障。");
                break;
            case 7:
                contentText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                contentText.setText("压力过大会抑制人体的免疫系统。需要乐观，积极的心态");
                break;
            case 8:
                contentText.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.GONE);
                contentText.setText("保持周期性的运动的习惯，建议每天运动至少30分钟，保持中等强度");
                break;
        }
        // Closing only dismisses; nothing is reported back to the activity.
        closeButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public int exInitDialogFragmentLayout()
    {
        return R.layout.fragment_report_details_dialog;
    }

    @Override
    public int exInitFragmentDialogGravity()
    {
        return Gravity.CENTER;
    }
}
