package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the order of a folder's devices after several of them moved to another home: the target
 * home's stored card order gets the folder's entry (with the moved devices in their old order)
 * after its other cards, or the moved devices appended to a folder entry of that key it already
 * has.
 */
public class SeqCorrector {
    public final CategoryManageActivity activity;

    public final DeviceCardSeq deviceCardSeq;

    public final String groupId;

    public final String homeId;

    public SeqCorrector(CategoryManageActivity activity, DeviceCardSeq deviceCardSeq, String groupId, String homeId) {
        this.activity = activity;
        this.deviceCardSeq = deviceCardSeq;
        this.groupId = groupId;
        this.homeId = homeId;
    }

    /**
     * Corrects the given order of the target home and stores it.
     *
     * @param seqMap the target home's card order, by card key
     */
    public void correct(Map<String, DeviceCardSeq> seqMap) {
        if (seqMap == null || deviceCardSeq == null || TextUtils.isEmpty(groupId)) {
            AppLogger.warn(true, CategoryManageActivity.TAG, "correct seq parameters invalid");
            return;
        }
        List<String> moved = activity == null ? null : activity.deviceToBeTransferred;
        List<DeviceCardSeq> movedNodes = new ArrayList<>(10);
        List<DeviceCardSeq> nodes = deviceCardSeq.getNode();
        if (nodes != null) {
            for (DeviceCardSeq node : nodes) {
                if (node != null && (moved == null || moved.contains(node.getId()))) {
                    movedNodes.add(node);
                }
            }
        }
        DeviceCardSeq target = seqMap.get(groupId);
        if (target == null) {
            int maxSeq = -1;
            for (DeviceCardSeq entry : seqMap.values()) {
                if (entry != null && entry.getSeq() > maxSeq) {
                    maxSeq = entry.getSeq();
                }
            }
            target = new DeviceCardSeq();
            target.setId(groupId);
            target.setType(deviceCardSeq.getType());
            target.setSeq(maxSeq + 1);
            target.setNode(new ArrayList<>(10));
            seqMap.put(groupId, target);
        } else if (target.getNode() == null) {
            target.setNode(new ArrayList<>(10));
        }
        List<DeviceCardSeq> targetNodes = target.getNode();
        for (DeviceCardSeq node : movedNodes) {
            boolean isPresent = false;
            for (DeviceCardSeq existing : targetNodes) {
                if (existing != null && TextUtils.equals(existing.getId(), node.getId())) {
                    isPresent = true;
                    break;
                }
            }
            if (!isPresent) {
                DeviceCardSeq copy = new DeviceCardSeq();
                copy.setId(node.getId());
                copy.setNewdev(node.getNewdev());
                copy.setSeq(targetNodes.size());
                targetNodes.add(copy);
            }
        }
        new DeviceSeqManager(null).saveSeq(homeId, seqMap);
        AppLogger.info(true, CategoryManageActivity.TAG, "correct seq done, moved = ", movedNodes.size());
    }
}
