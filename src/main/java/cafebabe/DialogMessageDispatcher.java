/*
 * Takes the oldest pending dialog message from the manager's list and sends it to its target
 * handler, one message per run; a null or empty list is only logged.
 */
package cafebabe;

import android.os.Message;

import java.util.List;

/**
 * 设备添加弹框消息分发类
 */
public class DialogMessageDispatcher implements Runnable {
    public final DeviceAddDialogManager manager;

    public DialogMessageDispatcher(DeviceAddDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<Message> pendingMessages = this.manager.pendingMessages;
        if (pendingMessages == null) {
            AppLogger.warn(true, "fi2", new Object[]{"mDialogQueueList is null"});
        } else if (pendingMessages.isEmpty()) {
            AppLogger.warn(true, "fi2", new Object[]{"takeDialogMsg: mDialogQueue is Empty"});
        } else {
            // Removing index 0 keeps first-in order; a null entry is dropped without sending.
            Message message = this.manager.pendingMessages.remove(0);
            if (message != null) {
                AppLogger.info(true, "fi2", new Object[]{"takeDialogMsg: sendToTarget what = ", Integer.valueOf(message.what)});
                message.sendToTarget();
            }
        }
    }
}
