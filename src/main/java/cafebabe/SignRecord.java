package cafebabe;

/**
 * One day of the daily sign-in card: its date label, the points it gives and whether it is
 * signed (1) or not (0). The privacy sign flow also stores the signed agreement and privacy
 * statement in this record (agreement, privacy).
 */
public class SignRecord {
    public String dateText;

    public String pointsText;

    public int signStatus;

    /**
     * The sign animation still has to play for this day.
     */
    public boolean needAnimation;

    public AgreementInfo agreement;

    public AgreementInfo privacy;
}
