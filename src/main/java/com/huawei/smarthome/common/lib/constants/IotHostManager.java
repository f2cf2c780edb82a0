/*
 * Holds the app's current cloud host selection: a lazily built singleton picks region-specific
 * branch and port tables, then reads the saved host index and branch index from internal storage
 * and applies them. updateHostMessageWithIndex turns a host index into a server, name and port
 * taken from getCloudHostServers(), CLOUD_HOST_NAMES and sCloudHostPorts, which are read at the
 * same index, and sends the resulting origin to E2eSecurity; updateHostMessageWithTrs does the
 * same from a routing result. The URL getters rebuild their strings on each call from the current
 * server, port and environment path, and use a CDN host when the host index is 0 or 1. The
 * environment setters choose a path by region and by that commercial flag, and persist it under
 * "environment_list" so that refreshEnvironmentList can restore it. The branch tables and
 * sBranchIndex are static, so they are shared across all instances.
 */
package com.huawei.smarthome.common.lib.constants;

import android.text.TextUtils;

import cafebabe.AppBuildHelper;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.e2esecurity.openapi.E2eSecurity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.DeviceEnvironmentUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.db.R;

/**
 * 云云对接连接管理类
 *
 */
public class IotHostManager {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "IotHostManager";

    /**
     * url中的smarthomeUrl和port间隔符
     */
    public static final String COLON = ":";

    /**
     * mCloudUrl头
     */
    public static final String URL_HEADER = DomainConfig.getInstance().getHttpsTag() + "://";

    /**
     * 分支版本名称
     */
    public static final String[] VERSION_BRANCH_NAMES;

    /**
     * overseas_branch_names
     */
    public static final String[] OVERSEA_VERSION_BRANCH_NAMES;

    /**
     * branch names of asia oversea
     */
    public static final String[] ASIA_OVERSEA_VERSION_BRANCH_NAMES;

    /**
     * branch names of russian oversea
     */
    public static final String[] RUSSIAN_OVERSEA_VERSION_BRANCH_NAMES;

    /**
     * 默认HOST标识
     */
    public static final int DEFAULT_HOST_INDEX = 0;

    /**
     * 默认HOST端口
     */
    public static final int DEFAULT_HOST_PORT = 443;

    /**
     * 默认MQTT端口
     */
    public static final int DEFAULT_MQTT_PORT = 8883;

    /**
     * 默认Coap端口
     */
    public static final int DEFAULT_COAP_PORT = 5685;

    /**
     * 默认Coaps端口
     */
    public static final int DEFAULT_COAPS_PORT = 5683;

    /**
     * 默认环境标识
     */
    public static final String ENVIRONMENT_LIST = "/device/guide/";

    /**
     * 云端标识名
     */
    public static final String[] CLOUD_HOST_NAMES;

    /**
     * 云端服务器端口
     */
    public static final Integer[] CLOUD_HOST_PORTS;

    /**
     * overseas cloudHosts
     */
    public static final Integer[] OVERSEA_CLOUD_HOST_PORTS;

    /**
     * cloudHosts of asia oversea
     */
    public static final Integer[] ASIA_OVERSEA_CLOUD_HOST_PORTS;

    /**
     * cloudHosts of russian oversea
     */
    public static final Integer[] RUSSIAN_OVERSEA_CLOUD_HOST_PORTS;

    /**
     * 版本分支
     */
    public static final String[] VERSION_BRANCHES;

    /**
     * overseas version branches
     */
    public static final String[] OVERSEA_VERSION_BRANCHES;

    /**
     * version branches of asia oversea
     */
    public static final String[] ASIA_OVERSEA_VERSION_BRANCHES;

    /**
     * version branches of russian oversea
     */
    public static final String[] RUSSIAN_OVERSEA_VERSION_BRANCHES;

    /**
     * WH云在端口数组中的索引
     */
    public static final int WUHAN_CLOUD_SMART_HOME_INDEX_CODE = 2;

    /**
     * 分支索引首个数值
     */
    public static final int FIRST_VALUE_INDEX = 0;

    /**
     * 默认分支索引
     */
    public static final int DEFAULT_BRANCH_INDEX = 0;

    public static final int BETA_DEFAULT_BRANCH_INDEX = 2;

    /**
     * Initial capacity for the URL builders; they grow past 16 characters as needed.
     */
    public static final int STRING_BUILDER_INIT_SIZE = 16;

    // 单例创建锁
    public static final Object LOCK = new Object();

