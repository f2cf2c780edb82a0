/*
 * Reports share and member actions of the family pages to BiReportManager, one event per call.
 * Every public method fixes an event key and forwards to report, which builds the parameter map.
 * Several methods share one key: reportShare, syncShare, syncGroupShare and handleShareSuccess all
 * send key_family_share_device, but the last two never carry a share type. No state is kept
 * between calls.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * BI records of the family and device share pages: each call reports one share action with the
 * entrance the page was opened from and the counts of devices and members it touched.
 */
public class FamilyShareHelper {
    private static final String TAG = "FamilyShareHelper";

    public static void onWeixinShare(String entrance, List<?> devices) {
        report("key_family_share_weixin", entrance, null, null, devices, null);
    }

    public static void onQrCodeMemberAdded(String entrance, String userId) {
        report("key_family_add_member_qr_code", entrance, null, userId, null, null);
    }

    public static void onAccountMemberAdded(String entrance, String userId) {
        report("key_family_add_member_account", entrance, null, userId, null, null);
    }

    public static void addUserId(String entrance, String userId) {
        report("key_family_add_member", entrance, null, userId, null, null);
    }

    public static void reportShare(String entrance, String shareType, List<?> devices, List<?> members) {
        report("key_family_share_device", entrance, shareType, null, devices, members);
    }

    public static void syncShare(String entrance, String shareType, List<?> devices, List<?> members) {
        report("key_family_share_device", entrance, shareType, null, devices, members);
    }

    public static void syncGroupShare(String entrance, List<?> devices, List<?> members) {
        report("key_family_share_device", entrance, null, null, devices, members);
    }

    public static void handleShareSuccess(String entrance, List<?> devices, List<?> members) {
        report("key_family_share_device", entrance, null, null, devices, members);
    }

    public static void reportUnshare(String entrance, String userId, List<?> devices) {
        report("key_family_unshare_device", entrance, null, userId, devices, null);
    }

    public static void updateSharedMembers(String entrance, List<?> members) {
        report("key_family_delete_shared_member", entrance, null, null, null, members);
    }

    public static void removeMembers(String entrance, String userId, List<?> members) {
        report("key_family_delete_member", entrance, null, userId, null, members);
    }

    public static void onMemberDeleted(String entrance, AiLifeMemberEntity member) {
        // A null member is reported without a user_id instead of failing.
        report("key_family_delete_member", entrance, null, member == null ? null : member.getUserId(), null, null);
    }

    private static void report(String key, String entrance, String shareType, String userId, List<?> devices,
        List<?> members) {
        // Insertion order is kept, so entrance is always the first parameter; at most five entries
        // are put, which fit the initial capacity of 8 without a resize.
        LinkedHashMap<String, String> params = new LinkedHashMap<>(8);
        // A null or empty entrance is sent as an empty string; FamilyMemberAddCallback passes null
        // here, so its events carry entrance "".
        params.put("entrance", TextUtils.isEmpty(entrance) ? "" : entrance);
        if (shareType != null) {
            params.put("share_type", shareType);
        }
        // user_id is left out for null or empty ids and is otherwise sent only in its SnEncoder
        // form.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", SnEncoder.encode(userId));
        }
        // Null lists count as zero, e.g. two devices and a null member list give device_num "2"
        // and member_num "0".
        params.put("device_num", String.valueOf(devices == null ? 0 : devices.size()));
        params.put("member_num", String.valueOf(members == null ? 0 : members.size()));
        AppLogger.info(true, TAG, "report ", key);
        // The application context is used, so reporting does not depend on a live page.
        BiReportManager.getInstance(AppContextHelper.getAppContext()).onEvent(key, 1, params);
    }
}
