package cafebabe;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.utils.DeviceUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ExtendDataEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分享设备列表
 * The device lists the sharing pages hand on to each other (too large for an intent), the
 * stored devices of the home, and the member items the member page selects.
 */
public final class DeviceListHelper {
    /**
     * The shareable devices the device selection and account pages offer.
     */
    public static volatile ArrayList<AiLifeDeviceEntity> deviceList;

    /**
     * The devices chosen on the member page, for the account page.
     */
    public static volatile ArrayList<AiLifeDeviceEntity> selectedDevices;

    /**
     * The devices chosen on the device selection page, for the phone member page.
     */
    public static volatile ArrayList<AiLifeDeviceEntity> shareDeviceList;

    private static volatile ArrayList<AiLifeDeviceEntity> homeDevices = new ArrayList<>(0);

    private DeviceListHelper() {
    }

    public static void setSelectableDevices(List<AiLifeDeviceEntity> devices) {
        deviceList = devices == null ? null : new ArrayList<>(devices);
    }

    public static ArrayList<AiLifeDeviceEntity> getAllDevices() {
        return deviceList;
    }

    /**
     * Reads the stored devices of the user's homes again.
     */
    public static void loadDevices() {
        ArrayList<AiLifeDeviceEntity> devices = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
        homeDevices = devices == null ? new ArrayList<>(0) : devices;
    }

    /**
     * The devices of the last loadDevices.
     */
    public static ArrayList<AiLifeDeviceEntity> getDevices() {
        return homeDevices;
    }

    public static void refreshDeviceList() {
        loadDevices();
    }

    public static ArrayList<AiLifeDeviceEntity> getDeviceList() {
        return getDevices();
    }

    /**
     * The devices of the list that are in the security guard, whose sharing the page warns about.
     */
    public static List<AiLifeDeviceEntity> getSecurityDevices(List<AiLifeDeviceEntity> devices) {
        List<AiLifeDeviceEntity> securityDevices = new ArrayList<>(0);
        if (devices == null) {
            return securityDevices;
        }
        for (AiLifeDeviceEntity device : devices) {
            if (DeviceUtil.isOpenSecurityGuard(device)) {
                securityDevices.add(device);
            }
        }
        return securityDevices;
    }

    /**
     * The name a member item shows: its nickname, else its account name.
     */
    public static String getItemName(Object item) {
        if (item instanceof HouseMemberInfoBean) {
            HouseMemberInfoBean member = (HouseMemberInfoBean) item;
            return TextUtils.isEmpty(member.getMemberNickname()) ? member.getAccountName() : member.getMemberNickname();
        }
        if (item instanceof MemberInfoEntity) {
            MemberInfoEntity member = (MemberInfoEntity) item;
            return TextUtils.isEmpty(member.getName()) ? member.getAccountName() : member.getName();
        }
        return "";
    }

    /**
     * The selected member items as members to share with; null when nothing is selected.
     */
    public static List<AiLifeMemberEntity> toMemberEntities(List<Object> items) {
        if (items == null) {
            return null;
        }
        List<AiLifeMemberEntity> members = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item instanceof AiLifeMemberEntity) {
                members.add((AiLifeMemberEntity) item);
            } else if (item instanceof HouseMemberInfoBean) {
                HouseMemberInfoBean bean = (HouseMemberInfoBean) item;
                AiLifeMemberEntity member = new AiLifeMemberEntity();
                member.setMemberId(bean.getMemberId());
                member.setUserId(bean.getUserId());
                member.setHomeId(bean.getHomeId());
                member.setAccountId(bean.getAccountId());
                member.setAccountName(bean.getAccountName());
                member.setName(bean.getMemberNickname());
                member.setRole(bean.getRole());
                members.add(member);
            }
        }
        return members;
    }

    /**
     * The share record a shared camera gets in the cloud before it is shared: type "DeviceShare"
     * with the share time in epoch milliseconds (as ChoiceSharedMemberActivity writes it).
     */
    public static ExtendDataEntity createExtendData() {
        ExtendDataEntity entity = new ExtendDataEntity();
        entity.setType("DeviceShare");
        JSONObject object = new JSONObject();
        object.put("deviceShareTimestamp", System.currentTimeMillis());
        entity.setData(object.toString());
        return entity;
    }

    public static ExtendDataEntity generateSpecialExtendData() {
        return createExtendData();
    }

    /**
     * The devices in the order the user saved for the list type (HomeDataBaseApi's order ids);
     * devices the saved order does not name keep their order after the named ones.
     */
    public static List<AiLifeDeviceEntity> sortDeviceList(List<AiLifeDeviceEntity> devices, String listType) {
        final String orderIds = HomeDataBaseApi.getDeviceOrderIds(listType);
        if (devices == null || TextUtils.isEmpty(orderIds)) {
            return devices;
        }
        List<AiLifeDeviceEntity> sorted = new ArrayList<>(devices);
        Collections.sort(sorted, new Comparator<AiLifeDeviceEntity>() {
            @Override
            public int compare(AiLifeDeviceEntity first, AiLifeDeviceEntity second) {
                return Integer.compare(position(first), position(second));
            }

            private int position(AiLifeDeviceEntity device) {
                int index = device == null || TextUtils.isEmpty(device.getDeviceId()) ? -1
                        : orderIds.indexOf(device.getDeviceId());
                return index < 0 ? Integer.MAX_VALUE : index;
            }
        });
        return sorted;
    }

    /**
     * The other members of the current home when it is one of the user's homes (from the member
     * table); none otherwise.
     */
    public static List<AiLifeMemberEntity> getHomeMembers(String userId, List<AiLifeHomeEntity> homes) {
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        boolean isUserHome = false;
        for (AiLifeHomeEntity home : homes) {
            if (home != null && TextUtils.equals(home.getHomeId(), currentHomeId)) {
                isUserHome = true;
                break;
            }
        }
        List<AiLifeMemberEntity> members = new ArrayList<>(0);
        if (!isUserHome) {
            return members;
        }
        List<AiLifeMemberEntity> stored = MemberListConverter.convert(MineDataBaseApi.getMemberInfo(userId, currentHomeId));
        if (stored == null) {
            return members;
        }
        for (AiLifeMemberEntity member : stored) {
            if (member != null && !TextUtils.equals(userId, member.getUserId())) {
                members.add(member);
            }
        }
        return members;
    }

    /**
     * After a configuration change of the member page: the list's rows are drawn again for the
     * new width (nothing while the page is closing).
     */
    public static void updateListView(Activity activity, ListView listView) {
        if (activity == null || activity.isFinishing() || listView == null) {
            return;
        }
        listView.invalidateViews();
    }
}
