/*
 * Shows one report screen. initContent binds the views and reads detectorCode and isNoData, the
 * fields the generated injector fills. When a code is present, it asks HpvViewModel to load the
 * report. Each emission of the view model's report LiveData fills three three-column key/value
 * grids, the four risk icons, the conclusion and the methylation card. The supplierGoods LiveData
 * is handed to ReportDetailsObserver, and the refresh icon asks the view model to load supplier
 * goods. Eight tip rows each open ReportDetailsDialogFragment with a type number from 1 to 8.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.s.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import app.imageloader.config.ImageRequest;
import hpv.ui.KeyValueAdapter;
import hpv.ui.ReportDetailsObserver;
import elneria.viewmodel.HpvViewModel;

@Route(path = "/view/myreport")
public class ReportDetailsActivity extends BaseActivity
{
    /**
     * Obtained in initContent. Both its report and supplierGoods LiveData are observed there with
     * this activity as the lifecycle owner.
     */
    public HpvViewModel reportViewModel;

    public RecyclerView hpvDetailedRecycler;
    /**
     * The high-risk and low-risk grids sit inside these wrapper layouts, so an empty list hides
     * the whole section and not just the grid.
     */
    public LinearLayout hrHpvLayout;
    public RecyclerView hrHpvRecycler;
    public LinearLayout lrHpvLayout;
    public RecyclerView lrHpvRecycler;

    /**
     * The four risk images are always swapped together from one check result, so they never show a
     * mix of risk levels.
     */
    public ImageView riskIcon1;
    public ImageView riskIcon2;
    public ImageView riskIcon3;
    public ImageView riskIcon4;

    public TextView conclusionText;
    public LinearLayoutCompat methylationCard;
    public TextView methylationTitle;
    public TextView methylationInfo;
    public TextView methylationDesc;

    /**
     * A null or empty code means no report load is started.
     */
    @Autowired(name = "detector_code")
    public String detectorCode;
    /**
     * 0 selects the no-data layout. Because the injector falls back to the field's current value,
     * a missing extra also gives 0 and so also shows the no-data view.
     */
    @Autowired(name = "is_no_data")
    public int isNoData;

    @Override
    public void initContent()
    {
        // ViewModelProviders.of(this) scopes the view model to this activity, so a configuration
        // change gets back the same instance and its loaded data.
        reportViewModel = ViewModelProviders.of(this).get(HpvViewModel.class);

        RelativeLayout noData = findViewById(R.id.rl_no_data);
        ImageView refreshImage = findViewById(R.id.img_refresh);
        NestedScrollView contentLayout = findViewById(R.id.sv_content_layout);

        hpvDetailedRecycler = findViewById(R.id.rv_hpv_detailed);
        hrHpvLayout = findViewById(R.id.ll_hr_hpv);
        hrHpvRecycler = findViewById(R.id.rv_hr_hpv);
        lrHpvLayout = findViewById(R.id.ll_lr_hpv);
        lrHpvRecycler = findViewById(R.id.rv_lr_hpv);

        riskIcon1 = findViewById(R.id.img_risk_icon_choose_1);
        riskIcon2 = findViewById(R.id.img_risk_icon_choose_2);
        riskIcon3 = findViewById(R.id.img_risk_icon_choose_3);
        riskIcon4 = findViewById(R.id.img_risk_icon_choose_4);

        ImageView whyGifImage = findViewById(R.id.img_why_gif);

        conclusionText = findViewById(R.id.tv_conclusion_text);
        methylationCard = findViewById(R.id.ll_methylation_card);
        methylationTitle = findViewById(R.id.tv_methylation_title);
        methylationInfo = findViewById(R.id.tv_methylation_info);
        methylationDesc = findViewById(R.id.tv_methylation_desc);

        TextView cancerScreenText = findViewById(R.id.tv_cancer_screen_text);

        LinearLayout dialogByGroupAssay = findViewById(R.id.ll_dialog_by_group_assay);
        LinearLayout dialogByRegularDiet = findViewById(R.id.ll_dialog_by_regular_diet);
        LinearLayout dialogByQuitBad = findViewById(R.id.ll_dialog_by_quit_bad);
        LinearLayout dialogByHealthyWork = findViewById(R.id.ll_dialog_by_healthy_work);
        LinearLayout dialogByDaylyMove = findViewById(R.id.ll_dialog_by_dayly_move);
        LinearLayout dialogByMoodHapy = findViewById(R.id.ll_dialog_by_mood_hapy);
        LinearLayout dialogByEnough7h = findViewById(R.id.ll_dialog_by_enough_7h);
        LinearLayout dialogByDaylyDose = findViewById(R.id.ll_dialog_by_dayly_dose);

        // Load the animated guide image into its view
        ImageRequest.ImageRequestBuilder gifRequestBuilder = new ImageRequest.ImageRequestBuilder();
        gifRequestBuilder.target = whyGifImage;
        gifRequestBuilder.url = "https://static.example/xQ0Zj3uJHubv4womZMfdoLYIas8Uzdxz.gif";
        gifRequestBuilder.placeholder = R.drawable.bg_shadow;
        gifRequestBuilder.build().submit();

        // Only the exact value 0 counts as no data; any other value, including negatives, shows
        // the content. The report load below still runs either way.
        if (isNoData == 0)
        {
            noData.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else
        {
            noData.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Type numbers are bound per row here, not in the order the views were looked up. For
        // example, the regular-diet row opens type 3 and the quit-bad row opens type 2.
        dialogByGroupAssay.setOnClickListener(v -> showDetailDialog(1));
        dialogByQuitBad.setOnClickListener(v -> showDetailDialog(2));
        dialogByRegularDiet.setOnClickListener(v -> showDetailDialog(3));
        dialogByHealthyWork.setOnClickListener(v -> showDetailDialog(4));
        dialogByDaylyMove.setOnClickListener(v -> showDetailDialog(5));
        dialogByMoodHapy.setOnClickListener(v -> showDetailDialog(6));
        dialogByEnough7h.setOnClickListener(v -> showDetailDialog(7));
        dialogByDaylyDose.setOnClickListener(v -> showDetailDialog(8));

        // The error callback ignores the error code and re-login flag: it shows a network-failure
        // message and closes the screen.
        if (!TextUtils.isEmpty(detectorCode))
            reportViewModel.loadReport(detectorCode, (errorCode, message, isRefreshReLogin) ->
            {
                showMessage("网络故障");
                finish();
            });

        // Retapping refresh re-requests supplier goods only, not the report. Its result arrives
        // through the supplierGoods observer registered at the end of this method.
        refreshImage.setOnClickListener(v -> reportViewModel.loadSupplierGoods());

        // Runs for each report value emitted while the activity is active. Each run builds new
        // layout managers and adapters, so nothing from a previous report stays bound.
        reportViewModel.report.observe(this, reportBean ->
        {

            // Unlike the two risk sections below, only the recycler itself is hidden here when the
            // detailed list is empty.
            if (!CommonUtils.isNullOrEmpty(reportBean.getHpvResultDetailed()))
            {
                hpvDetailedRecycler.setVisibility(View.VISIBLE);
                // Three spans in a vertical orientation lay the key/value items out in three
                // columns that scroll downward.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                hpvDetailedRecycler.setLayoutManager(manager);
                KeyValueAdapter hpvAdapter = new KeyValueAdapter(this, reportBean.getHpvResultDetailed());
                hpvDetailedRecycler.setAdapter(hpvAdapter);
            } else
            {
                hpvDetailedRecycler.setVisibility(View.GONE);
            }

            // The high-risk and low-risk sections are hidden as a whole when CommonUtils.isNullOrEmpty returns true for
            // their list.
            if (!CommonUtils.isNullOrEmpty(reportBean.getHrHpvList()))
            {
                hrHpvLayout.setVisibility(View.VISIBLE);
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                hrHpvRecycler.setLayoutManager(manager);
                KeyValueAdapter hrAdapter = new KeyValueAdapter(this, reportBean.getHrHpvList());
                hrHpvRecycler.setAdapter(hrAdapter);
            } else
            {
                hrHpvLayout.setVisibility(View.GONE);
            }
            if (!CommonUtils.isNullOrEmpty(reportBean.getLrHpvList()))
            {
                lrHpvLayout.setVisibility(View.VISIBLE);
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                lrHpvRecycler.setLayoutManager(manager);
                KeyValueAdapter lrAdapter = new KeyValueAdapter(this, reportBean.getLrHpvList());
                lrHpvRecycler.setAdapter(lrAdapter);
            } else
            {
                lrHpvLayout.setVisibility(View.GONE);
            }

            // A switch on a String calls hashCode first, so a null check result throws
            // NullPointerException. Any other unmatched string falls to the low-risk icons.
            switch (reportBean.getCheckResult())
            {
                case "高风险":
                    riskIcon1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_choose_hight));
                    riskIcon2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_high_2));
                    riskIcon3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_high_3));
                    riskIcon4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_high_4));
                    break;
                case "中风险":
                    riskIcon1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_choose_middle));
                    riskIcon2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_middle_2));
                    riskIcon3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_middle_3));
                    riskIcon4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_middle_4));
                    break;
                // 低风险 shares the default branch, so an unknown result is drawn exactly like a
                // low-risk one.
                case "低风险":
                default:
                    riskIcon1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_choose_low));
                    riskIcon2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_low_2));
                    riskIcon3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_low_3));
                    riskIcon4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_risk_low_4));
                    break;
            }
            // The conclusion is set on every emission, whatever the risk level.
            conclusionText.setText(reportBean.getConclusionDescription());
            // Same null rule as above. Every branch sets all five methylation views (title, its
            // colour, info, its colour, description and the card background), so each emission
            // fully overwrites the card left by an earlier one.
            switch (reportBean.getMethylationResult())
            {
                case "高度":
                    methylationTitle.setText("高度甲基化");
                    methylationTitle.setTextColor(ContextCompat.getColor(this, R.color.orange_FE4D25));
                    methylationInfo.setText(reportBean.getMethylationInformation());
                    methylationInfo.setTextColor(ContextCompat.getColor(this, R.color.orange_FE4D25));
                    // Html.fromHtml interprets the font and b tags, so the advice sentence shows
                    // bold in the stated colour while the rest keeps the view's colour.
                    methylationDesc.setText(Html.fromHtml("本次检测结果为目标基因呈现高度甲基化，提示您有罹患宫颈癌的风险。<font color='#FE1F7C'><b>建议及时就医，进行阴道镜检查。</b></font>"));
                    methylationCard.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_methylation_f0794e));
                    break;
                case "低度":
                    methylationTitle.setText("低度甲基化");
                    methylationTitle.setTextColor(ContextCompat.getColor(this, R.color.yellow_FFA800));
                    methylationInfo.setText(reportBean.getMethylationInformation());
                    methylationInfo.setTextColor(ContextCompat.getColor(this, R.color.yellow_FFA800));
                    methylationDesc.setText(Html.fromHtml("本次检测结果为目标基因呈现低度甲基化，提示您有一定的患癌风险。<font color='#FFA800'><b>若过往高危型 HPV 检测阳性或细胞学检测有异常，建议 3～6 个月内复测。</b></font>"));
                    methylationCard.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_methylation_ffd683));
                    break;
                case "未检出":
                    methylationTitle.setText("甲基化未检出");
                    methylationTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_BEBEBE));
                    methylationInfo.setText(reportBean.getMethylationInformation());
                    methylationInfo.setTextColor(ContextCompat.getColor(this, R.color.gray_BEBEBE));
                    methylationDesc.setText(Html.fromHtml("本次检测结果为目标基因未检出甲基化，提示您患有宫颈癌的风险较小。<font color='#39395A' ><b>建议 1 年后复测。</b></font>"));
                    methylationCard.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_methylation_d9d9da));
                    break;
                // Uses the same title, colours and background as 未检出, but a differently worded
                // description, so an unrecognised value still renders a complete card.
                default:
                    methylationTitle.setText("甲基化未检出");
                    methylationTitle.setTextColor(ContextCompat.getColor(this, R.color.gray_BEBEBE));
                    methylationInfo.setText(reportBean.getMethylationInformation());
                    methylationInfo.setTextColor(ContextCompat.getColor(this, R.color.gray_BEBEBE));
                    methylationDesc.setText(Html.fromHtml("本检测结果为目标基因未检出甲基化，提示患有宫颈癌的风险较小。若过往高危型 HPV 检测结果阳性，<font color='#39395A' ><b>建议 1年后复查宫颈癌基因甲基化检测。</b></font>"));
                    methylationCard.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_methylation_d9d9da));
                    break;
            }
        });

        // Handling of supplier goods lives in ReportDetailsObserver, which is given this activity.
        reportViewModel.supplierGoods.observe(this, new ReportDetailsObserver(this));


    }

    /**
     * Layout that contains every view id looked up in initContent.
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_report_details;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.str_check_report;
    }


    /**
     * Each call builds and shows a new dialog instance with an empty tag. type should be 1 to 8
     * for the dialog to set its content.
     */
    public void showDetailDialog(int type)
    {
        ReportDetailsDialogFragment fragment = new ReportDetailsDialogFragment(this, type);
        fragment.show(getSupportFragmentManager(), "");
    }
}
