/*
 * Builds each service path as compile-time string constants by joining one shared prefix with a
 * call name. The class holds no state and cannot be instantiated, so it only groups these strings.
 */
package app.net.request;

/**
 * Paths of the partner cloud's service calls, relative to the SDK's server address
 * (Constant.SERVER_ADDRESS); each path is the service's call name.
 */
public final class ApiPaths {
    /**
     * Every path below is built from this prefix, so changing it moves all of them at once. Each
     * path is a constant expression, so other classes compile the full string in directly and keep
     * the old value until they are recompiled.
     */
    private static final String SERVICE = "/c/service/";

    /**
     * For example, "/c/service/" + "bindDevice" gives "/c/service/bindDevice".
     */
    public static final String BIND_DEVICE_URL = SERVICE + "bindDevice";
    public static final String BIND_SHARE_DEVICE = SERVICE + "bindShareDevice";
    public static final String BIND_STATUS = SERVICE + "bindStatus";
    public static final String CHECK_DEVICE_OTA = SERVICE + "checkDeviceOta";
    public static final String CONTROL_CARD = SERVICE + "controlCard";
    public static final String DEVICE_LIST = SERVICE + "deviceList";
    public static final String DEVICE_TIME_TASK = SERVICE + "deviceTimeTask";
    public static final String EDIT_DEVICE_NAME = SERVICE + "editDeviceName";
    public static final String GENERATE_SHARED_TOKEN = SERVICE + "generateSharedToken";
    public static final String GET_CARD_LIST = SERVICE + "getCardList";
    public static final String GET_DEVICE_OTA_PROGRESS = SERVICE + "getDeviceOtaProgress";
    public static final String GET_DEVICE_OTA_TIPS = SERVICE + "getDeviceOtaTips";
    public static final String GET_DEVICE_PROPERTIES = SERVICE + "getDeviceProperties";
    public static final String GET_DEVICE_STATUS = SERVICE + "getDeviceStatus";
    public static final String GET_POPULAR_CATEGORY_LIST = SERVICE + "getPopularCategoryList";
    public static final String GET_PRODUCT_INFOS = SERVICE + "getProductInfos";
    public static final String GET_PRODUCT_MANUAL = SERVICE + "getProductManual";
    public static final String GET_PRODUCT_OR_BRAND = SERVICE + "getProductOrBrand";
    public static final String GET_SHARE_DEVICE_LIST = SERVICE + "getShareDeviceList";
    public static final String GET_SNAPSHOT = SERVICE + "getSnapshot";
    public static final String GET_SUB_DEVICES = SERVICE + "getSubDevices";
    public static final String PRODUCT_BY_PUID = SERVICE + "productByPuid";
    public static final String PRODUCT_DESC = SERVICE + "productDesc";
    public static final String START_DEVICE_OTA = SERVICE + "startDeviceOta";
    public static final String UNBIND_DEVICE = SERVICE + "unbindDevice";
    public static final String UNSHARED_DEVICE = SERVICE + "unsharedDevice";
    /**
     * The field is referenced by this name exactly as written, and its value follows the same
     * pattern as the others.
     */
    public static final String checkJavsStatus = SERVICE + "checkJavsStatus";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ApiPaths() {
    }
}
