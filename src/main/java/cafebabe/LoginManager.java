package cafebabe;

/**
 * The account sign-in state and actions of {@link LoginManager2}, under the name part of the code
 * uses.
 */
public class LoginManager extends LoginManager2 {
    /**
     * Follows the sign-in state: loadLoginState reads the stored state, then onLoginStateChanged
     * acts on what was read.
     */
    public interface LoginListener {
        void loadLoginState();

        void onLoginStateChanged();
    }
}
