/*
 * Provides an expression node whose evaluate result is simply the stored object. The constructor
 * seeds the object from config, and updateValue replaces it later and passes it on to the base
 * node's memoization.
 */
package cafebabe;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import javax.annotation.Nullable;

/**
 * An animated node holding a plain value: a string or number from the config "value" key, or one
 * set later through updateValue.
 */
public class ComputedNode extends ExpressionNode {
    public Object storedValue;

    public ComputedNode(int nodeID, @Nullable ReadableMap config, NodesContext manager) {
        super(nodeID, config, manager);
        // A missing config or key leaves the value null instead of failing.
        if (config == null || !config.hasKey("value")) {
            storedValue = null;
            return;
        }
        ReadableType type = config.getType("value");
        if (type == ReadableType.String) {
            storedValue = config.getString("value");
        } else if (type == ReadableType.Number) {
            // Numbers are always read as double, so a config value of 3 is stored as 3.0.
            storedValue = config.getDouble("value");
        } else if (type == ReadableType.Null) {
            storedValue = null;
        } else {
            // Any other type, such as a map or array, ends construction with an exception.
            throw new JSApplicationIllegalArgumentException("Not supported value type. Must be boolean, number or string");
        }
    }

    public void updateValue(Object value) {
        storedValue = value;
        // Assigning the field alone changes only what evaluate returns, so the new value is also
        // passed to the base node's forceUpdateMemoizedValue.
        forceUpdateMemoizedValue(storedValue);
    }

    @Override
    public Object evaluate() {
        return storedValue;
    }
}
