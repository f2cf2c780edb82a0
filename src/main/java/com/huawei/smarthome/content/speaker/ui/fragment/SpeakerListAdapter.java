/*
 * Turns a list of string-keyed maps into speaker rows. getView reuses or inflates a row, and
 * setSpeakerValue fills in the icon, the name and the home line. A row whose device id equals the
 * current id is highlighted with a check mark. A row is offline when its status text equals the
 * localized device_offline string; offline rows get a dimmed icon and offline colors, which
 * override the highlight colors. refresh replaces the list or the current id only when the new
 * value is non-empty, then redraws.
 */
package com.huawei.smarthome.content.speaker.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

import java.util.List;
import java.util.Map;

/**
 * 设备列表适配器
 */
public class SpeakerListAdapter extends BaseAdapter {
    public static final String TAG = SpeakerListAdapter.class.getSimpleName();

    public static final String DEVICE_NAME = "devName";
    public static final String DEVICE_ID = "devId";
    public static final String HOME_NAME = "homeName";
    public static final String DEVICE_ICON = "icon";
    public static final String DEVICE_STATUS = "status";
    public static final int DEFAULT_SIZE = 0;
    public static final float DEVICE_OFFLINE_ALPHA = 0.5f;
    public static final float DEVICE_ONLINE_ALPHA = 1.0f;

    /**
     * Rows read through the key constants above; a value that is missing or not a String is shown
     * as an empty string.
     */
    public List<Map<String, Object>> mDataList;

    public Context mContext;

    /**
     * Compared with each row's devId to choose the highlight; it can be null when the caller
     * passes null.
     */
    public String mCurrentDeviceId;

