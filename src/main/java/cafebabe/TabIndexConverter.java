package cafebabe;

/**
 * Converts between the tab indexes of the main page (HOME_TAB 0 to PERSONAL_TAB 4) and the item
 * indexes of the bottom navigation view. MainActivity adds one menu item per tab, in tab order,
 * so both run 0 to 4 in step: the conversion keeps the number.
 */
public class TabIndexConverter {
    private TabIndexConverter() {
    }

    public static int toTabIndex(int viewIndex) {
        return viewIndex;
    }

    public static int toViewIndex(int tabIndex) {
        return tabIndex;
    }
}
