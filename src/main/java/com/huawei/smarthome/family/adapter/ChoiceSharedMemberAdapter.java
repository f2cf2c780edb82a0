/*
 * Binds a RecyclerView list of selectable rows for members, devices and house members, each with a
 * checkbox. Selection lives in three pieces of shared state: checkedStates maps a row position to
 * checked, selectedIds holds the chosen positions as strings, and checkedCount counts them.
 * selectAll rewrites all three for every row and refreshes the list. selectItem adds one position,
 * reports the new count and ids to selectionListener, and refreshes. onBindViewHolder fills each
 * row according to the item's type and re-attaches a CheckedChangeListener carrying the row
 * position.
 */
package com.huawei.smarthome.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CheckedChangeListener;
import cafebabe.RtlLayoutHelper;
import cafebabe.AppLogger;
import cafebabe.ListUtils;
import cafebabe.WindowUtils;
import cafebabe.DeviceGroupChecker;
import cafebabe.BatteryIconUtils;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.family.R;

import java.util.List;
import cafebabe.HomeAppUtils;

/**
 * 选择共享权限成员界面的适配器
 */
public class ChoiceSharedMemberAdapter extends RecyclerView.Adapter {
    /**
     * 成员、设备选中状态
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * 选中的总数量
     */
    public int checkedCount = 0;
    /**
     * 选中的位置
     */
    public List<String> selectedIds;
    /**
     * 个人共享
     */
    public String personalShareType = "personal_share";
    /**
     * 我的共享
     */
    public String mineShareType = "mine_share";
    public List<AiLifeDeviceEntity> devices;
    /**
     * Rows of mixed types: AiLifeMemberEntity, AiLifeDeviceEntity or HouseMemberInfoBean; any
     * other type binds with empty text.
     */
    public List<Object> items;
    public Context context;
    /**
     * Only selectItem calls this; selectAll changes the selection without notifying it.
     */
    public OnSelectionChangedListener selectionListener;

    /**
     * 成员列表
     *
     * @param context    上下文
     * @param items      成员列表
     */
    public ChoiceSharedMemberAdapter(final Context context, List<Object> items) {
        this.context = context;
        // The list is kept by reference, so changes made to it elsewhere appear after the next
        // notify call.
        this.items = items;
        selectedIds = ListUtils.newArrayList();
    }

    /**
     * 选择全部
     *
     * @param isSelectAll 是否全选
     */
    public void selectAll(boolean isSelectAll) {

        // Selected ids are always cleared first. When deselecting, the ids stay empty, every
        // state is set to false and checkedCount is reset to zero.
        selectedIds.clear();
        // With no items, only the ids are cleared; checkedStates and checkedCount keep their old
        // values.
        if (items == null || items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            // Selecting all stores each position as a string: three items give the ids "0", "1",
            // "2" and a count of 3.
            if (isSelectAll) {
                checkedStates.put(i, true);
                selectedIds.add(i + "");
            } else if (!isSelectAll) {
                checkedStates.put(i, false);
            }
        }
        checkedCount = isSelectAll ? items.size() : 0;
        notifyDataSetChanged();
    }

    /**
     * 选择列表条目
     *
     * @param position 条目位置
     */
    public void selectItem(final int position) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Precondition: position must index an item in items. Each call adds one to the count and
        // appends the position as text, so position 4 adds "4".
        checkedCount += 1;
        checkedStates.put(position, true);
        selectedIds.add(position + "");

