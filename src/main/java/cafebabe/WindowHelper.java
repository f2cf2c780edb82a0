package cafebabe;

/**
 * Holds the widths, in px, of the side panes of the pad layout (the left navigation bar and the
 * left card); 0 while a pane is not shown. PadLayoutUtil takes them off the screen width.
 */
public class WindowHelper {
    public int leftNaviWidth;
    public int leftCardWidth;

    public static class Holder {
        public static final WindowHelper INSTANCE = new WindowHelper();
    }

    public static WindowHelper getInstance() {
        return Holder.INSTANCE;
    }
}
