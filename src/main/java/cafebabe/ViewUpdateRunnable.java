/*
 * Guarded runnable that drains a queue of pending view updates and applies each task's props to
 * its view through the view manager. A task whose tag no longer resolves to a shadow node is
 * skipped but still removed from the queue. After draining, view updates are dispatched only if
 * the UI operation queue was empty when the run started. Any exception thrown here goes to the
 * React context's exception handler rather than crashing the calling thread.
 */
package cafebabe;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.UIManagerReanimatedHelper;

import java.util.Queue;

/**
 * View update runnable used to set final view props
 */
public class ViewUpdateRunnable extends GuardedRunnable {
    public final NodesContext uiManager;
    public final Queue pendingUpdates;

    public ViewUpdateRunnable(
            final NodesContext uiManager,
            final ReactContext context,
            final Queue pendingUpdates) {
        super(context);
        this.uiManager = uiManager;
        this.pendingUpdates = pendingUpdates;
    }

    @Override
    public void runGuarded() {
        // Checked once, before the loop, so the updates applied below cannot change this decision.
        final boolean noContextUpdatesAtThisFrame = UIManagerReanimatedHelper.isOperationQueueEmpty(uiManager.uiImpl);
        while (!pendingUpdates.isEmpty()) {
            NodesContext.ViewUpdateTask head = (NodesContext.ViewUpdateTask) pendingUpdates.remove();
            // The shadow node supplies the view class, which updateView needs along with the tag
            // and the props.
            ReactShadowNode shadowNode = uiManager.uiImpl.resolveShadowNode(head.viewTag);
            if (shadowNode != null) {
                uiManager.viewManager.updateView(
                        head.viewTag,
                        shadowNode.getViewClass(),
                        head.props);
            }
        }
        if (noContextUpdatesAtThisFrame) {
            // run uiUpdates only if there are no other updates at this frame
            uiManager.uiImpl.dispatchViewUpdates(-1);
        }
    }
}
