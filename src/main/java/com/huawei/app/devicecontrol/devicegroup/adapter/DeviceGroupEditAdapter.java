/*
 * Backs the screen where group members are picked for adding or removing. Each row shows a
 * checkbox, the device name and a light icon whose image and alpha follow the online and switch
 * state. Selection is kept per position in selectedStates, which getSelectedItems,
 * selectAllDevices and updateToolbar all read against items. Row clicks go to an
 * EditItemClickListener and icon clicks to an ItemClickListener2, both built with this adapter.
 * updateToolbar does nothing until the owner has assigned appBar, selectAllIcon and selectAllText.
 */
package com.huawei.app.devicecontrol.devicegroup.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ItemClickListener2;
import cafebabe.EditItemClickListener;
import cafebabe.AppLogger;

import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupListEditHolder;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 设备群组
 *
 */

public class DeviceGroupEditAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Context实例
     */
    public Context context;

    /**
     * 数据源
     */
    public ArrayList<ItemDataInfo> items;

    /**
     * 模式，定义添加和删除
     */
    public int mode;

    /**
     * 子设备选中状态
     */
    public SparseBooleanArray selectedStates = new SparseBooleanArray();

    /**
     * Assigned by the owner; updateToolbar sets its title and the state of its right icon.
     */
    public HwAppBar appBar;

    /**
     * Label of the select-all control, switched between the select-all and select-none texts.
     */
    public HwTextView selectAllText;

    /**
     * Icon of the select-all control: filled when everything is selected, empty otherwise.
     */
    public ImageView selectAllIcon;

    /**
     * 构造方法
     *
     * @param context context
     * @param items items
     * @param mode mode
     */
    public DeviceGroupEditAdapter(Context context, ArrayList<ItemDataInfo> items, int mode)
    {
        // 获取显示的数据
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * 获取选择状态
     *
     * @param position position
     * @return position
     */
    public final boolean isSelected(int position)
    {
        // Positions never set read as false, so a new adapter starts with nothing selected.
        return selectedStates.get(position);
    }

    /**
     * 获取选中的item列表
     *
     * @return 选中的item列表
     */
    public ArrayList<ItemDataInfo> getSelectedItems()
    {
        // Walks positions 0 to size-1 in order, so the result keeps list order.
        ArrayList<ItemDataInfo> selectedItems = new ArrayList<ItemDataInfo>(10);
        int itemCount = items.size();
        for (int i = 0; i < itemCount; ++i)
        {
            if (isSelected(i))
            {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * Selects every item, or clears the selection when all are already selected.
     */
    public void selectAllDevices()
    {
        // Clears everything if all items are already selected, otherwise selects all. For example,
        // 2 of 5 selected becomes 5 of 5, and 5 of 5 becomes 0. With an empty list the counts are
        // equal and no position is set.
        boolean selectAll = getSelectedItems().size() != items.size();
        for (int i = 0; i < items.size(); i++)
        {
            selectedStates.put(i, selectAll);
        }
        notifyDataSetChanged();
        updateToolbar();
    }

    /**
     * 设置 顶部栏，以及底部全选的UI状态
     */
    public final void updateToolbar()
    {
        // 控件未设置时不处理
        int selectedCount;
        // Leaves the UI untouched until all three views are set.
        if (appBar == null || selectAllIcon == null || selectAllText == null)
        {
            return;
        }

        selectedCount = getSelectedItems().size();
        // With no selection, the right icon is dimmed to alpha 0.38 and made unclickable.
        // Otherwise the title shows the count, formatted with the app locale, and the icon is
        // enabled at alpha 0.9.
        if (selectedCount == 0)
        {
            appBar.setTitle(context.getString(R.string.toolbar_not_select_device));
            // 不能点击drawableEnd
            appBar.getRightImageView().setAlpha(0.38f);
            appBar.setRightIconClickable(false);
        }
        else
        {
            // 设置其他toolbar样式
            appBar.setTitle(
                    String.format(LanguageUtil.getLocale(), context.getString(R.string.toolbar_select_device), selectedCount));

            // 可以点击drawableEnd
            appBar.getRightImageView().setAlpha(0.9f);
            appBar.setRightIconClickable(true);
        }

        // When everything is selected, the filled icon and the select-none label are shown. An
        // empty list also counts as all selected, since 0 equals 0.
        boolean selectAll = (selectedCount == items.size());
        selectAllIcon.setImageResource(
                selectAll ? R.drawable.ic_select_all_filled : R.drawable.ic_select_none);

        selectAllText.setText(selectAll ? R.string.toolbar_name_select_none_device : R.string.toolbar_name_select_all_device);
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
        {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Positions out of range, null items and other holder types bind nothing.
        if (holder == null || items == null || position < 0 || position >= items.size())
        {
            return;
        }

        // 获取当前项的数据
        ItemDataInfo item = items.get(position);
        if (item == null)
        {
            return;
        }

        if (holder instanceof DeviceGroupListEditHolder)
        {
            DeviceGroupListEditHolder holders = (DeviceGroupListEditHolder) holder;

            // The checkbox reads selectedStates for this position, so a recycled row shows the
            // selection of its new position.
            boolean isSelected = selectedStates.get(position);
            if (holders.selectCheckBox != null)
            {
                // 设置 是否被选中
                holders.selectCheckBox.setChecked(isSelected);
            }

            // 设置 名称
            String name = item.getName();
            if (holders.deviceName != null)
            {
                holders.deviceName.setText(name);
            }

            // 设置 图片
            ImageView imageView = holders.switchIcon;
            // Online rows show the off image when the device state is 0 and the on image
            // otherwise, at alpha 0.9 and enabled. Offline rows show the off image at alpha 0.38
            // and are disabled.
            if (item.isOnline())
            {
                if (item.getDeviceState() == 0)
                {
                    imageView.setImageResource(R.drawable.device_light_off);

                }
                else
                {
                    imageView.setImageResource(R.drawable.device_light_on);
                }
                imageView.setAlpha(0.9f);
                imageView.setEnabled(true);
            }
            else
            {
                imageView.setImageResource(R.drawable.device_light_off);
                imageView.setAlpha(0.38f);
                imageView.setEnabled(false);
            }

            // New listeners are created on every bind: the icon is tied to the item, and the row
            // to its position.
            imageView.setOnClickListener(new ItemClickListener2(this, item));

            // 根布局增加 点击
            holders.rootView.setOnClickListener(new EditItemClickListener(this, position, holders));
        }
        else
        {
            // 处理未知类型的 ViewHolder
            AppLogger.info(true, "DeviceGroupEditAdapter", new Object[] {"invalid ViewHolder type"});
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // 设备内容
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.group_device_list_item_edit, parent, false);
        // Every view type gets the same edit row layout.
        RecyclerView.ViewHolder viewHolder = new DeviceGroupListEditHolder(contentView);
        return viewHolder;
    }

}
