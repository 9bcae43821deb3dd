/*
 * Provides a screen for choosing one of seven backend environments (dev, st, st1, pre, prd, st2,
 * st3) and editing five base URLs for it. At open, initContent looks up every view, wires the tab
 * rows and the collapsible sections, and loads the stored environment key and URLs from SpHelper
 * into that environment's group of fields. Tapping a tab row only changes currentEnv and which
 * icons and sections are shown; nothing is written until the confirm button is pressed. Confirm
 * stores currentEnv and that group's five URLs under one shared set of keys, empties the
 * ServiceCreator and ClientFactory caches, calls DeviceHelper.loadBaseUrls, and starts a logout
 * whose callback calls restartApp. restartApp is also reached from the back button and the title
 * bar when this is the only activity, and it runs a UserManager logout and ActivityStack.exitApp
 * after a short delay.
 */
package com.telrozo.hanwei.common.config.envconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconEditText;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;

import app.device.DeviceHelper;
import user.data.UserManager;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.net.retrofit.ClientFactory;
import app.net.retrofit.ServiceCreator;
import app.common.util.SpHelper;
import app.main.ActivityStack;
import app.user.viewmodel.UserLogoutViewModel;

/**
 * Registered with ARouter under this path, so other code can open the screen by route rather than
 * by class. Every view field below is public and stays null until initContent looks it up, so
 * nothing may touch them before that method has run.
 */
@Route(path = "/view/envConfig")
public class EnvConfigActivity extends BaseActivity {

    /**
     * Obtained in initContent from ViewModelProviders. Both its logout callback and its
     * logoutResult LiveData lead to restartApp, so any outcome of a logout started here ends with
     * the app exiting.
     */
    public UserLogoutViewModel envViewModel;

    /**
     * The environment key that confirm will save. Tab clicks set it to one of dev, st, st1, pre,
     * prd, st2 or st3. At open it comes from the stored sp_key_cur_env with prd as the default. A
     * stored value outside those seven is kept as is: it matches no branch on load, and on confirm
     * only the environment key is written back, with no URLs.
     */
    public String currentEnv;

    /**
     * Each environment has five URL fields, in the same order in every group: primary, H5, PC,
     * community and upgrade. All groups map to the same five preference keys, so only the group
     * for currentEnv is filled at open or read on confirm.
     */
    public IconEditText devPrimaryUrlEdit;
    public IconEditText devH5UrlEdit;
    public IconEditText devPcUrlEdit;
    public IconEditText devCommunityUrlEdit;
    public IconEditText devUpgradeUrlEdit;

    public IconEditText stPrimaryUrlEdit;
    public IconEditText stH5UrlEdit;
    public IconEditText stPcUrlEdit;
    public IconEditText stCommunityUrlEdit;
    public IconEditText stUpgradeUrlEdit;

    public IconEditText st1PrimaryUrlEdit;
    public IconEditText st1H5UrlEdit;
    public IconEditText st1PcUrlEdit;
    public IconEditText st1CommunityUrlEdit;
    public IconEditText st1UpgradeUrlEdit;

    public IconEditText prePrimaryUrlEdit;
    public IconEditText preH5UrlEdit;
    public IconEditText prePcUrlEdit;
    public IconEditText preCommunityUrlEdit;
    public IconEditText preUpgradeUrlEdit;

    public IconEditText prdPrimaryUrlEdit;
    public IconEditText prdH5UrlEdit;
    public IconEditText prdPcUrlEdit;
    public IconEditText prdCommunityUrlEdit;
    public IconEditText prdUpgradeUrlEdit;

    public IconEditText st2PrimaryUrlEdit;
    public IconEditText st2H5UrlEdit;
    public IconEditText st2PcUrlEdit;
    public IconEditText st2CommunityUrlEdit;
    public IconEditText st2UpgradeUrlEdit;

    public IconEditText st3PrimaryUrlEdit;
    public IconEditText st3H5UrlEdit;
    public IconEditText st3PcUrlEdit;
    public IconEditText st3CommunityUrlEdit;
    public IconEditText st3UpgradeUrlEdit;

