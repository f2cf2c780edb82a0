package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The cards of one tab of the home page, in page order: each card (DeviceGroup) is a single
 * device or a folder of several devices. The pages keep this object and read its card list, so
 * the list is changed in place and never replaced.
 */
public class DeviceCardList {
    /**
     * Card type of a single device.
     */
    public static final int TYPE_SINGLE = 1;

    /**
     * Card type of a folder.
     */
    public static final int TYPE_FOLDER = 2;

    private static final Pattern ROOM_PREFIX = Pattern.compile("^[0-9a-z]*_");

    /**
     * The cards. The pages read the same list under the names cards, nodeList, groups,
     * deviceGroups and cardNodeList.
     */
    public final List<DeviceGroup> groupList = new ArrayList<>();

    public final List<DeviceGroup> cards = groupList;

    public final List<DeviceGroup> nodeList = groupList;

    public final List<DeviceGroup> groups = groupList;

    public final List<DeviceGroup> deviceGroups = groupList;

    public final List<DeviceGroup> cardNodeList = groupList;

    /**
     * Cards being built while the device list loads; they replace the cards when the load ends.
     */
    public final List<DeviceGroup> pendingCards = new ArrayList<>();

    public DeviceSeqManager seqManager;

    /**
     * Where a device is on the page: the position of its card, and whether it is inside a folder
     * (then groupPosition is the folder's card and itemPosition its place in the folder).
     */
    public static class ItemPosition {
        public int position;

        public int groupPosition;

        public int itemPosition = -1;

        public boolean isInFolder;

        public boolean isInGroup;

        public boolean isInSubList;
    }

    public static class CardLookupResult extends ItemPosition {
    }

    /**
     * A room or folder name as shown: without the "<id>_" prefix the stored names carry.
     */
    public static String formatGroupName(String groupName) {
        if (groupName == null) {
            return "";
        }
        Matcher matcher = ROOM_PREFIX.matcher(groupName);
        return matcher.find() ? groupName.substring(matcher.end()) : groupName;
    }

    public static String getGroupShowName(String groupName) {
        return formatGroupName(groupName);
    }

    public int size() {
        return groupList.size();
    }

    public int getCount() {
        return size();
    }

    public int getGroupCount() {
        return size();
    }

    public int getNodeCount() {
        return size();
    }

    /**
     * The card at the position, or null out of range.
     */
    public DeviceGroup getGroup(int position) {
        return position >= 0 && position < groupList.size() ? groupList.get(position) : null;
    }

    public DeviceGroup getNode(int position) {
        return getGroup(position);
    }

    /**
     * The device at subPosition inside the card at position; subPosition -1 gives the card's
     * first device. Null when either is out of range.
     */
    public HomeDeviceCard getDevice(int position, int subPosition) {
        DeviceGroup group = getGroup(position);
        if (group == null) {
            return null;
        }
        if (subPosition == -1) {
            return group.getFirstDevice();
        }
        return subPosition >= 0 && subPosition < group.devices.size() ? group.devices.get(subPosition) : null;
    }

    public HomeDeviceCard getDeviceNode(int position, int subPosition) {
        return getDevice(position, subPosition);
    }

    /**
     * TYPE_FOLDER for a folder, TYPE_SINGLE for a single device, 0 out of range.
     */
    public int getGroupType(int position) {
        DeviceGroup group = getGroup(position);
        if (group == null) {
            return 0;
        }
        return group.isGroup() ? TYPE_FOLDER : TYPE_SINGLE;
    }

    /**
     * Columns the card spans: a folder takes two, a single device one.
     */
    public int getGroupSpanSize(int position) {
        return getGroupType(position) == TYPE_FOLDER ? 2 : 1;
    }

    public String getGroupName(int position) {
        DeviceGroup group = getGroup(position);
        return group == null ? "" : group.getName();
    }

    /**
     * Only a folder's name can be edited.
     */
    public boolean isEditable(int position) {
        return getGroupType(position) == TYPE_FOLDER;
    }

    /**
     * Puts the device on a card of its own at the position (clamped to the list).
     */
    public void insertDevice(int position, HomeDeviceCard device) {
        int index = Math.max(0, Math.min(position, groupList.size()));
        groupList.add(index, new DeviceGroup(device));
    }

    public void addDevice(int position, HomeDeviceCard device) {
        insertDevice(position, device);
    }

    /**
     * Drops the cards left empty by moves and numbers the cards in page order.
     */
    public void refresh() {
        Iterator<DeviceGroup> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            DeviceGroup group = iterator.next();
            if (group == null || group.devices.isEmpty()) {
                iterator.remove();
            }
        }
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).index = i;
        }
    }

    public ItemPosition getItemPosition(String deviceId) {
        return findItemPosition(deviceId);
    }

    public ItemPosition findItemPosition(String deviceId) {
        return findItem(deviceId);
    }

    /**
     * Where the device with this id is, or null when no card holds it.
     */
    public CardLookupResult findItem(String deviceId) {
        for (int i = 0; i < groupList.size(); i++) {
            DeviceGroup group = groupList.get(i);
            if (group == null) {
                continue;
            }
            for (int j = 0; j < group.devices.size(); j++) {
                HomeDeviceCard device = group.devices.get(j);
                if (device == null || !TextUtils.equals(device.getDeviceId(), deviceId)) {
                    continue;
                }
                CardLookupResult result = new CardLookupResult();
                result.position = i;
                result.groupPosition = i;
                if (group.isGroup()) {
                    result.itemPosition = j;
                    result.isInFolder = true;
                    result.isInGroup = true;
                    result.isInSubList = true;
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Stores the page order of the cards (and of the devices in folders) of the current home.
     */
    public void saveDeviceSeq() {
        if (seqManager == null) {
            return;
        }
        seqManager.updateSeq(groupList);
        seqManager.saveSeq(DataBaseApi.getCurrentHomeId(), seqManager.seqMap);
    }

    public void save() {
        saveDeviceSeq();
    }
}
