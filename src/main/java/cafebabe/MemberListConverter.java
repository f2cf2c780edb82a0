package cafebabe;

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
}