    /**
     * Tab marker icons. When a tab is picked, or a known stored environment is loaded, exactly one
     * marker is made VISIBLE and the other six are set to GONE.
     */
    public IconFontTextView devTabIcon;
    public IconFontTextView stTabIcon;
    public IconFontTextView st1TabIcon;
    public IconFontTextView preTabIcon;
    public IconFontTextView prdTabIcon;
    public IconFontTextView st2TabIcon;
    public IconFontTextView st3TabIcon;

    /**
     * Arrow icons heading each environment's section. Clicking one toggles that section and swaps
     * between the right-arrow and down-arrow strings. Tab clicks reset the other sections' arrows
     * to the right arrow.
     */
    public IconFontTextView devSectionIcon;
    public IconFontTextView stSectionIcon;
    public IconFontTextView st1SectionIcon;
    public IconFontTextView preSectionIcon;
    public IconFontTextView prdSectionIcon;
    public IconFontTextView st2SectionIcon;
    public IconFontTextView st3SectionIcon;

    /**
     * Collapsible containers that hold each environment's URL fields. The section icon listeners
     * read their visibility to decide whether to open or close them.
     */
    public LinearLayout devSectionLayout;
    public LinearLayout stSectionLayout;
    public LinearLayout st1SectionLayout;
    public LinearLayout preSectionLayout;
    public LinearLayout prdSectionLayout;
    public LinearLayout st2SectionLayout;
    public LinearLayout st3SectionLayout;

    @Override
    public int getLayoutId() {
        // Every findViewById in initContent expects its id to be in this layout. An id missing
        // from it yields null, and the setOnClickListener or setText call that follows would then
        // throw.
        return R.layout.env_config_activity;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The cast assumes the factory returns a NormalTitleBar for this argument; label and
        // rootView are views of that bar.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        // Uses getTitleResId, so the bar text and the title resource come from the same string.
        String title = getResources().getString(getTitleResId());
        titleBar.label.setText(title);
        // When this is the only activity on ActivityStack, the back arrow goes through restartApp,
        // which logs out and exits the app. Otherwise the screen only finishes, and the activity
        // below it shows again.
        titleBar.setLeftClickListener(view -> {
            if (ActivityStack.getInstance().getActivityCount() == 1) {
                restartApp();
            } else finish();
        });
        return titleBar.rootView;
    }

    @Override
    public int getTitleResId() {
        return R.string.env_config;
    }

    @Override
    public void initContent() {

        // Scoped to this activity, so the same instance is kept across configuration changes for
        // as long as the activity lives.
        envViewModel = ViewModelProviders.of(this).get(UserLogoutViewModel.class);

        // Any value posted to logoutResult schedules restartApp, whatever the bean holds. The
        // observer is bound to this activity's lifecycle, so it stops once the activity is
        // destroyed.
        envViewModel.logoutResult.observe(this, bean -> restartApp());

        AppCompatTextView confirmTv = findViewById(R.id.confirm_tv);

        // Confirm handler: it persists the choice, resets the network caches, then logs out. The
        // preference writes come before the caches are cleared and before
        // DeviceHelper.loadBaseUrls runs, so anything loaded from these keys after that point sees
        // the new values.
        confirmTv.setOnClickListener(v -> {

            // The environment key is written before the URL branch, so it is saved even when
            // currentEnv matches none of the seven branches.
            SpHelper.getInstance(EnvConfigActivity.this)
                    .put("sp_key_cur_env", currentEnv);

            // All branches write the same five keys, so there is one stored URL set, not one per
            // environment. Example: confirming with currentEnv = st1 reads only the five st1
            // fields. It overwrites whatever was saved earlier from dev or any other tab, and
            // whatever text the st1 fields hold is saved, edited or not.
            if ("dev".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", devPrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", devH5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", devPcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", devCommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", devUpgradeUrlEdit.getText());
            } else if ("st".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", stPrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", stH5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", stPcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", stCommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", stUpgradeUrlEdit.getText());
            } else if ("st1".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", st1PrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", st1H5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", st1PcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", st1CommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", st1UpgradeUrlEdit.getText());
            } else if ("pre".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", prePrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", preH5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", prePcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", preCommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", preUpgradeUrlEdit.getText());
            } else if ("prd".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", prdPrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", prdH5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", prdPcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", prdCommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", prdUpgradeUrlEdit.getText());
            } else if ("st2".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", st2PrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", st2H5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", st2PcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", st2CommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", st2UpgradeUrlEdit.getText());
            } else if ("st3".equals(currentEnv)) {
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_primary_base_url", st3PrimaryUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_h5_base_url", st3H5UrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_pc_base_url", st3PcUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_community_base_url", st3CommunityUrlEdit.getText());
                SpHelper.getInstance(EnvConfigActivity.this).put("sp_key_upgrade_base_url", st3UpgradeUrlEdit.getText());
            }

            Context context = getApplicationContext();

            // Clears the static ServiceCreator collections and the ClientFactory client map.
            // Without this, those collections would still hold the objects built before this
            // change.
            ServiceCreator.services.clear();
            ServiceCreator.providers.clear();
            ServiceCreator.retrofits.clear();
            ClientFactory.clients.clear();
            DeviceHelper.loadBaseUrls(context);

            // The callback ignores code, msg and data and always calls restartApp. So the app
            // exits whether the logout succeeded or failed, as long as the view model invokes the
            // callback.
            envViewModel.logout((code, msg, data) -> restartApp());
        });

