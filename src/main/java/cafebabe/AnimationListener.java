package cafebabe;

/**
 * Told when a page's enter animation has ended.
 */
public interface AnimationListener {
    void onAnimationEnd();
}
