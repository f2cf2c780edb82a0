package cafebabe;

import android.os.Bundle;

/**
 * The parameters of a request for all the connected car's attributes: the request names no
 * single attribute, so its bundle holds nothing but what the sender adds (the request method).
 */
public class RequestParamsBuilder extends RequestParamsProvider {
    public final HiCarAttributesProvider provider;

    public RequestParamsBuilder(HiCarAttributesProvider provider) {
        this.provider = provider;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }
}
