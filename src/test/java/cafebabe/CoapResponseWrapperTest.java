/*
 * Checks that the wrapper takes the token from the Californium response it holds. With no response
 * it answers null for code, options and payload string, zero for the message id, and empty arrays
 * for payload and token.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.core.coap.Token;
import org.junit.Test;

public class CoapResponseWrapperTest {
    @Test
    public void theTokenComesFromTheResponseAndAMissingResponseOrTokenGivesFallbacks() {
        Response response = new Response(CoAP.ResponseCode.CONTENT);
        response.setToken(new Token(new byte[]{9, 8}));
        CoapResponseWrapper wrapper = new CoapResponseWrapper(response);
        assertArrayEquals(new byte[]{9, 8}, wrapper.getToken());

        CoapResponseWrapper empty = new CoapResponseWrapper(null);
        assertNull(empty.getResponseCode());
        assertEquals(0, empty.getMessageId());
        assertNull(empty.getOptions());
        assertNull(empty.getPayloadString());
        assertArrayEquals(new byte[0], empty.getPayload());
        assertArrayEquals(new byte[0], empty.getToken());
        // A response whose token was never set also yields an empty token array rather than null.
        assertArrayEquals(new byte[0], new CoapResponseWrapper(new Response(CoAP.ResponseCode.CONTENT)).getToken());
    }
}
