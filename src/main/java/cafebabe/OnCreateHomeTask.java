package cafebabe;

/**
 * After the owner's home was created (or its creation answered): when the home has not been
 * renamed yet, it gets its original name as after a cloud login (see HomeRenameTask).
 */
public class OnCreateHomeTask implements Runnable {
    public final DeviceActionController controller;

    public OnCreateHomeTask(DeviceActionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        new HomeRenameTask(controller).run();
    }
}
