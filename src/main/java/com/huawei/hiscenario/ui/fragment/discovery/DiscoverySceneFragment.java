/*
 * Hosts the scene discovery page. onCreate builds the screen-column metrics and window style, then
 * preloads logo images cached in shared preferences. It also adds a child DiscoveryFragment into
 * the discovery_page container, at most once per child FragmentManager. onCreateView inflates the
 * page layout. initUi later sizes the margin views and wires the floating add button. A click on
 * that button checks connectivity, login and network initialisation, reports the outcome, and only
 * then opens the scene creation screen. mAutoScreenColumn is created in onCreate and read in
 * initContent, so onCreate must run first.
 */
package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.ui.base.fragment.NewLazyFragment;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverySceneFragment extends NewLazyFragment {
    public static final Logger LOG = LoggerFactory.getLogger(DiscoverySceneFragment.class);

    public FragmentManager childFragmentManager;

    public AutoScreenColumn mAutoScreenColumn;

    public FrameLayout mFrameLayoutAdd;

    /**
     * Reads a JSON array of URL strings stored under the same key in a preferences file of that
     * name, and hands each entry to ImageLoader.preload. A missing or empty value skips parsing
     * entirely. A ScenarioException raised while converting or iterating is only logged, and the
     * method returns normally.
     */
    public void loadLogoUrls() {
        PLSharedPreferences sharedPreferences = new PLSharedPreferences(AppContext.getContext(), "hiscenario_store_logo_url");
        String logoUrlsStr = sharedPreferences.getString("hiscenario_store_logo_url");
        if (!TextUtils.isEmpty(logoUrlsStr)) {
            try {
                ScenarioUtils.forEachElement(GsonUtils.fromJson(logoUrlsStr, new TypeToken<List<String>>() {
                }.getType()), (String logo) -> ImageLoader.preload(logo));
            } catch (ScenarioException e) {
                LOG.error("Somebody must have tampered Json format of Logo Url. Cannot convert!");
            }
        }
    }

    /**
     * Needs the view from onCreateView, because requireView throws before it exists, and needs
     * mAutoScreenColumn from onCreate. Outside the smart home app, the top margin view takes its
     * height from SceneWindowStyleUtils.
     */
    public final void initContent() {
        LOG.debug("DEEP_LINK initContent");
        View view = requireView();
        if (!AppUtils.isSmartHomeApp()) {
            view.findViewById(R.id.marginView).getLayoutParams().height = SceneWindowStyleUtils.getInstance().getTopMarginHeight();
        }
        // border
        view.findViewById(R.id.leftMarginView).getLayoutParams().width = mAutoScreenColumn.getBasicLRMargin();
        // Both side margins use the same basic margin, so the content stays horizontally centred.
        view.findViewById(R.id.rightMarginView).getLayoutParams().width = mAutoScreenColumn.getBasicLRMargin();

        // 悬浮按钮
        mFrameLayoutAdd = view.findViewById(R.id.frameLayoutAdd);
        // The click listener is attached each time initContent runs, replacing any earlier one on
        // the same view.
        mFrameLayoutAdd.setOnClickListener(this::jumpToCreateScene);
    }

    /**
     * jump to create scene
     *
     * @param view onClick view
     */
    public void jumpToCreateScene(View view) {
        boolean isNetworkWork = NetworkUtils.isNetworkConnected(getContext());
        getContext();

        if (!isNetworkWork) {
            ToastUtils.showToast(getString(R.string.hiscenario_network_no));
            return;
        }

        // The defaults are overwritten below whenever a check fails. On success they are unused.
        int toastMsg = R.string.hiscenario_login_first;
        int msg = R.string.hiscenario_network_not_ready;

        int flag = 0;
        // Not logged in shows the login message. Logged in but with the network not initialised
        // shows the network-not-ready message. For example, a logged-in user whose isNetworkInit()
        // is false gets hiscenario_network_not_ready, a "fail" report, and no screen launch.
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            toastMsg = msg = R.string.hiscenario_login_first;
            flag = 1;
            ToastUtils.showTextToast(getString(toastMsg), 0);
        } else if (!HiScenario.INSTANCE.isNetworkInit()) {
            toastMsg = msg;
            flag = 1;
            ToastUtils.showTextToast(getString(toastMsg), 0);
        }

        // Both failure cases are reported with the same "no_internet" reason, even when the cause
        // is a missing login.
        if (flag != 0) {
            ReportHelper.reportClickEvent("click_enter_create_scenario",
                "page_discover_scenario",
                "",
                "",
                "fail",
                "no_internet",
                "");
            return;
        }

        // The success event is reported before the activity is started, so it is sent even if the
        // launch itself fails.
        ReportHelper.reportClickEvent("click_enter_create_scenario", "page_discover_scenario", "", "", "succ", "", "");
        Intent createIntent = new Intent(getActivity(), SceneCreateActivity.class);

        createIntent.putExtra("from", "createSceneInScenarioPage");
        // The "from" extra tells SceneCreateActivity where the request came from. The result comes
        // back to this fragment under request code 4999.
        ActivityLauncher.safeStartActivityForResult(this, createIntent, 4999);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.debug("DEEP_LINK onCreate");
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, because initContent reads its margin values.
        mAutoScreenColumn = new AutoScreenColumn(requireContext());

        DensityUtils.initDisplayMode(requireActivity().getWindow());
        SceneWindowStyleUtils.initActivity(requireActivity());
        // 加载logo
        loadLogoUrls();

        // 添加子管理器
        childFragmentManager = getChildFragmentManager();
        // The FragmentManager restores child fragments after recreation. The tag lookup keeps a
        // second DiscoveryFragment from being stacked on top of the restored one.
        if (childFragmentManager.findFragmentByTag("mDiscoverySceneFragment") == null) {
            DiscoveryFragment discoveryFragment = new DiscoveryFragment();
            childFragmentManager.beginTransaction().add(R.id.discovery_page, discoveryFragment, "mDiscoverySceneFragment").commit();
        }
    }

    @Override
    public void initUi() {
        LOG.info("AppStart initUi");
        // Skips the layout work when the fragment is detached or no application context exists,
        // since initContent would otherwise call requireView.
        if (!isAdded() || AppContext.getContext() == null) {
            LOG.error("fragment did not added");
            return;
        }
        LOG.info("initUi");
        initContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LOG.debug("DEEP_LINK onCreateView");
        // Inflates from the fragment's own context rather than the supplied inflater, with no
        // parent attached.
        return LayoutInflater.from(getContext()).inflate(R.layout.hiscenario_scene_discovery_fragment, FindBugs.nullRef());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
