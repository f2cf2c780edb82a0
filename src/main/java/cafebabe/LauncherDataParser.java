/*
 * Copies the query of a launch uri field by field onto a LauncherDataEntity, checking no values
 * apart from splitting feedKeys.
 */
package cafebabe;

import android.net.Uri;

import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a launch deep link into a LauncherDataEntity: each query parameter named like an entity
 * field fills that field, and the bundle map keeps every parameter.
 */
public class LauncherDataParser {
    private LauncherDataParser() {
    }

    /**
     * Never null: a null or opaque uri gives an empty entity.
     */
    public static LauncherDataEntity parseLauncherData(Uri uri) {
        LauncherDataEntity entity = new LauncherDataEntity();
        // Opaque uris such as "mailto:x" have no parsable query, and Uri.getQueryParameterNames
        // throws for them, hence the early return.
        if (uri == null || uri.isOpaque()) {
            return entity;
        }
        Map<String, String> params = new HashMap<>();
        // A repeated name keeps only its first value, as getQueryParameter returns it, already
        // decoded; for example "?a=1&a=2" stores a=1.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        // Absent parameters leave the matching fields null.
        entity.setBundleMap(params);
        entity.setType(params.get("type"));
        entity.setSubtype(params.get("subtype"));
        entity.setAction(params.get("action"));
        entity.setProductId(params.get("productId"));
        entity.setDeviceId(params.get("deviceId"));
        entity.setDeviceType(params.get("deviceType"));
        entity.setDeviceInfo(params.get("deviceInfo"));
        entity.setSn(params.get("sn"));
        entity.setPin(params.get("pin"));
        entity.setMenu(params.get("menu"));
        entity.setFlag(params.get("flag"));
        entity.setFlagJumpFrom(params.get("flagJumpFrom"));
        entity.setUserId(params.get("userId"));
        entity.setConditionId(params.get("conditionId"));
        entity.setExtendData(params.get("extendData"));
        entity.setExtendParam(params.get("extendParam"));
        entity.setAccessPointMac(params.get("accessPointMac"));
        entity.setStationMac(params.get("stationMac"));
        entity.setBusinessId(ListUtils.parseInt(params.get("businessId")));
        entity.setFeedId(ListUtils.parseInt(params.get("feedId")));
        String feedKeys = params.get("feedKeys");
        // "a,b" gives the fixed-size list [a, b]; a trailing comma adds no empty key because
        // String.split drops trailing empty strings. An absent or empty value leaves the field
        // untouched.
        if (feedKeys != null && !feedKeys.isEmpty()) {
            entity.setFeedKeys(Arrays.asList(feedKeys.split(",")));
        }
        return entity;
    }
}
