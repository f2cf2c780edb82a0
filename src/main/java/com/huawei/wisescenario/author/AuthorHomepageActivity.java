/*
 * Shows an author's profile: header details plus two tabbed lists, one of the author's scenes and
 * one of themes. Both are built from a JSON author record passed in the launching intent under
 * 'authorDetail'. onCreateImpl binds the views, parses that record and fills the header. Only when
 * a record was parsed does it create the two AuthorScenarioFragment pages, the sub-tab pager and
 * the app-bar offset listener. Window layout then depends on the device: pads get the modal top
 * margin on the content view, other devices a status-bar colour. Any configuration change
 * recreates the activity so all of this runs again.
 */
package com.huawei.wisescenario.author;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.AuthorAppBarOffsetListener;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.AuthorResizeModalActivity;
import com.huawei.hiscenario.ui.bean.recyclerview.SceneAuthorInfo;
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.MyViewPager;
import com.huawei.uikit.hwsubtab.widget.HwSubTab;
import com.huawei.uikit.hwsubtab.widget.HwSubTabFragmentPagerAdapter;
import com.huawei.uikit.phone.hwsubtab.widget.HwSubTabWidget;
import com.huawei.wisescenario.author.fragment.AuthorScenarioFragment;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorHomepageActivity extends AuthorResizeModalActivity {
    public static final Logger LOG = LoggerFactory.getLogger(AuthorHomepageActivity.class);
    /**
     * Copied from the parsed author record; stays null when no record was parsed.
     */
    public String authorId;

    public TextView authorSign;

    public TextView toolbarTitle;

    public HwRoundImageView back;

    public TextView authorName;

    public ImageView authorLogo;

    public TextView scenarioViewsText;

    public TextView themeViewsText;

    public TextView subscriptionText;

    public CollapsingToolbarLayout collapsingToolbarLayout;

    public LinearLayout headLayout;

    public AppBarLayout appBarLayout;

    public ImageView appBarImage;

    /**
     * Null when parsing yields no record or throws; the tab and pager setup is skipped in that
     * case.
     */
    public SceneAuthorInfo authorInfo;

    public HwSubTabWidget subTabWidget;

    public HwSubTab scenarioTab;

    public HwSubTab themeTab;

    public MyViewPager viewPager;

    /**
     * scenarioFragment is built with type 1 and themeFragment with type 2; both share the author
     * id.
     */
    public AuthorScenarioFragment themeFragment;

    public AuthorScenarioFragment scenarioFragment;


    @Override
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_author_homepage);
        back = findViewById(R.id.detail_toolbar_back);
        authorName = findViewById(R.id.author_user_name);
        authorSign = findViewById(R.id.author_sighn);
        authorLogo = findViewById(R.id.author_HeadImage);
        scenarioViewsText = findViewById(R.id.author_scenario_view);
        themeViewsText = findViewById(R.id.author_theme_num);
        subscriptionText = findViewById(R.id.author_scenario_site);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        headLayout = findViewById(R.id.head_layout);
        appBarImage = findViewById(R.id.author_appBar_Image);
        subTabWidget = findViewById(R.id.author_homepage_sub_tab);
        viewPager = findViewById(R.id.author_view_pager);
        // Needs the back view bound above; called earlier, it would dereference a null field.
        initBackListener();
        SceneWindowStyleUtils.getInstance().applyScreenStyle(this, mAutoScreenColumn.isScreenNormal());
        try {
            // A ScenarioException here is logged and leaves authorInfo null, so the page still
            // opens, but with empty header text and no tabs.
            authorInfo = GsonUtils.fromJson(getIntent().getStringExtra("authorDetail"),
                    SceneAuthorInfo.class);

            if (authorInfo != null) {
                ImageLoader.loadImage(authorInfo.getAuthorLogo(), authorLogo,
                        R.drawable.hiscenario_default_person_image);
                authorName.setText(authorInfo.getAuthorName());
                authorSign.setText(authorInfo.getTitle());
                // Header counts go through formatCount, so 25000 scenario views show as '2.5W'.
                scenarioViewsText.setText(this.formatCount(authorInfo.getScenarioViews()));
                themeViewsText.setText(this.formatCount(authorInfo.getEssayViews()));
                subscriptionText.setText(this.formatCount(authorInfo.getSubscription()));
            }
        } catch (ScenarioException e) {
            LOG.error("Get author Id Gson failed");
        }

        if (authorInfo != null) {
            this.scenarioTab = new HwSubTab(subTabWidget,
                    getString(R.string.hiscenario_author_scene_tabitem));
            themeTab = new HwSubTab(subTabWidget,
                    getString(R.string.hiscenario_author_theme_tabitem));
            // Tab badges cap at '999+' once a count reaches 1000: 999 shows as '999', 1000 as
            // '999+'.
            if (authorInfo.getScenarioCount() >= 1000L) {
                scenarioTab.setText(getString(R.string.hiscenario_author_scene_tabitem), "999+");
            } else {
                scenarioTab.setText(getString(R.string.hiscenario_author_scene_tabitem),
                        Long.toString(authorInfo.getScenarioCount()));
            }

            if (authorInfo.getEssayCount() >= 1000L) {
                themeTab.setText(getString(R.string.hiscenario_author_theme_tabitem),
                        "999+");
            } else {
                themeTab.setText(getString(R.string.hiscenario_author_theme_tabitem),
                        Long.toString(authorInfo.getEssayCount()));
            }
            authorId = authorInfo.getAuthorId();
            scenarioFragment = new AuthorScenarioFragment(this.authorId,
                    1);
            themeFragment = new AuthorScenarioFragment(this.authorId,
                    2);
            // Only the scene fragment is wired to a handler; the handler keeps the fragment weakly
            // and the instance itself is not stored here.
            new ScenarioAuthorHandler(scenarioFragment, this);
            HwSubTabFragmentPagerAdapter subTabAdapter = new HwSubTabFragmentPagerAdapter(this,
                    viewPager, subTabWidget);

            // Scenes are added first and themes second, which sets their order in the sub-tab bar
            // and the pager.
            subTabAdapter.addSubTab(scenarioTab, scenarioFragment,
                    null, true);

            subTabAdapter.addSubTab(themeTab, themeFragment,
                    null, false);
            appBarLayout.addOnOffsetChangedListener(new AuthorAppBarOffsetListener(this));
        }
        // Left and right modal margin for the current screen column; on pads it is applied
        // together with the modal top margin.
        int margin = mAutoScreenColumn.getLrMarginForModal();
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        if (DensityUtils.isPad(this)) {
            SceneWindowStyleUtils.getInstance().applyScreenStyle(this, mAutoScreenColumn.isScreenNormal());
            param.setMargins(margin, SceneWindowStyleUtils.getInstance().getModalTopMargin(), margin, 0);
            mContentView.setLayoutParams(param);
        } else {
            param.setMargins(margin, 0, margin, 0);
            SceneWindowStyleUtils.getInstance().setStatusBarColor(
                    ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static LinearLayout getHeadLayout(AuthorHomepageActivity activity) {
        return activity.headLayout;
    }

    public static SceneAuthorInfo getAuthorInfo(AuthorHomepageActivity activity) {
        return activity.authorInfo;
    }

    public static TextView getToolbarTitle(AuthorHomepageActivity activity) {
        return activity.toolbarTitle;
    }

    public static ImageView getAppBarImage(AuthorHomepageActivity activity) {
        return activity.appBarImage;
    }

    public static CollapsingToolbarLayout getCollapsingToolbarLayout(AuthorHomepageActivity activity) {
        return activity.collapsingToolbarLayout;
    }

    public final void initBackListener() {
        back.setOnClickListener(view -> this.onBackClick(view));
    }

    // Counts above ten thousand are shown in units of 10,000 with a "W" suffix
    public final String formatCount(Long count) {
        // The test is strictly greater than, so 10000 prints as '10000'. 12345 becomes 1.2345 and
        // prints '1.2W'. Locale.ROOT keeps the decimal separator a dot in every locale.
        if (count > 10000L) {
            float floatCount = (float) (count * 1.0 / 10000.0);
            return String.format(Locale.ROOT, "%.1f", floatCount) + "W";
        }
        return Long.toString(count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // recreate() rebuilds the activity, so onCreateImpl reruns and the intent, tabs, margins
        // and window style are all set up again for the new configuration.
        recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
