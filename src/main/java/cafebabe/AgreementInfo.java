package cafebabe;

/**
 * The signed state of one agreement (the user agreement or the privacy statement) in the stored
 * sign record: its state (0 or more when signed) and the version (date as yyyyMMdd) signed.
 */
public class AgreementInfo {
    public int state;

    public int version;
}
