/*
 * Tests host:port parsing: the port comes after the last colon, and a missing, non-numeric or zero
 * port falls back to the given default, which toString then prints.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HostPortTest {
    @Test
    public void parseSplitsAtTheLastColonAndKeepsTheDefaultForMissingOrBadPorts() {
        HostPort withPort = HostPort.parse("push.example.com:5222", 443);
        assertEquals("push.example.com", withPort.host);
        assertEquals(5222, withPort.port);
        assertEquals("push.example.com:443", HostPort.parse("push.example.com", 443).toString());
        assertEquals("push.example.com:443", HostPort.parse("push.example.com:x", 443).toString());
        assertEquals("push.example.com:443", HostPort.parse("push.example.com:0", 443).toString());
        // Splitting at the last colon keeps a bracketed IPv6 host whole.
        assertEquals("[::1]:80", HostPort.parse("[::1]:80", 443).toString());
        // a port of 0 is left out of the text
        assertEquals("push.example.com", HostPort.parse("push.example.com", 0).toString());
    }
}