    static {
        // Each branch-name array is read in parallel with its branch-path array:
        // getBranchVersionName and getBranchVersion index the selected pair with the same
        // sBranchIndex, and every pair has five entries.
        VERSION_BRANCH_NAMES = new String[]{
            "AiLife_202106分支",
            "AiLife_202103分支",
            "主线",
            "AiLife_202011分支",
            "AiLife_202009分支"
        };

        OVERSEA_VERSION_BRANCH_NAMES = new String[]{
            "AiLife_202009分支",
            "AiLife_202008分支",
            "主线",
            "AiLife_202007分支",
            "AiLife_202003分支"
        };

        ASIA_OVERSEA_VERSION_BRANCH_NAMES = new String[] {"ver_ailife_202009/",
            "ver_ailife_202003/", "version_master/", "ver_ailife_201912/", "ver_ailife_201911/"};
        RUSSIAN_OVERSEA_VERSION_BRANCH_NAMES = new String[] {"ver_ailife_202009/",
            "ver_ailife_202003/", "version_master/", "ver_ailife_201912/", "ver_ailife_201911/"};

        // Entries are picked by host index, together with getCloudHostServers() and
        // sCloudHostPorts at the same position, so all three must keep the same order and length
        // (five).
        CLOUD_HOST_NAMES = new String[]{"商用云", "灰度云", "厂家认证云", "开发测试云", "终端云"};

        // Indexes 2 and 3 use 8443 and the rest use 443; this holds in every regional table, so
        // getWhSmartHomeCloud always gets 8443 at index 2.
        CLOUD_HOST_PORTS = new Integer[]{443, 443, 8443, 8443, 443};

        OVERSEA_CLOUD_HOST_PORTS = new Integer[]{443, 443, 8443, 8443, 443};

        ASIA_OVERSEA_CLOUD_HOST_PORTS = new Integer[] {443, 443, 8443, 8443, 443};
        RUSSIAN_OVERSEA_CLOUD_HOST_PORTS = new Integer[] {443, 443, 8443, 8443, 443};
        VERSION_BRANCHES = new String[]{
            "ver_ailife_202106/",
            "ver_ailife_202103/",
            "version_master/",
            "ver_ailife_202011/",
            "ver_ailife_202009/"
        };

        OVERSEA_VERSION_BRANCHES = new String[]{
            "ver_ailife_202009/",
            "ver_ailife_202008/",
            "version_master/",
            "ver_ailife_202007/",
            "ver_ailife_202003/"
        };

        ASIA_OVERSEA_VERSION_BRANCHES = new String[] {"ver_ailife_202009/",
            "ver_ailife_202003/", "version_master/", "ver_ailife_201912/", "ver_ailife_201911/"};

        RUSSIAN_OVERSEA_VERSION_BRANCHES = new String[] {"ver_ailife_202009/",
            "ver_ailife_202003/", "version_master/", "ver_ailife_201912/", "ver_ailife_201911/"};
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile IotHostManager sInstance;
    /**
     * Default to the Chinese tables; initValues reassigns these three together by region, and
     * since they are static the choice applies to every caller.
     */
    public static String[] sVersionBranchNames = VERSION_BRANCH_NAMES;
    public static String[] sVersionBranchs = VERSION_BRANCHES;
    public static Integer[] sCloudHostPorts = CLOUD_HOST_PORTS;

    // 分支列表索引
    public static int sBranchIndex = 0;

    // 初始索引,默认为商用云首标识
    public int mHostIndex = DEFAULT_HOST_INDEX;

    // 云端端口
    public int mCloudHostPort = DEFAULT_HOST_PORT;

    // 云端MQTT端口
    public int mMqttHostPort = DEFAULT_MQTT_PORT;

    // MQTT证书文件
    public String mMqttCertFile = "mqttrootcert.pem";

    // 初始coap端口
    public int mCoapHostPort = DEFAULT_COAP_PORT;

    // 初始coaps端口
    public int mCoapsHostPort = DEFAULT_COAPS_PORT;

    /**
     * Starts as entry 0 to match DEFAULT_HOST_INDEX; updateHostMessageWithIndex overwrites it.
     */
    public String mCloudHostName = CLOUD_HOST_NAMES[DEFAULT_HOST_INDEX];

    public String mMqttHostServer;

    /**
     * Path suffix appended to the H5 and root-path URLs; the environment setters replace it, and
     * it stays "/device/guide/" if nothing was saved.
     */
    public String mEnvironmentList = ENVIRONMENT_LIST;

    /**
     * Holds the last value built by getCloudUrl; the getters rebuild and overwrite it on each
     * call.
     */
    public String mCloudUrl;

    public String mCloudUrlRootPath;

    public String mCloudUrlH5;

    /**
     * Host without scheme; set by initValues, updateHostMessageWithIndex, updateHostMessageWithTrs
     * and setCloudHostServer.
     */
    public String mCloudHostServer;

    //判断手机切换时,是否重新切换云
    public boolean mIsAppSelect = false;

    /**
     * initValues must run first because updateHostMessageFromDatabase reads sCloudHostPorts, which
     * initValues sets by region.
     */
    public IotHostManager() {
        initValues();
        updateHostMessageFromDatabase();
    }

    /**
     * Writes an empty value under each of the seven current key names; setHostMessage calls this
     * after initSelectIotKeys, so the entries blanked are the ones under the newly built names.
     */
    private void clearIotParams() {
        // 当用户切换环境时，需要对缓存的iot参数进行刷新
        DataBaseApi.setInternalStorage(DataBaseApi.getSmarthomeHostKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getHttpsPortKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getIotHostKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getMqttsPortKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getCoapPortKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getCoapsPortKey(), "");
        DataBaseApi.setInternalStorage(DataBaseApi.getTimeOfValidityKey(), "");
    }

    /**
     * 获取分支版本
     *
     * @return 分支版本
     */
    public static String getBranchVersion() {
        // An out-of-range index returns entry 0 instead of throwing; for example sBranchIndex 7
        // with five branches gives the first branch.
        if (sBranchIndex < 0 || sBranchIndex >= sVersionBranchs.length) {
            return sVersionBranchs[FIRST_VALUE_INDEX];
        }
        return sVersionBranchs[sBranchIndex];
    }

    /**
     * Reads the CDN host property and strips the scheme, giving "" when the property is empty.
     */
    private String getCloudHostServerCdn() {
        String cdnUrl = DomainConfig.getInstance()
                .getProperty("domain_ailife_smarthome_drcn");
        return trimHttpsProtocol(cdnUrl);
    }

    /**
     * 获取云端服务器列表
     *
     * @return 云端服务器列表
     */
    public static String[] getCloudHostServers() {
        // The position in this array is what a host index means; it is rebuilt on every call, so
        // each call re-reads DomainConfig.
        return new String[] {
            getSmarthomeUrl(),
            getSmarthomeQualificationUrl(),
            getWhSmarthomeUrl(),
            getWh2SmarthomeUrl(),
            getSmarthomeHiCloudUrl(),
        };
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static IotHostManager getInstance() {
        // The first check avoids taking the lock once the instance exists; the second stops two
        // threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new IotHostManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取终端云地址
     *
     * @return 终端云地址
     */
    public static String getSmarthomeHiCloudUrl() {
        // Empty or missing property yields "" through trimHttpsProtocol.
        return trimHttpsProtocol(DomainConfig.getInstance().getProperty("domain_ailife_smarthome_hicloud"));
    }

    /**
     * 获取资质认证云地址
     *
     * @return 认证用云环境
     */
    public static String getSmarthomeQualificationUrl() {
        return trimHttpsProtocol(DomainConfig.getInstance()
                .getProperty("domain_ailife_smarthome_qualification"));
    }

    public static String getSmarthomeUrl() {
        return trimHttpsProtocol(DomainConfig.getInstance()
                .getProperty("domain_ailife_smarthome_commercial"));
    }

    /**
     * 获取WH2云地址
     *
     * @return WH2云地址
     */
    public static String getWh2SmarthomeUrl() {
        return trimHttpsProtocol(DomainConfig.getInstance()
                .getProperty("domain_ailife_wh2smarthome"));
    }

    /**
     * 获取WH云地址
     *
     * @return wh云环境
     */
    public static String getWhSmarthomeUrl() {
        return trimHttpsProtocol(DomainConfig.getInstance()
                .getProperty("domain_ailife_whsmarthome"));
    }

    /**
     * Regions are tested in order Chinese, European Union, Asia, Russia, and the first match wins;
     * if none matches, the previous static tables are kept (the Chinese ones on first use) and a
     * warning is logged.
     */
    private void initValues() {
        if (CustCommUtil.isChineseRegion()) {
            // china region
            AppLogger.info(true, TAG, "initValues() isChinaRegion");
            sVersionBranchNames = VERSION_BRANCH_NAMES;
            sVersionBranchs = VERSION_BRANCHES;
            sCloudHostPorts = CLOUD_HOST_PORTS;
        } else if (CustCommUtil.isInEuropeanUnion()) {
            // europe
            AppLogger.info(true, TAG, "initValues() isEurope");
            sVersionBranchNames = OVERSEA_VERSION_BRANCH_NAMES;
            sVersionBranchs = OVERSEA_VERSION_BRANCHES;
            sCloudHostPorts = OVERSEA_CLOUD_HOST_PORTS;
        } else if (CustCommUtil.isInAsia()) {
            AppLogger.info(true, TAG, "initValues() isAsiaAfrica");
            sVersionBranchNames = ASIA_OVERSEA_VERSION_BRANCH_NAMES;
            sVersionBranchs = ASIA_OVERSEA_VERSION_BRANCHES;
            sCloudHostPorts = ASIA_OVERSEA_CLOUD_HOST_PORTS;
        } else if (CustCommUtil.isInRussia()) {
            AppLogger.info(true, TAG, "initValues() isRussian" );
            sVersionBranchNames = RUSSIAN_OVERSEA_VERSION_BRANCH_NAMES;
            sVersionBranchs = RUSSIAN_OVERSEA_VERSION_BRANCHES;
            sCloudHostPorts = RUSSIAN_OVERSEA_CLOUD_HOST_PORTS;
        } else {
            AppLogger.warn(true, TAG, "initValues() illegal");
        }
        // Always the commercial host here; updateHostMessageFromDatabase then replaces it when the
        // saved index is in range.
        mCloudHostServer = getSmarthomeUrl();
        // URL + ":" + port
        mCloudUrl = new StringBuilder(STRING_BUILDER_INIT_SIZE)
                .append(URL_HEADER)
                .append(mCloudHostServer)
                .append(IotHostManager.COLON)
                .append(mCloudHostPort)
                .toString();

        mCloudUrlH5 = URL_HEADER
                + mCloudHostServer
                + IotHostManager.COLON
                + mCloudHostPort
                + mEnvironmentList;
        mCloudUrlRootPath = URL_HEADER
                + mCloudHostServer
                + IotHostManager.COLON
                + mCloudHostPort
                + mEnvironmentList;
    }

    /**
     * Returns key unchanged when either argument is empty; otherwise removes every match of
     * replaceStr, which replaceAll treats as a regular expression. For example "iot_host_key0abc"
     * with "0abc" becomes "iot_host_key".
     */
    private String replaceKeys(String key, String replaceStr) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(replaceStr)) {
            return key;
        }
        return key.replaceAll(replaceStr, "");
    }

    /**
     * 设置分支代码索引
     *
     * @param index 分支代码索引
     */
    public static void setBranchVersionIndex(int index) {
        // An index outside the current branch table is ignored and sBranchIndex keeps its value.
        int versionLen = sVersionBranchs.length;
        if (index < 0 || index >= sVersionBranchs.length) {
            return;
        }
        sBranchIndex = index;
    }

    private void setCloudHostName(String cloudHostName) {
        mCloudHostName = cloudHostName;
    }

    private void setHostIndex(int index) {
        mHostIndex = index;
    }

    private void setMqttHostServer(String mqttHostServer) {
        this.mMqttHostServer = mqttHostServer;
    }

    /**
     * 去掉https开头
     *
     * @param url 待处理的URL
     * @return 去掉协议加后url
     */
    public static String trimHttpsProtocol(String url) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith(URL_HEADER)) {
            return url.substring(URL_HEADER.length());
        }
        return url;
    }

    /**
     * Loads the saved host and branch indexes; a missing or unparsable value leaves index 0, and a
     * parse failure is logged.
     */
    private void updateHostMessageFromDatabase() {
        String hostIndexString = DataBaseApi.getInternalStorage("is_host_index");
        String branchIndexString = DataBaseApi.getInternalStorage("key_version_branch_index");
        int hostIndex = FIRST_VALUE_INDEX;
        if (!TextUtils.isEmpty(hostIndexString)) {
            try {
                hostIndex = Integer.parseInt(hostIndexString);
            } catch (NumberFormatException e) {
                AppLogger.error(false, TAG, "host index NumberFormatException ");
            }
        }
        AppBuildHelper.isBetaVersion();
        // Reset before parsing so that a missing stored value does not keep an index from an
        // earlier call; no range check is done here, but the branch getters fall back to entry 0.
        sBranchIndex = DEFAULT_BRANCH_INDEX;
        if (!TextUtils.isEmpty(branchIndexString)) {
            try {
                sBranchIndex = Integer.parseInt(branchIndexString);
            } catch (NumberFormatException e) {
                AppLogger.error(false, TAG, "branchIndex NumberFormatException");
            }
        }
        // An out-of-range host index is ignored, which leaves the commercial host that initValues
        // set.
        updateHostMessageWithIndex(hostIndex);
        // Must follow the host update because the environment setters choose their path through
        // isCommercialCloud.
        refreshEnvironmentList();
    }

    public int getBranchIndex() {
        return sBranchIndex;
    }

    public String getBranchVersionName() {
        // The bounds check uses the path table's length to index the name table; this holds
        // because each selected pair has the same length.
        if (sBranchIndex < 0 || sBranchIndex >= sVersionBranchs.length) {
            return sVersionBranchNames[FIRST_VALUE_INDEX];
        }
        return sVersionBranchNames[sBranchIndex];
    }

    public String getCloudHostName() {
        return mCloudHostName;
    }

    public int getCloudHostPort() {
        return mCloudHostPort;
    }

    public String getCloudHostServer() {
        // Outside both the Chinese and the global region this returns "" instead of the stored
        // host.
        if (!CustCommUtil.isChineseRegion() && !CustCommUtil.isInGlobalRegion()) {
            return "";
        }
        return mCloudHostServer;
    }

    public String getCloudUrl() {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE)
                .append(URL_HEADER)
                .append(mCloudHostServer)
                .append(IotHostManager.COLON)
                .append(mCloudHostPort);

        if (TextUtils.isEmpty(mCloudHostServer)) {
            AppLogger.warn(true, TAG, "getCloudUrl, host server is empty");
        }
        mCloudUrl = sb.toString();
        return mCloudUrl;
    }

    /**
     * For host index 0 or 1 this uses the CDN host with no port, falling back to the local
     * resource value when the property is empty; otherwise it uses server:port. Both branches end
     * with the environment path.
     */
    public String getCloudUrlH5() {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        if (isCommercialCloud()) {
            String serverCdn = getCloudHostServerCdn();
            String cdnUrl = serverCdn;
            if (TextUtils.isEmpty(serverCdn)) {
                cdnUrl = DomainConfig.getInstance().getFromLocalValues(R.string.domain_ailife_commercial_cloud);
            }
            sb.append(URL_HEADER)
                    .append(cdnUrl)
                    .append(mEnvironmentList);
        } else {
            sb.append(URL_HEADER)
                    .append(mCloudHostServer)
                    .append(IotHostManager.COLON)
                    .append(mCloudHostPort)
                    .append(mEnvironmentList);
        }
        mCloudUrlH5 = sb.toString();
        return mCloudUrlH5;
    }

    /**
     * Same branching as getCloudUrlH5, but the CDN host is used as is with no local fallback.
     */
    public String getCloudUrlRootPath() {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        if (isCommercialCloud()) {
            String serverCdn = getCloudHostServerCdn();

            sb.append(URL_HEADER)
                    .append(serverCdn)
                    .append(mEnvironmentList);
        } else {
            sb.append(URL_HEADER)
                    .append(mCloudHostServer)
                    .append(IotHostManager.COLON)
                    .append(mCloudHostPort)
                    .append(mEnvironmentList);
        }
        mCloudUrlRootPath = sb.toString();
        return mCloudUrlRootPath;
    }

    /**
     * 去掉了port
     *
     * @return project url
     */
    public String getCloudUrlRootPathWithoutPort() {
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE);
        boolean isCommercialCloud = isCommercialCloud();
        if (isCommercialCloud) {
            String serverCdn = getCloudHostServerCdn();

            sb.append(URL_HEADER)
                    .append(serverCdn)
                    .append(mEnvironmentList);
        } else {
            sb.append(URL_HEADER)
                    .append(mCloudHostServer)
                    .append(mEnvironmentList);
        }
        mCloudUrlRootPath = sb.toString();
        AppLogger.info(true, TAG, "getCloudUrlRootPathWithoutPort isCommercialCloud = ",
                isCommercialCloud, " mCloudUrlRootPath = ", mCloudUrlRootPath);
        return mCloudUrlRootPath;
    }

    public int getCoapHostPort() {
        return mCoapHostPort;
    }

    public int getCoapsHostPort() {
        return mCoapsHostPort;
    }

    public String getEnvironmentList() {
        return mEnvironmentList;
    }

    public int getHostIndex() {
        return mHostIndex;
    }

    public String getMqttCertFile() {
        return mMqttCertFile;
    }

    public int getMqttHostPort() {
        return mMqttHostPort;
    }

    public String getMqttHostServer() {
        return mMqttHostServer;
    }

    public String[] getVersionBranchNames() {
        // Returns a copy so callers cannot change the shared static table.
        String[] branchNamesClone = sVersionBranchNames.clone();
        return branchNamesClone;
    }

    /**
     * 获得WH用的云地址
     *
     * @return WH的云地址
     */
    public String getWhSmartHomeCloud() {
        // Built from the cached stub domain without adding URL_HEADER, then the port at index 2 of
        // the regional table and the environment path.
        StringBuilder sb = new StringBuilder(STRING_BUILDER_INIT_SIZE)
                .append(DomainConfig.getInstance().getDomainStubCache("domain_ailife_whsmarthome"))
                .append(IotHostManager.COLON)
                .append(sCloudHostPorts[WUHAN_CLOUD_SMART_HOME_INDEX_CODE])
                .append(mEnvironmentList);
        return sb.toString();
    }

    /**
     * Repeats the constructor's sequence on the existing singleton, so region tables and saved
     * state are applied again in the required order.
     */
    public void init() {
        initValues();
        updateHostMessageFromDatabase();
    }

    /**
     * 切换云时重新生成iot参数的key
     */
    public void initSelectIotKeys() {
        // Key names carry a suffix made of host index plus the last id; this method strips any old
        // suffix and appends a new one, so each cached IoT value is stored per cloud and id.
        String oldlastIotAccessId = DataBaseApi.getInternalStorage("last_id");
        // Runs only when the host key already has a suffix, a last id is stored, and that id is
        // not a substring of the base name "smarthome_host_key".
        if (!"smarthome_host_key".equals(DataBaseApi.getSmarthomeHostKey())
                && !TextUtils.isEmpty(oldlastIotAccessId)
                && !"smarthome_host_key".contains(oldlastIotAccessId)) {
            // 去掉key中已有的后缀
            String replaceKey = DataBaseApi.getSmarthomeHostKey().replaceAll("smarthome_host_key", "");
            DataBaseApi.setSmarthomeHostKey(replaceKeys(DataBaseApi.getSmarthomeHostKey(), replaceKey));
            DataBaseApi.setHttpsPortKey(replaceKeys(DataBaseApi.getHttpsPortKey(), replaceKey));
            DataBaseApi.setIotHostKey(replaceKeys(DataBaseApi.getIotHostKey(), replaceKey));
            DataBaseApi.setMqttsPortKey(replaceKeys(DataBaseApi.getMqttsPortKey(), replaceKey));
            DataBaseApi.setCoapPortKey(replaceKeys(DataBaseApi.getCoapPortKey(), replaceKey));
            DataBaseApi.setCoapsPortKey(replaceKeys(DataBaseApi.getCoapsPortKey(), replaceKey));
            DataBaseApi.setTimeOfValidityKey(replaceKeys(DataBaseApi.getTimeOfValidityKey(), replaceKey));
        }
        // Also runs straight after the block above, once the host key is back to its base name.
        // For example "smarthome_host_key0abc" with last id "abc" and host index 0 goes to
        // "smarthome_host_key" and then back to "smarthome_host_key0abc".
        if ("smarthome_host_key".equals(DataBaseApi.getSmarthomeHostKey())
                && !TextUtils.isEmpty(oldlastIotAccessId)) {
            // key后追加host索引和上次的id
            DataBaseApi.setSmarthomeHostKey(new StringBuilder(DataBaseApi.getSmarthomeHostKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setHttpsPortKey(new StringBuilder(DataBaseApi.getHttpsPortKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setIotHostKey(new StringBuilder(DataBaseApi.getIotHostKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setMqttsPortKey(new StringBuilder(DataBaseApi.getMqttsPortKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setCoapPortKey(new StringBuilder(DataBaseApi.getCoapPortKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setCoapsPortKey(new StringBuilder(DataBaseApi.getCoapsPortKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            DataBaseApi.setTimeOfValidityKey(new StringBuilder(DataBaseApi.getTimeOfValidityKey())
                    .append(getInstance().getHostIndex())
                    .append(oldlastIotAccessId)
                    .toString());
            AppLogger.info(true, TAG, "hostIndex: ", getInstance().getHostIndex());
        }
    }

    /**
     * isAppSelect 是否需要重选云
     *
     * @return True代表需要重选云
     */
    public boolean isAppSelect() {
        return mIsAppSelect;
    }

    public boolean isCommercialCloud() {
        // Indexes 0 and 1 count as commercial; this decides CDN use in the URL getters and the
        // path chosen by the environment setters.
        return getHostIndex() == 0 || getHostIndex() == 1;
    }

    public boolean isCommercialCloud(String currentRole) {
        // Compares role names with the commercial and gray names from UriConstants;
        // TextUtils.equals also treats two nulls as equal.
        return TextUtils.equals(currentRole, UriConstants.getCommercialAppCloudHostName())
                || TextUtils.equals(currentRole, UriConstants.getGrayAppCloudHostName());
    }

    /**
     * 根据数据库中的key的值选择地址
     */
    public void refreshEnvironmentList() {
        // An empty stored value leaves mEnvironmentList unchanged; a known value reruns its
        // setter, which recomputes the path for the current region and host and writes it back.
        String environment = DataBaseApi.getInternalStorage("environment_list");
        if (TextUtils.isEmpty(environment)) {
            AppLogger.warn(true, TAG, "TextUtils.isEmpty(environment)");
            return;
        }

        // The tests run in the order debug, guide, release; an unrecognised value is logged and
        // nothing changes.
        if (DeviceEnvironmentUtils.isDebugEnvironment(environment)) {
            setDebugEnvironment();
        } else if (DeviceEnvironmentUtils.isGuideEnvironment(environment)) {
            setGuideEnvironment();
        } else if (DeviceEnvironmentUtils.isReleaseEnvironment(environment)) {
            setReleaseEnvironment();
        } else {
            AppLogger.warn(true, TAG, "refreshEnvironmentList unknown environment");
        }
    }

    public void setAppSelect(boolean isAppSelect) {
        this.mIsAppSelect = isAppSelect;
    }

    public void setCloudHostPort(int port) {
        mCloudHostPort = port;
    }

    public void setCloudHostServer(String cloudHostServer) {
        this.mCloudHostServer = cloudHostServer;
    }

    public void setCoapHostPort(int coapHostPort) {
        mCoapHostPort = coapHostPort;
    }

    public void setCoapsHostPort(int coapsHostPort) {
        mCoapsHostPort = coapsHostPort;
    }

    /**
     * 调试环境地址
     */
    public void setDebugEnvironment() {
        // Malaysia is tested first; in the global region a non-commercial host picks a European
        // Union, Asia or Russia path and a commercial host gets "/device/debug/"; elsewhere
        // CustCommUtil.isGlobalRegion() chooses between "/device/debug/" and
        // "/device/debug_asia/".
        String environment = "";
        if (CustCommUtil.isInMalaysia()) {
            environment = "/device/debug_my/";
        } else if (CustCommUtil.isInGlobalRegion()) {
            if (!isCommercialCloud()) {
                if (CustCommUtil.isInEuropeanUnion()) {
                    environment = "/device/debug_oversea/";
                } else if (CustCommUtil.isInAsia()) {
                    environment = "/device/debug_asia/";
                } else if (CustCommUtil.isInRussia()) {
                    environment = "/device/debug_russian/";
                } else {
                    AppLogger.warn(true, TAG, "setDebugEnvironment illegal");
                }
            } else {
                environment = "/device/debug/";
            }
        } else {
            if (!CustCommUtil.isGlobalRegion()) {
                environment = "/device/debug/";
            } else {
                environment = "/device/debug_asia/";
            }
        }
        // If no sub-region matched, the empty string is set and stored, and refreshEnvironmentList
        // later treats that stored value as unset.
        setEnvironmentList(environment);
        DataBaseApi.setInternalStorage("environment_list", environment);
    }

    public void setEnvironmentList(String environmentList) {
        this.mEnvironmentList = environmentList;
    }

    /**
     * 引导环境地址
     */
    public void setGuideEnvironment() {
        String environment = "";
        if (CustCommUtil.isInMalaysia()) {
            environment = "/device/guide_my/";
        } else if (CustCommUtil.isInGlobalRegion()) {
            if (!isCommercialCloud()) {
                if (CustCommUtil.isInEuropeanUnion()) {
                    environment = "/device/guide_oversea/";
                } else if (CustCommUtil.isInAsia()) {
                    environment = "/device/guide_asia/";
                } else if (CustCommUtil.isInRussia()) {
                    environment = "/device/guide_russian/";
                } else {
                    AppLogger.warn(true, TAG, "setGuideEnvironment illegal");
                }
            } else {
                environment = "/device/guide/";
            }
        } else {
            // Unlike the debug and release setters, this branch also gives a commercial host
            // "/device/guide/" when isGlobalRegion() is true.
            if (!CustCommUtil.isGlobalRegion() || isCommercialCloud()) {
                environment = "/device/guide/";
            } else {
                environment = "/device/guide_asia/";
            }
        }
        setEnvironmentList(environment);
        DataBaseApi.setInternalStorage("environment_list", environment);
    }

    /**
     * 设置HOST参数和端口
     *
     * @param hostIndex Host标识
     */
    public void setHostMessage(int hostIndex) {
        // The index is persisted before any check, so an out-of-range value is saved even though
        // updateHostMessageWithIndex later ignores it.
        DataBaseApi.setInternalStorage("is_host_index", String.valueOf(hostIndex));
        // 切换云时重新生成key
        initSelectIotKeys();
        // 当用户切换环境时，需要对缓存的iot参数进行刷新
        clearIotParams();
        updateHostMessageWithIndex(hostIndex);
    }

    public void setMqttHostPort(int mqttPort) {
        mMqttHostPort = mqttPort;
    }

    /**
     * 正式环境
     */
    public void setReleaseEnvironment() {
        // Same region rules as setDebugEnvironment, with release paths.
        String environment = "";
        if (CustCommUtil.isInMalaysia()) {
            environment = "/device/release_my/";
        } else if (CustCommUtil.isInGlobalRegion()) {
            if (!isCommercialCloud()) {
                if (CustCommUtil.isInEuropeanUnion()) {
                    environment = "/device/release_oversea/";
                } else if (CustCommUtil.isInAsia()) {
                    environment = "/device/release_asia/";
                } else if (CustCommUtil.isInRussia()) {
                    environment = "/device/release_russian/";
                } else {
                    AppLogger.warn(true, TAG, "setReleaseEnvironment illegal");
                }
            } else {
                environment = "/device/release/";
            }
        } else {
            if (!CustCommUtil.isGlobalRegion()) {
                environment = "/device/release/";
            } else {
                environment = "/device/release_asia/";
            }
        }
        setEnvironmentList(environment);
        DataBaseApi.setInternalStorage("environment_list", environment);
    }

    /**
     * 根据索引更新云端地址信息
     *
     * @param hostIndex hostIndex
     */
    public void updateHostMessageWithIndex(int hostIndex) {
        // Indexes at or above the number of servers (five) are ignored, leaving host, name and
        // port unchanged.
        if (hostIndex >= getCloudHostServers().length) {
            return;
        }
        setHostIndex(hostIndex);
        CustCommUtil.getRegionName();
        // Example: index 2 yields URL_HEADER + the host from getWhSmarthomeUrl() + ":8443" as the
        // E2eSecurity domain.
        E2eSecurity.setDomain(new StringBuilder(STRING_BUILDER_INIT_SIZE).append(URL_HEADER)
                .append(getCloudHostServers()[hostIndex])
                .append(COLON)
                .append(sCloudHostPorts[hostIndex])
                .toString());
        // Server, name and port all come from the same index, so they stay consistent with the
        // domain sent just above.
        setCloudHostServer(getCloudHostServers()[hostIndex]);
        setCloudHostName(CLOUD_HOST_NAMES[hostIndex]);
        setCloudHostPort(sCloudHostPorts[hostIndex]);
        String cloudHostNameForIndex = CLOUD_HOST_NAMES[hostIndex];
    }

    /**
     * 根据路由选择结果更新云端地址
     *
     * @param appRouterSelectEntity appRouterSelectEntity
     */
    public void updateHostMessageWithTrs(AppRouterSelectEntity appRouterSelectEntity) {
        // A null entity or a role at or above the server count is ignored; the routing host and
        // port below are used as given, and mHostIndex and mCloudHostName are left unchanged.
        if (appRouterSelectEntity == null) {
            return;
        }
        int length = getCloudHostServers().length;
        if (appRouterSelectEntity.getRole() >= length) {
            return;
        }
        CustCommUtil.getRegionName();
        appRouterSelectEntity.getRole();
        // 拼接云地址并设置
        E2eSecurity.setDomain(new StringBuilder(STRING_BUILDER_INIT_SIZE)
                .append(URL_HEADER)
                .append(appRouterSelectEntity.getSmarthomeHost())
                .append(COLON)
                .append(appRouterSelectEntity.getHttpPort())
                .toString());
        // 更新云环境
        setCloudHostServer(appRouterSelectEntity.getSmarthomeHost());
        // Unlike updateHostMessageWithIndex, the port comes from the routing result rather than
        // from sCloudHostPorts.
        setCloudHostPort(appRouterSelectEntity.getHttpPort());
        // 保存CDN地址
        DataBaseApi.setInternalStorage("grs_commercial_cdn_url",
            appRouterSelectEntity.getResourceHost());
        // 区分商用云
        if (getInstance().getHostIndex() == 0) {
            String url = appRouterSelectEntity.getResourceHost();
            if (!TextUtils.isEmpty(url)) {
                // Adds the scheme if it is missing so that the value stored below always starts
                // with URL_HEADER; getCloudHostServerCdn strips it again when it reads the same
                // key.
                if (!url.startsWith(URL_HEADER)) {
                    AppLogger.info(true, TAG, "cnd url add header");
                    url = SharedHelpers.appendTwoStrings(new StringBuilder(), URL_HEADER, url);
                }
                // Written under the property key that getCloudHostServerCdn queries, and also
                // persisted to internal storage under the same name.
                DomainConfig.getInstance().putDomainSingleCache("domain_ailife_smarthome_drcn", url);
                // 保存CDN域名
                DataBaseApi.setInternalStorage("domain_ailife_smarthome_drcn", url);
            }
        }
        String cloudHostNameForRole = CLOUD_HOST_NAMES[appRouterSelectEntity.getRole()];
    }
}
