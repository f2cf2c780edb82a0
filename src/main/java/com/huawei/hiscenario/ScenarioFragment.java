/*
 * Hosts a two-tab scenario screen, with the mine tab at pager index 0 and discovery at index 1,
 * plus an add button and a "more" popup menu. onCreate builds both child fragments and the column
 * metrics and preloads cached logo URLs. initUi then runs initContent, which wires the views,
 * pager, tabs, initial tab, popup and navigation-bar listener, and publishes the fragment in the
 * static mInstance. The static methods route deep links and account events through mInstance and
 * skip or return -1 while it is null; onDestroyView clears it again. A created scene (request
 * 4999, result 4996) is parsed and added to the mine tab.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cafebabe.NetworkServiceProvider;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.PermissionDescriptionActivity;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.view.MyViewPager;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.ui.base.fragment.NewLazyFragment;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioFragment extends NewLazyFragment implements ScenarioCallback, NavigationBarObserver.VisibilityListener
{
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioFragment.class);
    public static final int MY_SCENE_PAGE_INDEX = 0;
    public static final int DISCOVERY_PAGE_INDEX = 1;
    /**
     * Assigned at the end of initContent and cleared in onDestroyView; every static entry point
     * below checks it for null before reaching the views.
     */
    public static ScenarioFragment mInstance = null;
    /**
     * Starts true, set true in onResume and false in onPause and onStop; isMyScenesTabShowing
     * reads it.
     */
    public static boolean isShown = true;
    /**
     * Created in onCreate, so it is ready before initContent reads its margins;
     * onConfigurationChanged resets it.
     */
    public AutoScreenColumn mAutoScreenColumn;
    public FrameLayout mFrameLayoutAdd;
    public FrameLayout mFrameLayoutMore;
    /**
     * Built by initPopupWindow and rebuilt there on fold-screen configuration changes, replacing
     * the previous menu.
     */
    public CardPopupMenu popupWindow;
    public ScenarioTabLayout mTabLayout;
    public MyViewPager mViewPager;
    public MineFragment mineFragment;
    public DiscoveryFragment discoveryFragment;
    /**
     * Kept so that onDestroyView can remove the same instance from the observer's listener list.
     */
    public NavigationBarObserver.VisibilityListener navListener;

    /**
     * Order matches the page indexes: mineFragment first, discoveryFragment second.
     */
    public List<Fragment> mFragments;

    public ScenarioFragment()
    {
        LOG.debug("DEEP_LINK ScenarioFragment");
    }

    /**
     * The three unnamed report slots are always passed as empty strings.
     */
    public static void biOperLogClick(String pageButtonCode, String pageId, String resultCode, String errorDetail)
    {
        ReportHelper.reportClickEvent(pageButtonCode, pageId, "", "", resultCode, errorDetail, "");
    }

    /**
     * Returns -1 when no view is live, so comparisons with 0 or 1 fail; for example,
     * isMyScenesTabShowing is then false.
     */
    public static int getCurrentItem()
    {
        if (mInstance == null)
        {
            LOG.debug("mThisPtr is null");
            return -1;
        }

        return mInstance.mViewPager.getCurrentItem();
    }

    public static DiscoveryFragment getDiscoveryFragment()
    {
        if (mInstance != null)
        {
            return mInstance.discoveryFragment;
        }
        return null;
    }

    /**
     * True only while the fragment is resumed and the pager shows index 0.
     */
    public static boolean isMyScenesTabShowing()
    {
        return isShown && getCurrentItem() == MY_SCENE_PAGE_INDEX;
    }

    /**
     * Does not switch pages itself; the deep link is handed to DiscoveryFragment, whereas
     * jumpToDiscoveryPageInner switches directly.
     */
    public static void jumpToDiscoveryPage()
    {
        LOG.debug("DEEP_LINK jumpToDiscoveryPage");
        DiscoveryFragment.registerDeepLink();
    }

    public static void jumpToDiscoveryPageInner()
    {
        LOG.debug("jumpToDiscoveryPageInner");
        jumpToScenePage(DISCOVERY_PAGE_INDEX);
    }

    public static void jumpToMineFragment()
    {
        // The click is reported before the jump is delegated to MineFragment.
        ScenarioFragment.biOperLogClick("click_see_all_scenario", "page_smarthome_scenario", "succ", "");
        LOG.debug("DEEP_LINK jumpToMineFragment");
        MineFragment.jumpToMyScenes();
    }

    /**
     * Silently ignored with no live instance; the index is not range-checked here.
     */
    public static void jumpToScenePage(final int index)
    {
        if (mInstance == null)
        {
            LOG.debug("DEEP_LINK mThisPtr == null");
            return;
        }

        mInstance.mViewPager.setCurrentItem(index);
    }

    public static ScenarioFragment newInstance()
    {
        return new ScenarioFragment();
    }

    public static void onLanguageChanged()
    {
        if (mInstance != null)
        {
            mInstance.mTabLayout.refreshTitles();
        }
    }

    /**
     * Each child's static instance is checked on its own, since either tab may not have been
     * created yet.
     */
    public static void onLoginHuaWeiAccount()
    {
        if (mInstance == null)
        {
            return;
        }

        final MineFragment tabItem0 = MineFragment.mInstance;
        if (null != tabItem0)
        {
            tabItem0.reloadIfUserChanged();
        }

        final DiscoveryFragment tabItem1 = DiscoveryFragment.mInstance;
        if (null != tabItem1)
        {
            tabItem1.refreshOnUidChange();
        }
    }

    /**
     * The mine tab handles logout through its own static method, while discovery only has mLastUID
     * cleared.
     */
    public static void onLogoutHuaWeiAccount()
    {
        if (mInstance == null)
        {
            return;
        }

        MineFragment.onLogoutHuaWeiAccount();

        final DiscoveryFragment tabItem1 = DiscoveryFragment.mInstance;
        if (null != tabItem1)
        {
            tabItem1.mLastUID = null;
        }
    }

    public static void querySceneDataSyncInfo(final Context context)
    {
        // Asynchronous: the result is handled later by SceneDataSyncCallback with the given
        // context.
        NetworkServiceProvider.createNetworkService().getSceneDataSyncStatus().enqueue(new SceneDataSyncCallback(context));
    }

    public static void setInstance(final ScenarioFragment mInstance)
    {
        ScenarioFragment.mInstance = mInstance;
    }

    public static void setIsShown(final boolean isShown)
    {
        ScenarioFragment.isShown = isShown;
    }

    private void dismissPopupWindow()
    {
        // Dismisses only a menu that exists and is showing, so it is harmless before
        // initPopupWindow has run.
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }

    /**
     * Requires a view and the onCreate fields; called from initUi only after its isAdded check.
     */
    private void initContent()
    {
        LOG.debug("DEEP_LINK initContent");
        final View viewById = this.requireView();
        // The status-bar spacer is sized only when isInVAssistant is false.
        if (!AppUtils.isInVAssistant())
        {
            viewById.findViewById(R.id.marginView).getLayoutParams().height = SceneWindowStyleUtils.getInstance().getStatusBarHeight();
        }
        // The left and right spacer views both take the basic side margin from the column metrics.
        viewById.findViewById(R.id.leftMarginView).getLayoutParams().width = mAutoScreenColumn.getBasicLRMargin();
        viewById.findViewById(R.id.rightMarginView).getLayoutParams().width = mAutoScreenColumn.getBasicLRMargin();
        mFrameLayoutAdd = viewById.findViewById(R.id.frameLayoutAdd);
        mFrameLayoutMore = viewById.findViewById(R.id.frameLayoutMore);
        mFrameLayoutAdd.setOnClickListener(this::jumpToCreateScene);
        mFrameLayoutMore.setOnClickListener(view -> ScenarioFragment.this.showMorePopupMenu(view));
        mTabLayout = new ScenarioTabLayout(viewById);
        mViewPager = viewById.findViewById(R.id.scenarioViewPager);
        // mViewPager must already be assigned, because resetViewPagerBottom reads its layout
        // params.
        this.resetViewPagerBottom();
        mViewPager.setAdapter(new ScenarioPagerAdapter(this, this.getChildFragmentManager(), 1));
        mViewPager.addOnPageChangeListener(new ScenarioTabChangeListener(this));
        // Tab view ids pair with titles by position: tabItem0 gets the mine title and tabItem1 the
        // discovery title.
        mTabLayout.initTabs(new int[]{R.id.tabItem0, R.id.tabItem1},
                new int[]{R.string.hiscenario_title_mine, R.string.hiscenario_title_discovery});
        // Runs after the adapter and page listener are set, so selecting the initial tab goes
        // through them.
        this.initViewPager();
        this.initPopupWindow();
        navListener = new ViewPagerBottomListener(this);
        // Lets navigation-bar visibility changes reach ViewPagerBottomListener; it is removed
        // again in onDestroyView.
        NavigationBarObserver.getInstance().mListeners.add(navListener);
        // Assigned last, once the pager and tab layout exist.
        ScenarioFragment.mInstance = this;
    }

    /**
     * Inflates the menu layout with no parent and adds two items, the execute log and the
     * permission description; the context is captured for the first item's handler.
     */
    private void initPopupWindow()
    {
        final Context context = this.getContext();

        popupWindow = new CardPopupMenu(LayoutInflater.from(context)
                .inflate(R.layout.hiscenario_pop_up_window, null));
        popupWindow.setOnDismissListener(this::onPopupDismiss);
        popupWindow.newBuilder()
                .addItem(R.string.hiscenario_create_title_executeLog,
                        (view, index) -> this.openExecuteLogList(context, view, index))
                .addItem(R.string.hiscenario_create_permission_description,
                        (view, index) -> this.openPermissionDescription(view, index))
                .done();
    }

    private void initViewPager()
    {
        // A logged-out user always lands on the discovery tab.
        if (!HiScenario.INSTANCE.isAccountLoggedIn())
        {
            mTabLayout.selectTab(DISCOVERY_PAGE_INDEX);
            return;
        }

        // A stored "scenario_tab" value of 0 (also the default when absent) picks the mine tab,
        // and any other value picks discovery; for example, a stored 1 opens index 1.
        mTabLayout.selectTab(new PLSharedPreferences(getContext(), "hiscenario_data")
                .getLong("scenario_tab", 0L) == 0L ? MY_SCENE_PAGE_INDEX : DISCOVERY_PAGE_INDEX);
    }

    private void onPopupDismiss()
    {
    }

    private void openExecuteLogList(final Context context, final View view, final int n)
    {
        // Blocked with a toast when the user is logged out or the network is not initialised;
        // otherwise it opens with request code 5002.
        if (showErrorTips(context, R.string.hiscenario_login_then_retry, R.string.hiscenario_network_not_ready))
        {
            return;
        }
        ActivityLauncher.safeStartActivityForResult((Fragment)this, new Intent(getActivity(), ExecuteLogListActivity.class), 5002);
    }

    /**
     * Unlike the execute log, this opens without any login or network check.
     */
    private void openPermissionDescription(final View view, final int n)
    {
        final Intent intent = new Intent(getActivity(), PermissionDescriptionActivity.class);
        ActivityLauncher.safeStartActivity(getContext(), intent);
    }

    /**
     * Depends on mViewPager and mAutoScreenColumn, so it must run after both are set.
     */
    final void resetViewPagerBottom()
    {
        if (AppUtils.isInVAssistant())
        {
            return;
        }

        // The margin is changed only for LinearLayout params. The with-navigation margin is used
        // only when the navigation bar is visible and side navigation is off; every other case
        // gets the without-navigation margin.
        if (mViewPager.getLayoutParams() instanceof LinearLayout.LayoutParams)
        {
            ((LinearLayout.LayoutParams)mViewPager.getLayoutParams()).bottomMargin = !NavigationBarObserver.getInstance().isNavigationBarHidden() && !AppUtils.isSideNavigation()
                    ? mAutoScreenColumn.getBottomMarginWithBottomNavigation()
                    : mAutoScreenColumn.getBottomMarginWithoutBottomNavigation();
        }
    }

    private void setToolbarMenuShown(final boolean b)
    {
    }

    /**
     * Returns true after toasting when the user is logged out (message loggedOutMessageId) or
     * logged in with the network not yet initialised (message networkMessageId); false means both
     * checks passed.
     */
    private boolean showErrorTips(final Context context, final int loggedOutMessageId, final int networkMessageId)
    {
        // The labelled block lets the passing case jump past the shared toast-and-return-true tail
        // straight to return false.
        errorCheck:
        {
            String message;
            if (!HiScenario.INSTANCE.isAccountLoggedIn())
            {
                message = this.getString(loggedOutMessageId);
            }
            else
            {
                if (HiScenario.INSTANCE.isNetworkInit())
                {
                    break errorCheck;
                }
                message = this.getString(networkMessageId);
            }
            ToastUtils.showContextToast(context, message);
            return true;
        }
        return false;
    }

    /**
     * The checks run in order and the first failure reports its reason and stops. The
     * dialog-showing case reports "-1" and shows no toast.
     */
    private void showMorePopupMenu(final View view)
    {
        // 1. not connected net
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ScenarioFragment.biOperLogClick("click_right_up_icon_scenario", "page_mine_scenario", "fail", "no_internet");
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_no));
            return;
        }

        // 2. not login
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ScenarioFragment.biOperLogClick("click_right_up_icon_scenario", "page_mine_scenario", "fail", "no_login");
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_login_then_retry));
            return;
        }

        // 3. not init
        if (!HiScenario.INSTANCE.isNetworkInit()) {
            ScenarioFragment.biOperLogClick("click_right_up_icon_scenario", "page_mine_scenario", "fail", "no_internet");
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_not_ready));
            return;
        }

        // 4. scene dialogShowing
        if (BubbleDialogController.dialogShowing) {
            ScenarioFragment.biOperLogClick("click_right_up_icon_scenario", "page_mine_scenario", "fail", "-1");
            return;
        }

        ScenarioFragment.biOperLogClick("click_right_up_icon_scenario", "page_mine_scenario", "succ", "");
        // The layout is updated before showing; the drop-down is then offset 80dp left and 50dp up
        // from the anchor.
        popupWindow.updateLayout();
        popupWindow.showAsDropDown(view, -ScenarioUtils.dpToPx(80.0F), ScenarioUtils.dpToPx(-50.0F));
    }

    @Override
    public void addBriefCallBack(final ScenarioBrief scenarioBrief)
    {
        this.addScenarioCardBrief(scenarioBrief);
    }

    public void addScenarioCardBrief(final ScenarioBrief scenarioBrief)
    {
        // Needs mineFragment, which onCreate creates.
        mineFragment.updateScenario(scenarioBrief);
    }

    @Override
    public void initUi()
    {
        LOG.info("AppStart initUI");
        // Returns without building anything when the fragment is not added or the app context is
        // missing, since initContent calls requireView.
        if (!this.isAdded() || AppContext.getContext() == null)
        {
            LOG.error("fragment did not added");
            return;
        }
        LOG.info("initUI");
        this.initContent();
    }

    public void jumpToCreateScene(final View view)
    {
        // Connectivity is checked first and only toasts; the login and network-init failures below
        // also report the click.
        if (!NetworkUtils.isNetworkConnected(getContext()))
        {
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_no));
        }
        else
        {
            if (this.showErrorTips(getContext(), R.string.hiscenario_login_then_retry, R.string.hiscenario_network_not_ready))
            {
                ScenarioFragment.biOperLogClick("click_enter_create_scenario", "page_mine_scenario", "fail", "no_internet");
                return;
            }
            String s2;
            // The report page id follows the current tab: 0 gives the mine page, and anything
            // else, including -1 with no live instance, gives the discover page.
            if (getCurrentItem() == 0)
            {
                s2 = "page_mine_scenario";
            }
            else
            {
                s2 = "page_discover_scenario";
            }
            ScenarioFragment.biOperLogClick("click_enter_create_scenario", s2, "succ", "");
            final Intent intent = new Intent(this.getActivity(), SceneCreateActivity.class);
            intent.putExtra("from", "createSceneInScenarioPage");
            // Request code 4999 is what onActivityResult matches to add the new scene card.
            ActivityLauncher.safeStartActivityForResult(this, intent, 4999);
        }
    }

    @Override
    public void jumpToMineCallBack()
    {
        // Does nothing before the view exists; otherwise it shows the mine tab and marks it dirty.
        if (this.mViewPager != null)
        {
            this.mViewPager.setCurrentItem(0);
            this.mineFragment.markDirty();
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, @Nullable final Intent intent)
    {
        super.onActivityResult(n, n2, intent);
        final SafeIntent safeIntent = new SafeIntent(intent);
        // Only a scene creation (request 4999) ending with result 4996 and a non-null intent is
        // handled; all other results are ignored.
        if (n == 4999 && n2 == 4996 && intent != null)
        {
            final String briefJson = safeIntent.a("scenarioBrief");
            // An empty or missing brief only logs; no tab switch happens.
            if (TextUtils.isEmpty(briefJson))
            {
                ScenarioFragment.LOG.error("scenario create success but not have any information");
            }
            else
            {
                ScenarioBrief scenarioBrief = null;
                try
                {
                    scenarioBrief = GsonUtils.fromJson(briefJson, ScenarioBrief.class);
                }
                catch (ScenarioException ex)
                {
                    // A parse failure leaves scenarioBrief null, so the code falls through to the
                    // card-failure log below.
                    ScenarioFragment.LOG.error("parse scenarioBriefStr failed.");
                }

                if (scenarioBrief != null)
                {
                    // The tab switch and dirty mark come before the card is added to the mine
                    // fragment.
                    this.jumpToMineCallBack();
                    this.addScenarioCardBrief(scenarioBrief);
                    return;
                }
                ScenarioFragment.LOG.error("scenario create success but generate card failed");
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        if (mTabLayout != null)
        {
            mTabLayout.refreshLayout();
        }
        if (mineFragment != null)
        {
            mineFragment.refreshProvider();
        }
        // Each child fragment is detached and reattached with commitNow, so its view is rebuilt
        // synchronously under the new configuration before the margins are recomputed.
        for (final Fragment fragment : getChildFragmentManager().getFragments())
        {
            getChildFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitNow();
        }
        // Both are needed: the metrics are reset first, then resetViewPagerBottom reads the new
        // margins and the pager params.
        if (mAutoScreenColumn != null && mViewPager != null)
        {
            mAutoScreenColumn.reset();
            resetViewPagerBottom();
        }
        if (popupWindow != null)
        {
            // A showing menu is dismissed; on fold-screen phones the menu is then rebuilt before
            // its layout is updated.
            if (popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }
            if (DensityUtils.isFoldScreenPhone())
            {
                initPopupWindow();
            }
            popupWindow.updateLayout();
        }
    }

    @Override
    public void onCreate(final Bundle bundle)
    {
        LOG.debug("DEEP_LINK onCreate");
        super.onCreate(bundle);
        mineFragment = new MineFragment();
        discoveryFragment = new DiscoveryFragment();
        mFragments = new ArrayList<>();
        mFragments.add(mineFragment);
        mFragments.add(discoveryFragment);
        mAutoScreenColumn = new AutoScreenColumn(requireContext());
        DensityUtils.initDisplayMode(requireActivity().getWindow());
        SceneWindowStyleUtils.init(requireActivity());
        // The stored value is a JSON list of URL strings, and each entry is preloaded.
        final String logoUrls = new PLSharedPreferences(AppContext.getContext(), "hiscenario_store_logo_url")
                .getString("hiscenario_store_logo_url");
        if (!TextUtils.isEmpty(logoUrls))
        {
            try
            {
                // preload the cached store logos
                ScenarioUtils.forEachElement((List) GsonUtils.fromJson(logoUrls, new TypeToken<List<String>>() { }.getType()),
                        url -> ImageLoader.preload((String) url));
            }
            catch (ScenarioException ex)
            {
                LOG.error("Somebody must have tampered the Json format of Logo Url. Cannot convert!");
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle)
    {
        LOG.debug("DEEP_LINK onCreateView");
        // Inflates from the fragment's own context with no parent ViewGroup, so the view is
        // returned unattached.
        return LayoutInflater.from(this.getContext())
                .inflate(R.layout.hiscenario_fragment_scenario, (ViewGroup) FindBugs.nullRef());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The popup is also dismissed on destroy, after the superclass call.
        this.dismissPopupWindow();
    }

    @Override
    public void onDestroyView()
    {
        // Cleared first so the static entry points stop reaching this fragment's views, then the
        // navigation listener is unregistered.
        ScenarioFragment.mInstance = null;
        if (navListener != null)
        {
            NavigationBarObserver.getInstance().mListeners.remove(navListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onExit()
    {
    }

    @Override
    public void onHide()
    {
        // Detaching and reattaching this fragment in the parent manager rebuilds its view; commit
        // runs asynchronously, unlike the commitNow in onConfigurationChanged.
        final FragmentTransaction beginTransaction = this.getParentFragmentManager()
                .beginTransaction();
        beginTransaction.detach((Fragment)this);
        beginTransaction.attach((Fragment)this);
        beginTransaction.commit();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Marks the screen hidden, refreshes the mine tab and closes any open menu; onStop repeats
        // the same steps.
        isShown = false;

        if (mineFragment != null)
        {
            mineFragment.refreshProvider();
        }

        this.dismissPopupWindow();
    }

    @Override
    public void onReenter()
    {
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Makes isMyScenesTabShowing able to return true again.
        isShown = true;
    }

    @Override
    public void onShowUp()
    {
        // Same detach-and-attach rebuild as onHide.
        final FragmentTransaction beginTransaction = this.getParentFragmentManager()
                .beginTransaction();
        beginTransaction.detach((Fragment)this);
        beginTransaction.attach((Fragment)this);
        beginTransaction.commit();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        isShown = false;

        if (mineFragment != null)
        {
            mineFragment.refreshProvider();
        }
        this.dismissPopupWindow();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // With side navigation, the content container's start margin leaves room for the
        // navigation view.
        if (AppUtils.isSideNavigation())
        {
            ((FrameLayout.LayoutParams) FindBugs.cast(
                    ((LinearLayout) view.findViewById(R.id.container_of_scenario))
                            .getLayoutParams())).setMarginStart(mAutoScreenColumn.getLeftMarginNavigationView());
        }
        // When isInVAssistant is true, the back button is shown and handled by
        // BackToVAssistantListener.
        if (AppUtils.isInVAssistant())
        {
            final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.back_to_vassistant);
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.setOnClickListener(new BackToVAssistantListener(this));
        }
    }
}
