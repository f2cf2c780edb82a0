/*
 * Backs a RecyclerView of devices grouped under room title rows, from which the user picks devices
 * to share. The checked state of each row lives in selectedStates, keyed by adapter position, so
 * the rows must not be reordered while selections are held. Each shareable row gets an
 * OnDeviceClickListener built from this adapter and its position. toggleSelectAll checks or clears
 * every shareable row at once. refreshSelectState then updates the bottom bar: the count label,
 * how the confirm button looks, and the select-all label and icon. Title rows and devices without
 * share support count as unselectable, and that count is how "all selected" is measured.
 */
package com.huawei.smarthome.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext2;
import cafebabe.BatteryIconUtils;
import cafebabe.DeviceConverter;
import cafebabe.LogMasker;
import cafebabe.OnDeviceClickListener;
import cafebabe.WindowUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.view.SharedDeviceListCommItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceSharedSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LIST_ITEM_TYPE_TITLE = 0;

    private static final int LIST_ITEM_TYPE_COMM = 1;

    /**
     * Device type code compared with the device info's type to choose how a router name is
     * formatted.
     */
    private static final String DEVICE_TYPE_ROUTER = "001";

    private static final String DEVICE_STATUS_ONLINE = "online";

    /**
     * Rows in display order, mixing title rows and device rows. The constructor copies the
     * caller's list into this one, so adding to or removing from the caller's list does not change
     * the rows.
     */
    public List<AiLifeDeviceEntity> devices = new ArrayList<>(10);
    /**
     * Checked state per row position; a position that was never put reads as false.
     */
    public SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * The bottom-bar views are assigned from outside. refreshSelectState does nothing until
     * selectAllText, confirmView and selectAllIcon are all set.
     */
    public ImageView confirmView;
    public Context context;
    /**
     * Number of rows that can never be checked: title rows plus devices without share support.
     * Null rows are not counted.
     */
    public int unselectableCount = 0;
    public ImageView selectAllIcon;
    public TextView selectAllText;
    public TextView selectCountText;

    public DeviceSharedSelectAdapter(Context context, List<AiLifeDeviceEntity> dataList) {
        this.context = context;
        this.devices.addAll(dataList);

        computeUnselectableCount();
    }

    public final void computeUnselectableCount() {
        // Counts only while the value is still zero, so a nonzero count is kept as it is. A list
        // with no unselectable rows is recounted on each call and stays 0.
        if (unselectableCount != 0) {
            return;
        }
        // 标题和不支持共享的设备不可选
        for (AiLifeDeviceEntity device : devices) {
            if (device == null) {
                continue;
            }
            // Example: the rows [room title, shareable lamp, non-shareable camera] give a count of
            // 2.
            if (!device.isTitle() && device.getSupportShare()) {
                continue;
            }
            unselectableCount++;
        }
    }

    /**
     * Walks every position and keeps the rows whose stored state is true, so the result is in
     * display order.
     */
    public ArrayList<AiLifeDeviceEntity> getSelectedDevices() {
        ArrayList<AiLifeDeviceEntity> selectedDevices = new ArrayList<>(10);

        int size = devices.size();
        for (int i = 0; i < size; i++) {
            if (isSelected(i)) {
                selectedDevices.add(devices.get(i));
            }
        }
        return selectedDevices;
    }

    public void refreshSelectState() {
        if (selectAllText == null || confirmView == null || selectAllIcon == null) {
            return;
        }

        // The count label is updated only when it is set. With at least one device checked, the
        // confirm button becomes clickable and fully opaque; otherwise it is unclickable at 30%
        // alpha.
        if (selectCountText != null) {
            int selectedCount = getSelectedDevices().size();
            if (selectedCount > 0) {
                String selectedCountTip = context.getResources().getQuantityString(R.plurals.shared_select_device_items,
                    selectedCount, selectedCount);
                selectCountText.setText(selectedCountTip);
                confirmView.setClickable(true);
                confirmView.setAlpha((float) 1);
            } else {
                selectCountText.setText(R.string.hw_otherdevices_setting_not_choose);
                confirmView.setClickable(false);
                confirmView.setAlpha((float) 0.3);
            }
        }
        // When every selectable row is checked, the label offers to deselect all. Example: 6 rows
        // with 2 titles and 1 non-shareable device give 6 - 3 = 3, so three checked devices switch
        // the label.
        if (getSelectedDevices().size() == (devices.size() - unselectableCount)) {
            selectAllText.setText(R.string.IDS_common_all_deselect);
            WindowUtils.setImageOrBackground(selectAllIcon, R.drawable.public_bottom_unselect_all);
        } else {
            selectAllText.setText(R.string.ifttt_select_all);
            WindowUtils.setImageOrBackground(selectAllIcon, R.drawable.public_bottom_select_all);
        }
    }

    /**
     * Switches between checking and clearing every shareable device. Titles and non-shareable
     * devices keep their state.
     */
    public void toggleSelectAll() {
        computeUnselectableCount();
        int size = devices.size();
        // Uses the same all-checked test as refreshSelectState. When it holds, every shareable row
        // is cleared; otherwise every shareable row is checked.
        if (getSelectedDevices().size() == size - unselectableCount) {
            for (int i = 0; i < size; i++) {
                AiLifeDeviceEntity device = devices.get(i);
                if (device.isTitle()) {
                    continue;
                }
                if (device.getSupportShare()) {
                    selectedStates.put(i, false);
                }
            }
            if (selectAllText != null) {
                selectAllText.setText(R.string.ifttt_select_all);
            }
            if (selectAllIcon != null) {
                WindowUtils.setImageOrBackground(selectAllIcon, R.drawable.public_bottom_select_all);
            }
        } else {
            for (int i = 0; i < size; i++) {
                AiLifeDeviceEntity device = devices.get(i);
                if (device == null) {
                    continue;
                }
                if (device.isTitle()) {
                    continue;
                }
                if (device.getSupportShare()) {
                    selectedStates.put(i, true);
                }
            }
            if (selectAllText != null) {
                selectAllText.setText(R.string.IDS_common_all_deselect);
            }
            if (selectAllIcon != null) {
                WindowUtils.setImageOrBackground(selectAllIcon, R.drawable.public_bottom_unselect_all);
            }
        }
        // Rebinds every row so the checkboxes match selectedStates, then syncs the bottom bar,
        // including the count label that neither branch sets.
        notifyDataSetChanged();
        refreshSelectState();
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null rows are typed as titles, so they get a title holder.
        // onBindViewHolder then leaves null rows unbound.
        if (devices == null || position < 0 || position >= devices.size()) {
            return LIST_ITEM_TYPE_TITLE;
        }

        AiLifeDeviceEntity entity = devices.get(position);
        if (entity == null) {
            return LIST_ITEM_TYPE_TITLE;
        }

        return (entity.isTitle()) ? (LIST_ITEM_TYPE_TITLE) : (LIST_ITEM_TYPE_COMM);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
        // Each row takes one span, so in a grid with several columns a title row fills a single
        // cell, just like a device row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Ignores positions past the end of devices.
        if (viewHolder == null || position > devices.size() - 1) {
            return;
        }

        AiLifeDeviceEntity item = devices.get(position);
        if (item == null) {
            return;
        }
        if (item.isTitle()) {
            configTitle(viewHolder, item, position);
        } else {
            SharedDeviceListCommItemView itemView = null;
            // A device row whose holder is not a SharedDeviceListCommItemHolder is left unbound.
            if (viewHolder instanceof SharedDeviceListCommItemHolder) {
                SharedDeviceListCommItemHolder holder = (SharedDeviceListCommItemHolder)viewHolder;
                itemView = holder.deviceItemView;
            }
            if (itemView != null) {
                configCommItem(itemView, item, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        if (viewType == LIST_ITEM_TYPE_COMM) { // 普通设备列表项
            view = LayoutInflater.from(context).inflate(R.layout.item_shared_device_list_comm, null);
            return new SharedDeviceListCommItemHolder(view);
        } else { // 标题
            view = LayoutInflater.from(context).inflate(R.layout.item_shared_device_list_header, null);
            return new SharedDeviceListTitleHolder(view);
        }
    }

    /**
     * A title shows the room name on the common background color. Its divider is hidden only for
     * the row at position 0, and every other title shows it.
     */
    private void configTitle(RecyclerView.ViewHolder viewHolder, AiLifeDeviceEntity item, int position) {
        if (viewHolder instanceof SharedDeviceListTitleHolder) {
            SharedDeviceListTitleHolder holder = (SharedDeviceListTitleHolder)viewHolder;
            holder.headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_emui_background_color));
            String title = item.getRoomName();
            if (holder.titleText != null) {
                holder.titleText.setText(title);
            }
            // 第一项不显示分割线
            if (position == 0) {
                if (holder.divider != null) {
                    holder.divider.setVisibility(View.GONE);
                }
            } else {
                if (holder.divider != null) {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void configCommItem(SharedDeviceListCommItemView item, AiLifeDeviceEntity device, int position) {
        LogMasker.maskSensitive(device.getDeviceId());
        DeviceInfoEntity deviceEntity = device.getDeviceInfo();
        if (deviceEntity != null) {
            String productId = deviceEntity.getProductId();
            String deviceId = device.getDeviceId();
            String deviceType = deviceEntity.getDeviceType();
            String deviceName = device.getDeviceName();
            // An empty device name falls back to the name of its device type. A device without
            // share support then has its name wrapped in the not-supported format string.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = GetDeviceInfoUtils.getDeviceTypeName(deviceType);
            }
            if (!device.getSupportShare()) {
                deviceName = String.format(Locale.ROOT,
                    AppContext2.getStringById(R.string.smarthome_device_not_support_share), deviceName);
            }

            if (!TextUtils.isEmpty(deviceName)) {
                // An online router gets the remote format unless its device reports that it is
                // local. Offline routers and other device types show the name unchanged.
                if (TextUtils.equals(deviceType, DEVICE_TYPE_ROUTER) && device.getDevice() != null
                    && DEVICE_STATUS_ONLINE.equalsIgnoreCase(device.getStatus())) {
                    if (device.getDevice().getIsLocal()) {
                        item.setNameText(deviceName);
                    } else {
                        item.setNameText(String.format(Locale.ROOT,
                            AppContext2.getStringById(R.string.device_list_router_remote), deviceName));
                    }
                } else {
                    item.setNameText(deviceName);
                }
            }
            DeviceConverter.loadDeviceIcon(item.getDeviceIcon(), deviceId, productId);
        }

        // 设置勾选框状态
        if (!device.getSupportShare()) {
            // Non-shareable rows show their stored state at half alpha and disabled, and no click
            // listener is set here.
            item.setSelectStatus(selectedStates.get(position));
            item.setAlpha((float) 0.5);
            item.setEnabled(false);
        } else {
            item.setSelectStatus(selectedStates.get(position));
            item.setAlpha(1);
            item.setEnabled(true);
            // A new listener is created on each bind, carrying this adapter and the current
            // position.
            item.setOnClickListener(new OnDeviceClickListener(this, position));
        }

        // Corner flags, background and padding are reset on every bind, because holders are
        // recycled between positions that have different neighbours.
        item.isTopCorner = false;
        item.isBottomCorner = false;
        item.setBackgroundResource(R.color.emui_card_panel_bg);
        item.setPadding(BatteryIconUtils.getCardPadding(), 0, BatteryIconUtils.getCardPadding(), 0);
        // A device row closes its card when it is the last row or the next row is a title: no
        // divider and rounded bottom corners. Example: in the rows [title, A, B, title, C], A
        // keeps its divider while B and C get bottom corners.
        if (position >= (getItemCount() - 1) || getItemViewType(position + 1) == LIST_ITEM_TYPE_TITLE) {
            item.setDividerVisibility(false);
            item.setCardViewBottomCornerStyle();
        } else {
            item.setDividerVisibility(true);
        }
        // A row right after a title opens the card with rounded top corners; in the example above,
        // A and C get them.
        if (position - 1 >= 0 && getItemViewType(position - 1) == LIST_ITEM_TYPE_TITLE) {
            item.setCardViewTopCornerStyle();
        }
        // The divider starts at the divider start plus the offset and has no other margins. The
        // array order is start, end, top, bottom.
        int marginStart = BatteryIconUtils.getDividerStart() + BatteryIconUtils.getDividerOffset();
        int marginEnd = 0;
        int marginTop = 0;
        int marginBottom = 0;
        int[] array = new int[] {marginStart, marginEnd, marginTop, marginBottom};
        WindowUtils.setMarginsFromArray(item.divider, array);
    }

    /**
     * SparseBooleanArray.get returns false for positions never stored, so rows that were never
     * touched read as unchecked.
     */
    public final boolean isSelected(int position) {
        return selectedStates.get(position);
    }
}
