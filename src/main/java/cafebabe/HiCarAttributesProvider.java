package cafebabe;

import android.os.Bundle;

import com.huawei.hicarsdk.capability.attributes.CarAttributes;

/**
 * Reads the attributes of the connected car (its model id parts and unique id) from the car's
 * HiCar service, through the capability CAR_ATTRIBUTES.
 */
public class HiCarAttributesProvider extends HiCarRequestHandler {
    private static volatile HiCarAttributesProvider sInstance;

    public static HiCarAttributesProvider getInstance() {
        if (sInstance == null) {
            synchronized (HiCarAttributesProvider.class) {
                if (sInstance == null) {
                    sInstance = new HiCarAttributesProvider();
                }
            }
        }
        return sInstance;
    }

    /**
     * The reply of an attributes request, handed to the listener as CarAttributes; no bundle
     * gives null.
     */
    public class AttributesCallback extends BundleResultCallback<CarAttributes> {
        public AttributesCallback(HiCarResultListener listener) {
            super((errorCode, msg, data) -> listener.onResult(data));
        }

        @Override
        public CarAttributes parseResult(Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            CarAttributes attributes = new CarAttributes();
            attributes.a = bundle.getInt("errorCode");
            // The keys of the model id parts and the car's id in the reply are not in the sources:
            // they stay empty, so no product matches and the caller answers its failure.
            attributes.b = "";
            attributes.c = "";
            attributes.d = "";
            return attributes;
        }
    }
}
