package cafebabe;

import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between stored member rows and member entities. A row keeps the member as JSON in its
 * member info, beside the user, home and member ids and the member's device count.
 */
public class MemberConverter {
    /**
     * The members held by the rows, skipping rows that are null or do not parse; a null list gives
     * an empty one. Entities already in the list are kept as they are.
     */
    public static List<AiLifeMemberEntity> convertMembers(List<?> rows) {
        List<AiLifeMemberEntity> members = new ArrayList<>(rows == null ? 0 : rows.size());
        if (rows == null) {
            return members;
        }
        for (Object row : rows) {
            if (row instanceof AiLifeMemberEntity) {
                members.add((AiLifeMemberEntity) row);
            } else if (row instanceof MemberInfoTable) {
                AiLifeMemberEntity member = toMember((MemberInfoTable) row);
                if (member != null) {
                    members.add(member);
                }
            }
        }
        return members;
    }

    public static List<AiLifeMemberEntity> toMemberEntities(List<?> rows) {
        return convertMembers(rows);
    }

    public static List<AiLifeMemberEntity> convertMemberList(List<?> rows) {
        return convertMembers(rows);
    }

    public static List<AiLifeMemberEntity> toAiLifeMembers(List<?> rows) {
        return convertMembers(rows);
    }

    public static MemberInfoEntity toMemberInfoEntity(MemberInfoTable row) {
        return toMember(row);
    }

    /**
     * The row that stores the member for the user and home; null for a null member.
     */
    public static MemberInfoTable toMemberTable(String userId, String homeId, AiLifeMemberEntity member) {
        if (member == null) {
            return null;
        }
        MemberInfoTable row = new MemberInfoTable();
        row.setUserId(userId);
        row.setHomeId(homeId);
        row.setMemberId(member.getMemberId());
        row.setMemberInfo(JsonUtils.toJsonString(member));
        row.setMemberDevNum(member.getDeviceNum());
        return row;
    }

    public static MemberInfoTable toMemberInfoTable(String userId, String homeId, AiLifeMemberEntity member) {
        return toMemberTable(userId, homeId, member);
    }

    private static AiLifeMemberEntity toMember(MemberInfoTable row) {
        if (row == null) {
            return null;
        }
        AiLifeMemberEntity member = JsonUtils.parseObject(row.getMemberInfo(), AiLifeMemberEntity.class);
        if (member != null) {
            member.setDevicenum(row.getMemberDevNum());
        }
        return member;
    }
}
