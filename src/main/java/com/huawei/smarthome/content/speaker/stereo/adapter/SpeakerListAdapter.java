/*
 * Drives a RecyclerView in which the user picks two speakers to pair as a stereo set. At
 * construction it finds the current device and pre-selects it, and also pre-selects the one other
 * device when exactly one qualifies. It then regroups the shared device list by Wi-Fi SSID.
 * Binding reads the shared selection state (mSelectList plus the reference prodId and SSID taken
 * from its first entry) to tick boxes, show why a device cannot be picked, and dim ineligible
 * rows. Row and checkbox clicks end in deviceSelectChange, which updates that state, tells the
 * activity whether exactly two are chosen, and posts a full refresh through mHandler.
 */
package com.huawei.smarthome.content.speaker.stereo.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ImageLoader;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceUtil;
import com.huawei.smarthome.content.speaker.stereo.activity.SpeakerListActivity;
import com.huawei.smarthome.content.speaker.stereo.util.SortDevice;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择音箱界面的适配器
 */
public class SpeakerListAdapter extends RecyclerView.Adapter<SpeakerListAdapter.DeviceViewHolder> {
    public static final String TAG = SpeakerListAdapter.class.getName();
    /**
     * Alpha for selectable rows; ALPHA dims rows that canSelected rejects.
     */
    public static final float NO_ALPHA = 1.0f;
    public static final float ALPHA = 0.4f;
    public SpeakerListActivity mActivity;
    public DeviceInfoEntity mCurrentDev;
    /**
     * Reference SSID copied from the first entry of mSelectList. It is empty when nothing is
     * selected, and then isWifiEquals accepts any device.
     */
    public String mSelectedWifi = "";
    /**
     * Overwritten with the SSID of every row bound, so it holds the last bound row's SSID;
     * dealSortDevices compares group SSIDs against it.
     */
    public String mCurrentWifi = "";
    /**
     * Reference prodId, kept in step with mSelectedWifi; empty means isTypeEquals accepts any
     * device.
     */
    public String mSelectedProdId = "";
    /**
     * Order matters: index 0 is the device that others are compared against, and getDescription
     * shows no text for it.
     */
    public ArrayList<DeviceInfoEntity> mSelectList = new ArrayList<>(16);
    /**
     * Same list object the activity passed in, so sortWifi's clear-and-refill reorders the
     * caller's list too. It stays null when the constructor rejects its input, which makes
     * getItemCount return 0.
     */
    public ArrayList<DeviceInfoEntity> mDeviceList;
    /**
     * Distinct non-empty SSIDs in group order; getCurrentDev adds the current device's SSID before
     * sortWifi adds the rest.
     */
    public ArrayList<String> mWifiList = new ArrayList<>(16);
    // 默认选中标识，初始值false
    // 仅有当前设备和另外一个满足创建条件的设备时，
    // 将该设备与当前设备一起加入到选择列表
    public boolean mIsDefaultCreated = false;
    // 选中两个设备后，其他设备都失效
    public boolean mIsDeviceEnough = false;

