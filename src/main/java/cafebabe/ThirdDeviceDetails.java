package cafebabe;

/**
 * The products of one third-party category (the detail list of the third-party device pages).
 */
public final class ThirdDeviceDetails {
    private ThirdDeviceDetails() {
    }

    /**
     * One product row of the list.
     */
    public static class Detail {
    }
}
