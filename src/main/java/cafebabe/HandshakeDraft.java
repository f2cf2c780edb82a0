package cafebabe;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.Framedata;

/**
 * Declares a WebSocket handshake draft: it checks whether a protocol name is accepted or matched,
 * creates and processes handshakes on frame data, post-processes frames, and can be copied and
 * reset.
 */
public interface HandshakeDraft  {

    boolean acceptsProtocol( String protocol );

    boolean matchesProtocol( String protocol );

    void postProcess( Framedata linebuf ) throws InvalidDataException;

    void createHandshake(Framedata linebuf );

    void processHandshake( Framedata linebuf ) throws InvalidDataException;

    HandshakeDraft copy();

    void reset();

    String getProtocolName();

    String toString();
}