    /**
     * Any message triggers notifyDataSetChanged on the main thread. deviceSelectChange posts one,
     * so the refresh runs on a later loop pass rather than inside the checkbox callback.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SpeakerListAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * SpeakerListAdapter
     *
     * @param activity 音箱精灵设备选择列表
     * @param deviceInfoEntities 加音箱精灵的其他智慧屏设备列表
     */
    public SpeakerListAdapter(SpeakerListActivity activity,
        ArrayList<DeviceInfoEntity> deviceInfoEntities) {
        // On rejected input every field keeps its default and mDeviceList stays null, so nothing
        // is sorted or shown.
        if (activity == null || deviceInfoEntities == null || deviceInfoEntities.isEmpty()) {
            Log.warn(TAG, "SpeakerListAdapter par is error");
            return;
        }
        mActivity = activity;
        mDeviceList = deviceInfoEntities;
        // getCurrentDev must run before sortWifi so the current device's SSID is already in
        // mWifiList and its group is built first.
        getCurrentDev();
        sortWifi();
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.speaker_item_layout, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceViewHolder holder, final int position) {
        if (mDeviceList == null || position < 0 || position >= mDeviceList.size()) {
            Log.warn(TAG, "mDeviceList is null or position is error");
            return;
        }
        final DeviceInfoEntity deviceInfoEntity = mDeviceList.get(position);
        if (deviceInfoEntity == null) {
            Log.warn(TAG, "onBindViewHolder device is null");
            return;
        }
        // isWifiShow returns true to hide, so a header appears at position 0 and wherever the SSID
        // changes. Example: SSIDs [A, A, B] get headers at rows 0 and 2.
        if (position == 0 || !isWifiShow(position)) {
            holder.mWifiView.setVisibility(View.VISIBLE);
            holder.mWifiName.setText(deviceInfoEntity.getSsid());
        } else {
            holder.mWifiView.setVisibility(View.GONE);
        }
        String iconUrl = DeviceUtil.getDeviceIconUrl(deviceInfoEntity);
        ImageLoader.loadImage(holder.mDeviceImage, iconUrl);
        holder.mDeviceName.setText(deviceInfoEntity.getDevName());
        String description = getDescription(deviceInfoEntity);
        if (!TextUtils.isEmpty(description)) {
            holder.mDescription.setText(description);
            holder.mDescription.setVisibility(View.VISIBLE);
        } else {
            holder.mDescription.setVisibility(View.GONE);
        }
        // Clearing the listener first stops a recycled view's old listener from firing
        // deviceSelectChange for a different device while the box is reset.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mSelectList.contains(deviceInfoEntity));
        // The default branch only ticks the box. getCurrentDev already put that device in
        // mSelectList, and the listener is still null here, so nothing is added twice.
        if (isDevOnline(deviceInfoEntity)) {
            if (isCurrentDev(deviceInfoEntity)) {
                // 当前登录的设备默认被选中状态，且点击为取消选中状态
                holder.mCheckBox.setChecked(mSelectList.contains(deviceInfoEntity));
            } else if (mIsDefaultCreated && isDefaultSelected(deviceInfoEntity) && !isCreatedStereo(
                deviceInfoEntity)) {
                // 两个未组建音箱精灵，且wifi相同的设备默认被选中
                holder.mCheckBox.setChecked(true);
            }
        }
        // 实现整个item的点击效果
        holder.itemView.setOnClickListener(view -> itemUpdate(holder, deviceInfoEntity));
        // 实现CheckBox的点击状态改变
        holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked)
            -> deviceSelectChange(deviceInfoEntity, isChecked, holder));
        // canSelected reads the box state set above, so ticked rows stay enabled for unchecking;
        // once two are chosen, every unticked row is disabled and dimmed.
        boolean canSelected = canSelected(holder.mCheckBox.isChecked(), deviceInfoEntity);
        holder.mSpeakerView.setEnabled(canSelected);
        holder.mSpeakerView.setAlpha(canSelected ? NO_ALPHA : ALPHA);
        holder.mCheckBox.setEnabled(canSelected);
        mCurrentWifi = deviceInfoEntity.getSsid();
    }

    @Override
    public int getItemCount() {
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取设备描述信息
     *
     * @param deviceInfoEntity 设备信息
     * @return 描述信息
     */
    private String getDescription(DeviceInfoEntity deviceInfoEntity) {
        // The first matching rule wins. With nothing selected, only offline, unsupported and
        // already-stereo reasons apply. Once a reference exists, prodId and SSID mismatches are
        // reported as well. Example: an online, supported, unpaired device with the reference
        // prodId but another SSID gets not_same_wifi.
        if (mSelectList.indexOf(deviceInfoEntity) == 0 || mActivity == null) {
            return "";
        }
        String description = "";
        if (mSelectList.isEmpty()) {
            if (!isDevOnline(deviceInfoEntity)) {
                // An offline device that already has stereo info is reported as stereo rather than
                // offline.
                description = isCreatedStereo(deviceInfoEntity)
                    ? mActivity.getString(R.string.device_is_stereo)
                    : mActivity.getString(R.string.speaker_offline);
            } else if (!isSupportStereo(deviceInfoEntity)) {
                description = mActivity.getString(R.string.not_support_stereo);
            } else if (isCreatedStereo(deviceInfoEntity)) {
                description = mActivity.getString(R.string.device_is_stereo);
            }
        } else {
            if (!isDevOnline(deviceInfoEntity)) {
                description = isCreatedStereo(deviceInfoEntity)
                    ? mActivity.getString(R.string.device_is_stereo)
                    : mActivity.getString(R.string.speaker_offline);
            } else if (!isSupportStereo(deviceInfoEntity)) {
                description = mActivity.getString(R.string.not_support_stereo);
            } else if (isCreatedStereo(deviceInfoEntity)) {
                description = mActivity.getString(R.string.device_is_stereo);
            } else if (!isTypeEquals(deviceInfoEntity)) {
                description = mActivity.getString(R.string.not_same_device);
            } else if (!isWifiEquals(deviceInfoEntity)) {
                description = mActivity.getString(R.string.not_same_wifi);
            }
        }
        return description;
    }

    /**
     * 更新整个Item
     *
     * @param viewHolder DeviceViewHolder实例
     * @param deviceInfoEntity 设备信息
     */
    private void itemUpdate(@NonNull DeviceViewHolder viewHolder, DeviceInfoEntity deviceInfoEntity) {
        // 1、已选中时点击后CheckBox变为未选中
        // 2、未选中时仅满足创建条件的设备可被选中
        if (viewHolder.mCheckBox.isChecked()) {
            // Unchecking fires the checkbox listener, which removes the device in
            // deviceSelectChange.
            viewHolder.mCheckBox.setChecked(false);
            return;
        }
        // The box is unchecked at this point, so this ticks it; the listener then adds the device.
        if (canCreated(deviceInfoEntity)) {
            viewHolder.mCheckBox.setChecked(!viewHolder.mCheckBox.isChecked());
        }
    }

    /**
     * 处理设备选中
     *
     * @param deviceInfoEntity 设备信息
     * @param isChecked 设备状态
     * @param holder DeviceViewHolder实例
     */
    private void deviceSelectChange(DeviceInfoEntity deviceInfoEntity, boolean isChecked,
        DeviceViewHolder holder) {
        // 设备选中时，添加到选择列表；设备未选中时，从选择列表移除
        if (isChecked) {
            // 设置选中设备列表为空时默认选中的类型为第一个选中的设备prod_id和wifi
            if (mSelectList.isEmpty()) {
                // The first pick becomes the reference whose prodId and SSID later picks must
                // match.
                mSelectList.add(deviceInfoEntity);
                mSelectedProdId = deviceInfoEntity.getProdId();
                mSelectedWifi = deviceInfoEntity.getSsid();
            } else {
                // If canCreated rejects the device, the box stays ticked only until the posted
                // refresh rebinds it from mSelectList.
                if (canCreated(deviceInfoEntity)) {
                    mSelectList.add(deviceInfoEntity);
                }
            }
            // 选中的设备数量等于2时，其他设备均失效
            mIsDeviceEnough = mSelectList.size() == 2;
        } else {
            // 移除选中的设备，并设置选中的列表中默认类型为第一个对象的值，方便后面的判断
            mSelectList.remove(deviceInfoEntity);
            // After a removal the new first entry becomes the reference. Example: with [X, Y]
            // selected, unchecking X makes Y's prodId and SSID the reference.
            if (mSelectList.isEmpty()) {
                mSelectedWifi = "";
                mSelectedProdId = "";
            } else {
                DeviceInfoEntity toModify = mSelectList.get(0);
                mSelectedProdId = toModify == null ? "" : toModify.getProdId();
                mSelectedWifi = toModify == null ? "" : toModify.getSsid();
            }
            // 清除选中状态
            mIsDeviceEnough = false;
            // Clearing mIsDefaultCreated stops onBindViewHolder from forcing the default tick back
            // on after any uncheck.
            mIsDefaultCreated = false;
        }
        // The activity's next button is enabled only at exactly two selections.
        mActivity.updateNextButton(mSelectList.size() == 2);
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 是否为在线的当前设备
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示为在线且有wifi的当前设备，false表示反之
     */
    private boolean isCurrentDev(DeviceInfoEntity deviceInfoEntity) {
        // An offline current device, or one without an SSID, is treated as an ordinary device, so
        // it is neither pre-selected nor placed first.
        return deviceInfoEntity != null
            && TextUtils.equals(deviceInfoEntity.getDeviceId(), SpeakerListActivity.getCurrentDevId())
            && TextUtils.equals(deviceInfoEntity.getStatus(), "online")
            && !TextUtils.isEmpty(deviceInfoEntity.getSsid());
    }

    /**
     * 判断设备是否默认选中
     * 条件：mDeviceList的大小不小于2，且设备满足创建音箱精灵的条件
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示满足，false表示不满足
     */
    private boolean isDefaultSelected(DeviceInfoEntity deviceInfoEntity) {
        // With fewer than two devices there is no pair, so nothing is pre-selected.
        if (mDeviceList == null || mDeviceList.size() < 2) {
            return false;
        }
        return canCreated(deviceInfoEntity);
    }

    /**
     * 是否已创建音箱精灵
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示已创建，false表示未创建
     */
    private boolean isCreatedStereo(DeviceInfoEntity deviceInfoEntity) {
        // Any non-empty stereo info map counts as already paired.
        Map<String, Object> stereoInfo = deviceInfoEntity.getStereoInfo();
        return stereoInfo != null && !stereoInfo.isEmpty();
    }

    /**
     * 判断设备是否在线
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示在线，false表示离线
     */
    private boolean isDevOnline(DeviceInfoEntity deviceInfoEntity) {
        return deviceInfoEntity != null && TextUtils.equals(deviceInfoEntity.getStatus(), "online");
    }

    /**
     * 判断设备是否支持音箱精灵
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示支持，false表示不支持
     */
    private boolean isSupportStereo(DeviceInfoEntity deviceInfoEntity) {
        // Support is decided by DeviceUtil from the product id alone.
        return DeviceUtil.isSupportStereo(deviceInfoEntity.getProdId());
    }

    /**
     * 判断设备类型是否相同
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示相同，false表示不同
     */
    private boolean isTypeEquals(DeviceInfoEntity deviceInfoEntity) {
        // Passes when mSelectList is empty or no reference prodId is set; otherwise the prodId
        // must match exactly.
        return isDeviceSelected() || TextUtils.isEmpty(mSelectedProdId)
            || (deviceInfoEntity != null              && TextUtils.equals(deviceInfoEntity.getProdId(), mSelectedProdId));
    }

    /**
     * 判断设备Wifi是否相同
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示相同，false表示不同
     */
    private boolean isWifiEquals(DeviceInfoEntity deviceInfoEntity) {
        // Same rule as isTypeEquals, applied to the SSID.
        return isDeviceSelected() || TextUtils.isEmpty(mSelectedWifi)
            || (deviceInfoEntity != null              && TextUtils.equals(deviceInfoEntity.getSsid(), mSelectedWifi));
    }

    /**
     * 判断是否隐藏wifi标题  控制列表中每个wifi显示一次
     *
     * @param position item位置
     * @return true为与上一项wifi相同或wifi为空，不显示；false为显示
     */
    private boolean isWifiShow(int position) {
        // Out-of-range positions and position 0 return true (hide); onBindViewHolder shows the
        // header at 0 itself.
        if (position > 0 && position < mDeviceList.size()) {
            DeviceInfoEntity deviceBefore = mDeviceList.get(position - 1);
            DeviceInfoEntity deviceCurrent = mDeviceList.get(position);
            if (deviceBefore != null && deviceCurrent != null) {
                // 当前设备wifi名为空时不显示wifi标题
                if (TextUtils.isEmpty(deviceCurrent.getSsid())) {
                    return true;
                }
                return TextUtils.equals(deviceCurrent.getSsid(), deviceBefore.getSsid());
            }
        }
        return true;
    }

    /**
     * 判断是否支持创建音箱精灵，必须同时满足如下几个条件：
     * 1、未创建音箱精灵
     * 2、未选择两个设备
     * 3、wifi相同
     * 4、类型相同
     * 5、设备在线
     * 6、设备支持音箱精灵
     *
     * @param deviceInfoEntity 设备信息
     * @return true表示能，false表示不能
     */
    private boolean canCreated(DeviceInfoEntity deviceInfoEntity) {
        // All six conditions must hold. mIsDeviceEnough blocks any further pick once two are
        // chosen, even for devices that otherwise match.
        return !isCreatedStereo(deviceInfoEntity) && !mIsDeviceEnough && isWifiEquals(deviceInfoEntity)
            && isTypeEquals(deviceInfoEntity) && isDevOnline(deviceInfoEntity) && isSupportStereo(deviceInfoEntity);
    }

    /**
     * 仅有两个满足创建条件的设备时直接创建
     *
     * @return true表示能，false表示不能
     */
    private boolean canDefaultCreated() {
        // The count starts at 1 for the current device and stops early once it passes 2. Example:
        // one other eligible device gives 2 and returns true; two give 3 and return false.
        int stereoCount = 1;
        for (DeviceInfoEntity deviceInfoEntity : mDeviceList) {
            if (deviceInfoEntity == null || isCurrentDev(deviceInfoEntity)) {
                continue;
            }
            if (canCreated(deviceInfoEntity)) {
                stereoCount++;
            }
            if (stereoCount > 2) {
                return false;
            }
        }
        return stereoCount == 2;
    }

    /**
     * 查询是否支持选中
     *
     * @param isChecked 设备的选中状态
     * @param deviceInfoEntity 设备信息
     * @return true为支持，false为不支持
     */
    private boolean canSelected(boolean isChecked, DeviceInfoEntity deviceInfoEntity) {
        // A ticked row is always selectable so the user can untick it; unticked rows need room for
        // a pick plus canCreated.
        if (isChecked) {
            return true;
        }
        if (mIsDeviceEnough) {
            return false;
        }
        return canCreated(deviceInfoEntity);
    }

    /**
     * 判断选中列表是否为空
     *
     * @return true为没有选中的设备，false为存在选中的设备或列表为null
     */
    private boolean isDeviceSelected() {
        // Returns true when the list is empty, which lets the wifi and type checks accept anything
        // before a first pick.
        return mSelectList != null && mSelectList.isEmpty();
    }

    /**
     * 获取加了音箱精灵的列表
     *
     * @return 选中加音箱精灵的设备列表
     */
    public ArrayList<DeviceInfoEntity> getSelectList() {
        // Returns the live list the adapter keeps changing, not a copy.
        return mSelectList;
    }

    /**
     * Pre-selects the first device that isCurrentDev accepts, at index 0, and makes its SSID and
     * prodId the reference; it also seeds mWifiList with that SSID. If canDefaultCreated then
     * finds exactly one other eligible device, that device is added as the second selection.
     */
    private void getCurrentDev() {
        if (mDeviceList == null) {
            Log.warn(TAG, "getCurrentDev mDeviceList is null");
            return;
        }
        for (DeviceInfoEntity deviceInfoEntity : mDeviceList) {
            if (deviceInfoEntity == null) {
                continue;
            }
            if (isCurrentDev(deviceInfoEntity)) {
                // 默认选中当前设备
                mCurrentDev = deviceInfoEntity;
                mWifiList.add(mCurrentDev.getSsid());
                mSelectList.add(0, mCurrentDev);
                // 设置选中设备wifi和类型为当前设备
                mSelectedWifi = mCurrentDev.getSsid();
                mSelectedProdId = mCurrentDev.getProdId();
                break;
            }
        }
        mIsDefaultCreated = canDefaultCreated();
        if (!mIsDefaultCreated) {
            return;
        }
        // canDefaultCreated counted exactly one eligible other device, so this loop adds one entry
        // and mSelectList ends with two.
        for (DeviceInfoEntity deviceInfoEntity : mDeviceList) {
            if (deviceInfoEntity == null || isCurrentDev(deviceInfoEntity)) {
                continue;
            }
            // 默认选中满足创建条件的其他设备
            if (isDefaultSelected(deviceInfoEntity)) {
                mSelectList.add(deviceInfoEntity);
            }
        }
    }

    /**
     * Scans from the end and collects each distinct non-empty SSID once. Devices that are null or
     * have an empty SSID join no group and drop out when getSortedDevices rebuilds the list.
     */
    private void sortWifi() {
        if (mDeviceList == null) {
            Log.warn(TAG, "getWifiList mDeviceList is null");
            return;
        }
        for (int index = mDeviceList.size() - 1; index >= 0; index--) {
            DeviceInfoEntity deviceInfoEntity = mDeviceList.get(index);
            if (deviceInfoEntity == null || TextUtils.isEmpty(deviceInfoEntity.getSsid())
                || mWifiList.contains(deviceInfoEntity.getSsid())) {
                continue;
            }
            mWifiList.add(deviceInfoEntity.getSsid());
        }
        // 对智能设备列表按照Wifi进行分组
        if (mWifiList.isEmpty()) {
            return;
        }
        getSortedDevices();
    }

    /**
     * Builds one SortDevice per SSID in mWifiList order. Each keeps its member devices in list
     * order and is marked isSupport when any member is online and supports stereo.
     */
    private void getSortedDevices() {
        ArrayList<SortDevice> sortDevices = new ArrayList<>(mWifiList.size());
        for (String ssid : mWifiList) {
            if (TextUtils.isEmpty(ssid)) {
                continue;
            }
            // 按wifi将设备分组
            SortDevice sortDevice = new SortDevice();
            sortDevice.setWifi(ssid);
            ArrayList<DeviceInfoEntity> devices = new ArrayList<>(16);
            for (DeviceInfoEntity deviceInfoEntity : mDeviceList) {
                if (deviceInfoEntity == null || !TextUtils.equals(ssid, deviceInfoEntity.getSsid())) {
                    continue;
                }
                if (isSupportStereo(deviceInfoEntity) && isDevOnline(deviceInfoEntity) && !sortDevice.isSupport()) {
                    sortDevice.setIsSupport(true);
                }
                devices.add(deviceInfoEntity);
            }
            if (!devices.isEmpty()) {
                sortDevice.setDevices(devices);
            }
            sortDevices.add(sortDevice);
        }
        dealSortDevices(sortDevices);
    }

    /**
     * A group whose SSID equals mCurrentWifi is moved to the front; the others keep mWifiList
     * order. Each group's members are reordered by sortDeviceList, then mDeviceList is refilled
     * group by group, and empty groups contribute nothing.
     */
    private void dealSortDevices(ArrayList<SortDevice> sortDevices) {
        ArrayList<SortDevice> tempSortDevices = new ArrayList<>(sortDevices.size());
        for (SortDevice sortDevice : sortDevices) {
            if (sortDevice == null || TextUtils.isEmpty(sortDevice.getWifi())) {
                continue;
            }
            if (!TextUtils.equals(mCurrentWifi, sortDevice.getWifi())) {
                SortDevice sortDeviceList = sortDeviceList(sortDevice);
                tempSortDevices.add(sortDeviceList);
            } else {
                // 当前wifi排第一
                SortDevice sortDeviceList = sortDeviceList(sortDevice);
                tempSortDevices.add(0, sortDeviceList);
            }
        }
        // The list is cleared in place because it is the shared object the activity holds;
        // tempSortDevices already holds every device to keep.
        mDeviceList.clear();
        for (SortDevice tempSortDevice : tempSortDevices) {
            if (tempSortDevice == null) {
                continue;
            }
            ArrayList<DeviceInfoEntity> devices = tempSortDevice.getDevices();
            if (devices == null || devices.isEmpty()) {
                continue;
            }
            mDeviceList.addAll(devices);
        }
    }

    // 当前设备排第一，在线且支持音箱精灵的排其后
    private SortDevice sortDeviceList(SortDevice sortDevice) {
        // Iterates backwards, putting online supported devices at the front and appending the
        // rest. Supported devices therefore keep their original order, while the others end up
        // reversed. Example: [A ok, B no, C ok, D no] becomes [A, C, D, B].
        ArrayList<DeviceInfoEntity> devices = sortDevice.getDevices();
        if (devices == null || devices.isEmpty()) {
            return sortDevice;
        }
        ArrayList<DeviceInfoEntity> tempDevices = new ArrayList<>(devices.size());
        DeviceInfoEntity currentDeviceInfo = null;
        // 当前设备排第一，在线且支持音箱精灵的排其后
        for (int index = devices.size() - 1; index >= 0; index--) {
            DeviceInfoEntity deviceInfoEntity = devices.get(index);
            if (deviceInfoEntity == null || TextUtils.isEmpty(deviceInfoEntity.getSsid())) {
                continue;
            }
            if (isCurrentDev(deviceInfoEntity)) {
                // 判断list中是否存在当前设备
                currentDeviceInfo = deviceInfoEntity;
            } else {
                if (isSupportStereo(deviceInfoEntity) && isDevOnline(deviceInfoEntity)) {
                    tempDevices.add(0, deviceInfoEntity);
                } else {
                    tempDevices.add(deviceInfoEntity);
                }
            }
        }
        // The current device is inserted last at index 0 so it ends up ahead of every supported
        // device.
        if (currentDeviceInfo != null) {
            tempDevices.add(0, currentDeviceInfo);
        }
        sortDevice.setDevices(tempDevices);
        return sortDevice;
    }

    /**
     * DeviceViewHolder
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mSpeakerView;
        public ImageView mDeviceImage;
        public TextView mDeviceName;
        public CheckBox mCheckBox;
        public TextView mDescription;
        public LinearLayout mWifiView;
        public TextView mWifiName;

        /**
         * Looks each child view up once per inflated row, so binding only sets their content.
         */
        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            mWifiView = itemView.findViewById(R.id.wifiLayout);
            mDeviceImage = itemView.findViewById(R.id.speakerImage);
            mCheckBox = itemView.findViewById(R.id.speakerCheckBox);
            mDeviceName = itemView.findViewById(R.id.speakerName);
            mWifiName = itemView.findViewById(R.id.wifiName);
            mSpeakerView = itemView.findViewById(R.id.speakerLayout);
            mDescription = itemView.findViewById(R.id.speakerDescription);
        }
    }
}
