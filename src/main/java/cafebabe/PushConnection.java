package cafebabe;

/**
 * The push service's open connection (XMPushService.j): sends a packet built for the push
 * server. The service holds none until a connection is opened.
 */
public interface PushConnection {
    void send(CompressedPacket packet);
}
