package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List conversions of {@link MemberConverter} under the names the member screens use.
 */
public class MemberListConverter extends MemberConverter {
    public static List<AiLifeMemberEntity> toEntityList(List<?> rows) {
        return convertMembers(rows);
    }

    public static List<AiLifeMemberEntity> convert(List<?> rows) {
        return convertMembers(rows);
    }

    public static List<AiLifeMemberEntity> toMemberList(List<?> rows) {
        return convertMembers(rows);
    }

    /**
     * The rows that store the members for the user and home; other elements are skipped.
     */
    public static List<MemberInfoTable> toTableList(String userId, String homeId, List<?> members) {
        List<MemberInfoTable> rows = new ArrayList<>(members == null ? 0 : members.size());
        if (members == null) {
            return rows;
        }
        for (Object member : members) {
            if (member instanceof AiLifeMemberEntity) {
                rows.add(toMemberTable(userId, homeId, (AiLifeMemberEntity) member));
            }
        }
        return rows;
    }

    /**
     * Fills in what the member list of the home leaves out: the home id, and the member id that
     * the share info names at the user's position in its user ids (its two id lists run in
     * parallel). Values the member already has are kept.
     */
    public static void fillMemberInfo(String homeId, ShareInfoEntity shareInfo, String userId,
            AiLifeMemberEntity member) {
        if (member == null) {
            return;
        }
        if (TextUtils.isEmpty(member.getHomeId())) {
            member.setHomeId(homeId);
        }
        if (shareInfo == null || !TextUtils.isEmpty(member.getMemberId())) {
            return;
        }
        List<String> userIds = shareInfo.getUserIds();
        List<String> memberIds = shareInfo.getMemberIds();
        int index = userIds == null ? -1 : userIds.indexOf(userId);
        if (index >= 0 && memberIds != null && index < memberIds.size()) {
            member.setMemberId(memberIds.get(index));
        }
    }
}
