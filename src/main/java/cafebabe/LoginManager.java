package cafebabe;

/**
 * The account sign-in state and actions of {@link AccountLoginManager}, under the name part of the code
 * uses.
 */
public class LoginManager extends AccountLoginManager {
    /**
     * Follows the sign-in state: loadLoginState reads the stored state, then onLoginStateChanged
     * acts on what was read.
     */
    public interface LoginListener {
        void loadLoginState();

        void onLoginStateChanged();
    }
}
