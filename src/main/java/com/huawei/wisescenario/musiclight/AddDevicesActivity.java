/*
 * Lets the user pick which lamps take part in a music light mode, using two grids: selected and
 * unselected. The lamp lists and the count limit are read from two JSON intent extras. Each grid's
 * adapter and drag helper share the activity's list objects, so apply() edits the lists in place
 * and then tells the adapters and the empty-state views to refresh. The confirm button and the
 * back key return the chosen device IDs as a JSON array with result code 300; the cancel button
 * closes without setting a result.
 */
package com.huawei.wisescenario.musiclight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.DialogFragmentCallback;
import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringIntCallback;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.adapter.GridAdapter;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.bean.LightModeInfo;
import com.huawei.wisescenario.musiclight.help.DeviceGridLayoutManager;
import com.huawei.wisescenario.musiclight.help.DeviceItemTouchHelper;
import com.huawei.wisescenario.musiclight.view.DeviceRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Add a device page in music light scene
 */
public class AddDevicesActivity extends AutoResizeToolbarActivity implements StringIntCallback {
    public static final Logger LOG = LoggerFactory.getLogger(AddDevicesActivity.class);

    public ScreenType screenType;

    public List<LightInfo> selectedLights;

    public List<LightInfo> unselectedLights;

    public GridAdapter selectedAdapter;

    public GridAdapter unselectedAdapter;

    public DeviceRecyclerView selectedRecycler;

    public DeviceRecyclerView unselectedRecycler;

    public ItemTouchHelper selectedTouchHelper;

    public ItemTouchHelper unselectedTouchHelper;

    /**
     * Cap on selected lamps; stays 12 unless the mode JSON supplies a non-null maximum.
     */
    public int maxLightCount = 12;

    /**
     * Position of the most recent grid click, indexing the list of the adapter that fired it.
     */
    public int mPosition;

    public ConstraintLayout lackLayout;

    public ConstraintLayout noneLayout;

    public LinearLayout allLayout;

    public ImageButton leftButton;

    public TextView titleTextView;

    public ImageButton rightButton;

    private void onLeftClick(View view) {
        finish();
    }

    private void onRightClick(View view) {
        this.onBackPressed();
    }

