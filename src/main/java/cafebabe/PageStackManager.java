package cafebabe;

/**
 * The add-device pages' view of the activity stack: going back to the main page finishes the
 * pages above it (see ActivityStackManager2).
 */
public final class PageStackManager {
    private static final PageStackManager INSTANCE = new PageStackManager();

    private PageStackManager() {
    }

    public static PageStackManager getInstance() {
        return INSTANCE;
    }

    public void backToMain() {
        ActivityStackManager2.getInstance().popToActivity("com.huawei.smarthome.activity.MainActivity");
    }
}
