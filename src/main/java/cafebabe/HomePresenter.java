package cafebabe;

/**
 * What the home main page keeps behind its account and event handling (a HomeRouter).
 */
public interface HomePresenter {
}
