/*
 * Shows the scenario shortcut list for the hosting activity, with an empty view and an add area
 * that opens the scene entry. onCreateView builds a handler, a shortcuts list and a
 * DeviceScenarioPresenter over both, and onViewCreated wraps the list in a SceneListAdapter. The
 * handler turns numbered messages into UI work: list updates, empty-view toggles, save toasts and
 * delayed refreshes that ask the presenter to query scenarios again. Activity results either
 * refresh the list and add a created scenario card, or parse and deploy a returned scene.
 */
package com.huawei.wisescenario.fragment.scenelist.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.DeviceScenarioPresenter;
import com.huawei.hiscenario.ScenarioDeployUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * scene list view fragment
 */
public class SceneListFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(SceneListFragment.class);

    public DeviceScenarioPresenter mLogic;

    public RecyclerView mRecyclerView;

    public View mEmptyView;

    public SceneListHandler mHandler;

    /**
     * Created in onCreateView and handed to the presenter; the adapter copies it instead of
     * sharing it.
     */
    public List<ScenarioShortcut> shortcuts;

    public SceneListAdapter adapter;

    public static class SceneListHandler extends SafeHandlerEx {
        /**
         * Held weakly so pending messages do not keep a destroyed fragment reachable; each
         * handling path returns early once the reference is cleared.
         */
        public WeakReference<SceneListFragment> mWeakReference;

        public SceneListHandler(SceneListFragment sceneListFragment) {
            super(sceneListFragment.getViewLifecycleOwner());
            mWeakReference = new WeakReference<SceneListFragment>(sceneListFragment);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            SceneListFragment mCurrentFragment = mWeakReference.get();
            if (mCurrentFragment == null) {
                return;
            }
            switch (msg.what) {
                case 10001:
                    LOG.info("do refresh ui");
                    Object payload = msg.obj;
                    // A non-empty list replaces the adapter contents and hides the empty view, and
                    // an empty list shows the empty view. Any other payload, including null,
                    // changes nothing.
                    if (payload instanceof List) {
                        List<?> list = (List<?>) payload;
                        if (list.size() != 0) {
                            SceneListAdapter adapter = getAdapter(mCurrentFragment);
                            adapter.setShortcuts((List<ScenarioShortcut>) list);
                            adapter.notifyDataSetChanged();
                            setEmptyVisible(mCurrentFragment, false);
                            break;
                        }
                    } else {
                        return;
                    }
                    setEmptyVisible(mCurrentFragment, true);
                    break;
                case 10002:
                    setEmptyVisible(mCurrentFragment, true);
                    break;
                case 202:
                    // An arg1 of 2002 or 2003 shows the repeat-command message formatted with
                    // msg.obj; any other value shows the generic save failure.
                    ToastUtils.showTextToastNow(msg.arg1 == 2002 ||
                            msg.arg1 == 2003 ? mCurrentFragment.getString(
                            R.string.hiscenario_voice_command_repeat, msg.obj) :
                            mCurrentFragment.getString(R.string.hiscenario_save_failed), Toast.LENGTH_SHORT);
                    break;
                case 203:
                    LOG.info("to refresh ui");
                    ToastUtils.showTextToastNow(
                            mCurrentFragment.getString(R.string.hiscenario_save_success), Toast.LENGTH_SHORT);
                    // falls through to schedule a refresh
                case 10004:
                    // Reached by 10004 and, after the success toast, by 203.
                    scheduleRefresh();
                    break;
                case 10005:
                    // 10005 only redraws the adapter with its current data.
                    getAdapter(mCurrentFragment).notifyDataSetChanged();
                default:
                    break;
            }
        }

        public final void scheduleRefresh() {
            // The refresh runs 500 ms later on this handler, so removeCallbacksAndMessages(null)
            // in onDestroy drops it if the fragment is destroyed first.
            postDelayed(() -> refreshFragment(), 500L);
        }

        private void refreshFragment() {
            SceneListFragment fragment = mWeakReference.get();
            if (fragment == null) {
                return;
            }

            triggerRefresh(fragment);
        }
    }

    /**
     * Sets shouldQuery before calling queryScenarios, and does nothing when no presenter exists
     * yet.
     */
    public static void triggerRefresh(SceneListFragment sceneListFragment) {
        DeviceScenarioPresenter deviceScenarioPresent = sceneListFragment.mLogic;
        if (deviceScenarioPresent != null) {
            deviceScenarioPresent.shouldQuery = true;
            deviceScenarioPresent.queryScenarios();
        }
    }

    public static void setEmptyVisible(SceneListFragment sceneListFragment, boolean isVisible) {
        if (sceneListFragment.mEmptyView != null) {
            sceneListFragment.mEmptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public static SceneListAdapter getAdapter(SceneListFragment sceneListFragment) {
        return sceneListFragment.adapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having set shortcuts and mLogic; the adapter gets the presenter
        // as its callback.
        adapter = new SceneListAdapter(getActivity(), shortcuts, mLogic);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 4996 result for request 4999 with data triggers a list refresh first, so the list is
        // refreshed even when the brief below is missing or fails to parse.
        if (requestCode == 4999 && resultCode == 4996 && data != null) {
            mHandler.sendEmptyMessage(10004);
            String scenarioBriefStr = new SafeIntent(data).a("scenarioBrief");
            if (TextUtils.isEmpty(scenarioBriefStr)) {
                LOG.error("scenario create success but not have any information");
                return;
            }
            // A parse failure leaves this null, which the null check below then handles.
            ScenarioBrief setScenarioBriefStr = null;
            try {
                setScenarioBriefStr = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioBriefStr failed.");
            }

            if (setScenarioBriefStr == null) {
                LOG.error("scenario create success but generate card failed");
                return;
            }

            // The brief is added only when a ScenarioFragment instance exists; otherwise it is
            // dropped after the refresh.
            ScenarioFragment scenarioFragment = ScenarioFragment.mInstance;
            if (scenarioFragment != null) {
                scenarioFragment.addScenarioCardBrief(setScenarioBriefStr);
            }
        }
        // This is checked separately from the block above, but a result code of 4000 cannot also
        // be 4996, so at most one block runs.
        if (resultCode == 4000 && data != null) {
            String uiString = data.getStringExtra("sceneJson");
            if (!TextUtils.isEmpty(uiString)) {
                // Only a successfully parsed detail is deployed; parse failures and empty strings
                // just log.
                try {
                    ScenarioDetail scenarioDetail = GsonUtils.fromJson(uiString, ScenarioDetail.class);
                    ScenarioDeployUtils.searchAndDeploy(scenarioDetail, mHandler);
                } catch (ScenarioException e) {
                    LOG.error("parse uiString failed ");
                }
            } else {
                LOG.error("uiString is empty");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The handler and the list must exist before the presenter that takes them, and the views
        // are found before the root is returned.
        mHandler = new SceneListHandler(SceneListFragment.this);
        shortcuts = new ArrayList<>();
        mLogic = new DeviceScenarioPresenter(SceneListFragment.this, mHandler, shortcuts);
        View rootView = inflater.inflate(R.layout.hiscenario_fragment_scene_list, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLogic is set in onCreateView, so it is null if no view was ever created.
        if (mLogic != null) {
            mLogic.release();
        }
        if (mHandler != null) {
            // A null token removes every pending message and callback, including a delayed
            // refresh.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandler == null) {
            return;
        }
        // Each resume schedules a refresh 500 ms later through message 10004.
        mHandler.sendEmptyMessage(10004);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEmptyView = view.findViewById(R.id.empty);
        // The layout must contain add_area; clicking it opens the scene entry through the
        // presenter.
        view.findViewById(R.id.add_area).setOnClickListener(v -> onAddAreaClick(v));
    }

    private void onAddAreaClick(View v) {
        if (mLogic == null) {
            return;
        }

        mLogic.openSceneEntry();
    }
}
