/*
 * Wraps a Californium CoAP Response so that callers can read its code, message ID, options,
 * payload and token without null checks of their own. Every getter tolerates a missing response by
 * returning a fallback: byte-array getters give an empty array, the message ID gives 0, and the
 * object getters give null.
 */
package cafebabe;

import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Message;
import org.eclipse.californium.core.coap.OptionSet;
import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.elements.util.Bytes;

public class CoapResponseWrapper {
    public Response mResponse;

    public CoapResponseWrapper(Response response) {
        this.mResponse = response;
    }

    public CoAP.ResponseCode getResponseCode() {
        Response response = this.mResponse;
        if (response == null) {
            return null;
        }
        return response.getCode();
    }

    public int getMessageId() {
        Message message = this.mResponse;
        // CoAP message IDs are 16-bit and may legitimately be 0, so a result of 0 alone does not
        // prove that the response is missing.
        if (message == null) {
            return 0;
        }
        return message.getMID();
    }

    public OptionSet getOptions() {
        Message message = this.mResponse;
        if (message == null) {
            return null;
        }
        return message.getOptions();
    }

    public byte[] getPayload() {
        Message message = this.mResponse;
        if (message == null) {
            return new byte[0];
        }
        return message.getPayload();
    }

    public String getPayloadString() {
        Message message = this.mResponse;
        if (message == null) {
            return null;
        }
        return message.getPayloadString();
    }

    public byte[] getToken() {
        Message message = this.mResponse;
        if (message == null) {
            return new byte[0];
        }
        // A response without a token also yields an empty array rather than null.
        Bytes token = message.getToken();
        if (token != null) {
            return token.getBytes();
        }
        return new byte[0];
    }
}
