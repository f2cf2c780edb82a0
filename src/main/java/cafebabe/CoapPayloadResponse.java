/*
 * Wraps a CoAP response that must not be null and reads its payload from it on each call.
 */
package cafebabe;

import androidx.annotation.NonNull;

import org.eclipse.californium.core.coap.Response;

public class CoapPayloadResponse {
    public Response response;

    public CoapPayloadResponse(@NonNull Response response) {
        this.response = response;
    }

    public byte[] getPayload() {
        return this.response.getPayload();
    }
}
