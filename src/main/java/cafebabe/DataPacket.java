/*
 * Pairs a packet header with its raw payload bytes; both stay null until set.
 */
package cafebabe;

public class DataPacket {
    public PacketHeader header;

    public byte[] payload;
}
