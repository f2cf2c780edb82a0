package cafebabe;

/**
 * One request the portal page's proxy hands to the device: its connection id and the request
 * text; MessageSender splits it into "id-index#" packets.
 */
public class DeviceMessage {
    public int id;

    public String data;
}
