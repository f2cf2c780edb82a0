package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * The stored card order of one home as the shortcut and sign-out code handle it: clearing the new
 * mark of a device, saving the order, and forgetting it. INSTANCE orders cards by the index the
 * category sorting gave them.
 */
public class CloudLocalCleaner extends DeviceSeqManager implements Comparator<DeviceGroup> {
    public static final CloudLocalCleaner INSTANCE = new CloudLocalCleaner(null);

    private static final String ACTION_CLEAR_NEW = "clear_new";

    /**
     * The order entries of the home (the seqMap of DeviceSeqManager).
     */
    public final Map<String, DeviceCardSeq> deviceSeqLocalMap = seqMap;

    private final String homeId;

    public CloudLocalCleaner(String homeId) {
        super(homeId);
        this.homeId = homeId;
    }

    @Override
    public int compare(DeviceGroup group, DeviceGroup other) {
        return Integer.compare(group.index, other.index);
    }

    public void saveDeviceSeq(String homeId, Map<String, DeviceCardSeq> seqs) {
        saveSeq(homeId, seqs);
    }

    /**
     * Applies the action to the device's entry inside the given entry (the entry itself, or one
     * of a folder's devices). Only "clear_new" is known: it drops the new mark.
     *
     * @return whether an entry changed
     */
    public boolean updateDeviceFlag(String deviceId, DeviceCardSeq cardSeq, String action) {
        if (cardSeq == null || TextUtils.isEmpty(deviceId) || !ACTION_CLEAR_NEW.equals(action)) {
            return false;
        }
        if (TextUtils.equals(cardSeq.getId(), deviceId) && cardSeq.getNewdev() == 1) {
            cardSeq.setNewdev(0);
            return true;
        }
        if (cardSeq.getNode() == null) {
            return false;
        }
        for (DeviceCardSeq node : cardSeq.getNode()) {
            if (node != null && TextUtils.equals(node.getId(), deviceId) && node.getNewdev() == 1) {
                node.setNewdev(0);
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the home's card order, kept and stored.
     */
    public void clearLocalData() {
        seqMap.clear();
        if (!TextUtils.isEmpty(homeId)) {
            saveSeq(homeId, Collections.<String, DeviceCardSeq>emptyMap());
        }
    }
}
