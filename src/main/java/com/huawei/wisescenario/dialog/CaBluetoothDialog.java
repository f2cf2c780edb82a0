/*
 * Shows a Bluetooth device picker dialog whose content depends on mode: a section of bonded
 * non-audio devices, a Bluetooth-settings row, or an empty-state row. onViewCreated loads the
 * saved selection, builds the bean list into deviceItems, and setupRecyclerView binds it to a
 * DeviceAdapter2 whose listeners feed back into this dialog. A group row renders a nested
 * DeviceAdapter2, which reports clicks upward with both the group's position and the child's
 * position. Every selection path clears the other flags, refreshes the adapter, stores
 * selectedDevice and then calls submitSelection.
 */
package com.huawei.wisescenario.dialog;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.BtDeviceBean;
import com.huawei.wisescenario.bean.BtGroupDeviceBean;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * device connection dialog
 *
 */
public class CaBluetoothDialog extends BtDeviceDialog{
    /**
     * Chooses the dialog content in onViewCreated: 0 shows the device group, 1 the
     * Bluetooth-settings row, 2 the empty row; any other value leaves the list empty.
     */
    public int mode;

    /**
     * Sets none of the fields, so such an instance has mode 0 and relies on the params check in
     * onViewCreated.
     */
    public CaBluetoothDialog() {
    }