    /**
     * 构造方法
     *
     * @param context Context
     * @param dataList List<Map<String, Object>>
     * @param currentDeviceId 当前播放设备id
     */
    public SpeakerListAdapter(Context context, List<Map<String, Object>> dataList, String currentDeviceId) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null.");
        }
        mDataList = dataList;
        mContext = context;
        mCurrentDeviceId = currentDeviceId;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows nothing instead of failing.
        return mDataList == null ? DEFAULT_SIZE : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of letting List.get throw.
        boolean isValidPostion = mDataList != null && position < mDataList.size() && position >= 0;
        return isValidPostion ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a device when refresh reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A recycled row keeps its old text, colors and visibility, which setSpeakerValue
        // overwrites on every bind.
        if (ObjectUtils.isEmpty(convertView)) {
            view = inflater.inflate(R.layout.item_speaker_list, parent, false);
        }
        // An invalid position returns the row unfilled, still showing whatever a recycled view
        // last held.
        boolean isValidPosition = position >= 0 && mDataList != null && position < mDataList.size();
        if (isValidPosition) {
            setSpeakerValue(view, position);
        }
        return view;
    }

    private String getItemDeviceId(Map<String, Object> speakerInfo) {
        if (speakerInfo == null) {
            return "";
        }
        Object deviceId = speakerInfo.get(DEVICE_ID);
        if (deviceId instanceof String) {
            return (String) deviceId;
        }
        return "";
    }

    /**
     * 判断设备是否离线
     *
     * @param speakerInfo Map<String, Object>
     * @return boolean
     */
    private boolean isDeviceOffline(Map<String, Object> speakerInfo) {
        if (speakerInfo == null) {
            return true;
        }
        if (mContext == null) {
            return true;
        }
        String deviceStatus = getSpeakerStatus(speakerInfo);
        return mContext.getString(R.string.device_offline).equals(deviceStatus);
    }

    /**
     * Shows the home name, falling back to the status text when the home name is missing or empty;
     * for example, {homeName:"", status:"Offline"} gives "Offline".
     */
    private String getSpeakerHouse(Map<String, Object> speakerInfo) {
        if (speakerInfo == null) {
            Log.warn(TAG, "getSpeakerHouse speakerInfo invalid");
            return "";
        }
        Object house = speakerInfo.get(HOME_NAME);
        String houseInfo = "";
        if (house instanceof String) {
            houseInfo = (String) house;
        }
        if (TextUtils.isEmpty(houseInfo) || mContext == null) {
            return getSpeakerStatus(speakerInfo);
        }
        return houseInfo;
    }

    private String getSpeakerStatus(Map<String, Object> speakerInfo) {
        if (speakerInfo == null) {
            Log.warn(TAG, "getSpeakerStatus speakerInfo invalid");
            return "";
        }
        Object status = speakerInfo.get(DEVICE_STATUS);
        String statusInfo = "";
        if (status instanceof String) {
            statusInfo = (String) status;
        }
        return statusInfo;
    }

    /**
     * Expects a non-null map, which setSpeakerValue guarantees. Alpha is set in both branches, so
     * a recycled icon never keeps the dimming of a previous offline row.
     */
    private void setSpeakerIcon(Map<String, Object> speakerInfo, View view) {
        Object icon = speakerInfo.get(DEVICE_ICON);
        String iconUrl = "";
        if (icon instanceof String) {
            iconUrl = (String) icon;
        }
        ImageView iconInfo = view.findViewById(R.id.icon);
        ImageLoadAdapter.loadImageFromNet(iconInfo,
                iconUrl,
                mContext.getDrawable(R.drawable.placeholder),
                ResUtil.getInstance().getDimensionPixelOffset(R.dimen.radius_0));
        boolean isDeviceOffline = isDeviceOffline(speakerInfo);
        if (isDeviceOffline) {
            iconInfo.setAlpha(DEVICE_OFFLINE_ALPHA);
        } else {
            iconInfo.setAlpha(DEVICE_ONLINE_ALPHA);
        }
    }

    /**
     * Position is already range-checked by getView; the empty-list check only guards calls made
     * some other way.
     */
    private void setSpeakerValue(View view, int position) {
        if (mContext == null || mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Map<String, Object> speakerInfo = mDataList.get(position);
        if (speakerInfo == null) {
            Log.warn(TAG, "speakerInfo is null");
            return;
        }
        setSpeakerIcon(speakerInfo, view);
        Object nameObject = speakerInfo.get(DEVICE_NAME);
        String nameInfo = "";
        if (nameObject instanceof String) {
            nameInfo = (String) nameObject;
        }
        TextView name = view.findViewById(R.id.name);
        name.setText(nameInfo);
        TextView house = view.findViewById(R.id.house);
        house.setText(getSpeakerHouse(speakerInfo));
        ImageView nameSelected = view.findViewById(R.id.current_choice_speaker);
        int selectedSpeakerName = mContext.getResources().getColor(R.color.speaker_item_current_title);
        int defaultSpeakerName = mContext.getResources().getColor(R.color.play_control_title_color);
        int selectedSpeakerHouse = mContext.getResources().getColor(R.color.speaker_item_current_title);
        int defaultSpeakerHouse = mContext.getResources().getColor(R.color.main_tab_text);
        String itemDeviceId = getItemDeviceId(speakerInfo);
        // TextUtils.equals is null-safe, but getItemDeviceId never returns null, so a null current
        // id highlights no row.
        boolean isTheSameDevice = TextUtils.equals(mCurrentDeviceId, itemDeviceId);
        if (isTheSameDevice) {
            name.setTextColor(selectedSpeakerName);
            house.setTextColor(selectedSpeakerHouse);
            nameSelected.setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(defaultSpeakerName);
            house.setTextColor(defaultSpeakerHouse);
            nameSelected.setVisibility(View.GONE);
        }
        TextView status = view.findViewById(R.id.status);
        // Hidden first so that a row recycled from an offline item does not keep showing the
        // status.
        status.setVisibility(View.GONE);
        // Runs after the highlight step, so an offline current device gets offline text colors
        // while its check mark stays visible.
        boolean isOffline = isDeviceOffline(speakerInfo);
        if (isOffline) {
            int offlineColor = mContext.getResources().getColor(R.color.speaker_item_offline_status);
            name.setTextColor(offlineColor);
            house.setTextColor(offlineColor);
            status.setVisibility(View.VISIBLE);
            status.setTextColor(offlineColor);
            // Appended after the home line; for example, status "Offline" renders as " | Offline".
            status.setText(" | " + getSpeakerStatus(speakerInfo));
        }
    }

    /**
     * 刷新列表
     *
     * @param dataList List<Map<String, Object>>
     * @param currentDeviceId 当前播放设备id
     */
    public void refresh(List<Map<String, Object>> dataList, String currentDeviceId) {
        // A null or empty list is ignored, so the previous rows stay and refresh cannot clear the
        // list.
        if (dataList == null || dataList.isEmpty()) {
            Log.warn(TAG, "refresh data null");
        } else {
            mDataList = dataList;
        }
        // An empty id also keeps the previous current id, so the highlight cannot be removed
        // through refresh.
        if (TextUtils.isEmpty(currentDeviceId)) {
            Log.warn(TAG, "refresh current device id null");
        } else {
            mCurrentDeviceId = currentDeviceId;
        }
        notifyDataSetChanged();
    }
}
