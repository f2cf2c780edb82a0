package app.navigation;

import android.content.ComponentName;
import android.text.TextUtils;

/**
 * Turns a found service into the request that binds it.
 */
public class RequestMapper {
    /**
     * @return the request, or null when the content names no package and class
     */
    public static ApiRequest toRequest(ContentInfo contentInfo) {
        if (contentInfo == null || TextUtils.isEmpty(contentInfo.packageName)
            || TextUtils.isEmpty(contentInfo.className)) {
            return null;
        }
        return new ApiRequest(new ComponentName(contentInfo.packageName, contentInfo.className));
    }
}
