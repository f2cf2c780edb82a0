package cafebabe;

import android.app.Activity;
import android.os.Handler;

/**
 * Shared presenter of the Vmall pages' terms: queries whether the terms are signed and keeps the
 * page handler the sign dialog's result is posted back to.
 */
public class SortPresenter {
    private static final String TAG = "SortPresenter";

    private static final SortPresenter INSTANCE = new SortPresenter();

    /**
     * The handler of the page that asked for the sign dialog; message 13 tells it the check failed.
     */
    public Handler handler;

    /**
     * The listener of the page waiting for a result; the page clears it when it is destroyed.
     */
    public BaseResultCallback resultListener;

    public static SortPresenter getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the cloud whether the terms of the given type are signed; the callback gets 0 and the
     * state, or -1 on failure.
     */
    public void queryTerms(String termsType, BaseResultCallback callback) {
        Logger2.info(true, TAG, "queryTerms ", termsType);
        PrivacySignHelper.queryTermsSign(termsType, callback);
    }

    /**
     * Whether the page's own sign-in or sign-out must wait: true while the app shows an account
     * dialog (account switched or child account), which the user answers first; the page then
     * leaves the link alone.
     */
    public boolean handleAccountAction(Activity activity) {
        boolean isAccountDialogShowing =
            AccountChecker.isAccountSwitchDialogShowing || AccountChecker.isChildAccountDialogShowing;
        if (isAccountDialogShowing) {
            Logger2.info(true, TAG, "account dialog showing, account action held ",
                activity == null ? "" : activity.getLocalClassName());
        }
        return isAccountDialogShowing;
    }
}
