package cafebabe;

/**
 * A view that follows the progress of the depth animation played when a card group opens or
 * closes: 0 is closed, 1 fully open.
 */
public interface DepthAnimationView {
    void setAnimation(float progress);
}
