package cafebabe;

public final class HostPort {
    public String host;
    public int port;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Splits at the last colon. Example: "a.b:8080" with default 443 gives host "a.b", port 8080;
     * "a.b:x" or "a.b:0" gives host "a.b", port 443. address must not be null.
     */
    public static HostPort parse(String address, int port) {
        int colonIndex = address.lastIndexOf(":");
        if (colonIndex != -1) {
            String hostPart = address.substring(0, colonIndex);
            try {
                int parsedPort = Integer.parseInt(address.substring(colonIndex + 1));
                if (parsedPort > 0) {
                    port = parsedPort;
                }
            } catch (NumberFormatException unused) {
                // an unparsable port keeps the default
            }
            address = hostPart;
        }
        return new HostPort(address, port);
    }

    @Override
    public String toString() {
        // A port of 0 or below is left out of the text.
        if (this.port > 0) {
            return this.host + ":" + this.port;
        }
        return this.host;
    }
}
