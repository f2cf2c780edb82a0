package cafebabe;

/**
 * Common type of the presenters that the air detector views are given through setPresenter; each
 * view casts it to the presenter it works with, or attaches itself to it.
 */
public interface BasePresenter {
    /**
     * Takes the view that was given this presenter, so the presenter can update it.
     */
    void attachView(Object view);
}
