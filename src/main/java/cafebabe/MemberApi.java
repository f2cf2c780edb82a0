/*
 * Sends home member requests to the cloud as POSTs built from the app's base URL and the home id,
 * or answers them at once. The two working requests check their input, then share post, which does
 * the retries on a pool thread and hands the final result to the callback. Every other request,
 * and every bad input, goes to fail. Callers supply the retry count with each call.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

/**
 * Cloud requests about the members of a home. Each request runs off the calling thread and is
 * tried again while tries are left; the callback hears the cloud's code on the main thread.
 * Requests whose endpoint is not in the tree answer -1.
 */
public class MemberApi {
    private static final String TAG = "MemberApi";

    /**
     * The code every callback gets when no request is made.
     */
    private static final int FAILURE = -1;

    /**
     * Invites a member (an AiLifeMemberEntity or an OwnerInfoEntity) into the home or group.
     */
    public static void addMember(String homeId, Object memberInfo, BaseResultCallback callback, int retry) {
        // An empty home id or a null body ends here without any network call.
        if (TextUtils.isEmpty(homeId) || memberInfo == null) {
            fail(callback, "addMember");
            return;
        }
        // For home id h the URL is the base URL followed by /home-manager/v2/homes/h/members, and
        // the member object is the request body.
        String url = AppContext2.getBaseUrl() + "/home-manager/v2/homes/" + homeId + "/members";
        post(url, memberInfo, callback, retry);
    }

    public static void unshareToMember(String homeId, UnShareInfoEntity shareInfo, BaseResultCallback callback,
            int retry) {
        if (TextUtils.isEmpty(homeId) || shareInfo == null) {
            fail(callback, "unshareToMember");
            return;
        }
        String url = AppContext2.getBaseUrl() + "/home-manager/v1/homes/" + homeId + "/unshare";
        post(url, shareInfo, callback, retry);
    }

    // The endpoints of the requests below are not in the tree.

    public static void getAllMember(int isFromCloud, String homeId, BaseResultCallback callback, int retry) {
        // Its arguments are unused, and the callback hears -1 on the caller's thread.
        fail(callback, "getAllMember");
    }

    public static void updateMember(String homeId, String memberId, AiLifeMemberEntity memberInfo,
            BaseResultCallback callback, int retry) {
        fail(callback, "updateMember");
    }

    public static void deleteMember(String homeId, String memberId, BaseResultCallback callback, int retry) {
        fail(callback, "deleteMember");
    }

    public static void shareToMember(String homeId, ShareInfoEntity shareInfo, int type, BaseResultCallback callback,
            int retry) {
        fail(callback, "shareToMember");
    }

    public static void requestShare(int type, String homeId, ShareInfoEntity shareInfo, BaseResultCallback callback,
            int retry) {
        fail(callback, "requestShare");
    }

    public static void acceptOwnerInvite(String homeId, OwnerInfoEntity ownerInfo, BaseResultCallback callback,
            int retry) {
        fail(callback, "acceptOwnerInvite");
    }

    public static void memberUnshare(String homeId, MemberUnshareInfoListEntity unshareInfo,
            BaseResultCallback callback, int retry) {
        fail(callback, "memberUnshare");
    }

    @SuppressWarnings("unchecked")
    private static void post(final String url, final Object body, final BaseResultCallback callback, final int retry) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult<Object> result = HttpClient2.request(Method.POST, url, body);
                // Retry counts extra tries after the first. With retry 2 and three failures the
                // server is asked 3 times; with 0 or less it is asked once. The first success
                // stops the loop.
                for (int left = retry; !result.isSuccess() && left > 0; left--) {
                    result = HttpClient2.request(Method.POST, url, body);
                }
                // With no callback the request is still sent and its result is dropped.
                if (callback != null) {
                    // answered on the main thread, as the app's home member tasks (AsyncTask) answer
                    final ApiResult<Object> answer = result;
                    // The final copy lets the lambda capture the outcome, since result is
                    // reassigned in the loop and cannot be captured directly.
                    BackgroundTaskExecutor.runOnUiThread(() -> callback.onResult(answer.code, answer.message, answer.data));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void fail(BaseResultCallback callback, String action) {
        AppLogger.warn(true, TAG, action, " not available");
        // Unlike post, this runs the callback right away on the calling thread, before the method
        // returns.
        if (callback != null) {
            callback.onResult(FAILURE, "not available", null);
        }
    }
}
