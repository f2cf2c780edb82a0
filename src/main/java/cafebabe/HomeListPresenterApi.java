package cafebabe;

/**
 * What the home list page asks of its presenter.
 */
public interface HomeListPresenterApi {
    /**
     * Loads the homes of the signed-in user; only the homes shared with the user when sharedOnly.
     */
    void loadHomeList(boolean sharedOnly);
}
