/*
 * Returns exp(-decayRate × damping × min(elapsed / range, 1)), which is 1 at zero elapsed time and
 * stays flat once elapsed reaches range.
 */
package cafebabe;

public class ExponentialDecay {
    public float damping = 0.75F;
    public float range;
    public float decayRate;

    public ExponentialDecay(float range) {
        this.range = range;
        this.decayRate = 1.848F;
    }

    public float computeDecay(float elapsed) {
        if (elapsed < 0.0F) {
            throw new IllegalArgumentException("input can not less than zero!!");
        }
        float normalizedElapsed = elapsed / range;
        // With the defaults, elapsed at or beyond range gives exp(-1.386), about 0.25.
        float decayFactor = normalizedElapsed > 1.0F ? 1.0F : normalizedElapsed;
        float decayValue = decayRate * (decayFactor * damping);
        return (float) Math.exp(-decayValue);
    }
}
