/*
 * Drives server-side token cancel and swap from a register id and reports token outcomes for
 * subjects whose counter in PushProxyInfoSp is still 0. asyncCallTokenSwap compares the SHA-256
 * hex of the new id with the stored value. If it changed and the sign is valid, all tokens are
 * cancelled and counters reset. If it is the same, cached tokens are delivered first and a swap is
 * requested only for subjects still left. asyncCallTokenCancel waits on the cancel task and turns
 * its failures into an ApiException.
 */
package com.huawei.hms.push.plugin.base.utils;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.Callback2;
import cafebabe.HmsTasks;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.utils.BaseUtils;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.plugin.base.PushProxyInfoSp;
import com.huawei.hms.push.plugin.base.TokenCancelRequester;
import com.huawei.hms.push.plugin.base.TokenSwapRequester;
import com.huawei.hms.push.utils.PluginUtil;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public abstract class ProxyUtil {

    // Delivers already cached tokens directly and removes those subjects from the list.
    public static void notifyExistingTokens(Context context, List<String> list) {
        String localToken;
        // Iterates with an explicit iterator so that it.remove shrinks the caller's list, and
        // asyncCallTokenSwap checks that list for emptiness afterwards.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // The app's own package name maps to the null-subject local token.
            if (TextUtils.equals(next, context.getPackageName())) {
                localToken = BaseUtils.getLocalToken(context, null);
            } else {
                localToken = BaseUtils.getLocalToken(context, next);
            }
            if (!TextUtils.isEmpty(localToken)) {
                HMSLog.i("ProxyUtil", next + " 's token already exist,directly call onNewToken,no need swap.");
                PluginUtil.onNewToken(context, localToken, next, ErrorEnum.SUCCESS);
                PushProxyInfoSp.getInstance(context).saveCounter(next, 1);
                it.remove();
            }
        }
    }

    /**
     * Waits on the task that TokenCancelRequester completes. An ApiException cause is rethrown as
     * is, and any other failure becomes ERROR_INTERNAL_ERROR.
     */
    public static void asyncCallTokenCancel(Context context, String subjectId) throws ApiException {
        Callback2 callback = new Callback2<>();
        TokenCancelRequester.request(context, subjectId, callback);
        try {
            HmsTasks.await(callback.task);
        } catch (Exception e) {
            HMSLog.e("ProxyUtil", "Execution Exception, " + e.getMessage());
            if (e.getCause() instanceof ApiException) {
                throw ((ApiException) e.getCause());
            }
            throw ErrorEnum.ERROR_INTERNAL_ERROR.toApiException();
        }
    }

    public static void asyncCallTokenSwap(Context context, String registerId) {
        if (TextUtils.isEmpty(registerId)) {
            HMSLog.e("ProxyUtil", "The register id is empty, return.");
            return;
        }
        String lastHash = PushProxyInfoSp.getInstance(context).getThirdPartyToken();
        String currentHash = HEX.encodeHexString(SHA256.digest(registerId.getBytes(Charset.forName("UTF-8"))), false);
        // The reset runs only when a previous value exists, differs from the new hash, and the
        // sign is valid. A first call with nothing stored skips it.
        if (!TextUtils.isEmpty(lastHash) && !TextUtils.equals(lastHash, currentHash) && CommFun.tokenSignValid(context, "")) {
            try {
                HMSLog.i("ProxyUtil", "token changed, clear last first.");
                asyncCallTokenCancel(context, null);
            } catch (ApiException unused) {
                HMSLog.e("ProxyUtil", "Async call token cancel request exception.");
            }
            BaseUtils.deleteAllTokenCache(context);
            PushProxyInfoSp.getInstance(context).resetCounters();
        }
        // Stored on every path past the empty-id check, so the next call compares against this id.
        PushProxyInfoSp.getInstance(context).saveThirdPartyToken(registerId);
        // Example: hashes match, subject A is at 0 with a cached token and subject B is at 0
        // without one. A is notified and set to 1, the list becomes [B], and a swap is still
        // requested. When the hashes differ, the swap is always requested.
        if (TextUtils.equals(lastHash, currentHash)) {
            List<String> subjectIds = PushProxyInfoSp.getInstance(context).getZeroValueKeys();
            notifyExistingTokens(context, subjectIds);
            if (subjectIds.isEmpty()) {
                HMSLog.i("ProxyUtil", "After directly call onNewToken, subject id array empty, return.");
                return;
            }
        }
        TokenSwapRequester.request(context, registerId);
    }

    /**
     * Every subject still at counter 0 receives onNewToken with a null token and
     * ERROR_GET_3RD_PARTY_TOKEN_FAILED. Their counters are left unchanged.
     */
    public static void asyncCallbackTokenFail(Context context) {
        List<String> subjectIds = PushProxyInfoSp.getInstance(context).getZeroValueKeys();
        if (!subjectIds.isEmpty()) {
            for (String subjectId : subjectIds) {
                PluginUtil.onNewToken(context, null, subjectId, ErrorEnum.ERROR_GET_3RD_PARTY_TOKEN_FAILED);
            }
        }
    }
}
