package cafebabe;

import java.util.List;

/**
 * Settings of one local CoAP scan: how often and how many times the discovery request is sent,
 * how long answers are awaited after the last send, and the addresses it goes to (the multicast
 * group, followed by known device IPs when unicast is on).
 */
public class ScanConfig {
    public int sendCount;

    public int sendInterval;

    public int receiveTimeout;

    public List<String> targetAddresses;
}
