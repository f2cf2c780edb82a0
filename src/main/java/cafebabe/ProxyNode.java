/*
 * Sends value reads, writes and enable state to the node whose id is on top of nodeIds, so pushing
 * or popping ids changes the proxy's target. While reading or writing, it swaps the shared update
 * context name for its own contextName and restores the earlier name afterwards. Enable, disable
 * and isEnabled follow chains of proxies until they reach a BooleanNode.
 */
package cafebabe;

import com.facebook.react.bridge.ReadableMap;

import java.util.Stack;

/**
 * This class is a proxy that will use nodeId value to get the actual node value.
 */

public class ProxyNode extends ComputedNode {

     /**
      * Every method peeks the top id, so the stack must hold at least one id before any of them
      * runs; on an empty stack, peek throws EmptyStackException.
      */
     public final Stack<Integer> nodeIds = new Stack<>();
     public String contextName;

    public ProxyNode(int nodeID, ReadableMap config, NodesContext manager) {
        super(nodeID, config, manager);
    }

    @Override
    public void updateValue(Object value) {
        // The target must be a ComputedNode, because the write is cast to one.
        ExpressionNode node = mNodesManager.findNodeById(nodeIds.peek(), ExpressionNode.class);
        final String contextNameTmp = mUpdateContext.contextName;
        mUpdateContext.contextName = this.contextName;
        ((ComputedNode) node).updateValue(value);
        mUpdateContext.contextName = contextNameTmp;
        // Also caches the written value on the proxy itself, so later reads of the proxy see it
        // without calling evaluate again.
        forceUpdateMemoizedValue(value);
    }

    public boolean isEnabled() {
        ExpressionNode node = mNodesManager.findNodeById(nodeIds.peek(), ExpressionNode.class);
        if (node instanceof ProxyNode) {
            return ((ProxyNode) node).isEnabled();
        }
        return ((BooleanNode) node).value;
    }

    public void enable() {
        ExpressionNode node = mNodesManager.findNodeById(nodeIds.peek(), ExpressionNode.class);
        if (node instanceof ProxyNode) {
            ((ProxyNode) node).enable();
        } else {
            BooleanNode boolNode = (BooleanNode) node;
            boolean prev = boolNode.value;
            boolNode.value = true;
            // Only a change from false to true queues the node and schedules an update; enabling a
            // node that is already on does nothing more.
            if (!prev) {
                boolNode.mNodesManager.pendingNodes.add(boolNode);
                boolNode.mNodesManager.scheduleUpdate();
            }
        }
    }

    /**
     * Unlike enable, clearing the flag queues no node and schedules no update.
     */
    public void disable() {
        ExpressionNode node = mNodesManager.findNodeById(nodeIds.peek(), ExpressionNode.class);
        if (node instanceof ProxyNode) {
            ((ProxyNode) node).disable();
        } else {
            ((BooleanNode) node).value = false;
        }
    }

    @Override
    public Object evaluate() {
        final String contextNameTmp = mUpdateContext.contextName;
        mUpdateContext.contextName = this.contextName;
        ExpressionNode propNode = mNodesManager.findNodeById(nodeIds.peek(), ExpressionNode.class);
        // Read while this proxy's context name is set, so the target resolves its value in that
        // context.
        Object valueInsertedByFirstEvent = propNode.value();
        mUpdateContext.contextName = contextNameTmp;
        return valueInsertedByFirstEvent;
    }
}
