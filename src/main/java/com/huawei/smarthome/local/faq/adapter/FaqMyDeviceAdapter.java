/*
 * Shows the user's devices as icon-and-name rows, ordered by how often each product id has been
 * clicked. Click counts live in one persisted JSON record that maps product id to a count string.
 * The static fields strAddDeviceRecord and faqHotDeviceHashMap cache that record and its parsed
 * map; every instance shares them and they are read and written under faqHotDeviceLock. setDevices
 * filters the incoming list, sorts it with parseClickCount and trims it to displayLimit.
 * recordClick reads the current count, adds one and writes it back through saveClickCount, so
 * later setDevices calls sort that device higher.
 */
package com.huawei.smarthome.local.faq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the user's devices, sorted by click count
 */
public class FaqMyDeviceAdapter extends BaseAdapter {
    public static final String TAG = FaqMyDeviceAdapter.class.getSimpleName();

    /**
     * Storage key of the click-count record.
     */
    private static final String FAQ_HOT_DEVICES = "feedback_device_click_pid";

    /**
     * Last raw JSON read from or written to storage; restoreClickCountCache parses this field, so
     * it must be set before that call.
     */
    public static String strAddDeviceRecord;

    /**
     * Parsed map from product id to count string; null until it is first loaded or saved.
     */
    public static volatile HashMap<String, String> faqHotDeviceHashMap;

    public static HashMapTypeReference faqHotTypeReference = new HashMapTypeReference();

    /**
     * Guards the two static caches above across threads and instances.
     */
    public static final Object faqHotDeviceLock = new Object();

    public Context context;

    public List<FaqMyDevicesResponse.FaqMyDevice> deviceList;

    /**
     * Maximum number of rows setDevices keeps. Set it before calling setDevices, because the trim
     * happens only there.
     */
    public int displayLimit;

    public FaqMyDeviceAdapter(Context context) {
        this.context = context;
    }

    /**
     * readClickCount
     *
     * @param pid pid
     * @return String
     */
    public static String readClickCount(String pid) {
        // Reloads the stored record on every call, so the result follows the latest saved state.
        // With a stored record it returns the count string for pid, or null when pid has no entry.
        // With no record it empties any cached map and returns an empty string. Null and empty
        // both make Integer.parseInt throw NumberFormatException, which callers treat as a count
        // of 0.
        synchronized (faqHotDeviceLock) {
            strAddDeviceRecord = DataBaseApi.getInternalStorage(FAQ_HOT_DEVICES);
            if (!TextUtils.isEmpty(strAddDeviceRecord)) {
                restoreClickCountCache();
                return faqHotDeviceHashMap.get(pid);
            } else if (faqHotDeviceHashMap != null && faqHotDeviceHashMap.size() > 0) {
                faqHotDeviceHashMap.clear();
            }

            return "";
        }
    }

    /**
     * set Devices
     *
     * @param list list
     */
    public void setDevices(List<FaqMyDevicesResponse.FaqMyDevice> list) {
        // Reuses the existing list object, so a null or empty input leaves an empty list and
        // getCount returns 0.
        if (deviceList == null) {
            deviceList = new ArrayList<FaqMyDevicesResponse.FaqMyDevice>();
        } else {
            deviceList.clear();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        for (FaqMyDevicesResponse.FaqMyDevice device : list) {
            addDeviceByCondition(device);
        }
        // most clicked devices first
        Collections.sort(deviceList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                FaqMyDevicesResponse.FaqMyDevice device1 = (FaqMyDevicesResponse.FaqMyDevice) o1;
                FaqMyDevicesResponse.FaqMyDevice device2 = (FaqMyDevicesResponse.FaqMyDevice) o2;
                if (device1 != null && device2 != null) {
                    int pid1Count = parseClickCount(FaqMyDeviceAdapter.this, device1.getProdId());
                    int pid2Count = parseClickCount(FaqMyDeviceAdapter.this, device2.getProdId());
                    // Subtracting the first count from the second orders counts from high to low.
                    // For counts 2 and 5 it returns 5 - 2 = 3, so the device with 5 sorts first.
                    // Equal counts return 0, and because Collections.sort is stable they keep
                    // their input order. Each lookup reads and parses the stored record again.
                    return pid1Count == pid2Count ? 0 : pid2Count - pid1Count;
                }
                return 0;
            }
        });

