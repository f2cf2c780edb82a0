package cafebabe;

/**
 * One performance record of the push client: its type, key and code, the value counted, how
 * often and with how many bytes, and the extra text and client version it came with. Stored as
 * "type#key#code#value" ({@link ListUtil2#formatPerKey}, {@link ListUtil2#parsePerKey}).
 */
public class EnvKey extends ReportEvent {
    public int type;

    public String key;

    public int code;

    public int value;

    public long counter;

    public long size;

    public String extra;

    public String version;
}
