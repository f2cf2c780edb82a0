/*
 * Lets the user choose one to three preferred water temperature modes and, in an edit mode, which
 * six modes the machine stores as common ones. onCreate fills mAllEntities with clones of the
 * entities passed in the intent. It marks as common each entry whose index appears in the machine
 * list and splits the entries into a common and an "other" list, each shown by its own grid. It
 * then restores the user's selection among the common entries. Outside edit mode, grid taps toggle
 * selection; inside it, they move entries between the grids, and confirming a changed common set
 * sends temp1 to temp6 to the device as "machineTemp". Leaving returns the sorted selection under
 * "key_temperature_user".
 */
package com.huawei.app.devicecontrol.activity.devices.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.BackgroundWorker;
import cafebabe.DeviceStatistic;
import cafebabe.DialogCancelListener;
import cafebabe.DialogConfirmListener;
import cafebabe.SetMachineTempCallback;
import cafebabe.StatusBarHelper;
import cafebabe.StringUtils2;
import cafebabe.WaterTemperatureAdapter;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterTemperatureSettingEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 水温设置activity
 *
 */
public class DeviceWaterTemperatureSettingActivity extends BaseActivity
    implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public static final String TAG = DeviceWaterTemperatureSettingActivity.class.getSimpleName();
    /**
     * Every entry in intent order; the integers in the machine and user lists are used as indices
     * into this list, so an entry's index is expected to equal its mode.
     */
    public ArrayList<DeviceWaterTemperatureSettingEntity> mAllEntities = new ArrayList<>(11);
    /**
     * The common and other lists share their entity objects with mAllEntities and partition them
     * by isCommonUsed.
     */
    public ArrayList<DeviceWaterTemperatureSettingEntity> mCommonEntities = new ArrayList<>(6);
    public ArrayList<DeviceWaterTemperatureSettingEntity> mOtherEntities = new ArrayList<>(3);
    /**
     * Modes the user has selected; outside edit mode onItemClick keeps this between one and three
     * entries.
     */
    public ArrayList<Integer> mSelectedModes = new ArrayList<>(3);
    /**
     * Modes currently stored on the machine, read once in onCreate; isCommonModesChanged compares
     * the edited common list against them.
     */
    public ArrayList<Integer> mMachineTemperatures = new ArrayList<>(11);
    public LoadDialog mLoadDialog;
    public WaterTemperatureAdapter mCommonAdapter;
    public WaterTemperatureAdapter mOtherAdapter;
    public GridView mCommonGrid;
    public GridView mOtherGrid;
    /**
     * Switches what grid taps and both title buttons do.
     */
    public boolean mIsEditStatus = false;
    public ImageView mBackTitle;
    public TextView mTitleName;
    public ImageView mRightTitle;
    public StatusBarHelper mStatusBarHelper;

    /**
     * Orders entries by ascending mode and returns 0 when either side is null. For equal modes it
     * returns 0 only when the objects are equal, and 1 otherwise.
     */
    public Comparator<DeviceWaterTemperatureSettingEntity> mComparator =
        new Comparator<DeviceWaterTemperatureSettingEntity>() {
        @Override
        public int compare(DeviceWaterTemperatureSettingEntity deviceWaterTemperatureSettingEntity,
            DeviceWaterTemperatureSettingEntity deviceWaterTemperatureSettingEntity1) {
            if (deviceWaterTemperatureSettingEntity == null || deviceWaterTemperatureSettingEntity1 == null) {
                return 0;
            }
            if (deviceWaterTemperatureSettingEntity.getMode() < deviceWaterTemperatureSettingEntity1.getMode()) {
                return -1;
            }
            return deviceWaterTemperatureSettingEntity.getMode() == deviceWaterTemperatureSettingEntity1.getMode()
                && deviceWaterTemperatureSettingEntity.equals(deviceWaterTemperatureSettingEntity1)
                ? 0
                : 1;
        }
    };
    public String mProductId;
    public String mDeviceSn;
    public String mDeviceModel;
    public AiLifeDeviceEntity mDeviceEntity;
    public long mStartTime;

    /**
     * Static entry point that delegates to returnResult, for callers that hold only the activity
     * reference.
     */
    public static void finishWithResult(DeviceWaterTemperatureSettingActivity activity) {
        activity.returnResult();
    }

    /**
     * Sorts the selection in place before returning it, so a selection built as [4, 1] is
     * delivered as [1, 4]. Result code -1 is Activity.RESULT_OK.
     */
    public final void returnResult() {
        if (this.mSelectedModes == null) {
            return;
        }
        Collections.sort(this.mSelectedModes);
        Intent result = new Intent();
        result.putIntegerArrayListExtra("key_temperature_user", this.mSelectedModes);
        setResult(-1, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Unlike the title back button, the hardware back key returns the selection without asking
        // about unsaved common edits.
        returnResult();
        super.onBackPressed();
    }

    /**
     * Compares the edited common list with the machine's list position by position; a size
     * difference or a differing mode counts as a change.
     */
    public final boolean isCommonModesChanged() {
        int newCommonSize = this.mCommonEntities.size();
        int oldCommonSize = this.mMachineTemperatures.size();
        // Both sizes are equal past this check, so the loop bound is effectively newCommonSize.
        if (newCommonSize != oldCommonSize) {
            return true;
        }
        // Order matters: machine [0,1,2,3,4,5] against common modes [0,1,2,3,4,6] differs at index
        // 5 and returns true, and the same modes in another order also count as changed.
        for (int i = 0; i < newCommonSize && i < oldCommonSize; i++) {
            if (this.mCommonEntities.get(i).getMode() != this.mMachineTemperatures.get(i).intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.iv_title_back) {
            // The dialog appears only in edit mode and only when the common set differs from the
            // machine's; its buttons get listeners built with this activity.
            if (this.mIsEditStatus && isCommonModesChanged()) {
                CommCustomDialog.Builder builder = new CommCustomDialog.Builder(this);
                builder.setContent(R.string.hw_cancel_edit_rule_tip);
                builder.contentColor = ContextCompat.getColor(this, R.color.color_dialog_title);
                builder.contentWidth = -2;
                builder.cancelTextColor = ContextCompat.getColor(this, R.color.intelligent_button_blue_text);
                builder.setCancelButton(R.string.button_cancle, new DialogCancelListener(this));
                builder.okTextColor = ContextCompat.getColor(this, R.color.intelligent_button_blue_text);
                builder.setOkButton(R.string.button_ok, new DialogConfirmListener(this));
                builder.contentTextSize = 16;
                builder.createCommDialog().show();
            } else {
                returnResult();
            }
        } else if (view.getId() == R.id.iv_title_right) {
            if (this.mIsEditStatus) {
                // Finishing requires exactly six common modes. The other grid only adds entries
                // while fewer than six are common, so more than six cannot be reached there.
                if (this.mCommonEntities.size() != 6) {
                    ToastUtil.showToast(R.string.water_bioler_temperature_edit_choose_six_common);
                } else if (isCommonModesChanged()) {
                    // Without a device entity nothing is sent, and edit mode stays on.
                    if (this.mDeviceEntity == null) {
                        return;
                    }
                    // The loading dialog is created once and reused; onDestroy dismisses it.
                    if (this.mLoadDialog == null) {
                        this.mLoadDialog = new LoadDialog(this);
                    }
                    this.mLoadDialog.setMessage(R.string.water_bioler_temperature_edit_modify_machine);
                    if (!this.mLoadDialog.isShowing()) {
                        this.mLoadDialog.show();
                    }

                    // Keys follow the current common order. For example, common modes
                    // [0,2,3,5,7,9] give temp1=0, temp2=2 and so on up to temp6=9.
                    // SetMachineTempCallback receives this activity. Nothing in this method hides
                    // the loading dialog afterwards.
                    HashMap<String, Object> modeMap = new HashMap<>(6);
                    int size = this.mCommonEntities.size();
                    for (int i = 0; i < size; i++) {
                        modeMap.put("temp" + (i + 1), this.mCommonEntities.get(i).getMode());
                    }
                    BackgroundWorker.getInstance().modifyDevicePropertyWithoutCallback(this.mDeviceEntity,
                        "machineTemp", modeMap, new SetMachineTempCallback(this));
                } else {
                    // An unchanged common set just leaves edit mode, with no device call.
                    exitEditStatus();
                }
            } else {
                enterEditStatus();
            }
        }
    }

    /**
     * Flags both adapters before redrawing so they render edit mode. It also swaps the title icons
     * to finish and a cross. Calling it again while already editing has no further effect.
     */
    public final void enterEditStatus() {
        this.mOtherAdapter.isEditMode = true;
        this.mOtherAdapter.notifyDataSetChanged();
        this.mCommonAdapter.isEditMode = true;
        this.mCommonAdapter.notifyDataSetChanged();

        this.mIsEditStatus = true;
        this.mRightTitle.setImageResource(R.drawable.water_boiler_finish);
        this.mBackTitle.setImageResource(R.drawable.icon_back_cross);
    }

    /**
     * Entries moved to the other grid during editing keep their selected flag, so this clears them
     * and drops their modes from the selection. If that empties the selection, the first common
     * entry is selected. For example, selection [3] with mode 3 moved out becomes selection [first
     * common mode].
     */
    public final void exitEditStatus() {
        for (DeviceWaterTemperatureSettingEntity entity : this.mOtherEntities) {
            if (entity.isSelected()) {
                entity.setSelected(false);
                this.mSelectedModes.remove(Integer.valueOf(entity.getMode()));
            }
        }
        if (this.mSelectedModes.isEmpty() && !this.mCommonEntities.isEmpty()) {
            this.mCommonEntities.get(0).setSelected(true);
            this.mSelectedModes.add(Integer.valueOf(this.mCommonEntities.get(0).getMode()));
        }

        this.mOtherAdapter.isEditMode = false;
        this.mOtherAdapter.notifyDataSetChanged();
        this.mCommonAdapter.isEditMode = false;
        this.mCommonAdapter.notifyDataSetChanged();

        this.mIsEditStatus = false;
        this.mBackTitle.setImageResource(R.drawable.common_appbar_back);
        this.mRightTitle.setImageResource(R.drawable.water_boiler_edit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mStatusBarHelper = new StatusBarHelper();
        mStatusBarHelper.init(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_water_temperature_setting);

        mStartTime = System.currentTimeMillis();
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            mProductId = safeIntent.getStringExtra("device_product_id");
            mDeviceSn = safeIntent.getStringExtra("device_sn");
            mDeviceModel = safeIntent.getStringExtra("device_model");
            Serializable deviceSerializable = safeIntent.getSerializableExtra("key_device_info");
            if (deviceSerializable instanceof AiLifeDeviceEntity) {
                this.mDeviceEntity = (AiLifeDeviceEntity) deviceSerializable;
            }
            Serializable temperatureSerializable = safeIntent.getSerializableExtra("key_temperature_data");
            List<DeviceWaterTemperatureSettingEntity> tempList = new ArrayList<>(11);
            // tempList stays empty unless the extra is an ArrayList, so missing data leads to
            // empty grids.
            if (temperatureSerializable instanceof ArrayList) {
                tempList = DeviceStatistic.castList(temperatureSerializable,
                    DeviceWaterTemperatureSettingEntity.class);
            }
            for (DeviceWaterTemperatureSettingEntity tempEntity : tempList) {
                // The grids work on the entities returned by getCloneEntity rather than on the
                // ones taken from the intent.
                this.mAllEntities.add(tempEntity.getCloneEntity());
            }

            ArrayList<Integer> intList = safeIntent.getIntegerArrayListExtra("key_temperature_user");
            if (intList != null) {
                this.mSelectedModes.addAll(intList);
            }

            intList = safeIntent.getIntegerArrayListExtra("key_temperature_machine");
            if (intList != null) {
                this.mMachineTemperatures.addAll(intList);
            }
        }

        // Out-of-range machine values are skipped; with 11 entries, -1 or 11 marks nothing.
        for (Integer integer : this.mMachineTemperatures) {
            if (integer.intValue() >= 0 && integer.intValue() < this.mAllEntities.size()) {
                this.mAllEntities.get(integer.intValue()).setCommonUsed(true);
            }
        }

        // Both lists keep mAllEntities order here; the comparator only reorders them later, during
        // editing.
        for (DeviceWaterTemperatureSettingEntity entity : this.mAllEntities) {
            if (entity.isCommonUsed()) {
                this.mCommonEntities.add(entity);
            } else {
                this.mOtherEntities.add(entity);
            }
        }

        // A user mode is restored only if it is both in range and common; other saved modes are
        // dropped.
        for (Integer integer : this.mSelectedModes) {
            if (integer.intValue() >= 0 && integer.intValue() < this.mAllEntities.size()) {
                if (this.mAllEntities.get(integer.intValue()) == null) {
                    continue;
                }
                if (this.mAllEntities.get(integer.intValue()).isCommonUsed()) {
                    this.mAllEntities.get(integer.intValue()).setSelected(true);
                }
            }
        }

        // The selection is rebuilt from the flags in common-list order, which also removes
        // duplicates and out-of-range values.
        this.mSelectedModes.clear();
        for (DeviceWaterTemperatureSettingEntity entity : this.mCommonEntities) {
            if (entity.isSelected()) {
                this.mSelectedModes.add(entity.getMode());
            }
        }

        // Guarantees at least one selected mode whenever any common entry exists.
        if (this.mSelectedModes.isEmpty() && !this.mCommonEntities.isEmpty()) {
            DeviceWaterTemperatureSettingEntity tempEntity = this.mCommonEntities.get(0);
            tempEntity.setSelected(true);
            this.mSelectedModes.add(Integer.valueOf(tempEntity.getMode()));
        }

        this.mBackTitle = (ImageView) findViewById(R.id.iv_title_back);
        this.mTitleName = (TextView) findViewById(R.id.tv_title_name);
        this.mRightTitle = (ImageView) findViewById(R.id.iv_title_right);
        this.mCommonGrid = (GridView) findViewById(R.id.gv_waterTempSet_common);
        this.mOtherGrid = (GridView) findViewById(R.id.gv_waterTempSet_other);

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.water_device_color_gray_1));

        this.mBackTitle.setImageResource(R.drawable.common_appbar_back);
        this.mBackTitle.setOnClickListener(this);
        this.mRightTitle.setOnClickListener(this);
        this.mCommonGrid.setOnItemClickListener(this);
        this.mOtherGrid.setOnItemClickListener(this);
        this.mCommonGrid.setOnItemLongClickListener(this);
        this.mOtherGrid.setOnItemLongClickListener(this);
        this.mTitleName.setText(R.string.water_bioler_temperature_setting);
        this.mRightTitle.setImageResource(R.drawable.water_boiler_edit);
        this.mRightTitle.setVisibility(View.VISIBLE);
        // The boolean tells the two adapters apart: true for the common grid, false for the other
        // grid.
        this.mCommonAdapter = new WaterTemperatureAdapter(this.mCommonEntities, true);
        this.mCommonGrid.setAdapter(this.mCommonAdapter);
        this.mOtherAdapter = new WaterTemperatureAdapter(this.mOtherEntities, false);
        this.mOtherGrid.setAdapter(this.mOtherAdapter);
        // Both adapters must be set before these calls, because adjustGridHeight measures its
        // items through the other grid's adapter.
        adjustGridHeight(this.mOtherGrid);
        adjustGridHeight(this.mCommonGrid);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.water_temperature_action_bar));
    }

    @Override
    public void onDestroy() {
        // The loading dialog can still be showing if the machine update started in onClick has not
        // ended.
        if (this.mLoadDialog != null) {
            this.mLoadDialog.dismiss();
        }

        // Reports the time since mStartTime with the device identifiers under
        // "waterDispenserTemperatures".
        BiBaseActivity.reportDeviceStatistic(mStartTime, mProductId, mDeviceSn, "waterDispenserTemperatures", mDeviceModel);

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == null) {
            return;
        }
        if (parent.getId() == R.id.gv_waterTempSet_common) {
            if (this.mIsEditStatus) {
                if (this.mCommonAdapter != null) {
                    DeviceWaterTemperatureSettingEntity tempEntity = this.mCommonAdapter.getEntity(position);
                    if (tempEntity == null || this.mCommonEntities == null || this.mOtherEntities == null
                        || this.mOtherAdapter == null) {
                        return;
                    }
                    tempEntity.setCommonUsed(false);
                    this.mCommonEntities.remove(tempEntity);
                    this.mOtherEntities.add(tempEntity);
                    Collections.sort(this.mOtherEntities, this.mComparator);

                    this.mCommonAdapter.dataList = this.mCommonEntities;
                    this.mCommonAdapter.notifyDataSetChanged();
                    this.mOtherAdapter.dataList = this.mOtherEntities;
                    this.mOtherAdapter.notifyDataSetChanged();
                    adjustGridHeight(this.mOtherGrid);
                    adjustGridHeight(this.mCommonGrid);
                }
            } else {
                DeviceWaterTemperatureSettingEntity tempEntity = this.mCommonAdapter.getEntity(position);
                if (tempEntity != null) {
                    if (tempEntity.isSelected()) {
                        // Keeps at least one selected mode: with selection [2], tapping mode 2
                        // only shows a toast.
                        if (this.mSelectedModes.size() <= 1) {
                            ToastUtil.showToast(R.string.water_bioler_temperature_least_one_toast);
                            return;
                        }
                        this.mSelectedModes.remove(Integer.valueOf(tempEntity.getMode()));
                    } else {
                        // Caps the selection at three modes.
                        if (this.mSelectedModes.size() >= 3) {
                            ToastUtil.showToast(R.string.water_bioler_temperature_more_three_toast);
                            return;
                        }
                        this.mSelectedModes.add(Integer.valueOf(tempEntity.getMode()));
                    }
                    // The flag flips after the selection list is updated, so the list and the
                    // flags stay in step.
                    tempEntity.setSelected(!tempEntity.isSelected());
                    this.mCommonAdapter.notifyDataSetChanged();
                }
            }
        } else if (parent.getId() == R.id.gv_waterTempSet_other) {
            // Taps on the other grid do nothing outside edit mode or once six modes are common.
            if (this.mIsEditStatus && this.mCommonEntities != null && this.mCommonEntities.size() < 6) {
                if (this.mOtherAdapter == null) {
                    return;
                }
                DeviceWaterTemperatureSettingEntity tempEntity = this.mOtherAdapter.getEntity(position);
                if (tempEntity == null || this.mOtherEntities == null || this.mCommonAdapter == null) {
                    return;
                }
                tempEntity.setCommonUsed(true);
                this.mOtherEntities.remove(tempEntity);
                this.mCommonEntities.add(tempEntity);
                Collections.sort(this.mCommonEntities, this.mComparator);
                this.mCommonAdapter.dataList = this.mCommonEntities;
                this.mCommonAdapter.notifyDataSetChanged();
                this.mOtherAdapter.dataList = this.mOtherEntities;
                this.mOtherAdapter.notifyDataSetChanged();
                adjustGridHeight(this.mOtherGrid);
                adjustGridHeight(this.mCommonGrid);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        enterEditStatus();
        return true;
    }

    /**
     * Fixes a grid's height to fit all its rows, assuming three columns. The row height comes from
     * the first view of the other grid's adapter, even when sizing the common grid.
     */
    public final void adjustGridHeight(GridView gridView) {
        if (gridView == null) {
            return;
        }

        // item height is measured from the other grid's adapter
        if (this.mOtherGrid == null || this.mOtherGrid.getAdapter() == null) {
            return;
        }
        View itemView = this.mOtherGrid.getAdapter().getView(0, null, gridView);
        if (itemView == null) {
            return;
        }

        final int columnCount = 3;
        int vSpace = gridView.getVerticalSpacing();
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED, so the item reports its natural height.
        itemView.measure(0, 0);
        int itemHeight = itemView.getMeasuredHeight();
        int itemCount = gridView.getCount();
        // Rounds up: 5 items give 5/3 = 1 plus 1 for the remainder, so 2 rows.
        int rowNumber = itemCount / columnCount;
        if (itemCount % columnCount > 0) {
            rowNumber++;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // For 2 rows of 100px items with 20px spacing, the arguments are (2, -1, 20, 200); the
        // result becomes the grid's layout height.
        params.height = StringUtils2.mulAddOffset(rowNumber, -1, vSpace, itemHeight * rowNumber);
        gridView.setLayoutParams(params);
    }
}
