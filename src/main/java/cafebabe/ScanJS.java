package cafebabe;

/**
 * The MeeTime push message as PushVoipManager.processMeeTimeMessage parses it: only whether it
 * parses is used, none of its fields.
 */
public class ScanJS {
}
