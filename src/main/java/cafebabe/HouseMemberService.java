package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.HouseDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.HouseMemberTable;
import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;

import java.util.List;

/**
 * Member requests of the family pages on a home.
 */
public class HouseMemberService {
    private static final int RETRY_COUNT = 3;

    private HouseMemberService() {
    }

    /**
     * Adds the member to the home (the cloud's home member request); the callback hears the
     * cloud's code.
     */
    public static void addMember(String homeId, HouseMemberInfoBean memberInfo, BaseResultCallback callback) {
        MemberApi.addMember(homeId, memberInfo, callback, RETRY_COUNT);
    }

    /**
     * Whether a member row names no home (an empty home id), so no received entry can be built
     * for it.
     */
    public static boolean isInvalidHome(String homeId) {
        return TextUtils.isEmpty(homeId);
    }

    /**
     * Whether the family page hides its "my shares" part: only the owner of the current home
     * shares its devices, so a user in a home of someone else sees no share part.
     */
    public static boolean shouldHideShared() {
        return !HomeDataBaseApi.isOwnerHome(DataBaseApi.getCurrentHomeId());
    }

    /**
     * Whether a member is left out of the home's share members: a house member of the home (stored
     * with the home's members) already has all its devices, so no device is shared with them.
     */
    public static boolean isFilteredMember(String userId, String homeId, String memberId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(memberId)) {
            return false;
        }
        List<HouseMemberTable> houseMembers = HouseDataBaseApi.getHouseMember(userId, homeId);
        if (houseMembers == null) {
            return false;
        }
        for (HouseMemberTable houseMember : houseMembers) {
            if (houseMember != null && TextUtils.equals(memberId, houseMember.getMemberId())) {
                return true;
            }
        }
        return false;
    }
}
