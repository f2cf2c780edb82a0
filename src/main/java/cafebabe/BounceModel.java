package cafebabe;

import android.view.animation.AnimationUtils;

/**
 * A critically damped spring that starts at rest position with a velocity and comes back to it:
 * x(t) = v0 * t * e^(-w * t). Positions are relative to startValue; the run starts when built.
 */
public class BounceModel {
    /**
     * Stiffness of the spring in 1/s; the bounce settles in about half a second.
     */
    private static final float OMEGA = 12.0f;

    private static final float POSITION_TOLERANCE = 0.5f;

    private static final float VELOCITY_TOLERANCE = 1.0f;

    public final long startTime = AnimationUtils.currentAnimationTimeMillis();

    public final float startValue;

    private final float startVelocity;

    public float currentValue;

    public float currentVelocity;

    /**
     * @param startValue the value at rest, in px
     * @param startVelocity the velocity given at the start, in px/s
     */
    public BounceModel(float startValue, float startVelocity) {
        this.startValue = startValue;
        this.startVelocity = startVelocity;
        this.currentValue = startValue;
        this.currentVelocity = startVelocity;
    }

    /**
     * The displacement from startValue after this many seconds.
     */
    public float getPosition(float seconds) {
        return (float) (startVelocity * seconds * Math.exp(-OMEGA * seconds));
    }

    public float getVelocity(float seconds) {
        return (float) (startVelocity * (1.0f - OMEGA * seconds) * Math.exp(-OMEGA * seconds));
    }

    /**
     * The displacement the spring comes to rest at.
     */
    public float getEndPosition() {
        return 0.0f;
    }

    public boolean isAtEquilibrium(float displacement, float velocity) {
        return Math.abs(displacement - getEndPosition()) < POSITION_TOLERANCE
            && Math.abs(velocity) < VELOCITY_TOLERANCE;
    }
}
