/*
 * Supplies device cards to a grouped grid list. setAdapterTab takes the devices tab's card list
 * from the shared account manager, gives each device a room, an order and a new flag from the
 * tab's sequence records, regroups the cards by room, sorts the groups and notifies the list. The
 * other methods answer the base adapter's queries from that list: device counts per group,
 * span-based view types, holders inflated per view type, and bindings. In those queries an end of
 * -1 selects a whole group and any other end selects one device inside a group. deviceList stays
 * null until setAdapterTab runs, so that call must come before the view type, node and source
 * queries. The static needSaveDevSeq flag carries the need to store sequences from the sequencing
 * step to the save at the end of setAdapterTab.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DevicesAdapter extends PrimitiveSimpleAdapter {
    /**
     * Static, so every adapter instance shares it. It is set when an unrecorded device receives a
     * new sequence record, and cleared once setAdapterTab has saved the sequences.
     */
    public static boolean needSaveDevSeq = false;
    public ClassifyView classifyView;
    public Context context;
    /**
     * The card list every query and bind method reads; setAdapterTab assigns it, and it is null
     * before that.
     */
    public DeviceCardList deviceList;

    /**
     * The same card list as deviceList, under the names other pages read; set with it.
     */
    public DeviceCardList cardList;
    public DeviceCardList groupList;
    public DeviceCardList mCardList;

    /**
     * Whether the two cards last checked by the page's merge test may be merged into a folder.
     */
    public boolean canMerge;
    public LayoutInflater inflater;
    /**
     * Passed to each holder created. It is true only on a pad-landscape layout whose screen
     * diagonal measures under 9 inches.
     */
    public boolean isLargeScreen;
    public boolean autoRefresh = true;
    /**
     * Each holder created is appended here, in creation order.
     */
    public ArrayList<DevicesViewHolder> holders = new ArrayList<>();
    /**
     * Set whenever getViewType returns 2; nothing in this class resets it.
     */
    public boolean hasSubViews = false;

    public DevicesAdapter(Context context, ClassifyView classifyView) {
        this.context = context;
        boolean isLarge = DeviceLayoutUtils.isPadLandscape(context);
        if (isLarge) {
            // The diagonal test runs only after the pad-landscape check passes. A null context or
            // missing resources then leave the value false.
            isLarge = false;
            if (context != null && context.getResources() != null) {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Physical width in inches. For example, 1600 pixels at 320 dpi gives 5.0; xdpi is
                // a float, so the division is not truncated.
                double widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                // Compares the root of height² + width² against 9.0 inches. For example 2.4
                // by 1.6 inches gives the root of 5.76 + 2.56 = 8.32, about 2.88, which is true.
                isLarge = Math.sqrt(MathHelper.powSum(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0,
                        Math.pow(widthInches, 2.0))) < 9.0;
            }
        }
        this.isLargeScreen = isLarge;
        this.classifyView = classifyView;
    }

    @Override
    public int getSpanSize(int groupPosition) {
        // Returns the number of devices in the group at groupPosition. It returns 0 when the list,
        // the group list, the group or its device list is null, or when the position is out of
        // range.
        int subItemCount;
        if (this.deviceList == null) {
            AppLogger.warn(true, "cafebabe.du3", "getSubItemCount mDeviceList is null");
            return 0;
        }
        List<DeviceGroup> groups = this.deviceList.groupList;
        if (groups == null) {
            AppLogger.warn(true, "a84", "getSubItemCount mGroupList is null");
        } else if (groups.size() > groupPosition && groupPosition >= 0) {
            DeviceGroup deviceGroup = this.deviceList.groupList.get(groupPosition);
            List<HomeDeviceCard> devices = null;
            if (deviceGroup != null) {
                devices = deviceGroup.devices;
            }
            if (devices == null) {
                subItemCount = 0;
            } else {
                subItemCount = devices.size();
            }
            return subItemCount;
        }
        return 0;
    }

    @Override
    public int getViewType(int position, int end) {
        // An end of -1 marks a group position, whose span comes from the card list; any other end
        // is a device inside a group and gets 3.
        int subSpanSize;
        if (end == -1) {
            subSpanSize = this.deviceList.getGroupSpanSize(position);
        } else {
            subSpanSize = 3;
        }
        // On a full-window pad the span is remapped: 2 becomes 5, 1 becomes 4, and anything else,
        // including a sub item's 3, becomes 6. A 2 therefore never survives this step.
        if (DeviceLayoutUtils.isPadFullWindow(this.context)) {
            if (subSpanSize == 2) {
                subSpanSize = 5;
            } else if (subSpanSize == 1) {
                subSpanSize = 4;
            } else {
                subSpanSize = 6;
            }
        }
        // Because of the remap above, hasSubViews is set only outside the full-window pad layout.
        if (subSpanSize == 2) {
            this.hasSubViews = true;
        }
        return subSpanSize;
    }

    @Override
    public DevicesViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Object[] logArgs = new Object[1];
        logArgs[0] = "onCreateViewHolder";
        AppLogger.info(true, "cafebabe.du3", logArgs);
        // View types 5 and 4 share the large layout, 6 uses the large sub layout and 3 the sub
        // item layout. Any other value, such as 1 or 2, keeps this default layout.
        int layoutId = R.layout.smarthome_devices_1_listitem_type1;
        if (viewType == 5 || viewType == 4) {
            layoutId = R.layout.smarthome_devices_type_large;
        } else if (viewType == 6) {
            layoutId = R.layout.smarthome_devices_type_sub_large;
        } else if (viewType == 3) {
            layoutId = R.layout.smarthome_device_1_listitem_type_sub;
        }
        // The inflater is created on first use and reused for later holders.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // The holder receives the card list current at creation. setAdapterTab does not update
        // holders already created.
        DevicesViewHolder devicesViewHolder = new DevicesViewHolder(this.deviceList, this.inflater.inflate(layoutId, parent, false), this.context, this.isLargeScreen, viewType);
        devicesViewHolder.classifyView = this.classifyView;
        this.holders.add(devicesViewHolder);
        return devicesViewHolder;
    }

    @Override
    public void bindViewHolder(DevicesViewHolder devicesViewHolder, int groupPosition) {
        if (devicesViewHolder != null) {
            Object[] logArgs = new Object[2];
            logArgs[0] = "onBindMainViewHolder position = ";
            logArgs[1] = Integer.valueOf(groupPosition);
            AppLogger.info(true, "cafebabe.du3", logArgs);
            // getSource with an end of -1 gives the whole group at groupPosition.
            devicesViewHolder.updateCard(getSource(groupPosition, -1));
            devicesViewHolder.expandLightStatusTouchArea();
        }
    }

    @Override
    public void bindItem(DevicesViewHolder devicesViewHolder, int position, int end) {
        if (devicesViewHolder != null) {
            AppLogger.info(true, "cafebabe.du3", "onBindSubViewHolder");
            // A device inside a group is bound as a new single-device DeviceGroup. If no device
            // exists at that position and end, null is passed to updateCard.
            devicesViewHolder.updateCard(getSource(position, end));
            devicesViewHolder.expandLightStatusTouchArea();
        }
    }

    @Override
    public DeviceGroup getNode(int position) {
        AppLogger.info(false, "cafebabe.du3", "getSubSource->position:", Integer.valueOf(position), "is null");
        // Expects deviceList to be set already by setAdapterTab.
        return this.deviceList.getGroup(position);
    }

    /**
     * An end of -1 returns the group at position. Any other end wraps the device at that position
     * and end in a fresh DeviceGroup, or returns null if there is no such device.
     */
    public final DeviceGroup getSource(int position, int end) {
        if (end == -1) {
            return this.deviceList.getGroup(position);
        }
        HomeDeviceCard device = this.deviceList.getDevice(position, end);
        if (device != null) {
            return new DeviceGroup(device);
        }
        return null;
    }

    /**
     * Both tab name lookups read the same string resource. When it is empty, no sequencing or
     * regrouping happens and an empty card list is installed.
     */
    public void setAdapterTab() {
        AppLogger.info(true, "cafebabe.du3", "setAdapterTab");
        CloudAccountManager manager = CloudAccountManager.instance;
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        String tabName = AppContextHelper.getString(com.huawei.smarthome.homeservice.R.string.subtab_devices);
        if (!TextUtils.isEmpty(tabName)) {
            // A sequence manager for the tab is created on the first call with the current home id
            // and reused afterwards, so the records added below persist between calls.
            if (!manager.seqManagerMap.containsKey(tabName)) {
                manager.seqManagerMap.put(tabName, new DeviceSeqManager(currentHomeId));
            }
            if (manager.deviceListMap.containsKey(tabName)) {
                DeviceCardList cardList = manager.deviceListMap.get(tabName);
                DeviceSeqManager tabSeqManager = manager.seqManagerMap.get(tabName);
                if (cardList != null && tabSeqManager != null) {
                    cardList.seqManager = tabSeqManager;
                    // Every device of every group is flattened into one list. A card listed in two
                    // groups appears twice here, and the regroup below places it only once.
                    CopyOnWriteArrayList<HomeDeviceCard> devices = new CopyOnWriteArrayList<>();
                    for (DeviceGroup group : cardList.groupList) {
                        if (group != null && !CollectionUtil.isEmpty(group.devices)) {
                            devices.addAll(group.devices);
                        }
                    }
                    DeviceSeqManager seqManager = cardList.seqManager;
                    if (!devices.isEmpty()) {
                        AppLogger.info(true, "cafebabe.b84", "setDeviceSeqAndNewFlag tablelistsize =", Integer.valueOf(devices.size()));
                        // Keyed by device id, so for a duplicate id the later card wins. Each card
                        // matched to a record below is removed, leaving only devices that have no
                        // record.
                        HashMap<String, HomeDeviceCard> deviceMap = new HashMap<>(devices.size());
                        for (HomeDeviceCard device : devices) {
                            if (device != null) {
                                deviceMap.put(device.getDeviceId(), device);
                            }
                        }
                        for (DeviceCardSeq seq : seqManager.seqMap.values()) {
                            if (seq == null) {
                                continue;
                            }
                            // A room record holds child records for its devices. Each matched
                            // child gives its device the room name, the child's own seq and a new
                            // flag equal to newdev == 1.
                            if (TextUtils.equals(seq.getType(), "room")) {
                                List<DeviceCardSeq> node = seq.getNode();
                                if (node == null) {
                                    continue;
                                }
                                for (DeviceCardSeq childSeq : node) {
                                    if (childSeq == null) {
                                        continue;
                                    }
                                    HomeDeviceCard device = deviceMap.get(childSeq.getId());
                                    if (device == null) {
                                        continue;
                                    }
                                    String roomName = seq.getId();
                                    if (!TextUtils.isEmpty(roomName)) {
                                        // Strip the leading "<prefix>_" from the room id
                                        Matcher matcher = Pattern.compile("^[0-9][0-9]*[\\_]").matcher(roomName);
                                        // For example, "12_Kitchen" becomes "Kitchen" through the
                                        // first pattern and "ab3_Bedroom" becomes "Bedroom"
                                        // through the second. An id with no matching prefix and
                                        // underscore, such as "Kitchen", stays whole.
                                        if (matcher.find()) {
                                            roomName = roomName.substring(matcher.toMatchResult().end(), roomName.length());
                                        } else {
                                            Matcher matcher1 = Pattern.compile("^[0-9a-z]*[\\_]").matcher(roomName);
                                            if (matcher1.find()) {
                                                roomName = roomName.substring(matcher1.toMatchResult().end(), roomName.length());
                                            }
                                        }
                                    }
                                    device.roomName = roomName;
                                    device.seq = childSeq.getSeq();
                                    device.isNewDevice = childSeq.getNewdev() == 1;
                                    deviceMap.remove(childSeq.getId());
                                }
                                continue;
                            }
                            // Any other record is matched by device id and stands for a card
                            // outside any room, so that card's room name is emptied.
                            HomeDeviceCard device = deviceMap.get(seq.getId());
                            if (device != null) {
                                device.roomName = "";
                                device.seq = seq.getSeq();
                                device.isNewDevice = seq.getNewdev() == 1;
                                deviceMap.remove(seq.getId());
                            }
                        }
                        AppLogger.info(true, "cafebabe.b84", "setDeviceSeqAndNewFlag deviceMap size", Integer.valueOf(deviceMap.size()));
                        boolean hasNewDevice = false;
                        // Devices still in the map have no record. Each one gets a new seq, a new
                        // flag and a record of its own.
                        for (HomeDeviceCard device : deviceMap.values()) {
                            if (device != null && device.getDeviceId() != null) {
                                String deviceId = device.getDeviceId();
                                // Both bounds start at 0 and are recomputed for each device over
                                // all records, including those added earlier in this loop. With
                                // seqs 3, 7 and -2, for example, a plain device gets 8 and the
                                // next gets 9. A colon, local or virtual id gets -3, then -4.
                                int maxSeq = 0;
                                int minSeq = 0;
                                for (DeviceCardSeq seq : seqManager.seqMap.values()) {
                                    if (seq == null) {
                                        continue;
                                    }
                                    if (maxSeq < seq.getSeq()) {
                                        maxSeq = seq.getSeq();
                                    }
                                    if (minSeq > seq.getSeq()) {
                                        minSeq = seq.getSeq();
                                    }
                                }
                                int newSeq;
                                // Ids with a colon, local ids and virtual ids are placed before
                                // every recorded card; all other ids are placed after.
                                if (!TextUtils.isEmpty(deviceId) && (deviceId.contains(":")
                                        || ApScanSupport.isLocalDeviceId(deviceId)
                                        || DeviceTypeUtils.isVirtualDeviceId(deviceId))) {
                                    newSeq = minSeq - 1;
                                } else {
                                    newSeq = maxSeq + 1;
                                }
                                device.seq = newSeq;
                                device.isNewDevice = false;
                                AppLogger.info(true, "cafebabe.b84", "mIsDevSeqQuerySuccess, isNewDevice=", Boolean.valueOf(false));
                                // The final new flag depends only on whether DeviceRecordUtils has
                                // recorded the id, and it overrides the value set above.
                                if (DeviceRecordUtils.isRecorded(deviceId)) {
                                    device.isNewDevice = false;
                                } else {
                                    device.isNewDevice = true;
                                    hasNewDevice = true;
                                }
                                AppLogger.info(true, "cafebabe.b84", "setDeviceSeqAndNewFlag, isNewDevice=", Boolean.valueOf(device.isNewDevice));
                                DeviceCardSeq newCardSeq = new DeviceCardSeq();
                                newCardSeq.setId(device.getDeviceId());
                                newCardSeq.setNewdev(device.isNewDevice ? 1 : 0);
                                newCardSeq.setSeq(device.seq);
                                AppLogger.info(true, "cafebabe.b84", "setDeviceSeqAndNewFlag generate new deviceCardSeq = ",
                                        SecurityHelper.maskSensitive(newCardSeq.getId()));
                                // Stored under the device id, so a later call matches this device
                                // in the first pass instead of treating it as new again.
                                seqManager.seqMap.put(device.getDeviceId(), newCardSeq);
                            }
                        }
                        // Stored at the end, from the regrouped cards, so a new device keeps its folder.
                        if (hasNewDevice) {
                            needSaveDevSeq = true;
                        }
                    }
                    int size = devices.size();
                    HashMap<String, DeviceGroup> groupMap = new HashMap<>(size);
                    HashMap<String, HomeDeviceCard> addedDevices = new HashMap<>(size);
                    for (HomeDeviceCard device : devices) {
                        if (device == null) {
                            continue;
                        }
                        String prodId = device.getProdId();
                        String roomName;
                        // Cards of product 24FH are always grouped under NFC, overriding any room
                        // taken from their records.
                        if (prodId != null && prodId.equals("24FH")) {
                            roomName = "NFC";
                            device.roomName = "NFC";
                        } else {
                            roomName = device.roomName;
                        }
                        if (!TextUtils.isEmpty(roomName)) {
                            DeviceGroup group;
                            // One group is made per room name, created on first sight with
                            // capacity for every device.
                            if (!groupMap.containsKey(roomName)) {
                                group = new DeviceGroup(new ArrayList<>(size));
                                groupMap.put(roomName, group);
                            } else {
                                group = groupMap.get(roomName);
                            }
                            // A device id that was already placed, because another group listed
                            // the same card, is not added again.
                            if (!addedDevices.containsKey(device.getDeviceId())) {
                                List<HomeDeviceCard> groupDevices = group.devices;
                                if (groupDevices != null) {
                                    device.groupName = roomName;
                                    groupDevices.add(device);
                                    // Sorting after each add keeps the group's devices ordered by
                                    // DEVICE_COMPARATOR at every step.
                                    Collections.sort(group.devices, DeviceGroup.DEVICE_COMPARATOR);
                                }
                            }
                            // The group's position comes from the room's sequence and is rewritten
                            // for each device of that room.
                            group.sortIndex = seqManager.getGroupSeq(roomName);
                        } else {
                            // A device with no room forms its own one-device group keyed by its
                            // id. No addedDevices check applies here, but a repeated id replaces
                            // the earlier entry under the same key.
                            ArrayList<HomeDeviceCard> singleList = new ArrayList<>(10);
                            singleList.add(device);
                            DeviceGroup group = new DeviceGroup(singleList);
                            groupMap.put(device.getDeviceId(), group);
                            group.sortIndex = seqManager.getGroupSeq(group.getId());
                        }
                        addedDevices.put(device.getDeviceId(), device);
                    }
                    ArrayList<DeviceGroup> groups = new ArrayList<>(10);
                    groups.addAll(groupMap.values());
                    // Groups are ordered by GROUP_COMPARATOR and copied into the existing
                    // groupList in place, so any reference to that same list instance sees the new
                    // contents.
                    Collections.sort(groups, DeviceSeqManager.GROUP_COMPARATOR);
                    cardList.groupList.clear();
                    cardList.groupList.addAll(groups);
                }
            }
        }
        String currentTabName = AppContextHelper.getString(com.huawei.smarthome.homeservice.R.string.subtab_devices);
        DeviceCardList tabList;
        // A missing tab entry, a null mapping or an empty name installs a fresh, empty
        // DeviceCardList.
        if (!TextUtils.isEmpty(currentTabName) && manager.deviceListMap.containsKey(currentTabName)) {
            tabList = manager.deviceListMap.get(currentTabName);
            if (tabList == null) {
                tabList = new DeviceCardList();
            }
        } else {
            tabList = new DeviceCardList();
        }
        this.deviceList = tabList;
        this.cardList = tabList;
        this.groupList = tabList;
        this.mCardList = tabList;
        AppLogger.info(true, "PrimitiveSimpleAdapter", "notifyDataSetChanged");
        // Listeners are notified only after all four fields point to the chosen list.
        this.mainAdapter.notifyDataSetChanged();
        // The save comes after the regroup and after deviceList is replaced. The flag is then
        // cleared, so a later call saves only if the flag is set again.
        if (needSaveDevSeq) {
            AppLogger.info(true, "cafebabe.du3", "need save dev seq");
            this.deviceList.saveDeviceSeq();
            needSaveDevSeq = false;
        }
    }
}
