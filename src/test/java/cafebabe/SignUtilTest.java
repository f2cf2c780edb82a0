package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignUtilTest {
    @Test
    public void theSignatureIsBase64OfHmacSha256AndNoKeyGivesNone() {
        // RFC 4231 test case 2
        assertEquals("W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM=",
                SignUtil.sign("Jefe", "what do ya want for nothing?"));
        // the text postVmall signs: device code, Base64 of "SMARTHOME", the time stamp
        String signed = "dev-code" + SecurityHelper.encodeBase64("SMARTHOME".getBytes()) + "2026-12-15 11:40:10 +0000";
        assertEquals("y20GicoGfC7seM6lsLfZhTM29oyovN/rQXJm0P4YmHU=", SignUtil.sign("vk", signed));
        // no Vmall key configured: no signature, so postVmall adds no signature headers
        assertEquals("", SignUtil.sign(ConfigReader.getValue("VK"), signed));
        assertEquals("", SignUtil.sign(null, signed));
        assertEquals("", SignUtil.sign("vk", null));
    }
}