        if (selectionListener != null) {
            // The listener receives the adapter's own selectedIds list, not a copy.
            selectionListener.onSelectionChanged(checkedCount, selectedIds);
        }
        notifyDataSetChanged();
    }

    /**
     * onCreateViewHolder适配器
     *
     * @param viewGroup viewGroup
     * @param viewType viewType
     * @return RecyclerView.ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int viewType) {

        MemberViewHolder holder;
        if (viewType == 1001) {
            holder = new MemberViewHolder(null);
        } else if (viewType == 1002) {
            holder = new MemberViewHolder(null);
        } else {
            // The row layout is inflated without being attached, because RecyclerView attaches the
            // view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.choice_share_member_item, viewGroup, false);
            holder = new MemberViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 1000;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
        // A null list or a position outside items leaves the row as it was.
        if (memberViewHolder == null || items == null || position < 0 || position >= items.size()) {
            return;
        }
        final Object data = items.get(position);
        if (data == null) {
            AppLogger.warn(true, "ChoiceSharedMemberAdapter", "holder == null || data == null");
        } else {
            // These views are null when the holder's layout lacks member_name_item; text binding
            // is then skipped, but the checkbox and divider are still handled.
            if (memberViewHolder.accountNameText == null || memberViewHolder.memberIcon == null
                    || memberViewHolder.memberNameText == null) {
                AppLogger.warn(true, "ChoiceSharedMemberAdapter", "holder is null!");
            } else {
                String memberName = "";
                String personalName = "";
                // Members show both their name and account name, with a colour avatar from
                // setMemberIcon.
                if (data instanceof AiLifeMemberEntity) {
                    AiLifeMemberEntity entity = (AiLifeMemberEntity) data;
                    memberName = entity.getName();
                    personalName = entity.getAccountName();

                    memberViewHolder.accountNameText.setVisibility(View.VISIBLE);
                    setMemberIcon(memberViewHolder);
                } else if (data instanceof AiLifeDeviceEntity) {
                    AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
                    memberName = entity.getDeviceName();
                    // 设备类，没有账号和头像
                    memberViewHolder.accountNameText.setVisibility(View.GONE);
                    String deviceId = entity.getDeviceId();
                    String deviceItemName = DeviceGroupChecker.getDeviceItemName(deviceId, null);
                    DeviceGroupChecker.loadDeviceIcon(memberViewHolder.memberIcon, deviceId, deviceItemName);
                } else if (data instanceof HouseMemberInfoBean) {
                    HouseMemberInfoBean bean = (HouseMemberInfoBean) data;
                    // The display name prefers the account name and falls back to the nickname: an
                    // empty account name with the nickname "Home" shows "Home". The account line
                    // is hidden.
                    memberName = TextUtils.isEmpty(bean.getAccountName()) ?
                            bean.getMemberNickname() : bean.getAccountName();
                    personalName = bean.getAccountName();
                    memberViewHolder.accountNameText.setVisibility(View.GONE);
                    setMemberIcon(memberViewHolder);
                } else {
                    // Unknown types keep both texts empty.
                    AppLogger.warn(false, "ChoiceSharedMemberAdapter", "data type is error");
                }
                memberViewHolder.memberNameText.setText(memberName);
                RtlLayoutHelper.getInstance().applyLayoutDirection(memberViewHolder.memberNameText);
                memberViewHolder.accountNameText.setText(personalName);
                RtlLayoutHelper.getInstance().applyLayoutDirection(memberViewHolder.accountNameText);
            }
            if (memberViewHolder.memberCheckbox != null) {
                // The old listener is detached before the checked state is set, so a recycled
                // row's old listener does not receive this change.
                memberViewHolder.memberCheckbox.setOnCheckedChangeListener(null);
                // Positions never stored in checkedStates read as false, so new rows start
                // unchecked.
                if (checkedStates.get(position)) {
                    memberViewHolder.memberCheckbox.setChecked(true);
                } else {
                    memberViewHolder.memberCheckbox.setChecked(false);
                }
                // The new listener captures this row's position for later toggles.
                memberViewHolder.memberCheckbox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
            }
        }
        View diverLine = memberViewHolder.dividerView;
        if (diverLine != null) {
            // The divider is inset from the start edge by the base margin plus the extra margin;
            // in right-to-left languages that value moves from the first array slot to the third.
            int defaultMargin = BatteryIconUtils.getBaseMargin() + BatteryIconUtils.getExtraMargin();
            int[] margins = new int[]{defaultMargin, 0, 0, 0};
            if (LanguageUtil.isRtlLanguage()) {
                margins = new int[]{0, 0, defaultMargin, 0};
            }
            WindowUtils.setMarginsFromArray(diverLine, margins);
            // The last row has no divider: with 5 items, only position 4 hides it.
            if (position >= getItemCount() - 1) {
                diverLine.setVisibility(View.GONE);
            } else {
                diverLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With a single item, the default person image is shown. Otherwise one of six colour images is
     * picked by the row position, so a row keeps its icon when it is rebound.
     */
    public final void setMemberIcon(MemberViewHolder holder) {
        if (holder == null || holder.memberIcon == null || items == null || items.isEmpty()) {
            AppLogger.error(true, "ChoiceSharedMemberAdapter", "holder mMemberIcon or mAllMembers is null");
            return;
        }
        // 定义颜色头像资源
        int[] colorImages = new int[]{
                R.drawable.ic_color_image1,
                R.drawable.ic_color_image2,
                R.drawable.ic_color_image3,
                R.drawable.ic_color_image4,
                R.drawable.ic_color_image5,
                R.drawable.ic_color_image6
        };
        int number = 6;
        // getLayoutPosition can return -1 when the row has no position, and Math.abs maps that to
        // 1. Position 8 gives 8 % 6 = 2, the third colour image.
        int randomNum = Math.abs(holder.getLayoutPosition() % number);
        if (items.size() == 1) {
            holder.memberIcon.setImageResource(R.drawable.ic_default_person_image);
        } else {
            holder.memberIcon.setImageResource(colorImages[randomNum]);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the null checks in the bind methods.
        return (items == null) ? 0 : items.size();
    }

    /**
     * Receives the new total and the current position ids after each selectItem call.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int newCount, List<String> selectedIds);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public CheckBox memberCheckbox;
        public ImageView memberIcon;
        public TextView memberNameText;
        public TextView accountNameText;
        public View dividerView;

        public MemberViewHolder(final View view) {
            super(view);
            View memberName = view.findViewById(R.id.member_name_item);
            // If the view has no member_name_item, every field stays null; onBindViewHolder and
            // setMemberIcon check for that.
            if (memberName == null) {
                return;
            }
            this.memberNameText = memberName.findViewById(R.id.hwlistpattern_text1);
            this.accountNameText = memberName.findViewById(R.id.hwlistpattern_text2);
            this.memberCheckbox = view.findViewById(R.id.member_checkbox_item);
            this.memberIcon = memberName.findViewById(R.id.hwlistpattern_icon);
            this.dividerView = view.findViewById(R.id.member_list_divider);
        }
    }
}
