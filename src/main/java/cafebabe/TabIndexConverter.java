package cafebabe;

/**
 * Converts between the tab indexes of the main page (HOME_TAB 0 to PERSONAL_TAB 4) and the item
 * indexes of the bottom navigation view. MainActivity adds no menu item for the store tab when the
 * store is hidden, so the items follow the pager's items (PageIndexHelper).
 */
public class TabIndexConverter {
    private TabIndexConverter() {
    }

    public static int toTabIndex(int viewIndex) {
        return PageIndexHelper.toPageIndex(viewIndex);
    }

    public static int toViewIndex(int tabIndex) {
        return PageIndexHelper.toItemIndex(tabIndex);
    }
}
