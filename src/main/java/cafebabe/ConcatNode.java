/*
 * Joins the current values of the nodes listed in the config's "input" array into one string, in
 * array order, each time the node is evaluated.
 */
package cafebabe;

import com.facebook.react.bridge.ReadableMap;

import java.text.NumberFormat;
import java.util.Locale;

public class ConcatNode extends ExpressionNode {

    /**
     * The English locale fixes the dot as the decimal separator, and grouping is off. The default
     * limit of three fraction digits still applies, so 1234.0 gives "1234" and 1.23456 gives
     * "1.235".
     */
    public static final NumberFormat DECIMAL_FORMAT = NumberFormat.getInstance(Locale.ENGLISH);

    static {
        DECIMAL_FORMAT.setMinimumFractionDigits(0);
        DECIMAL_FORMAT.setGroupingUsed(false);
    }

    public final int[] inputNodeIds;

    public ConcatNode(int nodeId, ReadableMap config, NodesContext context) {
        super(nodeId, config, context);
        this.inputNodeIds = NodeArrayUtils.toIntArray(config.getArray("input"));
    }

    @Override
    public Object evaluate() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.inputNodeIds.length; i++) {
            Object nodeValue = mNodesManager.getNode(this.inputNodeIds[i], ExpressionNode.class).value();
            if (nodeValue instanceof Double) {
                nodeValue = DECIMAL_FORMAT.format((Double) nodeValue);
            }
            // Non-Double values are appended as their string form, so a null value adds the text
            // "null".
            builder.append(nodeValue);
        }
        return builder.toString();
    }
}
