/*
 * A device selection page that lists devices in a recycler view and narrows them by house, room
 * and category through a filter popup. onCreateView binds the views and builds a FragmentHandler,
 * then passes it to a DeviceSelectPresenterImpl, which loads devices and posts results back as
 * messages. The handler fills the DeviceAdapter, toggles the empty view and sets the subtitle.
 * onStart installs a fresh adapter and asks the presenter to reset filters and reload. Results of
 * activities started from this page are parsed in onActivityResult and forwarded to the host
 * SceneCreateHost.
 */
package com.huawei.wisescenario.fragment.create.deviceselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.BundleWrapper;

import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.FilterPopupWindow;
import com.huawei.hiscenario.SceneCreateHost;
import com.huawei.hiscenario.DeviceSelectPresenterImpl;
import com.huawei.wisescenario.dialog.smarthome.ActionDialog;
import com.huawei.hiscenario.DeviceSelectClickListener;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.DeviceSelectListBean;
import com.huawei.wisescenario.bean.FilterItem;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device selection page
 */
public class DeviceSelectFragment extends Fragment implements FilterPopupWindow.OnFilterListener {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceSelectFragment.class);
    public HwRecyclerView recyclerView;
    public HwImageView arrowIcon;
    public HwTextView subTitle;
    public View emptyView;
    public DeviceSelectPresenterImpl mLogic;
    public SceneCreateHost callback;
    public DeviceAdapter adapter;

    public FilterPopupWindow popupWindow;
    public View anchorView;
    public HwTextView roomButton;
    public HwTextView houseButton;
    public HwTextView categoryButton;
    /**
     * Created in onCreateView before the presenter, which receives it to post device-list results;
     * its pending messages are cleared in onDestroy.
     */
    public FragmentHandler handler;
    /**
     * List position restored by onStart; changing it through setIndex has effect only at the next
     * start.
     */
    public int index = 0;
    public View view;
    /**
     * True only between onCreateView and onDestroyView, so onHiddenChanged touches views only
     * while they exist.
     */
    public boolean mViewCreated = false;


    /**
     * Process click events of view
     */
    public View.OnClickListener mClickListener = new DeviceSelectClickListener(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mViewCreated = true;
        handler = new FragmentHandler(this);
        // The presenter needs the handler, so the handler must be created first.
        mLogic = new DeviceSelectPresenterImpl(this, handler, getArguments());
        popupWindow = new FilterPopupWindow(getContext());
        popupWindow.setClickListener(this);
        // Both layout variants are read with the same view IDs below, so each must define all of
        // them.
        if (AppSignatureUtils.isLargeFontScale()) {
            view = inflater.inflate(R.layout.hiscenario_fragment_create_device_select_big, container, false);
        } else {
            view = inflater.inflate(
                R.layout.hiscenario_fragment_create_device_select, container, false);
        }
        anchorView = view.findViewById(R.id.popupWindow_anchor_position);
        RelativeLayout filterLayout = view.findViewById(R.id.device_select_filter);
        subTitle = view.findViewById(R.id.create_scene_device_select_sub_title);
        recyclerView = view.findViewById(R.id.rcv_create_device_list);
        roomButton = view.findViewById(R.id.hiscenario_all_select_btn_room);
        houseButton = view.findViewById(R.id.hiscenario_all_select_btn_house);
        categoryButton = view.findViewById(R.id.hiscenario_all_select_btn_category);
        arrowIcon = view.findViewById(R.id.device_select_arrow_icon);
        // Must run after the three filter buttons are bound, since it writes their text without
        // null checks.
        resetFilterLabels();
        emptyView = view.findViewById(R.id.background_device_select_empty);

        houseButton.setOnClickListener(mClickListener);
        roomButton.setOnClickListener(mClickListener);
        categoryButton.setOnClickListener(mClickListener);
        arrowIcon.setOnClickListener(mClickListener);
        mLogic.updateTitle();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-initialize when the page becomes visible again after its view was created
        if (!hidden && mViewCreated) {
            if (mLogic != null) {
                // Arguments are re-read each time the page is shown again, and filters are reset
                // before the reload so it starts from the reset filter state.
                mLogic.initFromBundle(new BundleWrapper(getArguments()));
                mLogic.updateTitle();
                mLogic.resetFilters();
                mLogic.refreshDeviceList();
            }
            resetFilterLabels();
            updateArrowIcon();
        }
    }

    @Override
    public void onStart() {
        // Each start builds a new layout manager and adapter, so the list state comes only from
        // index and the following reload.
        super.onStart();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeviceAdapter(this);
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(adapter);
        // The presenter receives adapter events, so item clicks go to the same object that loads
        // the list.
        adapter.setListener(mLogic);
        layoutManager.scrollToPosition(index);
        if (mLogic != null) {
            mLogic.resetFilters();
            mLogic.refreshDeviceList();
        }
        resetFilterLabels();
    }

    /**
     * Get the fragment tag
     *
     * @return fragment Tag
     */
    public String getFragmentTag() {
        if (mLogic != null) {
            return mLogic.fragmentTag;
        } else {
            return "addActionFragment";
        }
    }

    /**
     * Apply filters to filter devices
     *
     * @param house house filter
     * @param room room filter
     * @param category category filter
     */
    public void applyFilter(FilterItem house, FilterItem room, FilterItem category) {
        if (mLogic != null) {
            mLogic.applyFilters(house, room, category);
            FilterItem applyHouse = mLogic.getLocationFilter();
            FilterItem applyCategory = mLogic.getCurrentCategory();
            // determine if all is selected in both room and category, reset only one row if yes
            if (applyHouse.getType() == 0 && applyCategory.getType() == 0) {
                categoryButton.setText(getString(R.string.hiscenario_device_filter_all));
                roomButton.setText("");
            } else {
                roomButton.setText(applyHouse.getValue());
                String categoryText = "/" + applyCategory.getValue();
                categoryButton.setText(categoryText);
            }
        } else {
            LOG.error("can't find room and category");
        }
    }

    /**
     * Holds the fragment weakly so queued messages don't keep it alive; the no-argument Handler
     * constructor binds it to the looper of the thread running onCreateView.
     */
    public static class FragmentHandler extends Handler {
        public WeakReference<DeviceSelectFragment> fragmentRef;

        public FragmentHandler(DeviceSelectFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DeviceSelectFragment fragment = fragmentRef.get();
            // Messages arriving after the fragment is collected or detached are dropped.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                // A non-empty result: hide the empty view, load the list and pick the subtitle.
                case 0:
                    setEmptyViewVisible(fragment, false);
                    if (fragment.adapter != null) {
                        fragment.adapter.setList(FindBugs.cast(msg.obj));
                    }
                    if (getLogic(fragment) != null) {
                        DeviceSelectPresenterImpl presenter = getLogic(fragment);
                        String subTitleRes;
                        Context activity = presenter.mContext.get();
                        // selectMode 2 gets the device-control subtitle and every other mode gets
                        // the condition subtitle; with no context the text is empty and
                        // setSubTitle keeps the old subtitle.
                        if (presenter.selectMode != 2) {
                            subTitleRes = activity == null ? "" : activity.getString(R.string.scenemgr_ui_sdk_scene_condition_devices_subtitle);
                        } else {
                            subTitleRes = activity == null ? "" : activity.getString(R.string.hiscenario_select_device_control);
                        }
                        updateSubTitle(fragment, subTitleRes);
                    }
                    break;
                // Shows the network-not-ready toast.
                case -1:
                    ToastUtils.showToast(AppContext.getContext().getString(R.string.hiscenario_network_not_ready));
                    echoFlag(fragment, true);
                    break;
                // An empty result still passes msg.obj to the adapter, but shows the empty view.
                case 3:
                    setEmptyViewVisible(fragment, true);
                    if (fragment.adapter != null) {
                        fragment.adapter.setList(FindBugs.cast(msg.obj));
                    }
                    break;
                case 2:
                    echoFlag(fragment, true);
                    break;
                // Shows the execution-failed toast.
                case -2:
                    ToastUtils.showResToast(R.string.hiscenario_execute_fail);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the empty view's layout space when it is hidden.
     */
    public static void setEmptyViewVisible(DeviceSelectFragment fragment, boolean isVisible) {
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SafeIntent safeIntent = new SafeIntent(data);
        // The "module" extra carries a JSON payload; without it no request code is handled.
        String actionEventModule = safeIntent.a("module");
        boolean conditionAddFlag = safeIntent.getBooleanExtra("conditionAddFlag", false);

        if (TextUtils.isEmpty(actionEventModule)) {
            LOG.error("the actionEventModule is empty");
            return;
        }

        // Only resultCode 3001 is acted on; request 1002 reopens device selection in event mode
        // with the payload.
        if (requestCode == 1002
            && resultCode == 3001) {
            callback.openDeviceSelect("deviceSelectFragment", actionEventModule,
                "event");
        }

        // Request 1000 parses the payload as a DeviceSelectListBean, then parses its result string
        // again as an action list; any parse failure is only logged.
        if (requestCode == 1000
            && resultCode == 3001) {
            try {
                DeviceSelectListBean safeIntent1 = GsonUtils.fromJson(actionEventModule,
                    DeviceSelectListBean.class);
                // The type token supplies the list's element type, which the erased List class
                // alone cannot carry.
                Type type = new ActionDialog.ActionListTypeToken().getType();
                List actionList = GsonUtils.fromJson(
                    safeIntent1.getResult(), type);
                callback.onSelectedActions("deviceSelectFragment", actionList, "action");
            } catch (ScenarioException e) {
                LOG.error("parse actionEventModule|actionList failed");
            }
        }

        // Request 1001 either updates an existing condition from GenericParams when
        // conditionAddFlag is set, or reopens selection in condition mode.
        if (requestCode == 1001
            && resultCode == 3001) {
            if (conditionAddFlag) {
                try {
                    GenericParams genericParams = GsonUtils.fromJson(actionEventModule,
                        GenericParams.class);
                    callback.updateEffectiveCondition("deviceSelectFragment", genericParams);
                } catch (ScenarioException e) {
                    LOG.error("conversion genericParams error");
                }
            } else {
                callback.openDeviceSelect("deviceSelectFragment", actionEventModule, "condition");
            }
        }
    }

    /**
     * Cancelling the popup leaves the filters and labels as they were.
     */
    @Override
    public void cancel() {
    }

    /**
     * The arrow is redrawn from popupWindow.isOpened(), so it flips back once the popup closes.
     */
    @Override
    public void dismiss() {
        updateArrowIcon();
    }

    @Override
    public void onFilterSelected(FilterItem house, FilterItem room, FilterItem category) {
        applyFilter(house, room, category);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // callback stays null unless the host activity implements SceneCreateHost. The
        // onActivityResult paths call it without a check.
        if (getActivity() instanceof SceneCreateHost) {
            callback = (SceneCreateHost) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message, so none reach the fragment after
        // it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (popupWindow != null) {
            popupWindow.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps onHiddenChanged from using views that no longer exist.
        mViewCreated = false;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Null or empty text is ignored, so the current subtitle stays.
     */
    public final void setSubTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        subTitle.setText(text);
    }

    /**
     * Update popup arrows
     */
    public final void updateArrowIcon() {
        HwImageView arrowIcon = view.findViewById(R.id.device_select_arrow_icon);
        // An open popup shows the up arrow, a closed one shows the down arrow.
        arrowIcon.setBackgroundResource(popupWindow.isOpened() ? R.drawable.hiscenario_ic_spinner_up : R.drawable.hiscenario_ic_spinner_down);
    }

    public final void resetFilterLabels() {
        // The category button shows the generic filter label while the room and house labels are
        // cleared until a filter is applied.
        categoryButton.setText(R.string.hiscenario_screen);
        roomButton.setText("");
        houseButton.setText("");
    }

    /**
     * Returns isEcho as given; the fragment argument is not read.
     */
    public static boolean echoFlag(DeviceSelectFragment fragment, boolean isEcho) {
        return isEcho;
    }

    /**
     * These static accessors give static code such as FragmentHandler access to the fragment's
     * state.
     */
    public static DeviceSelectPresenterImpl getLogic(DeviceSelectFragment fragment) {
        return fragment.mLogic;
    }

    public static void updateSubTitle(DeviceSelectFragment fragment, String text) {
        fragment.setSubTitle(text);
    }

    public static FilterPopupWindow getPopupWindow(DeviceSelectFragment fragment) {
        return fragment.popupWindow;
    }

    public static View getAnchorView(DeviceSelectFragment fragment) {
        return fragment.anchorView;
    }

    public static void refreshPopupArrow(DeviceSelectFragment fragment) {
        fragment.updateArrowIcon();
    }

    public static DeviceAdapter getAdapter(DeviceSelectFragment fragment) {
        return fragment.adapter;
    }

}
