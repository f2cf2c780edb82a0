/*
 * Stores the members who joined one home for one user from a network reply, then reports to a
 * listener. On success the JSON body is parsed into member entities, and each is converted to a
 * table row and marked as joined. The rows are written in one call, and the listener gets 0 with
 * the parsed list. A parse error or a request failure gives the listener a non-zero code.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of GET homes/{homeId}/joined-members (HomeDeviceListFetcher): the members who joined the
 * home are stored as the home's joined members of the user, then the listener gets 0; a failure
 * or an unreadable reply gives the listener the failure code.
 */
public class JoinedMembersCallback implements NetworkRequestCallback {
    private static final String TAG = "JoinedMembersCallback";

    public final String homeId;

    public final String userId;

    public final BaseResultCallback listener;

    public final int retryCount;

    public JoinedMembersCallback(String homeId, String userId, BaseResultCallback listener, int retryCount) {
        this.homeId = homeId;
        this.userId = userId;
        this.listener = listener;
        this.retryCount = retryCount;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        List<AiLifeMemberEntity> members = null;
        // A body that is not a String leaves members null, so it is handled like a parse error.
        if (response instanceof String) {
            try {
                members = JSON.parseArray((String) response, AiLifeMemberEntity.class);
            } catch (JSONException exception) {
                AppLogger.warn(true, TAG, "joined members parse error");
            }
        }
        if (members == null) {
            listener.onResult(-1, "joined-members", null);
            return;
        }
        List<MemberInfoTable> tables = new ArrayList<>(members.size());
        for (AiLifeMemberEntity member : members) {
            MemberInfoTable table = MemberConverter.toMemberTable(userId, homeId, member);
            // Members the converter returns no row for are skipped, so fewer rows can be stored
            // than the reply holds.
            if (table != null) {
                table.setIsJoined(1);
                tables.add(table);
            }
        }
        // This call is made even when the reply is an empty array; it then receives an empty list.
        MineDataBaseApi.setMemberInfo(userId, homeId, tables, 1);
        listener.onResult(0, "joined-members", members);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.warn(true, TAG, "get joined members failed ", statusCode);
        // A status of 0 is turned into -1, so the listener never takes a failure for success; any
        // other status, such as 500, is passed on unchanged.
        listener.onResult(statusCode == 0 ? -1 : statusCode, "joined-members", null);
    }
}
