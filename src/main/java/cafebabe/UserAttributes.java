package cafebabe;

/**
 * The signed-in user as the analytics collector attaches it to its events: the user id (stored or
 * encoded, as AnalyticsReporter builds it) and the phone location, as UserLocationParams sends them.
 */
public class UserAttributes extends UserLocationParams {
    public UserAttributes(String userId, String phoneLocation) {
        super(userId, phoneLocation);
    }
}
