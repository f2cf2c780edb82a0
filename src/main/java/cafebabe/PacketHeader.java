package cafebabe;

/**
 * The header of one packet of a split message: the request it belongs to and its place in it.
 */
public class PacketHeader {
    public int reqId;
    public int sequence;
}
