package cafebabe;

/**
 * One shared StatusBarHelper, for pages that set their immersive status bar through it.
 */
public class ImmersiveManager extends StatusBarHelper {
    private static final ImmersiveManager INSTANCE = new ImmersiveManager();

    public static ImmersiveManager getInstance() {
        return INSTANCE;
    }
}
