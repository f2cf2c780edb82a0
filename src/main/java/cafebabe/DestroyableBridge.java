package cafebabe;

/**
 * A page's JavaScript bridge as the page releases it in onDestroy.
 */
public interface DestroyableBridge {
    void destroy();
}
