package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored page order of the device cards of one home: one entry per single device (keyed by
 * its id) and one "room" entry per folder, holding the order of the folder's devices. Each entry
 * also keeps whether its device is still new.
 */
public class DeviceSeqManager {
    /**
     * Orders cards by their place on the page.
     */
    public static final Comparator<DeviceGroup> GROUP_COMPARATOR = new Comparator<DeviceGroup>() {
        @Override
        public int compare(DeviceGroup group, DeviceGroup other) {
            return Integer.compare(group.sortIndex, other.sortIndex);
        }
    };

    private static final String TAG = "DeviceSeqManager";

    private static final String KEY_PREFIX = "device_card_seq_";

    private static final String TYPE_ROOM = "room";

    public final Map<String, DeviceCardSeq> seqMap = new LinkedHashMap<>();

    public DeviceSeqManager(String homeId) {
        String stored = TextUtils.isEmpty(homeId) ? null : DataBaseApi.getInternalStorage(KEY_PREFIX + homeId);
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            List<DeviceCardSeq> seqList = JSON.parseArray(stored, DeviceCardSeq.class);
            if (seqList != null) {
                for (DeviceCardSeq seq : seqList) {
                    if (seq != null && seq.getId() != null) {
                        seqMap.put(seq.getId(), seq);
                    }
                }
            }
        } catch (JSONException exception) {
            Logger2.warn(true, TAG, "stored seq unreadable");
        }
    }

    /**
     * The place of the card with this key: a single device's id, or a folder's name (matched with
     * or without the "<id>_" prefix of stored room entries). An unknown card goes after all others.
     */
    public int getGroupSeq(String key) {
        DeviceCardSeq seq = seqMap.get(key);
        if (seq == null && key != null) {
            for (DeviceCardSeq entry : seqMap.values()) {
                if (entry != null && TYPE_ROOM.equals(entry.getType())
                        && TextUtils.equals(DeviceCardList.formatGroupName(entry.getId()), key)) {
                    seq = entry;
                    break;
                }
            }
        }
        if (seq != null) {
            return seq.getSeq();
        }
        int max = 0;
        for (DeviceCardSeq entry : seqMap.values()) {
            if (entry != null && entry.getSeq() > max) {
                max = entry.getSeq();
            }
        }
        return max + 1;
    }

    /**
     * Replaces the entries with the order the cards have now.
     */
    public void updateSeq(List<DeviceGroup> groups) {
        seqMap.clear();
        for (int i = 0; i < groups.size(); i++) {
            DeviceGroup group = groups.get(i);
            if (group == null) {
                continue;
            }
            if (group.isGroup()) {
                DeviceCardSeq roomSeq = new DeviceCardSeq();
                roomSeq.setId(group.getName());
                roomSeq.setType(TYPE_ROOM);
                roomSeq.setSeq(i);
                List<DeviceCardSeq> nodes = new ArrayList<>(group.devices.size());
                for (int j = 0; j < group.devices.size(); j++) {
                    HomeDeviceCard device = group.devices.get(j);
                    if (device != null) {
                        nodes.add(toSeq(device, j));
                    }
                }
                roomSeq.setNode(nodes);
                seqMap.put(roomSeq.getId(), roomSeq);
            } else {
                HomeDeviceCard device = group.getFirstDevice();
                seqMap.put(device.getDeviceId(), toSeq(device, i));
            }
        }
    }

    /**
     * Stores the entries as the order of the home's cards.
     */
    public void saveSeq(String homeId, Map<String, DeviceCardSeq> seqs) {
        if (TextUtils.isEmpty(homeId) || seqs == null) {
            return;
        }
        DataBaseApi.setInternalStorage(KEY_PREFIX + homeId, JSON.toJSONString(new ArrayList<>(seqs.values())));
    }

    private static DeviceCardSeq toSeq(HomeDeviceCard device, int seq) {
        DeviceCardSeq cardSeq = new DeviceCardSeq();
        cardSeq.setId(device.getDeviceId());
        cardSeq.setSeq(seq);
        cardSeq.setNewdev(device.isNewDevice ? 1 : 0);
        return cardSeq;
    }
}
