/*
 * Turns a non-negative input into a decay coefficient, exp(-decayRate * min(data / maxValue, 1) *
 * scaleFactor), using the ScaledSize entry that index selects from decayEntries.
 */
package cafebabe;

import java.util.ArrayList;
import java.util.List;

public class DecayCalculator {
    public List<ScaledSize> decayEntries;

    public float lastValue;

    public Scale<Float> scale;

    public int sampleCount = 0;

    public DecayCalculator(Scale scale) {
        this.scale = scale;
        decayEntries = new ArrayList<>();
    }

    public float computeDecay(int index, float data) {
        if(index >= decayEntries.size() || null == decayEntries.get(index)){
            throw new IllegalArgumentException("index cannt >= "+decayEntries.size());
        }
        ScaledSize entry = decayEntries.get(index);
        float coefficient = 0.0F;
        if (data < 0.0F) {
            throw new IllegalArgumentException("input can not less than zero!!");
        }
        float maxValue = entry.maxValue;
        // When maxValue is zero the result stays 0. Example: data 5, maxValue 10, scaleFactor 2,
        // decayRate 1 gives ratio 0.5, exponent 1 and exp(-1) ≈ 0.368.
        if (maxValue != 0.0F) {
            // 输入按最大值归一化，超过最大值按 1 计算
            float ratio = data / maxValue;
            double exponent = (Float.compare(ratio, 1.0F) > 0 ? 1.0F : ratio) * entry.scaleFactor;
            coefficient = (float) Math.exp(-(entry.decayRate * exponent));
        }
        return coefficient;
    }
}
