/*
 * A PING packet with command "PING", no initial data, packet id "0" and packet type 0. It
 * serializes to nothing while its payload is empty, and it defers to the base packet once a
 * payload exists.
 */
package cafebabe;

import java.nio.ByteBuffer;

/**
 * 设备PING指令
 */
public final class PingCommand extends CompressedPacket {
    /**
     * 设备PING指令
     */
    public PingCommand() {
        setCommand("PING", null);
        this.header.hasPacketId = true;
        this.header.packetId = "0";
        setPacketType(0);
    }

    @Override
    public ByteBuffer serialize(ByteBuffer byteBuffer) {
        // With an empty payload the buffer is returned untouched and the length below is 0, so the
        // two methods agree.
        if (getPayload().length == 0) {
            return byteBuffer;
        }
        return super.serialize(byteBuffer);
    }

    @Override
    public int getSerializedLength() {
        if (getPayload().length == 0) {
            return 0;
        }
        return super.getSerializedLength();
    }
}
