package cafebabe;

/**
 * Maps the main page's tabs (0 home, 1 store, 2 content, 3 scenes, 4 mine) to the pager's items
 * and back. The store tab has no item when the store is hidden, so the later tabs move one item
 * forward.
 */
public final class PageIndexHelper {
    private static final int TAB_COUNT = 5;
    private static final int STORE_TAB = 1;

    private PageIndexHelper() {
    }

    /**
     * The pager item of a tab, or -1 when the tab has none.
     */
    public static int toItemIndex(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= TAB_COUNT) {
            return -1;
        }
        if (!DeviceUtils2.isVmallHidden()) {
            return pageIndex;
        }
        if (pageIndex == STORE_TAB) {
            return -1;
        }
        return pageIndex > STORE_TAB ? pageIndex - 1 : pageIndex;
    }

    /**
     * The tab shown by a pager item.
     */
    public static int toPageIndex(int itemIndex) {
        if (DeviceUtils2.isVmallHidden() && itemIndex >= STORE_TAB) {
            return itemIndex + 1;
        }
        return itemIndex;
    }
}
