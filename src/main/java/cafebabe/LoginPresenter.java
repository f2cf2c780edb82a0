package cafebabe;

/**
 * Presenter of the home page shown before login.
 */
public interface LoginPresenter {
    /**
     * Refreshes the page after a change of the login state.
     */
    void refreshLoginView();

    /**
     * Starts the account login.
     */
    void startLogin();
}
