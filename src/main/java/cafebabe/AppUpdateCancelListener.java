package cafebabe;

/**
 * Cancel of the app new-version dialog on the main page: only closes it, as the router one does.
 */
public class AppUpdateCancelListener extends RouterUpdateCancelListener {
    public AppUpdateCancelListener(DeviceDialogManager dialogManager) {
        super(dialogManager);
    }
}
