/*
 * Deduplicates a FAQ device list and drops each entry that is already added locally, or whose
 * product id belongs to a locally stored device of one of three type ids. The device database is
 * read once per call to collect those product ids, then each FAQ entry is checked against it. It
 * also holds public static lookup maps that start out null.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.local.faq.model.response.FaqMyDevicesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaqDeviceFilter {
    public static final String TAG = "mq4";
    /**
     * Only devices of these type ids give product ids that exclude FAQ entries; devices of any
     * other type add nothing.
     */
    public static final List<String> deviceTypeIds = Arrays.asList("A0A", "020", "00A");
    public static Map<String, String> deviceNameMap;
    public static Map<String, String> deviceIconMap;
    public static Map<String, String> deviceTypeMap;

    /**
     * Local lookups of the FAQ detail page, filled on first use: error code to category code,
     * error code to FAQ code, and knowledge id to title.
     */
    public static Map<String, String> categoryCodeMap;

    public static Map<String, String> faqCodeMap;

    public static Map<String, String> knowledgeTitleMap;

    public static String getProductBrand() {
        return SystemPropertyUtils.getProperty("ro.product.brand", "");
    }

    /**
     * Result order follows the HashSet, not the input, and entries equal by equals and hashCode
     * collapse to one. A null response gives an empty list; a null entry survives deduplication
     * but is skipped in the filter loop.
     */
    public static List<FaqMyDevicesResponse.FaqMyDevice> filterFaqDevices(List<FaqMyDevicesResponse.FaqMyDevice> response) {
        List<FaqMyDevicesResponse.FaqMyDevice> faqMyDeviceList = new ArrayList<>(20);
        Set<FaqMyDevicesResponse.FaqMyDevice> faqMyDeviceSet = new HashSet<>(20);
        if (response != null) {
            faqMyDeviceSet.addAll(response);
        }
        faqMyDeviceList.addAll(faqMyDeviceSet);
        List<FaqMyDevicesResponse.FaqMyDevice> filteredList = new ArrayList<>(faqMyDeviceList.size());
        List<String> prodIdList = new ArrayList<>(10);
        // The loop below has no null check, so this call must return a list.
        List<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
        for (MainHelpEntity device : deviceList) {
            if (device != null && deviceTypeIds.contains(device.getDeviceTypeId())) {
                List<String> prodIds = device.getProdIdList();
                if (prodIds != null) {
                    prodIdList.addAll(prodIds);
                }
            }
        }
        for (FaqMyDevicesResponse.FaqMyDevice device : faqMyDeviceList) {
            if (device != null) {
                boolean isDeviceAdded = DeviceConverter.isDeviceAdded(
                        DataBaseApiBase.getSingleDevice(device.getDeviceId()));
                // An entry is kept only if it is not added locally and its product id is absent
                // from the collected ids; contains is a linear scan, so cost grows with FAQ
                // entries times collected ids.
                if (!isDeviceAdded && !prodIdList.contains(device.getProdId())) {
                    filteredList.add(device);
                }
            }
        }
        return filteredList;
    }
}
