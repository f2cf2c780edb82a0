package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorCubeEntity;
import com.huawei.smarthome.common.entity.servicetype.environment.AirDetectorEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers of the air detector pages: reading service data into entities, value ranges and the
 * number patterns of the readings.
 */
public class ServiceUtils {
    public static final String TAG = "ServiceUtils";

    /**
     * Fills the entity from the data of the service with the given id; without such a service the
     * entity is left as it is.
     */
    public static void fillEntity(List<ServiceEntity> services, BaseServiceTypeEntity entity, String serviceId) {
        if (services == null) {
            return;
        }
        for (ServiceEntity service : services) {
            if (service != null && TextUtils.equals(service.getServiceId(), serviceId)) {
                entity.parseJsonData(service.getData());
                return;
            }
        }
    }

    public static AirDetectorCubeEntity getCubeEntity(List<ServiceEntity> services) {
        AirDetectorCubeEntity cubeEntity = new AirDetectorCubeEntity();
        fillEntity(services, cubeEntity, "cube");
        return cubeEntity;
    }

    public static AirDetectorCubeEntity getCubeDeviceInfo(List<ServiceEntity> services) {
        return getCubeEntity(services);
    }

    public static AirDetectorEntity getAirDetectorEntity(List<ServiceEntity> services) {
        AirDetectorEntity airDetectorEntity = new AirDetectorEntity();
        fillEntity(services, airDetectorEntity, "airDetector");
        return airDetectorEntity;
    }

    /**
     * The newest report time of the services (UTC "yyyyMMdd'T'HHmmss'Z'"); null when none can be
     * read.
     */
    public static Date getLatestRefreshTime(List<ServiceEntity> services) {
        if (services == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date latest = null;
        for (ServiceEntity service : services) {
            if (service == null || TextUtils.isEmpty(service.getTimeStamp())) {
                continue;
            }
            try {
                Date date = format.parse(service.getTimeStamp());
                if (latest == null || date.after(latest)) {
                    latest = date;
                }
            } catch (ParseException e) {
                AppLogger.warn(true, TAG, "unreadable service time");
            }
        }
        return latest;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The value when it lies within min and max; belowValue below the range, aboveValue above it.
     */
    public static int clampOrDefault(int value, int min, int max, int belowValue, int aboveValue) {
        if (value < min) {
            return belowValue;
        }
        return value > max ? aboveValue : value;
    }

    public static float clampOrDefault(float value, float min, float max, float belowValue, float aboveValue) {
        if (value < min) {
            return belowValue;
        }
        return value > max ? aboveValue : value;
    }

    /**
     * Formaldehyde readings keep two decimals; PM2.5 readings are whole numbers.
     */
    public static String getValuePattern(boolean isHcho) {
        return isHcho ? "0.00" : "0";
    }

    public static String getNoDataPattern(boolean isHcho) {
        return getValuePattern(isHcho);
    }
}