    /**
     * dialogParams must be non-null here, since position and index are read from it straight away.
     */
    public CaBluetoothDialog(String dialogName, DialogParams dialogParams,int mode) {
        super(dialogName, dialogParams);
        position = dialogParams.getPosition();
        index = dialogParams.getIndex();
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_connect_ca;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog re-created by the system has no params, and BtDeviceDialog has closed it.
        if (dialogParams == null) {
            return;
        }
        // Runs before the loop below, which calls equals on selectedDeviceName, so that name must
        // be non-null by then.
        loadSelection();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());
        // Edits the view's own LayoutParams in place, before the first layout pass, so no separate
        // setLayoutParams call is made.
        params.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        params.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        bluetoothDevices = new ArrayList<>();
        // Copies the bonded list into the field so the loop below and later clicks work on one
        // fixed snapshot.
        bluetoothDevices.addAll(ScenarioUtils.getBondedNonAudioDevices());
        titleView.setTitle(getString(R.string.hiscenario_please_choose));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        deviceItems = new ArrayList<>();
        List<BtDeviceBean> listPairedDevices = new ArrayList<>();
        addressNameMap = new HashMap<>();
        Set<String> names = new HashSet<>();
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            // Keeps only the first device for each name: two bonded devices both named "Car" give
            // one row, and the second one's address is never put into addressNameMap.
            if (names.contains(bluetoothDevice.getName())) {
                continue;
            }
            names.add(bluetoothDevice.getName());
            // Marks the device matching the saved name as selected and remembers it, so reopening
            // the dialog shows the earlier choice checked.
            if (selectedDeviceName.equals(bluetoothDevice.getName())) {
                BtDeviceBean btDeviceBeanConnected = BtDeviceBean.builder().bluetoothDevice(bluetoothDevice).isSelected(true).groupDeviceBean(null).build();
                listPairedDevices.add(btDeviceBeanConnected);
                selectedDevice = bluetoothDevice;
            } else {
                BtDeviceBean btDeviceBean = BtDeviceBean.builder().bluetoothDevice(bluetoothDevice).isSelected(false).groupDeviceBean(null).build();
                listPairedDevices.add(btDeviceBean);
            }
            addressNameMap.put(bluetoothDevice.getAddress(), bluetoothDevice.getName());
        }

        // Mode 0 wraps all paired beans in a single type-2 group row, which DeviceAdapter2 renders
        // as a nested list.
        if (mode ==0 ) {
            BtGroupDeviceBean.BtGroupDeviceBeanBuilder pairedDeviceBeanSection =
                    new BtGroupDeviceBean.BtGroupDeviceBeanBuilder().groupName(getResources().getString(R.string.hiscenario_system_capability_bluetooth_connected)).deviceBeanList(listPairedDevices);
            deviceItems.add(BtDeviceBean.builder().groupDeviceBean(pairedDeviceBeanSection.build()).type(2).build());
        } else if (mode == 2){
            //more exceptionView
            updateRecyclerMargin();
            deviceItems.add(BtDeviceBean.builder().groupDeviceBean(null).type(4).build());
        } else if (mode == 1){
            //more exceptionView
            updateRecyclerMargin();
            deviceItems.add(BtDeviceBean.builder().groupDeviceBean(null).type(3).build());
        } else {
            // Any other mode adds no row, so deviceItems stays empty.
            FindBugs.nop();
        }
        setupRecyclerView();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Wires two routes: item and child clicks on top-level rows go to onChildClick and
     * onDeviceChildClick, while clicks inside a group's nested list arrive through the adapter's
     * custom listeners with a group index.
     */
    public final void setupRecyclerView() {
        DeviceAdapter2 deviceAdapter = new DeviceAdapter2(deviceItems);
        // Registering these ids makes taps on the radio button or switch reach the child-click
        // listener instead of the row-click listener.
        deviceAdapter.addChildClickViewIds(R.id.radioButton);
        deviceAdapter.addChildClickViewIds(R.id.hwswitch);
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onChildClick(deviceAdapter, adapter, view, position));
        deviceAdapter.setOnItemChildClickListener(((adapter, view, position) -> onDeviceChildClick(deviceAdapter, adapter, view, position)));
        // The custom listener fields are plain public fields, so they must be set before any group
        // row is bound and clicked.
        deviceAdapter.itemChildClickListener = (adapter, view, position, groupIndex) -> onGroupItemClick(deviceAdapter, adapter, view, position, groupIndex);
        deviceAdapter.itemClickListener = (adapter, view, position, groupIndex) -> onGroupChildClick(deviceAdapter, adapter, view, position, groupIndex);
        deviceAdapter.settingClickListener = this::onEnableBluetoothClick;
        recyclerView.enableOverScroll(false);
        recyclerView.enablePhysicalFling(false);
        recyclerView.setAdapter(deviceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
    }

    /**
     * Top-level rows built without a device, such as the group, settings or empty rows, return
     * early here so that selection is not changed.
     */
    private void onChildClick(DeviceAdapter2 deviceAdapter, @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
        int position) {
        List<BtDeviceBean> deviceBeans = deviceItems;
        if (deviceBeans.get(position).getBluetoothDevice() == null) {
            return;
        }
        selectItem(deviceBeans, position);
        deviceAdapter.notifyDataSetChanged();
        selectedDevice = deviceBeans.get(position).getBluetoothDevice();
        submitSelection();
    }

    private void onDeviceChildClick(DeviceAdapter2 deviceAdapter,
                              @NonNull BaseQuickAdapter<?, ?> adapter,
                              @NonNull View view,
                              int position) {
        // Unlike onChildClick, nothing here checks for a null device, so selectedDevice takes
        // whatever the bean at that position holds.
        List<BtDeviceBean> deviceBeans = deviceItems;
        if (view instanceof RadioButton) {
            selectItem(deviceBeans, position);
            deviceAdapter.notifyDataSetChanged();
            selectedDevice = deviceBeans.get(position).getBluetoothDevice();
            submitSelection();
        }
    }

    private void onGroupItemClick(DeviceAdapter2 deviceAdapter,
                               @NonNull BaseQuickAdapter<?, ?> adapter,
                               @NonNull View view,
                               int groupPosition,
                               int childPosition) {
        // Resolves the nested list through the group row at groupPosition, then indexes it with
        // childPosition; both come from the nested adapter.
        List<BtDeviceBean> deviceBeans = deviceItems.get(groupPosition).getGroupDeviceBean().getDeviceBeanList();
        if (view instanceof RadioButton) {
            selectItem(deviceBeans, childPosition);
            deviceAdapter.notifyDataSetChanged();
            selectedDevice = deviceBeans.get(childPosition).getBluetoothDevice();
            submitSelection();
        }
    }

    private void onGroupChildClick(DeviceAdapter2 deviceAdapter,
                               @NonNull BaseQuickAdapter<?, ?> adapter,
                               @NonNull View view,
                               int groupPosition,
                               int childPosition) {
        // Same steps as onGroupItemClick but taken for any tap on the child row, not only on its
        // radio button.
        List<BtDeviceBean> deviceBeans = deviceItems.get(groupPosition).getGroupDeviceBean().getDeviceBeanList();
        selectItem(deviceBeans, childPosition);
        deviceAdapter.notifyDataSetChanged();
        selectedDevice = deviceBeans.get(childPosition).getBluetoothDevice();
        submitSelection();
    }

    private void onEnableBluetoothClick(@NonNull View view) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Only acts when Bluetooth is off; if it is already on, the tap does nothing and the
        // dialog stays open.
        if (!adapter.isEnabled()) {
            adapter.enable();
            dismiss();
        }
    }

    /**
     * Keeps exactly one selected bean in the list: for three beans and selectPosition 1 the flags
     * end as false, true, false. A position outside the list throws after all flags have already
     * been cleared.
     */
    public final void selectItem(List<BtDeviceBean> accessories, int selectPosition) {
        for (BtDeviceBean deviceBean : accessories) {
            deviceBean.setIsSelected(false);
        }
        accessories.get(selectPosition).setIsSelected(true);
    }

    public final void updateRecyclerMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) FindBugs.cast(recyclerView.getLayoutParams());
        // Height mode 0 uses a fixed 80 px top margin. Otherwise the margin is 40% of the space
        // left after the status bar and 56 dp plus 160 dp: with a height of 2400 px, a 100 px
        // status bar and 3 px per dp, (2400 - 100 - 168 - 480) * 0.4 = 660.8, which becomes 660.
        int headHeight = getHeightMode() == 0 ?
            80 : (int) ((mAutoScreenColumn.getHeightInPx() - SceneWindowStyleUtils.getInstance().getStatusBarHeight() - ScenarioUtils.dpToPx(56.0F) - ScenarioUtils.dpToPx(160.0F)) * 0.4);
        layoutParams.setMargins(0, headHeight, 0, 0);
    }

    /**
     * {@link DeviceAdapter2}
     * RecyclerView's Adapter
     */
    public static class DeviceAdapter2 extends BaseMultiItemQuickAdapter<BtDeviceBean, BaseViewHolder> {
        public ItemClickListener itemClickListener;
        public ItemChildClickListener itemChildClickListener;
        public SettingClickListener settingClickListener;

        /**
         * Item types: 0 single choice, 2 group, 3 Bluetooth setting, 4 empty; type 4 gets only its
         * layout and no binding.
         */
        public DeviceAdapter2(List<BtDeviceBean> data) {
            super(data);
            // item types: 0 single choice, 2 group, 3 bluetooth setting, 4 empty
            addItemType(0, R.layout.hiscenario_dialog_general_single_choice);
            addItemType(2, R.layout.hiscenario_dialog_general_group);
            addItemType(3, R.layout.hiscenario_dialog_bluetooth_ca_set);
            addItemType(4, R.layout.hiscenario_dialog_bluetooth_ca_empty);
        }
        @Override
        public void convert(BaseViewHolder holder, BtDeviceBean item) {
            if (holder.getItemViewType() == 2) {
                holder.setText(R.id.tv_paired_devices, item.getGroupDeviceBean().getGroupName());
                // A new nested adapter and layout manager are attached each time the group row
                // binds, so the nested list always shows the group's current bean list.
                HwRecyclerView btList = holder.getView(R.id.rcv_system_action_list);
                DeviceAdapter2 pairedAdapter = new DeviceAdapter2(item.getGroupDeviceBean().getDeviceBeanList());
                pairedAdapter.addChildClickViewIds(R.id.radioButton);
                pairedAdapter.addChildClickViewIds(R.id.hwswitch);
                btList.enableOverScroll(false);
                btList.enablePhysicalFling(false);
                btList.setAdapter(pairedAdapter);
                btList.setLayoutManager(new LinearLayoutManager(getContext()));
                // Decorations accumulate on a view, so without this check every rebind of a
                // recycled holder would add another divider.
                if (btList.getItemDecorationCount() == 0) {
                    btList.addItemDecoration(new CustomDividerItemDecoration(getContext()));
                }
                // Child clicks inside the group are passed to this outer adapter's handlers
                // together with the group bean, which lets them compute the group index.
                pairedAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(item, adapter, view, position));
                pairedAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(item, adapter, view, position));
            } else if (holder.getItemViewType() == 3){
                HwTextView settingText = holder.getView(R.id.hiscenario_tv_ca_bluetooth_setting);
                settingText.setOnClickListener(this::onSettingClick);
            } else if (holder.getItemViewType() == 0){
                // Type-0 rows expect a bean that holds a device, because getName is called on it
                // without a check.
                holder.setText(R.id.tv_name, item.getBluetoothDevice().getName());
                RadioButton radioButton = holder.getView(R.id.radioButton);
                radioButton.setChecked(item.getIsSelected());
            } else {
                FindBugs.nop();
            }
        }

        /**
         * Ignores the tap when no settings listener has been set.
         */
        private void onSettingClick(@NonNull View view) {
            if (this.settingClickListener != null) {
                this.settingClickListener.onClick(view);
            }
        }

        /**
         * getItemPosition(item) gives the group's index in this adapter's data; the dialog passes
         * deviceItems itself as that data, so the index matches deviceItems.get(groupPosition).
         */
        private void handleItemChildClick(@NonNull BtDeviceBean item,
                                          @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                          int position) {
            if (this.itemChildClickListener != null) {
                this.itemChildClickListener.onItemChildClick(adapter, view, getItemPosition(item), position);
            }
        }

        /**
         * Same as handleItemChildClick but forwards whole-row clicks to itemClickListener, which
         * the dialog binds to onGroupChildClick.
         */
        private void handleItemClick(@NonNull BtDeviceBean item,
                                     @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,int position) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(adapter, view,  getItemPosition(item),position);
            }
        }

        /**
         * Callback for the Bluetooth-settings text in a type-3 row.
         */
        public interface SettingClickListener {
            /**
             * called when setting btn is click
             *
             * @param view btn view
             */
            void onClick(@NonNull View view);
        }

        /**
         * Receives whole-row clicks from a nested group list, as the group's index in the outer
         * list plus the row's index within the group.
         */
        public interface ItemClickListener {
            /**
             * called when item is click
             *
             * @param adapter adapter
             * @param view view
             * @param groupPosition group position
             * @param childPosition child position
             */
            void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int groupPosition, int childPosition);
        }

        /**
         * Receives radio-button or switch clicks from a nested group list, with the same pair of
         * indices as ItemClickListener.
         */
        public interface ItemChildClickListener {
            /**
             * called when item child is click
             *
             * @param adapter adapter
             * @param view view
             * @param groupPosition group position
             * @param childPosition child position
             */
            void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int groupPosition, int childPosition);
        }
    }
}
