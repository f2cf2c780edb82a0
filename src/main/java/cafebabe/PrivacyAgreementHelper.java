package cafebabe;

/**
 * Whether the user agreed to the privacy statement, so the services that need it may start;
 * PrivacySignManager keeps the sign state.
 */
public final class PrivacyAgreementHelper {
    private PrivacyAgreementHelper() {
    }

    public static boolean isAgreed() {
        return PrivacySignManager.getInstance().isPrivacyAllowed();
    }
}
