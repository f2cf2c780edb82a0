package cafebabe;

/**
 * The product categories a third party supports (the category list of the third-party device
 * pages).
 */
public final class ThirdDeviceCategories {
    private ThirdDeviceCategories() {
    }

    /**
     * One category row of the list.
     */
    public static class Category {
    }
}
