package cafebabe;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the received fragments of a speaker BLE response by their package index, so they can be
 * joined in sending order.
 */
public class PackageSortComparator implements Comparator<BleControlInfoEntity>, Serializable {
    private static final long serialVersionUID = 1L;

    public PackageSortComparator(SpeakerConnector connector) {
    }

    @Override
    public int compare(BleControlInfoEntity first, BleControlInfoEntity second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return Integer.compare(first.packageIndex, second.packageIndex);
    }
}
