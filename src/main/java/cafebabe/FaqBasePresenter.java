package cafebabe;

/**
 * The base of the FAQ pages' presenters: each answers the FAQ requests it starts.
 */
public abstract class FaqBasePresenter implements FaqPresenterCallback {
}