        // A displayLimit of 0 means no limit; otherwise the list becomes a copy of its first
        // displayLimit entries, e.g. limit 4 with 7 devices keeps 4.
        if (displayLimit != 0) {
            deviceList = new ArrayList<FaqMyDevicesResponse.FaqMyDevice>(
                deviceList.subList(0, Math.min(displayLimit, deviceList.size())));
        }
    }

    /**
     * Skips null devices. A device of type "061" is kept only when
     * CustCommUtil.isSpecialDeviceSupported() returns true; every other type is kept.
     */
    private void addDeviceByCondition(FaqMyDevicesResponse.FaqMyDevice device) {
        if (device == null) {
            return;
        }
        if (TextUtils.equals(device.getDeviceType(), "061")) {
            if (CustCommUtil.isSpecialDeviceSupported()) {
                deviceList.add(device);
            }
        } else {
            deviceList.add(device);
        }
    }

    @Override
    public int getCount() {
        if (deviceList == null) {
            return 0;
        }
        return deviceList.size();
    }

    /**
     * Returns null past the end of the list or when no list has been set.
     */
    @Override
    public Object getItem(int position) {
        if (deviceList != null && position < deviceList.size()) {
            return deviceList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 2 when DeviceLayoutUtils.isPadFullWindow is true, which selects the large row
     * layout, and 1 for the standard layout; getView uses it only when inflating a new row.
     */
    @Override
    public int getItemViewType(int position) {
        if (DeviceLayoutUtils.isPadFullWindow(context)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            if (getItemViewType(position) == 1) {
                convertView = inflater.inflate(R.layout.faq_adapter_main, null);
            } else {
                convertView = inflater.inflate(R.layout.faq_adapter_main_large, null);
            }
            holder = new DeviceViewHolder();
            holder.iconView = convertView.findViewById(R.id.iv_faq_main_icon);
            holder.nameView = convertView.findViewById(R.id.tv_faq_main_name);
            convertView.setTag(holder);
        } else if (convertView.getTag() instanceof DeviceViewHolder) {
            holder = (DeviceViewHolder) convertView.getTag();
        } else {
            holder = new DeviceViewHolder();
            AppLogger.error(true, TAG, new Object[] {"getTag exception"});
        }
        // With a font scale above 1.0, the name can wrap to at most 3 lines.
        if (LanguageUtil.getFontScale() > 1.0f && holder.nameView != null) {
            holder.nameView.setMaxLines(3);
        }
        if (position < 0) {
            AppLogger.error(true, TAG, new Object[] {"position is invalid"});
            return convertView;
        }
        if ((deviceList != null && deviceList.size() > position) && holder.nameView != null && holder.iconView != null) {
            FaqMyDevicesResponse.FaqMyDevice device = deviceList.get(position);
            if (device != null) {
                holder.nameView.setText(device.getDeviceName());
                int id = R.drawable.device_img_default;
                String url = device.getDeviceIconUrl();
                DeviceImageLoader.loadSquareImage(holder.iconView, url, id);
            }
        } else {
            AppLogger.error(true, TAG, new Object[] {"collections is null"});
        }
        return convertView;
    }

    /**
     * parseClickCount
     *
     * @param adapter adapter
     * @param pid     pid
     * @return int
     */
    public static int parseClickCount(FaqMyDeviceAdapter adapter, String pid) {
        // Returns the stored count for pid as an int. It returns 0 when pid has no entry, when no
        // record exists or when the stored value is not a number.
        int deviceLastCount = 0;
        try {
            String count = readClickCount(pid);
            deviceLastCount = Integer.parseInt(count);
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, TAG, new Object[] {"invalid frequency"});
        }
        return deviceLastCount;
    }

    /**
     * record click
     *
     * @param pid pid
     */
    public void recordClick(String pid) {
        // A null or empty id is ignored, so no entry with an empty key is ever written.
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        // An unknown pid starts from 0, so its first click saves "1"; a stored "3" becomes "4".
        int deviceLastCount = 0;
        try {
            String count = readClickCount(pid);
            deviceLastCount = Integer.parseInt(count);
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, TAG, new Object[] {"invalid frequency"});
        }
        saveClickCount(pid, String.valueOf((deviceLastCount + 1)));
    }

    /**
     * When the cache already exists, it is first reloaded from storage so the new value merges
     * into the latest saved record; then the whole map is written back as JSON, e.g. {"p1":"4"}.
     * With no cache yet it starts from an empty map. recordClick calls readClickCount beforehand,
     * which loads any stored record into the cache.
     */
    public final void saveClickCount(String pid, String count) {
        synchronized (faqHotDeviceLock) {
            if (faqHotDeviceHashMap == null) {
                faqHotDeviceHashMap = new HashMap<String, String>(10);
            } else {
                strAddDeviceRecord = DataBaseApi.getInternalStorage(FAQ_HOT_DEVICES);
                if (!TextUtils.isEmpty(strAddDeviceRecord)) {
                    restoreClickCountCache();
                }
            }
            faqHotDeviceHashMap.put(pid, count);
            strAddDeviceRecord = JSON.toJSONString(faqHotDeviceHashMap);
            DataBaseApi.setInternalStorage(FAQ_HOT_DEVICES, strAddDeviceRecord);
        }
    }

    /**
     * Replaces the cached map with the parsed strAddDeviceRecord; on a JSON or number-format
     * failure it logs the error and keeps the previous map. The callers here hold faqHotDeviceLock
     * and set strAddDeviceRecord first.
     */
    public static void restoreClickCountCache() {
        try {
            faqHotDeviceHashMap = JSON.parseObject(strAddDeviceRecord, faqHotTypeReference);
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, new Object[] {"JSON parse fail: json exception"});
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, new Object[] {"JSON parse fail: number format exception"});
        }
    }

    public static class DeviceViewHolder {
        public ImageView iconView;
        public HwTextView nameView;
    }

    /**
     * Passes the HashMap<String, String> generic type to fastjson, so the record parses into
     * string keys and string values.
     */
    public static class HashMapTypeReference extends TypeReference<HashMap<String, String>> {
        public HashMapTypeReference() {
        }
    }
}
