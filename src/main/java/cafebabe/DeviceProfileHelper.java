package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceprofile.Attribute;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.RelatedField;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the profile of each product a device page opened, and reads from it the fields tied to
 * one value of a characteristic (for example what a mode allows) and the values an attribute can
 * take.
 */
public final class DeviceProfileHelper {
    private static final Map<String, DeviceProfileConfig> PROFILE_CONFIGS = new ConcurrentHashMap<>(8);

    private DeviceProfileHelper() {
    }

    public static void saveProfileConfig(String productId, DeviceProfileConfig profileConfig) {
        if (TextUtils.isEmpty(productId) || profileConfig == null) {
            return;
        }
        PROFILE_CONFIGS.put(productId, profileConfig);
    }

    /**
     * The related fields the saved profile of the product gives for the value of the service's
     * characteristic; an empty list when there are none.
     */
    public static List<RelatedField> getRelatedFields(String productId, String serviceId, String characteristicName,
        int value) {
        DeviceProfileConfig profileConfig = productId == null ? null : PROFILE_CONFIGS.get(productId);
        if (profileConfig == null || profileConfig.getServices() == null) {
            return Collections.emptyList();
        }
        for (ServiceInfo service : profileConfig.getServices()) {
            if (service == null || !TextUtils.equals(service.getServiceId(), serviceId)
                || service.getCharacteristics() == null) {
                continue;
            }
            for (CharacteristicInfo characteristic : service.getCharacteristics()) {
                if (characteristic == null || !TextUtils.equals(characteristic.getCharacteristicName(), characteristicName)
                    || characteristic.getEnumList() == null) {
                    continue;
                }
                for (EnumInfo enumInfo : characteristic.getEnumList()) {
                    if (enumInfo != null && enumInfo.getEnumValue() == value && enumInfo.getRelatedFields() != null) {
                        return enumInfo.getRelatedFields();
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * The enum values of the attribute, in profile order.
     */
    public static ArrayList<Integer> getEnumValues(Attribute attribute) {
        ArrayList<Integer> values = new ArrayList<>(10);
        if (attribute == null || attribute.getEnumList() == null) {
            return values;
        }
        for (EnumInfo enumInfo : attribute.getEnumList()) {
            if (enumInfo != null) {
                values.add(enumInfo.getEnumValue());
            }
        }
        return values;
    }

    /**
     * The values the attribute can take: its enum values, or else min to max by step (step 1 when
     * missing).
     */
    public static List<Integer> getAttributeValues(Attribute attribute) {
        List<Integer> values = getEnumValues(attribute);
        if (!values.isEmpty() || attribute == null || attribute.getMin() == null || attribute.getMax() == null) {
            return values;
        }
        int step = attribute.getStep() == null || attribute.getStep() <= 0 ? 1 : attribute.getStep();
        for (int value = attribute.getMin(); value <= attribute.getMax(); value += step) {
            values.add(value);
        }
        return values;
    }

    public static Integer[] getValueRange(Attribute attribute) {
        return getAttributeValues(attribute).toArray(new Integer[0]);
    }
}
