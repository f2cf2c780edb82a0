package cafebabe;

/**
 * The control-service message a device sends over the Wi-Fi Aware (NAN) session
 * (WifiAwareManager parses the message content into it). The session only checks that the content
 * is such an object before it acknowledges the message; no field of it is read in the tree.
 */
public class ControlServiceEntity {
}
