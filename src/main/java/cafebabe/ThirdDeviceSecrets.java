package cafebabe;

/**
 * The signing secrets of the third-party device platform's open API (the device unbind request),
 * for the commercial and the test cloud.
 */
public final class ThirdDeviceSecrets {
    // The key material is not in the sources: both secrets are empty.
    public static final String commercialSecret = "";

    public static final String testSecret = "";

    private ThirdDeviceSecrets() {
    }
}
