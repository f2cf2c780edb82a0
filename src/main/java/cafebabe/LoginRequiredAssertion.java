package cafebabe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The deep link rule of routes that need a signed-in account: it holds when an account is signed
 * in.
 */
public final class LoginRequiredAssertion {
    public boolean check(Activity activity, Bundle bundle) {
        return AccountLoginHelper.isLoggedIn();
    }
}
