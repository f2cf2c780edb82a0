package cafebabe;

import android.app.Activity;

/**
 * A third party's sign-in: the class named by the third party's authActionClassName, loaded by
 * reflection. It asks the third party for an auth code and hands it to the listener.
 */
public interface ThirdAuthProvider {
    void requestAuthCode(Activity activity, ThirdPartyInfo thirdPartyInfo, AuthCodeListener listener);
}