    /**
     * Runs setContentView before initView because initView looks up views by ID. It runs initData
     * before initView because the adapters and the empty-state check need the lists to exist.
     */
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(this);
        screenType = autoScreenColumn.getScreenType();
        LOG.debug("onCreate()");
        setContentView(R.layout.hiscenario_activity_add_devices);
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(getResources().getColor(R.color.hiscenario_color_sub_background), this);
        initData();
        initView();
        // Only normal screens get the card side margins on the inherited container layout.
        if (screenType == ScreenType.SCREEN_NORMAL) {
            LinearLayout.LayoutParams layoutParams =
                    FindBugs.cast(containerLayout.getLayoutParams());
            layoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            layoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        }
    }

    /**
     * Both lists start empty, so a missing extra, an empty extra or a JSON parse failure leaves
     * the page in its all-empty state with the default cap of 12.
     */
    public void initData() {
        selectedLights = new ArrayList<>();
        unselectedLights = new ArrayList<>();
        SafeIntent safeIntent = new SafeIntent(getIntent());
        String dialogStr = safeIntent.getStringExtra("dialogParamsJson");
        DialogParams dialogParams = null;
        if (!TextUtils.isEmpty(dialogStr)) {
            try {
                dialogParams = GsonUtils.fromJson(dialogStr, DialogParams.class);
            } catch (ScenarioException e) {
                LOG.error("Failed to init data");
            }
        }
        String modeJson = safeIntent.getStringExtra("lightModeJson");
        LightModeInfo modeInfo = null;
        if (!TextUtils.isEmpty(modeJson)){
            try {
                modeInfo = GsonUtils.fromJson(modeJson, LightModeInfo.class);
            } catch (ScenarioException e) {
                LOG.error("Failed to init data");
            }
        }
        // Both extras are needed to split the lamps. The same call is made with true for the
        // selected side and false for the rest.
        if (dialogParams != null && modeInfo != null) {
            selectedLights = MusicLightUtils.getSelectedLights(modeInfo, dialogParams, true);
            unselectedLights = MusicLightUtils.getSelectedLights(modeInfo, dialogParams, false);
            if (modeInfo.getMaxLightNum() != null) {
                maxLightCount = modeInfo.getMaxLightNum();
            }
        }
    }

    /**
     * Collects the device IDs in the current order of the selected list, e.g. two selected lamps
     * "a" then "b" give ["a","b"].
     */
    public String getSelectedDeviceIdsJson() {
        JSONArray selectedDeviceIds = new JSONArray();
        for (LightInfo info : selectedLights) {
            selectedDeviceIds.put(info.getDevId());
        }
        return selectedDeviceIds.toString();
    }

    /**
     * The left button is cancel and just finishes. The right button is confirm and goes through
     * onBackPressed, so that the selection is returned.
     */
    public void initView() {
        mTitleView.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);
        leftButton = mTitleView.getLeftImageButton();
        leftButton.setOnClickListener(channelView -> onLeftClick(channelView));
        titleTextView = mTitleView.getTitleTextView();
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        rightButton = mTitleView.getRightImageButton();
        rightButton.setOnClickListener(channelView -> onRightClick(channelView));
        titleTextView.setText(getResources().getString(R.string.music_light_add_smart_lamp));
        titleTextView.setTextColor(getResources().getColor(R.color.hiscenario_black90));
        lackLayout = (ConstraintLayout) findViewById(com.huawei.hiscenario.core.R.id.constrain_lack);
        noneLayout = (ConstraintLayout) findViewById(com.huawei.hiscenario.core.R.id.constrain_none);
        allLayout = (LinearLayout) findViewById(com.huawei.hiscenario.core.R.id.linear_all);
        selectedRecycler = (DeviceRecyclerView) findViewById(R.id.rcv_selected_device);
        unselectedRecycler = (DeviceRecyclerView) findViewById(R.id.rcv_unselected_device);
        // Runs before the adapters exist. It only touches the layouts and recyclers found just
        // above.
        updateEmptyViews(selectedLights, unselectedLights);
        // The type string given to each adapter matches the values apply() compares. Both grids
        // share one column count taken from the screen type, and vertical scrolling is turned off
        // in both.
        selectedAdapter = new GridAdapter(this,"delete",selectedLights);
        selectedAdapter.setClickListener(this);
        int defaultColumNumber =
                screenType.getMusicLightGridColumnCount();
        DeviceGridLayoutManager gridLayoutManager = new DeviceGridLayoutManager(this, defaultColumNumber);
        gridLayoutManager.setVerticalScrollEnabled(false);
        selectedRecycler.setLayoutManager(gridLayoutManager);
        selectedRecycler.setAdapter(selectedAdapter);
        unselectedAdapter = new GridAdapter(this,"add",unselectedLights);
        unselectedAdapter.setClickListener(this);
        DeviceGridLayoutManager gridLayoutManagerUn = new DeviceGridLayoutManager(this, defaultColumNumber);
        gridLayoutManagerUn.setVerticalScrollEnabled(false);
        unselectedRecycler.setLayoutManager(gridLayoutManagerUn);
        unselectedRecycler.setAdapter(unselectedAdapter);
        // Each drag helper receives the same list and adapter objects as its grid, so drags and
        // clicks act on one shared list.
        DeviceItemTouchHelper selectedCallback = new DeviceItemTouchHelper(selectedLights,selectedAdapter,selectedRecycler);
        selectedTouchHelper = new ItemTouchHelper(selectedCallback);
        selectedTouchHelper.attachToRecyclerView(selectedRecycler);
        DeviceItemTouchHelper unselectedCallback = new DeviceItemTouchHelper(unselectedLights,unselectedAdapter,unselectedRecycler);
        unselectedTouchHelper = new ItemTouchHelper(unselectedCallback);
        unselectedTouchHelper.attachToRecyclerView(unselectedRecycler);
    }

    /**
     * Click callback from either grid. "add" moves the lamp at the position from unselected to the
     * end of selected; "delete" moves it from selected to the end of unselected.
     */
    @Override
    public void apply(String type, int position) {
        mPosition = position;
        if ("add".equals(type)) {
            // The cap is checked before anything moves. For example, with a cap of 12 and 12 lamps
            // already selected, only the tip dialog appears and both lists stay unchanged.
            if (selectedLights.size() >= maxLightCount) {
                showTipDialog();
                return;
            }
            // The item is read before it is removed, because removal shifts the indices of later
            // items.
            LightInfo lightInfo = unselectedLights.get(mPosition);
            selectedLights.add(lightInfo);
            selectedAdapter.notifyDataSetChanged();
            unselectedLights.remove(mPosition);
            unselectedAdapter.notifyDataSetChanged();
            updateEmptyViews(selectedLights, unselectedLights);
        }

        if ("delete".equals(type)) {
            // The same read-then-remove order applies here; the lamp is appended to the unselected
            // list.
            LightInfo lightInfo = selectedLights.get(mPosition);
            unselectedLights.add(lightInfo);
            unselectedAdapter.notifyItemInserted(mPosition);
            unselectedAdapter.notifyDataSetChanged();
            selectedLights.remove(mPosition);
            selectedAdapter.notifyDataSetChanged();
            updateEmptyViews(selectedLights, unselectedLights);
        }
    }

    /**
     * Formats the cap into the tip text with Locale.ROOT so the number is written the same way in
     * every locale, and shows a dialog with only a confirm button.
     */
    public void showTipDialog() {
        String tipCont = String.format(Locale.ROOT, getResources().getString(R.string.music_light_add_device_tip),
                maxLightCount);
        String right = this.getString(R.string.hiscenario_confirm);
        TwoBtnDlg twoBtnDlg =
                TwoBtnDlg.create(new TwoBtnDlg.Params2(tipCont, right, null, "gone", null));
        twoBtnDlg.setOnBtnClickListener(new DialogFragmentCallback<>());
        twoBtnDlg.show(getSupportFragmentManager(), TwoBtnDlg.class.getName());
    }

    /**
     * Chooses among three states. If both lists are empty, only the all-empty layout shows.
     * Otherwise each grid is swapped for its placeholder when its list is empty. For example, 0
     * selected and 3 unselected shows the lack layout and the unselected grid.
     */
    public void updateEmptyViews(List<LightInfo> selectedLights, List<LightInfo> unselectedLights) {
        if (selectedLights.size() == 0 && unselectedLights.size() == 0) {
            selectedRecycler.setVisibility(View.GONE);
            lackLayout.setVisibility(View.GONE);
            unselectedRecycler.setVisibility(View.GONE);
            noneLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
        } else {
            if (selectedLights.size() > 0) {
                selectedRecycler.setVisibility(View.VISIBLE);
                lackLayout.setVisibility(View.GONE);
            } else {
                selectedRecycler.setVisibility(View.GONE);
                lackLayout.setVisibility(View.VISIBLE);
            }

            if (unselectedLights.size() > 0) {
                unselectedRecycler.setVisibility(View.VISIBLE);
                noneLayout.setVisibility(View.GONE);
            } else {
                unselectedRecycler.setVisibility(View.GONE);
                noneLayout.setVisibility(View.VISIBLE);
            }
            allLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call the superclass, so the back key also returns the current selection instead of
     * just closing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("selectLights", getSelectedDeviceIdsJson());
        setResult(300, intent);
        // The lists are cleared only after the ID JSON has been built from them.
        selectedLights.clear();
        unselectedLights.clear();
        finish();
    }
}
