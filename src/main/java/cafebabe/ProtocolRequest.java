package cafebabe;

import java.util.ArrayList;
import java.util.List;

/**
 * One command queued for the earphone link: its mode and type (matched against the reply), the
 * packets written for it, the callback of the reply and the resend timeout.
 */
public class ProtocolRequest {
    public byte mode;
    public byte type;
    public final List<byte[]> packets = new ArrayList<>();
    public RequestCallback2 callback;
    public long timeoutMs;
}
