package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;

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
    public static void addMember(String homeId, HouseMemberInfoBean memberInfo, ResultCallback2 callback) {
        MemberApi.addMember(homeId, memberInfo, callback, RETRY_COUNT);
    }

    /**
     * Whether a member row names no home (an empty home id), so no received entry can be built
     * for it.
     */
    public static boolean isInvalidHome(String homeId) {
        return TextUtils.isEmpty(homeId);
    }
}
