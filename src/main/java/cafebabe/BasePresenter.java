package cafebabe;

/**
 * Common type of the presenters that the air detector views are given through setPresenter; each
 * view casts it to the presenter it works with.
 */
public interface BasePresenter {
}
