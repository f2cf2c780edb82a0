package cafebabe;

/**
 * The state of a multicast network config: whether the Wi-Fi info is still being sent.
 */
public class MulticastConfigState {
    public volatile boolean sending;
}
