package cafebabe;

/**
 * Reports the result of answering a home invitation to the user; the codes and messages are those
 * of the family group invitations (see DeviceListFilter.handleResult).
 */
public final class JoinHomeFilter {
    private JoinHomeFilter() {
    }

    public static void handleResult(int code, String action, boolean isAgree) {
        DeviceListFilter.handleResult(code, action, isAgree);
    }
}
