/*
 * Renders a mixed RecyclerView list of DeviceBean rows: plain devices, device groups, checkable
 * sub-devices and house title headers. Each bean's itemType picks a layout and holder type in
 * onCreateViewHolder, and onBindViewHolder hands the bean and its position to that holder's bind.
 * The inner holders share the adapter's context, fragment, mList and listener fields, and bind
 * reads context, which is only set once onCreateViewHolder has inflated a known type. Taps reach
 * the ItemActionListener with the adapter position and view type. Sub-device taps also flip the
 * checked flag by casting the listener to DeviceSelectPresenter.
 */
package com.huawei.wisescenario.fragment.create.deviceselect;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.DeviceSelectPresenter;
import com.huawei.hiscenario.DeviceBean;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.BaseHolder> {
    /**
     * May be null, and each onClick checks for that before calling it. The sub-device paths cast
     * it to DeviceSelectPresenter, so a listener used with sub-device rows must be of that type.
     */
    public ItemActionListener listener;

    /**
     * Backing rows, indexed by adapter position. getItemCount treats null as empty, but
     * getItemViewType and onBindViewHolder index it directly.
     */
    public List<DeviceBean> mList = new ArrayList<>();

    /**
     * Taken from the most recently inflated item view in onCreateViewHolder. Every bind reads
     * resources from it, so it stays null until at least one holder has been created.
     */
    public Context context;

    /**
     * Only used to reach the host activity, so each icon load in bind can be posted with
     * runOnUiThread.
     */
    public Fragment fragment;

    public DeviceAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Header row for item type 3, showing a house name above the rows that follow it.
     */
    public class HouseHolder extends BaseHolder {
        public HwTextView titleText;

        public HouseHolder(View view) {
            super(view);
            titleText = (HwTextView) view.findViewById(R.id.house_title_subHeader);
            titleText.setMaxEms(18); // 限制字数18个
        }

        @Override
        public void bind(DeviceBean deviceBean, int position) {
            int margin;
            Resources res = context.getResources();
            margin = res.getDimensionPixelOffset(R.dimen.dp_12);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, position == 0 ? 0 : margin, 0, 0);
            // A null house name clears the text, so a recycled holder does not show an earlier
            // row's title.
            if (deviceBean.houseName != null) {
                titleText.setText(deviceBean.houseName);
            } else {
                titleText.setText("");
            }
        }
    }

    /**
     * Row for item type 1. It shows one device icon in two stacked image views, plus the number of
     * sub devices in the group.
     */
    public class DeviceGroupHolder extends BaseHolder implements View.OnClickListener {
        public RelativeLayout itemLayout;

        public HwImageView frontIcon;

        public HwImageView backIcon;

        public HwTextView nameText;

        public HwTextView locationText;

        public HwTextView groupCountText;

        public DeviceGroupHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.create_add_action_item_device);
            frontIcon = (HwImageView) itemView.findViewById(R.id.create_add_action_item_device_icon_front);
            backIcon = (HwImageView) itemView.findViewById(R.id.create_add_action_item_device_icon_back);
            nameText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_name);
            locationText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_location);
            groupCountText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_group_count);
            // Only the whole row is a click target here. onClick forwards every tap unchanged.
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void bind(DeviceBean deviceBean, int position) {
            int margin;
            Resources res = context.getResources();
            margin = res.getDimensionPixelOffset(R.dimen.dp_12);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first row gets no top gap and every later row gets the dp_12 offset. For
            // example, position 0 gets 0 and position 4 gets the dp_12 pixel value.
            layoutParams.setMargins(0, position == 0 ? 0 : margin, 0, 0);
            itemLayout.setLayoutParams(layoutParams);

            // The load is posted through the fragment's activity, so the fragment must still be
            // attached (getActivity non-null) whenever a row binds.
            fragment.getActivity().runOnUiThread(() -> loadIcon(deviceBean));
            // A null name skips setText and keeps whatever a recycled holder showed before; a null
            // location clears the text.
            if (deviceBean.deviceName != null) {
                nameText.setText(deviceBean.deviceName);
            }
            locationText.setText(deviceBean.deviceLocation != null ? deviceBean.deviceLocation : "");
            // The count is only written for a non-empty subDevices list, e.g. three children show
            // "3". An empty or null list clears the text.
            if (deviceBean.subDevices != null && deviceBean.subDevices.size() != 0) {
                groupCountText.setText(String.valueOf(deviceBean.subDevices.size()));
            } else {
                groupCountText.setText("");
            }
        }

        private void loadIcon(DeviceBean device) {
            // Both image views load the same deviceIcon, each with the same default device
            // drawable passed in.
            ImageLoader.load(device.deviceIcon, frontIcon, R.drawable.hiscenario_ic_device_default);
            ImageLoader.load(device.deviceIcon, backIcon, R.drawable.hiscenario_ic_device_default);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getItemViewType here is the holder's own type (1). getAdapterPosition can be
                // NO_POSITION if the holder was detached before the tap.
                listener.onItemAction(view, getAdapterPosition(), getItemViewType(), this);
            }
        }
    }

    /**
     * Row for item type 0. It has two click targets, the whole row and the search icon container,
     * and both go to onClick. The listener can tell them apart by the view's id.
     */
    public class DeviceHolder extends BaseHolder implements View.OnClickListener {
        public RelativeLayout itemLayout;

        public HwImageView icon;

        public HwTextView nameText;

        public HwTextView familyGroupText;

        public HwTextView locationText;

        public HwTextView offlineText;

        public View searchIconContainer;

        public View searchIcon;

        public DeviceHolder(final View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.create_add_action_item_device);
            icon = (HwImageView) itemView.findViewById(R.id.create_add_action_item_device_icon);
            nameText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_name);
            familyGroupText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_family_group);
            locationText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_location);
            offlineText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_offline);
            searchIconContainer = itemView.findViewById(R.id.create_add_action_item_device_search_icon_container);
            searchIcon = itemView.findViewById(R.id.create_add_action_item_device_search_icon);
            itemLayout.setOnClickListener(this);
            searchIconContainer.setOnClickListener(this);
        }

        @Override
        public void bind(DeviceBean deviceBean, int position) {
            int margin;
            Resources res = context.getResources();
            margin = res.getDimensionPixelOffset(R.dimen.dp_12);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, position == 0 ? 0 : margin, 0, 0);
            itemLayout.setLayoutParams(layoutParams);

            fragment.getActivity().runOnUiThread(() -> loadIcon(deviceBean));
            // A null name leaves the previous text in place, as in the group row.
            if (deviceBean.deviceName != null) {
                nameText.setText(deviceBean.deviceName);
            }
            // Protocol type "4" hides the location and offline views with INVISIBLE, which keeps
            // their space in the layout.
            if ("4".equals(deviceBean.protType)) {
                locationText.setVisibility(View.INVISIBLE);
                offlineText.setVisibility(View.INVISIBLE);
            } else {
                // A null location shows the location view with empty text.
                locationText.setVisibility(View.VISIBLE);
                locationText.setText(deviceBean.deviceLocation != null ? deviceBean.deviceLocation : "");
                // The offline label shows for any status other than exactly "online", including
                // null.
                offlineText.setVisibility("online".equals(deviceBean.status) ? View.GONE : View.VISIBLE);
            }
            // The family-group label appears only when memberRole equals "family"; any other role,
            // or null, gets GONE.
            familyGroupText.setVisibility("family".equals(deviceBean.memberRole) ? View.VISIBLE : View.GONE);
            // The search icon appears only for devices that ScenarioHelper.isSupportedDevice
            // accepts. Its background shows the normal drawable for online devices and the
            // disabled one otherwise. Clickability is switched together with visibility, so a
            // hidden container takes no taps.
            if (ScenarioHelper.isSupportedDevice(deviceBean.deviceType, deviceBean.prodId)) {
                searchIconContainer.setVisibility(View.VISIBLE);
                searchIconContainer.setClickable(true);
                searchIcon.setBackground("online".equals(deviceBean.status)
                        ? context.getResources().getDrawable(R.drawable.hiscenario_ic_search_normal)
                        : context.getResources().getDrawable(R.drawable.hiscenario_ic_search_disable));
            } else {
                searchIconContainer.setVisibility(View.GONE);
                searchIconContainer.setClickable(false);
            }
        }

        private void loadIcon(DeviceBean device) {
            ImageLoader.load(device.deviceIcon, icon, R.drawable.hiscenario_ic_device_default);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemAction(view, getAdapterPosition(), getItemViewType(), this);
            }
        }
    }

    /**
     * Sub device rows are checkable. Taps on the text area, or on the checkbox hot area, toggle
     * the device's checked state through DeviceSelectPresenter.
     */
    public class SubDeviceHolder extends BaseHolder implements View.OnClickListener {
        /**
         * Sized and spaced in bind, but not a click target here. Taps come from textContainer,
         * searchIconContainer and checkBoxHotArea.
         */
        public RelativeLayout itemLayout;

        public View searchIconContainer;

        public View textContainer;

        public View searchIcon;

        public HwImageView icon;

        public HwTextView nameText;

        public HwTextView familyGroupText;

        public HwTextView locationText;

        public View offlineText;

        public HwCheckBox checkBox;

        /**
         * Its click listener is replaced on every bind, so the lambda captures the current
         * position and bean.
         */
        public View checkBoxHotArea;

        public SubDeviceHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.create_add_action_item_device);
            searchIconContainer = itemView.findViewById(R.id.create_add_action_item_device_search_icon_container);
            textContainer = itemView.findViewById(R.id.create_add_action_item_device_text_container);
            searchIcon = itemView.findViewById(R.id.create_add_action_item_device_search_icon);
            icon = (HwImageView) itemView.findViewById(R.id.create_add_action_item_device_icon);
            nameText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_name);
            familyGroupText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_family_group);
            locationText = (HwTextView) itemView.findViewById(R.id.create_add_action_item_device_location);
            offlineText = itemView.findViewById(R.id.create_add_action_item_device_offline);
            checkBox = (HwCheckBox) itemView.findViewById(R.id.create_add_action_item_device_check_box);
            checkBoxHotArea = itemView.findViewById(R.id.create_add_action_item_device_check_box_hot_area);
            textContainer.setOnClickListener(this);
            searchIconContainer.setOnClickListener(this);
        }

        @Override
        public void bind(DeviceBean deviceBean, int position) {
            int margin;
            Resources res = context.getResources();
            margin = res.getDimensionPixelOffset(R.dimen.dp_12);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, position == 0 ? 0 : margin, 0, 0);
            itemLayout.setLayoutParams(layoutParams);

            fragment.getActivity().runOnUiThread(() -> loadIcon(deviceBean));
            if (deviceBean.deviceName != null) {
                nameText.setText(deviceBean.deviceName);
            }
            if ("4".equals(deviceBean.protType)) {
                locationText.setVisibility(View.INVISIBLE);
                offlineText.setVisibility(View.INVISIBLE);
            } else {
                // Unlike DeviceHolder, a null location leaves this view's visibility and text as
                // they were.
                if (deviceBean.deviceLocation != null) {
                    locationText.setVisibility(View.VISIBLE);
                    locationText.setText(deviceBean.deviceLocation);
                }
                offlineText.setVisibility("online".equals(deviceBean.status) ? View.GONE : View.VISIBLE);
            }
            // The lambda uses the position and bean from bind time, not the live adapter position.
            // It depends on rows being rebound after the list changes.
            checkBoxHotArea.setOnClickListener((view) -> onCheckBoxClicked(position, deviceBean, view));
            // The checkbox only mirrors the bean's flag and gets no listener of its own here.
            // Checking goes through the hot area or the text container.
            checkBox.setChecked(deviceBean.checked);
            familyGroupText.setVisibility("family".equals(deviceBean.memberRole) ? View.VISIBLE : View.GONE);
            if (ScenarioHelper.isSupportedDevice(deviceBean.deviceType, deviceBean.prodId)) {
                searchIconContainer.setVisibility(View.VISIBLE);
                searchIcon.setBackground("online".equals(deviceBean.status)
                        ? context.getResources().getDrawable(R.drawable.hiscenario_ic_search_normal)
                        : context.getResources().getDrawable(R.drawable.hiscenario_ic_search_disable));
            } else {
                searchIconContainer.setVisibility(View.GONE);
            }
        }

        private void loadIcon(DeviceBean device) {
            ImageLoader.load(device.deviceIcon, icon, R.drawable.hiscenario_ic_device_default);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The listener is told about every tap first. A search-icon tap stops there, while
                // a text-container tap goes on to flip the checked flag.
                listener.onItemAction(view, getAdapterPosition(), getItemViewType(), this);
                if (view.getId() == R.id.create_add_action_item_device_search_icon_container) {
                    return;
                }
                // A detached holder reports NO_POSITION (-1) and is skipped. Positions at or past
                // mList.size() are skipped too.
                int position = getAdapterPosition();
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                ((DeviceSelectPresenter) listener).setDeviceChecked(getAdapterPosition(), !mList.get(position).checked);
            }
        }

        /**
         * Flips the flag of the bean captured at bind time, then calls notifyDataSetChanged so
         * every row rebinds and the checkbox shows the new state.
         */
        private void onCheckBoxClicked(final int position, final DeviceBean deviceBean, View view) {
            ((DeviceSelectPresenter) listener).setDeviceChecked(position, !deviceBean.checked);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        BaseHolder holder = null;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_item_scenecreate_device_list, parent, false);
                holder = new DeviceHolder(itemView);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_item_scenecreate_device_group_list, parent, false);
                holder = new DeviceGroupHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_item_scenecreate_sub_device, parent, false);
                holder = new SubDeviceHolder(itemView);
                break;
            case 3:
                itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_house_title_text, parent, false);
                holder = new HouseHolder(itemView);
                break;
            default:
                break;
        }
        if (itemView != null) {
            // Refreshed on every creation, so the holders' binds use the context of the latest
            // inflated parent.
            context = itemView.getContext();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceAdapter.BaseHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read straight from the bean, so each bean's itemType must be one of the
        // four cases onCreateViewHolder handles.
        return mList.get(position).itemType;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds all rows. Later changes
     * the caller makes to that list show after the next notify.
     */
    public void setList(List<DeviceBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inner rather than static, so every holder subclass can reach the adapter's context,
     * fragment, mList and listener.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(DeviceBean deviceBean, int position);
    }

    /**
     * Receives the tapped view, the holder's adapter position, its view type and the holder
     * itself.
     */
    public interface ItemActionListener {
        void onItemAction(View itemView, int position, int viewType, RecyclerView.ViewHolder holder);
    }
}
