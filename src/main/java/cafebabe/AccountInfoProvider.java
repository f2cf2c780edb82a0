package cafebabe;

/**
 * The session tokens the history-router detection hands over for the router the phone is joined
 * to (SmartConnectionManager.processHistoryRouter): kept for the local router requests.
 */
public final class AccountInfoProvider {
    public static volatile String accessToken = "";

    public static volatile String refreshToken = "";

    private AccountInfoProvider() {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
