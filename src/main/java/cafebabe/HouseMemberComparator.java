package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;

import java.util.Comparator;

/**
 * Orders house members: the owner first, then the current user, then the others in their order.
 */
public class HouseMemberComparator implements Comparator<HouseMemberInfoBean> {
    @Override
    public int compare(HouseMemberInfoBean first, HouseMemberInfoBean second) {
        return Integer.compare(rank(first), rank(second));
    }

    private static int rank(HouseMemberInfoBean member) {
        if (member == null) {
            return 3;
        }
        if (TextUtils.equals(member.getRole(), "owner")) {
            return 0;
        }
        return member.isCurrentUser() ? 1 : 2;
    }
}