        AppCompatTextView versionNameTv = findViewById(R.id.version_name_tv);
        // The version name and build type are fixed strings here, not read from the installed
        // package, so they must be edited by hand to change.
        versionNameTv.setText("V2.8.9.1");

        AppCompatTextView versionTv = findViewById(R.id.version_tv);
        versionTv.setText("release");

        AppCompatTextView envNameTv = findViewById(R.id.env_name_tv);
        // Read once at open, from the same key and with the same default as currentEnv. Tab clicks
        // do not update this label, so it keeps showing the saved environment until the screen is
        // opened again.
        String envName = SpHelper.getInstance(EnvConfigActivity.this)
                .getString("sp_key_cur_env", "prd");
        envNameTv.setText(envName);

        devTabIcon = findViewById(R.id.dev_tab_icon);
        stTabIcon = findViewById(R.id.st_tab_icon);
        st1TabIcon = findViewById(R.id.st1_tab_icon);
        preTabIcon = findViewById(R.id.pre_tab_icon);
        prdTabIcon = findViewById(R.id.prd_tab_icon);
        st2TabIcon = findViewById(R.id.st2_tab_icon);
        st3TabIcon = findViewById(R.id.st3_tab_icon);

        // Every tab row follows one pattern: show its own marker, hide the other six, set
        // currentEnv, and collapse the other sections with right arrows. The section icons and
        // layouts these listeners touch are assigned further down in this method. That works
        // because the listeners only run on a later click, after initContent has finished.
        View devTabLayout = findViewById(R.id.dev_tab_layout);
        // Picking dev leaves the dev section open or closed as it was; only the other six sections
        // are collapsed.
        devTabLayout.setOnClickListener(v -> {

            devTabIcon.setVisibility(View.VISIBLE);

            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "dev";

            stSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);
            st2SectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            stSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);
            st2SectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);
        });

        View stTabLayout = findViewById(R.id.st_tab_layout);
        // Same pattern as the dev row. Hiding st1 before dev here changes nothing, since all six
        // other markers end up GONE either way.
        stTabLayout.setOnClickListener(v -> {

            stTabIcon.setVisibility(View.VISIBLE);

            st1TabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "st";

            devSectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);
            st2SectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            devSectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);
            st2SectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);
        });

        View st1TabLayout = findViewById(R.id.st1_tab_layout);
        st1TabLayout.setOnClickListener(v -> {

            st1TabIcon.setVisibility(View.VISIBLE);

            stTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "st1";

            devSectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            stSectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);
            st2SectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            devSectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            stSectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);
            st2SectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);
        });

        View preTabLayout = findViewById(R.id.pre_tab_layout);
        preTabLayout.setOnClickListener(v -> {

            preTabIcon.setVisibility(View.VISIBLE);

            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "pre";

            devSectionIcon.setText(R.string.icon_right_arrow);
            stSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);
            st2SectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            devSectionLayout.setVisibility(View.GONE);
            stSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);
            st2SectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);
        });

        View prdTabLayout = findViewById(R.id.prd_tab_layout);
        // prd is also the environment used when nothing is stored, so picking it here matches what
        // a fresh store shows at open.
        prdTabLayout.setOnClickListener(v -> {

            prdTabIcon.setVisibility(View.VISIBLE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "prd";

            devSectionIcon.setText(R.string.icon_right_arrow);
            stSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            st2SectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            devSectionLayout.setVisibility(View.GONE);
            stSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            st2SectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);

        });

        View st2TabLayout = findViewById(R.id.st2_tab_layout);
        st2TabLayout.setOnClickListener(v -> {

            st2TabIcon.setVisibility(View.VISIBLE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            currentEnv = "st2";

            devSectionIcon.setText(R.string.icon_right_arrow);
            stSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);
            st3SectionIcon.setText(R.string.icon_right_arrow);

            devSectionLayout.setVisibility(View.GONE);
            stSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);
            st3SectionLayout.setVisibility(View.GONE);

        });

        // Besides the usual marker and collapse steps, the st3 tab opens its own section, so its
        // URL fields are shown right away.
        View st3TabLayout = findViewById(R.id.st3_tab_layout);
        st3TabLayout.setOnClickListener(v -> {

            st3TabIcon.setVisibility(View.VISIBLE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);

            currentEnv = "st3";

            devSectionIcon.setText(R.string.icon_right_arrow);
            stSectionIcon.setText(R.string.icon_right_arrow);
            st1SectionIcon.setText(R.string.icon_right_arrow);
            preSectionIcon.setText(R.string.icon_right_arrow);
            prdSectionIcon.setText(R.string.icon_right_arrow);

            // The arrow is set to the down arrow to match the section made VISIBLE just below.
            st3SectionIcon.setText(R.string.icon_down_arrow);

            devSectionLayout.setVisibility(View.GONE);
            stSectionLayout.setVisibility(View.GONE);
            st1SectionLayout.setVisibility(View.GONE);
            preSectionLayout.setVisibility(View.GONE);
            prdSectionLayout.setVisibility(View.GONE);

            st3SectionLayout.setVisibility(View.VISIBLE);

        });

        // Section header toggle: a section whose layout is GONE is opened with a down arrow. Any
        // other visibility, INVISIBLE included, counts as open and is closed with a right arrow.
        devSectionIcon = findViewById(R.id.dev_icon);
        devSectionLayout = findViewById(R.id.dev_section_layout);
        devSectionIcon.setOnClickListener(v -> {
            if (devSectionLayout.getVisibility() == View.GONE) {
                devSectionIcon.setText(R.string.icon_down_arrow);
                devSectionLayout.setVisibility(View.VISIBLE);
            } else {
                devSectionIcon.setText(R.string.icon_right_arrow);
                devSectionLayout.setVisibility(View.GONE);
            }
        });

        // These fields must be looked up before the load block at the end of this method, which
        // writes the stored URLs into them.
        devPrimaryUrlEdit = findViewById(R.id.dev_primary_url);
        devH5UrlEdit = findViewById(R.id.dev_h5_url);
        devPcUrlEdit = findViewById(R.id.dev_pc_url);
        devCommunityUrlEdit = findViewById(R.id.dev_community_url);
        devUpgradeUrlEdit = findViewById(R.id.dev_upgrade_url);

        stSectionIcon = findViewById(R.id.st_icon);
        stSectionLayout = findViewById(R.id.st_section_layout);
        stSectionIcon.setOnClickListener(v -> {
            if (stSectionLayout.getVisibility() == View.GONE) {
                stSectionIcon.setText(R.string.icon_down_arrow);
                stSectionLayout.setVisibility(View.VISIBLE);
            } else {
                stSectionIcon.setText(R.string.icon_right_arrow);
                stSectionLayout.setVisibility(View.GONE);
            }
        });

        stPrimaryUrlEdit = findViewById(R.id.st_primary_url);
        stH5UrlEdit = findViewById(R.id.st_h5_url);
        stPcUrlEdit = findViewById(R.id.st_pc_url);
        stCommunityUrlEdit = findViewById(R.id.st_community_url);
        stUpgradeUrlEdit = findViewById(R.id.st_upgrade_url);

        st1SectionIcon = findViewById(R.id.st1_icon);
        st1SectionLayout = findViewById(R.id.st1_section_layout);
        st1SectionIcon.setOnClickListener(v -> {
            if (st1SectionLayout.getVisibility() == View.GONE) {
                st1SectionIcon.setText(R.string.icon_down_arrow);
                st1SectionLayout.setVisibility(View.VISIBLE);
            } else {
                st1SectionIcon.setText(R.string.icon_right_arrow);
                st1SectionLayout.setVisibility(View.GONE);
            }
        });

        st1PrimaryUrlEdit = findViewById(R.id.st1_primary_url);
        st1H5UrlEdit = findViewById(R.id.st1_h5_url);
        st1PcUrlEdit = findViewById(R.id.st1_pc_url);
        st1CommunityUrlEdit = findViewById(R.id.st1_community_url);
        st1UpgradeUrlEdit = findViewById(R.id.st1_upgrade_url);

        preSectionIcon = findViewById(R.id.pre_icon);
        preSectionLayout = findViewById(R.id.pre_section_layout);
        preSectionIcon.setOnClickListener(v -> {
            if (preSectionLayout.getVisibility() == View.GONE) {
                preSectionIcon.setText(R.string.icon_down_arrow);
                preSectionLayout.setVisibility(View.VISIBLE);
            } else {
                preSectionIcon.setText(R.string.icon_right_arrow);
                preSectionLayout.setVisibility(View.GONE);
            }
        });

        prePrimaryUrlEdit = findViewById(R.id.pre_primary_url);
        preH5UrlEdit = findViewById(R.id.pre_h5_url);
        prePcUrlEdit = findViewById(R.id.pre_pc_url);
        preCommunityUrlEdit = findViewById(R.id.pre_community_url);
        preUpgradeUrlEdit = findViewById(R.id.pre_upgrade_url);

        prdSectionIcon = findViewById(R.id.prd_icon);
        prdSectionLayout = findViewById(R.id.prd_section_layout);
        prdSectionIcon.setOnClickListener(v -> {
            if (prdSectionLayout.getVisibility() == View.GONE) {
                prdSectionIcon.setText(R.string.icon_down_arrow);
                prdSectionLayout.setVisibility(View.VISIBLE);
            } else {
                prdSectionIcon.setText(R.string.icon_right_arrow);
                prdSectionLayout.setVisibility(View.GONE);
            }
        });

        prdPrimaryUrlEdit = findViewById(R.id.prd_primary_url);
        prdH5UrlEdit = findViewById(R.id.prd_h5_url);
        prdPcUrlEdit = findViewById(R.id.prd_pc_url);
        prdCommunityUrlEdit = findViewById(R.id.prd_community_url);
        prdUpgradeUrlEdit = findViewById(R.id.prd_upgrade_url);

        st2SectionIcon = findViewById(R.id.st2_icon);
        st2SectionLayout = findViewById(R.id.st2_section_layout);
        st2SectionIcon.setOnClickListener(v -> {
            if (st2SectionLayout.getVisibility() == View.GONE) {
                st2SectionIcon.setText(R.string.icon_down_arrow);
                st2SectionLayout.setVisibility(View.VISIBLE);
            } else {
                st2SectionIcon.setText(R.string.icon_right_arrow);
                st2SectionLayout.setVisibility(View.GONE);
            }
        });


        st2PrimaryUrlEdit = findViewById(R.id.st2_primary_url);
        st2H5UrlEdit = findViewById(R.id.st2_h5_url);
        st2PcUrlEdit = findViewById(R.id.st2_pc_url);
        st2CommunityUrlEdit = findViewById(R.id.st2_community_url);
        st2UpgradeUrlEdit = findViewById(R.id.st2_upgrade_url);

        st3SectionIcon = findViewById(R.id.st3_icon);
        st3SectionLayout = findViewById(R.id.st3_section_layout);
        st3SectionIcon.setOnClickListener(v -> {
            if (st3SectionLayout.getVisibility() == View.GONE) {
                st3SectionIcon.setText(R.string.icon_down_arrow);
                st3SectionLayout.setVisibility(View.VISIBLE);
            } else {
                st3SectionIcon.setText(R.string.icon_right_arrow);
                st3SectionLayout.setVisibility(View.GONE);
            }
        });

        st3PrimaryUrlEdit = findViewById(R.id.st3_primary_url);
        st3H5UrlEdit = findViewById(R.id.st3_h5_url);
        st3PcUrlEdit = findViewById(R.id.st3_pc_url);
        st3CommunityUrlEdit = findViewById(R.id.st3_community_url);
        st3UpgradeUrlEdit = findViewById(R.id.st3_upgrade_url);

        // Read only after every view exists. The branch below shows the stored tab's marker and
        // fills only that environment's fields from the shared keys. No section is opened here, so
        // the filled fields stay hidden until their header or, for st3, its tab is clicked. Fields
        // of the other environments are not filled and hold whatever the layout gives them.
        currentEnv = SpHelper.getInstance(EnvConfigActivity.this)
                .getString("sp_key_cur_env", "prd");

        // A stored value outside the seven known keys matches no branch, so no marker changes and
        // no field is filled.
        if ("dev".equals(currentEnv)) {

            devTabIcon.setVisibility(View.VISIBLE);

            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            // Every branch uses the same five defaults, so with nothing stored, whichever
            // environment is current shows identical URLs.
            devPrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            devH5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            devPcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            devCommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            devUpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("st".equals(currentEnv)) {

            stTabIcon.setVisibility(View.VISIBLE);

            st1TabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            stPrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            stH5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            stPcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            stCommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            stUpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("st1".equals(currentEnv)) {

            st1TabIcon.setVisibility(View.VISIBLE);

            stTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            preTabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            st1PrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            st1H5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            st1PcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            st1CommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            st1UpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("pre".equals(currentEnv)) {

            preTabIcon.setVisibility(View.VISIBLE);

            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            // Example: with cur_env = pre and only a primary URL saved, the pre marker shows.
            // prePrimaryUrlEdit gets the saved URL, and the other four pre fields get these
            // defaults.
            prePrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            preH5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            prePcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            preCommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            preUpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("prd".equals(currentEnv)) {

            prdTabIcon.setVisibility(View.VISIBLE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);
            st3TabIcon.setVisibility(View.GONE);

            prdPrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            prdH5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            prdPcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            prdCommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            prdUpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("st2".equals(currentEnv)) {

            // The order of the visibility calls differs from the other branches, but the result is
            // the same: only the st2 marker is visible.
            st2TabIcon.setVisibility(View.VISIBLE);
            st3TabIcon.setVisibility(View.GONE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);

            st2PrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            st2H5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            st2PcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            st2CommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            st2UpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));

        } else if ("st3".equals(currentEnv)) {

            st3TabIcon.setVisibility(View.VISIBLE);

            preTabIcon.setVisibility(View.GONE);
            devTabIcon.setVisibility(View.GONE);
            stTabIcon.setVisibility(View.GONE);
            st1TabIcon.setVisibility(View.GONE);
            prdTabIcon.setVisibility(View.GONE);
            st2TabIcon.setVisibility(View.GONE);

            st3PrimaryUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_primary_base_url",
                            "https://api2.service.example"));
            st3H5UrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_h5_base_url",
                            "https://h52.service.example"));
            st3PcUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_pc_base_url",
                            "https://pc.service.example"));
            st3CommunityUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_community_base_url",
                            "https://community.service.example"));
            st3UpgradeUrlEdit.setText(SpHelper.getInstance(this).
                    getString("sp_key_upgrade_base_url",
                            "http://api2.service.example"));
        }
    }

    /**
     * With one activity left, restartApp only schedules the logout and exit 200 ms later.
     * super.onBackPressed still runs at once and finishes this activity, and the delayed task runs
     * on the main looper after that.
     */
    @Override
    public void onBackPressed() {
        if (ActivityStack.getInstance().getActivityCount() == 1) {
            restartApp();
        }
        super.onBackPressed();
    }

    // 延迟注销用户并退出应用
    public final void restartApp() {

        // Bound to the main looper, so the task runs on the UI thread whichever thread calls
        // restartApp.
        Handler handler = new Handler(Looper.getMainLooper());

        // Posting with a 200 ms delay lets the current click, back press or LiveData dispatch
        // return before the logout and exit run. The anonymous Runnable keeps this activity
        // referenced until it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs before exitApp and passes this activity, which at this point may already be
                // finishing because of the back press path.
                UserManager.getInstance().logout(EnvConfigActivity.this);

                // Every path that reaches restartApp ends here: confirm, logoutResult, the back
                // button and the title bar back arrow when only one activity is left.
                ActivityStack.getInstance().exitApp();
            }
        }, 200L);
    }
}
