/*
 * Shows a device list where several devices can be checked, with a select-all toggle and a next
 * button. onCreateView creates a FragmentHandler and a DeviceMultiSelectLogic, inflates the
 * layout, and then initView wires the views and sets the logic as the adapter's tap listener. The
 * logic reports back through handler messages: 0 shows a list with the empty view hidden, 3 shows
 * a list with it visible, and 1 refreshes the select-all text and the next button state. Selecting
 * all and submitting both work on logic.devices. The next button is enabled only while 1 to 15
 * devices are checked.
 */
package com.huawei.wisescenario.fragment.create.deviceselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.BundleWrapper;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.DeviceBean;
import com.huawei.hiscenario.DeviceMultiSelectLogic;
import com.huawei.hiscenario.DeviceAbilityHelper;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.lang.ref.WeakReference;

import org.slf4j.LoggerFactory;

public class DeviceMultiSelectFragment extends Fragment {
    /**
     * Created in onCreateView before initView, which passes it to the adapter as its
     * ItemActionListener.
     */
    public DeviceMultiSelectLogic mLogic;

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment alive.
     */
    public FragmentHandler mHandler;

    public HwRecyclerView recyclerView;

    public View emptyView;

    public View mRootView;

    public DeviceAdapter mAdapter;

    public LinearLayoutManager layoutManager;

    public HwTextView nextButton;

    public HwTextView selectAllButton;

    public RelativeLayout cardView;

    public HwTextView subTitleText;

    static {
        LoggerFactory.getLogger(DeviceMultiSelectFragment.class);
    }

    /**
     * The target state is the inverse of isAllSelected. Checking all is refused with a toast when
     * there are more than 15 devices: 16 devices show the limit message with "(15)", while 15
     * devices all become checked. Clearing all is always allowed.
     */
    private void toggleSelectAll(View view) {
        DeviceMultiSelectLogic logic = mLogic;
        boolean targetSelect = !logic.isAllSelected();

        // 全选时设备总数不能超过15个
        if (targetSelect && logic.devices.size() > 15) {
            // If the logic's context reference has been cleared, the toast is still shown, but
            // with empty text.
            Context context = logic.mContext.get();
            ToastUtils.showTextToast(context != null
                    ? context.getResources().getString(R.string.hiscenario_exceed_max_device_num) + "(15)" : "", 1);
        } else {
            for (DeviceBean device : logic.devices) {
                device.setChecked(targetSelect);
            }
            // Flags are changed directly on the beans, so refreshView is needed for the rows and
            // buttons to show them.
            logic.refreshView();
        }
    }

    /**
     * Joins the checked devices' ids and names, in list order, into comma-separated strings. For
     * example, checked ids a and b give "a,b" once the trailing comma is removed. At least one
     * device must be checked, or deleteCharAt(-1) throws; updateSelectAllText only enables the
     * button for 1 to 15 checked devices.
     */
    private void submitSelection(View view) {
        DeviceMultiSelectLogic logic = mLogic;
        if (logic.selectedDevice != null) {
            StringBuilder keys = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (DeviceBean device : logic.devices) {
                if (device.checked) {
                    keys.append(device.deviceId).append(',');
                    values.append(device.deviceName).append(',');
                }
            }
            keys.deleteCharAt(keys.length() - 1);
            values.deleteCharAt(values.length() - 1);
            logic.selectedDevice.setDeviceIds(keys.toString());
            logic.selectedDevice.setDeviceNames(values.toString());
            // Passes the filled selection on together with the logic's selectMode and the logic
            // itself.
            DeviceAbilityHelper.handleDeviceSelected(logic.selectedDevice, logic.selectMode, logic);
        }
    }

    /**
     * Needs mRootView and mLogic to be set already. With a large font scale, the card wraps its
     * content, the subtitle sits on top with a 20dp top margin, and select-all goes below it at
     * the start. Otherwise the card is a fixed 48dp high, and the subtitle and select-all are both
     * aligned to the bottom on opposite sides.
     */
    public final void initView() {
        nextButton = (HwTextView) mRootView.findViewById(R.id.btn_create_device_detail_next);
        cardView = (RelativeLayout) mRootView.findViewById(R.id.rl_card_view_device_select);
        selectAllButton = (HwTextView) mRootView.findViewById(R.id.hiscenario_all_select_btn);
        subTitleText = (HwTextView) mRootView.findViewById(R.id.create_scene_device_select_sub_title);
        RelativeLayout.LayoutParams btnNextLayout = (RelativeLayout.LayoutParams) FindBugs.cast(nextButton.getLayoutParams());
        RelativeLayout.LayoutParams allSelectLayout = (RelativeLayout.LayoutParams) FindBugs.cast(selectAllButton.getLayoutParams());
        if (AppSignatureUtils.isLargeFontScale()) {
            btnNextLayout.setMargins(0, ScenarioUtils.dpToPx(8.0f), 0, ScenarioUtils.dpToPx(8.0f));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cardView.setLayoutParams(params); // 设置布局参数

            RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams)
                    FindBugs.cast(subTitleText.getLayoutParams());
            textLayout.setMarginStart(ScenarioUtils.dpToPx(24.0f));
            textLayout.setMargins(0, ScenarioUtils.dpToPx(20.0f), 0, 0);

            allSelectLayout.setMarginStart(ScenarioUtils.dpToPx(24.0f));
            allSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            allSelectLayout.addRule(RelativeLayout.BELOW, R.id.create_scene_device_select_sub_title);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScenarioUtils.dpToPx(48.0f)
            );
            cardView.setLayoutParams(params);

            RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams)
                    FindBugs.cast(subTitleText.getLayoutParams());
            textLayout.setMarginStart(ScenarioUtils.dpToPx(28.0f));
            textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            allSelectLayout.setMarginEnd(ScenarioUtils.dpToPx(24.0f));
            allSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            allSelectLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        
        recyclerView = mRootView.findViewById(R.id.rcv_create_device_list);
        emptyView = mRootView.findViewById(R.id.background_device_select_empty);
        selectAllButton.setOnClickListener(this::toggleSelectAll);
        nextButton.setOnClickListener(this::submitSelection);
        layoutManager = new LinearLayoutManager(mRootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DeviceAdapter(this);

        // 关闭recyclerview 过度滑动
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(mAdapter);
        // Row taps from the adapter go to the logic from this point on.
        mAdapter.setListener(mLogic);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The logic learns the new hidden state before it refreshes, so that refresh sees it.
        mLogic.hidden = hidden;
        mLogic.refreshData();
        mLogic.refreshView();
        if (!hidden) {
            // 页面重新可见时恢复数据
            mLogic.mBundle = new BundleWrapper(getArguments());
            mLogic.refreshData();
            mLogic.refreshView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The arguments are reloaded into the logic on every start, not only the first time.
        mLogic.loadBundle(new BundleWrapper(getArguments()));
    }

    public static void setEmptyViewVisible(DeviceMultiSelectFragment fragment, boolean visible) {
        if (fragment.emptyView != null) {
            // Uses INVISIBLE rather than GONE, so the empty view keeps its place in the layout.
            fragment.emptyView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void updateSelectAllText(@NonNull DeviceMultiSelectFragment fragment) {
        // Does nothing until the button, the logic and a context all exist. nextButton is not
        // checked separately, because initView assigns it together with selectAllButton.
        if (fragment.selectAllButton != null && fragment.mLogic != null && fragment.getContext() != null) {
            StringBuilder cancel = new StringBuilder()
                    .append(fragment.mLogic.isAllSelected() ? fragment.getContext().getString(R.string.hiscenario_cancel) : "");
            String allSelectTxt = StringUtils2.appendResString(fragment.getContext(), R.string.hiscenario_select_all, cancel);
            fragment.selectAllButton.setText(allSelectTxt);
            int checkedCount = 0;
            for (DeviceBean device : fragment.mLogic.devices) {
                if (device.checked) {
                    checkedCount++;
                }
            }
            // The button is enabled for 1 to 15 checked devices. For example, 0 checked or 16
            // checked leaves it disabled.
            fragment.nextButton.setEnabled(checkedCount > 0 && checkedCount <= 15);
        }
    }

    public static DeviceAdapter getAdapter(DeviceMultiSelectFragment fragment) {
        return fragment.mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result's "module" string extra is passed on with the request and result codes.
        // Nothing happens if the logic has not been created yet.
        SafeIntent safeIntent = new SafeIntent(data);
        String sourceModule = safeIntent.a("module");
        if (mLogic != null) {
            mLogic.handleActivityResult(requestCode, resultCode, sourceModule);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mHandler = new FragmentHandler(this);
        mLogic = new DeviceMultiSelectLogic(this, mHandler);
        mRootView = inflater.inflate(R.layout.hiscenario_fragment_create_device_multi_select, container, false);
        initView();
        return mRootView;
    }

    /**
     * Handles the logic's messages on the handler's looper. Messages are dropped once the fragment
     * has been collected or is no longer added.
     */
    public static class FragmentHandler extends Handler {
        public WeakReference<DeviceMultiSelectFragment> fragmentRef;

        public FragmentHandler(DeviceMultiSelectFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DeviceMultiSelectFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Case 0 hides the empty view before it installs msg.obj as the new list.
                    setEmptyViewVisible(fragment, false);
                    if (DeviceMultiSelectFragment.getAdapter(fragment) == null) {
                        return;
                    }
                    DeviceMultiSelectFragment.getAdapter(fragment).setList(FindBugs.cast(msg.obj));
                    break;
                case 1:
                    updateSelectAllText(fragment);
                    break;
                case 3:
                    // Case 3 shows the empty view but still installs msg.obj as the list. Message
                    // 2, like any other code not handled here, is ignored.
                    setEmptyViewVisible(fragment, true);
                    if (DeviceMultiSelectFragment.getAdapter(fragment) == null) {
                        return;
                    }
                    DeviceMultiSelectFragment.getAdapter(fragment).setList(FindBugs.cast(msg.obj));
                    break;
                default:
                    break;
            }
        }
    }
}
