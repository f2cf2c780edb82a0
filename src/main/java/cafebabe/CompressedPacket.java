package cafebabe;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A push connection packet: a header (channel, user, command, packet id) and a payload.
 */
public class CompressedPacket {
    private static final AtomicLong ID_COUNTER = new AtomicLong();

    /**
     * The packet's header fields.
     */
    public static class Header {
        public int channel;
        public String userId;
        public String command;
        public String subCommand;
        public boolean hasPacketId;
        public String packetId;
    }

    public final Header header = new Header();

    /** Package the packet is sent for. */
    public String source;

    public int flag;

    /** 1 for a packet the client sends up to the server. */
    public int direction;

    /** The connection's security of the payload; null when it is sent plain. */
    public String security;

    private int packetType = 1;

    private byte[] payload = new byte[0];

    public void setChannel(int channel) {
        header.channel = channel;
    }

    public void setUserId(String userId) {
        header.userId = userId;
    }

    public void setCommand(String command, String subCommand) {
        header.command = command;
        header.subCommand = subCommand;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public void setPacketId(String packetId) {
        header.hasPacketId = true;
        header.packetId = packetId;
    }

    /**
     * The packet id; a new one is made the first time it is asked for.
     */
    public String getPacketId() {
        if (!header.hasPacketId) {
            setPacketId(String.valueOf(ID_COUNTER.incrementAndGet()));
        }
        return header.packetId;
    }

    public void setPayload(byte[] data, String security) {
        payload = data == null ? new byte[0] : data;
        this.security = security;
    }

    public byte[] getPayload() {
        return payload;
    }

    private byte[] headerBytes() {
        StringBuilder builder = new StringBuilder();
        builder.append(header.channel).append('\n')
            .append(header.userId == null ? "" : header.userId).append('\n')
            .append(header.command == null ? "" : header.command).append('\n')
            .append(header.subCommand == null ? "" : header.subCommand).append('\n')
            .append(header.hasPacketId ? header.packetId : "");
        return builder.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Writes type, flag, header and payload (each block led by its length) into the buffer,
     * growing it when it is too small; returns the buffer written to.
     */
    public ByteBuffer serialize(ByteBuffer byteBuffer) {
        byte[] head = headerBytes();
        int length = getSerializedLength();
        ByteBuffer buffer = byteBuffer;
        if (buffer == null || buffer.remaining() < length) {
            ByteBuffer bigger = ByteBuffer.allocate((buffer == null ? 0 : buffer.position()) + length);
            if (buffer != null) {
                buffer.flip();
                bigger.put(buffer);
            }
            buffer = bigger;
        }
        buffer.putShort((short) packetType);
        buffer.putShort((short) flag);
        buffer.putInt(head.length);
        buffer.put(head);
        buffer.putInt(payload.length);
        buffer.put(payload);
        return buffer;
    }

    public int getSerializedLength() {
        return 2 + 2 + 4 + headerBytes().length + 4 + payload.length;
    }

    @Override
    public String toString() {
        return "Blob [chid=" + header.channel + "; Id=" + header.packetId + "; cmd=" + header.command
            + "; type=" + packetType + "; from=" + header.userId + " ]";
    }
}
