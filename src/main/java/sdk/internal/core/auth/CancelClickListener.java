/*
 * On a click, tells the pending callback in the AuthorizeManager singleton that the user
 * cancelled, with a null URL and "cancel" as the second argument, then finishes the activity. The
 * activity finishes even when no callback is set.
 */
package sdk.internal.core.auth;

import android.view.View;

import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;

/**
 * Cancels the authorization: the pending callback gets no address, and the activity ends.
 */
public class CancelClickListener implements View.OnClickListener {
    public final AuthorizeActivity activity;

    public CancelClickListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AuthorizeCallback callback = AuthorizeManager.getInstance().callback;
        if (callback != null) {
            callback.onResponse(null, "cancel");
        }
        activity.finish();
    }
}
