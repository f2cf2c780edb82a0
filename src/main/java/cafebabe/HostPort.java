package cafebabe;

public final class HostPort {
    public String host;
    public int port;

    public HostPort(String str, int i) {
        this.host = str;
        this.port = i;
    }

    /**
     * Splits at the last colon. Example: "a.b:8080" with default 443 gives host "a.b", port 8080;
     * "a.b:x" or "a.b:0" gives host "a.b", port 443. str must not be null.
     */
    public static HostPort parse(String str, int i) {
        int lastIndexOf = str.lastIndexOf(":");
        if (lastIndexOf != -1) {
            String hostPart = str.substring(0, lastIndexOf);
            try {
                int parseInt = Integer.parseInt(str.substring(lastIndexOf + 1));
                if (parseInt > 0) {
                    i = parseInt;
                }
            } catch (NumberFormatException unused) {
                // an unparsable port keeps the default
            }
            str = hostPart;
        }
        return new HostPort(str, i);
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
