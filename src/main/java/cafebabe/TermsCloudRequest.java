package cafebabe;

/**
 * Cloud queries of the terms check: whether the user signed the terms, and whether the signed
 * versions are still the current ones (the privacy sign service queries).
 */
public final class TermsCloudRequest {
    private TermsCloudRequest() {
    }

    public static void querySignInfo(String termsType, ResultCallback2 callback) {
        PrivacySignHelper.queryTermsSign(termsType, callback);
    }

    public static void queryVersionInfo(String termsType, ResultCallback2 callback) {
        PrivacySignHelper.queryVersionState(termsType, callback);
    }
}
