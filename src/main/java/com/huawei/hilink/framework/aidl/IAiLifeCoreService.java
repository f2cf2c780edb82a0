/*
 * Carries every call of the core service across processes as a Binder transaction. On the client
 * side Proxy writes the interface token and the arguments in parameter order into a pooled Parcel,
 * callbacks as strong binders and Bundles behind a presence flag, then blocks on transact and
 * reads the status and any result from the reply. On the service side Stub.onTransact checks the
 * token, reads the arguments back in the same order, calls the subclass's method and writes the
 * status followed by an int, a String or nothing. The two halves share the codes, the token and
 * writeBundle/readBundle, so a change to any argument order or code must be made in both at once.
 */
package com.huawei.hilink.framework.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * IAiLifeCoreService 的跨进程接口：服务端继承 Stub，客户端经 asInterface 取得本地对象或 Proxy。
 * 事务码按方法声明顺序分配。
 */
public interface IAiLifeCoreService extends IInterface {
    /**
     * Code 1. Sends homeId, params and the callback's binder; the reply carries only the status
     * word, so nothing is returned synchronously.
     */
    void addMember(String homeId, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 2. The callback binder is the whole payload after the token; the reply holds just the
     * status.
     */
    void checkAiLifeServiceAvailable(ICommCallback callback) throws RemoteException;
    /**
     * Code 3. One string goes out, and the reply brings back a boolean encoded as an int after the
     * status.
     */
    boolean checkDeviceOffline(String deviceId) throws RemoteException;
    /**
     * Code 4. deviceId and a callback binder; a void call whose reply has no payload.
     */
    void closeSensitiveProtected(String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 5. isOldPair crosses as an int 1 or 0 between the two strings and the callback; the
     * boolean result comes back the same way.
     */
    boolean connectBle(String homeId, String macAddress, boolean isOldPair, ICommCallback bleBaseCallback) throws RemoteException;
    /**
     * Code 6. Three strings, a Bundle behind its presence flag, then the callback; returns a
     * boolean as an int.
     */
    boolean connectBleEx(String homeId, String deviceId, String macAddress, Bundle bundle, ICommCallback bleBaseCallback) throws RemoteException;
    /**
     * Code 7. configInfo and configCallback; the reply only reports whether the service threw.
     */
    void configNetworkDevice(String configInfo, ICommCallback configCallback) throws RemoteException;
    /**
     * Code 8. connectInfo plus connectCallback's binder; no result value in the reply.
     */
    void connectDevice(String connectInfo, ICommCallback connectCallback) throws RemoteException;
    /**
     * Code 9. One string and a callback binder, with a status-only reply.
     */
    void connectSpeakerBleDevice(String connectInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 10. controlInfo and a callback; the synchronous reply is empty apart from the status.
     */
    void controlDeviceByNan(String controlInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 11. homeId, params and a callback, with a status-only reply.
     */
    void createRoom(String homeId, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 12. homeId and a callback binder; nothing but the status returns.
     */
    void createRule(String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 13. A string in and a string out; the returned string is null whenever the service
     * returns null.
     */
    String decryptHiLinkIdData(String encryptData) throws RemoteException;
    /**
     * Code 14. An int role then userId; the result is a boolean read back from an int.
     */
    boolean deletePublicKey(int role, String userId) throws RemoteException;
    /**
     * Code 15. primaryId and deviceId, then a callback binder; status-only reply.
     */
    void deleteDevice(String primaryId, String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 16. homeId and memberId, then the callback; the reply holds no value.
     */
    void deleteMember(String homeId, String memberId, ICommCallback callback) throws RemoteException;
    /**
     * Code 17. Two strings, primaryId first, then the callback; a void transaction.
     */
    void deleteRoom(String primaryId, String accessToken, ICommCallback callback) throws RemoteException;
    /**
     * Code 18. ruleId and a callback binder; status-only reply.
     */
    void deleteRule(String ruleId, ICommCallback callback) throws RemoteException;
    /**
     * Code 19. A single string and no callback, so the caller learns only whether the service
     * threw.
     */
    void deviceAddInit(String mUrl) throws RemoteException;
    /**
     * Code 20. homeId then macAddress, no callback; returns a boolean as an int.
     */
    boolean disconnectBle(String homeId, String macAddress) throws RemoteException;
    /**
     * Code 21. Three strings and a flagged Bundle with no callback; boolean reply.
     */
    boolean disconnectBleEx(String homeId, String serviceName, String macAddress, Bundle param) throws RemoteException;
    /**
     * Code 22. disconnectInfo plus a callback; the reply has only the status.
     */
    void disconnectNan(String disconnectInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 23. Two string lists, each with its size first or -1 for null; no result value.
     */
    void calibratePublicKey(List<String> userIdList, List<String> mediaList) throws RemoteException;
    /**
     * Code 24. String in, string out, the same wire shape as decryptHiLinkIdData.
     */
    String encryptHiLinkIdData(String jsonData) throws RemoteException;
    /**
     * Code 25. homeId and a callback; status-only reply.
     */
    void executeRule(String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 26. homeId and a callback binder; no payload comes back.
     */
    void getAllMembers(String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 27. One string in; a string, possibly null, comes back after the status.
     */
    String getDeviceCardEntity(String primaryId) throws RemoteException;
    /**
     * Code 28. An int optType, homeId, then a callback; void.
     */
    void getDeviceCardEntityList(int optType, String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 29. primaryId and a callback; only the status returns.
     */
    void getDeviceFeed(String primaryId, ICommCallback callback) throws RemoteException;
    /**
     * Code 30. deviceId and a callback binder; status-only reply.
     */
    void getDeviceIfttt(String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 31. deviceId and a callback; the reply carries no value.
     */
    void getDeviceMainHelp(String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 32. deviceId and a callback; void transaction.
     */
    void getDeviceProfile(String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 33. homeId, primaryId and a callback, in that order on the wire; status-only reply.
     */
    void getDeviceProperty(String homeId, String primaryId, ICommCallback callback) throws RemoteException;
    /**
     * Code 34. primaryId, the request string and a callback; no synchronous result.
     */
    void getDeviceStatisticsData(String primaryId, String dataStatisticsRequest, ICommCallback callback) throws RemoteException;
    /**
     * Code 35. An int optType, a params string and a callback; void.
     */
    void getDevices(int optType, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 36. Only a callback binder follows the token; the reply carries the status alone.
     */
    void getHomes(ICommCallback callback) throws RemoteException;
    /**
     * Code 37. primaryId and a callback; status-only reply.
     */
    void getMemberInfo(String primaryId, ICommCallback callback) throws RemoteException;
    /**
     * Code 38. primaryId and a callback; no value in the reply.
     */
    void getProductConfigVersion(String primaryId, ICommCallback callback) throws RemoteException;
    /**
     * Code 39. homeId and a callback binder; void.
     */
    void getRooms(String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 40. An int optType then homeId and a callback, the same layout as
     * getDeviceCardEntityList.
     */
    void getRules(int optType, String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 41. primaryId, accessToken and a callback; status-only reply.
     */
    void getShareCode(String primaryId, String accessToken, ICommCallback callback) throws RemoteException;
    /**
     * Code 42. ruleId and a callback; void transaction.
     */
    void getSingleRule(String ruleId, ICommCallback callback) throws RemoteException;
    /**
     * Code 43. No arguments after the token; the reply's int after the status is the result.
     */
    int getVersion() throws RemoteException;
    /**
     * Code 44. Three strings and no callback; the caller sees only whether the service threw.
     */
    void initSecuritySdk(String userId, String publicKey, String appName) throws RemoteException;
    /**
     * Code 45. No arguments; returns a plain int, not a boolean, so callers get whatever number
     * the service writes.
     */
    int isSupportWifiAware() throws RemoteException;
    /**
     * Code 46. One boolean sent as an int; a boolean returns the same way.
     */
    boolean isTrustCircleOpened(boolean isCallerAuth) throws RemoteException;
    /**
     * Code 47. No arguments; boolean reply.
     */
    boolean isTrustCircleSupported() throws RemoteException;
    /**
     * Code 48. An int action then userId; boolean reply.
     */
    boolean isTrustItem(int action, String userId) throws RemoteException;
    /**
     * Code 49. homeId, mobileNumber and a callback; status-only reply.
     */
    void joinFamily(String homeId, String mobileNumber, ICommCallback callback) throws RemoteException;
    /**
     * Code 50. Three strings and no callback; the reply carries only the status.
     */
    void jumpToFa(String shareId, String appFeedAction, String appFeedActionId) throws RemoteException;
    /**
     * Code 51. homeId, primaryId and deviceName, then the callback; void.
     */
    void modifyDeviceName(String homeId, String primaryId, String deviceName, ICommCallback callback) throws RemoteException;
    /**
     * Code 52. deviceId, serviceId and characterKeyValue, then a callback; status-only reply.
     */
    void modifyDeviceProperty(String deviceId, String serviceId, String characterKeyValue, ICommCallback callback) throws RemoteException;
    /**
     * Code 53. deviceId, a flagged Bundle, then the callback; no value returns.
     */
    void modifyDevicePropertyEx(String deviceId, Bundle params, ICommCallback callback) throws RemoteException;
    /**
     * Code 54. Three strings, the second being accessToken, then a callback; void.
     */
    void modifyMember(String primaryId, String accessToken, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 55. The same wire layout as modifyMember: three strings and a callback.
     */
    void modifyRoom(String homeId, String accessToken, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 56. ruleStr and a callback; status-only reply.
     */
    void modifyRule(String ruleStr, ICommCallback callback) throws RemoteException;
    /**
     * Code 57. homeId, roomId, params and a callback; void.
     */
    void moveDevices(String homeId, String roomId, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 58. Three strings and an int bleType, no callback; boolean reply.
     */
    boolean notifyBleCharacteristicValueChange(String primaryId, String accessToken, String params, int bleType) throws RemoteException;
    /**
     * Code 59. primaryId and a role string, then a callback; role is a String here while
     * deletePublicKey and shareDevices send it as an int.
     */
    void notifyDeviceDeleteUserPublicKey(String primaryId, String role, ICommCallback callback) throws RemoteException;
    /**
     * Code 60. One params string and a callback; void.
     */
    void oneKeyRegisterDevice(String oneKeyRegisterParams, ICommCallback callback) throws RemoteException;
    /**
     * Code 61. homeId, a role string and a callback; status-only reply.
     */
    void openSecurityService(String homeId, String role, ICommCallback callback) throws RemoteException;
    /**
     * Code 62. deviceId then homeId, the reverse of the homeId-first order of createRoom and
     * others, then the callback.
     */
    void openSensitiveProtected(String deviceId, String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 63. Only a callback binder follows the token; status-only reply.
     */
    void openTrustCircle(ICommCallback callback) throws RemoteException;
    /**
     * Code 64. An int businessId and a callback; void.
     */
    void processHiLinkMessenger(int businessId, ICommCallback callback) throws RemoteException;
    /**
     * Code 65. Two strings, no callback; the reply holds only the status.
     */
    void processNegotiateSpekeData(String flag, String negotiateMessage) throws RemoteException;
    /**
     * Code 66. deviceId and a callback; void.
     */
    void quickControlDevice(String deviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 67. Three strings and no callback; no value returns.
     */
    void readBleCharacteristicValue(String primaryId, String accessToken, String params) throws RemoteException;
    /**
     * Code 68. primaryId, accessToken and a callback; status-only reply.
     */
    void refuseShared(String primaryId, String accessToken, ICommCallback callback) throws RemoteException;
    /**
     * Code 69. params and a callback binder; void.
     */
    void registerClient(String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 70. A tag string and a callback binder; status-only reply.
     */
    void registerDeviceRegisterStatusCallback(String tag, ICommCallback callback) throws RemoteException;
    /**
     * Code 71. The same layout as registerDeviceRegisterStatusCallback: tag then callback.
     */
    void registerDisconnectCallback(String tag, ICommCallback callback) throws RemoteException;
    /**
     * Code 72. userId, a string list of deviceIds and a callback; void.
     */
    void registerEventCallback(String userId, List<String> deviceIds, ICommCallback commCallback) throws RemoteException;
    /**
     * Code 73. tag and callback, like the other register calls; status-only reply.
     */
    void registerNanControlCallback(String tag, ICommCallback callback) throws RemoteException;
    /**
     * Code 74. Four strings, userId through homeId, then a callback; void.
     */
    void requestAuthorization(String userId, String uuid, String deviceId, String homeId, ICommCallback callback) throws RemoteException;
    /**
     * Code 75. One string and a callback; status-only reply.
     */
    void scanDevice(String mUrl, ICommCallback callback) throws RemoteException;
    /**
     * Code 76. Only the callback follows the token; no value returns.
     */
    void scanWifiList(ICommCallback callback) throws RemoteException;
    /**
     * Code 77. sendMsgInfo and a callback; void.
     */
    void sendAdvBleMsg(String sendMsgInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 78. One string and a callback; status-only reply.
     */
    void sendBleDeviceMsg(String getInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 79. command and a callback binder; void.
     */
    void sendLocalCommand(String command, ICommCallback callback) throws RemoteException;
    /**
     * Code 80. One string param and a callback; status-only reply.
     */
    void setNfcRelationWithThirdDevId(String param, ICommCallback callback) throws RemoteException;
    /**
     * Code 81. deviceId, backlog and param, then a callback; void.
     */
    void setNfcStatus(String deviceId, String backlog, String param, ICommCallback callback) throws RemoteException;
    /**
     * Code 82. primaryId and params, an int role, then the callback; status-only reply.
     */
    void shareDevices(String primaryId, String params, int role, ICommCallback callback) throws RemoteException;
    /**
     * Code 83. startBindInfo and a callback; void.
     */
    void startDeviceBind(String startBindInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 84. startRegisterInfo and a callback; status-only reply.
     */
    void startDeviceRegister(String startRegisterInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 85. One string and a callback; void.
     */
    void startDeviceScan(String getInfo, ICommCallback callback) throws RemoteException;
    /**
     * Code 86. category and a callback; status-only reply.
     */
    void startLocalScan(String category, ICommCallback callback) throws RemoteException;
    /**
     * Code 87. params and configCallback; void.
     */
    void startNegotiateSpeke(String params, ICommCallback configCallback) throws RemoteException;
    /**
     * Code 88. One params string and a callback, the same layout as oneKeyRegisterDevice.
     */
    void startNetworkConfig(String oneKeyRegisterParams, ICommCallback callback) throws RemoteException;
    /**
     * Code 89. Only a callback follows the token; status-only reply.
     */
    void startSignPrivacy(ICommCallback callback) throws RemoteException;
    /**
     * Code 90. deviceId and cid, then a callback; void.
     */
    void startSpeakerBleDeviceRegister(String deviceId, String cid, ICommCallback callback) throws RemoteException;
    /**
     * Code 91. No arguments after the token and no result.
     */
    void stopDeviceBind() throws RemoteException;
    /**
     * Code 92. No arguments and no result; the caller learns only whether the service threw.
     */
    void stopDeviceRegister() throws RemoteException;
    /**
     * Code 93. One string, no callback, no result value.
     */
    void stopDeviceScan(String stopScanInfo) throws RemoteException;
    /**
     * Code 94. categories and a callback; status-only reply.
     */
    void stopLocalScan(String categories, ICommCallback callback) throws RemoteException;
    /**
     * Code 95. No arguments and a status-only reply.
     */
    void stopNetworkConfig() throws RemoteException;
    /**
     * Code 96. One string and a callback; void.
     */
    void stopScanBleDevice(String mUrl, ICommCallback callback) throws RemoteException;
    /**
     * Code 97. A single boolean sent as an int; no result.
     */
    void stopSpeakerBleDeviceRegister(boolean isSuccess) throws RemoteException;
    /**
     * Code 98. homeId, macAddress and a callback; returns a boolean as an int.
     */
    boolean subscribeBleEvent(String homeId, String macAddress, ICommCallback bleBaseCallback) throws RemoteException;
    /**
     * Code 99. Three strings, a flagged Bundle and a callback; boolean reply.
     */
    boolean subscribeBleEventEx(String homeId, String serviceName, String macAddress, Bundle param, ICommCallback bleBaseCallback) throws RemoteException;
    /**
     * Code 100. deviceId and deviceInfo, no callback; status-only reply.
     */
    void synchronizeInfo(String deviceId, String deviceInfo) throws RemoteException;
    /**
     * Code 101. Two strings, a string list, another string, then a callback; void.
     */
    void transferDevice(String deviceId, String secondParam, List<String> deviceList, String newMainAccount, ICommCallback callback) throws RemoteException;
    /**
     * Code 102. userId, serviceId and a callback; status-only reply.
     */
    void turnOnSecurityCenterService(String userId, String serviceId, ICommCallback callback) throws RemoteException;
    /**
     * Code 103. homeId and macAddress without a callback; boolean reply.
     */
    boolean unSubscribeBleEvent(String homeId, String macAddress) throws RemoteException;
    /**
     * Code 104. Three strings and a flagged Bundle, no callback; boolean reply.
     */
    boolean unSubscribeBleEventEx(String homeId, String serviceName, String macAddress, Bundle param) throws RemoteException;
    /**
     * Code 105. userId and a string list, no callback; void.
     */
    void unregisterEventCallback(String userId, List<String> deviceIds) throws RemoteException;
    /**
     * Code 106. primaryId, params and a callback; status-only reply.
     */
    void unshareDevices(String primaryId, String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 107. An int errCode and a flagged Bundle; boolean reply.
     */
    boolean updateAuthorizedStatus(int errCode, Bundle params) throws RemoteException;
    /**
     * Code 108. params and a callback; void.
     */
    void wifiDataEncrypt(String params, ICommCallback callback) throws RemoteException;
    /**
     * Code 109. Four strings and no callback; status-only reply.
     */
    void writeBleCharacteristicValue(String primaryId, String accessToken, String params, String characterKeyValue) throws RemoteException;
    /**
     * Code 110, the last; five strings then the listener's binder, the longest argument list here,
     * with a status-only reply.
     */
    void writeCharacteristic(String address, String serviceName, String serviceUuid, String characteristicId, String characteristicValue, ICommCallback listener) throws RemoteException;

    /**
     * Server half: a subclass implements the interface methods, and this class turns each incoming
     * transaction into a call on them.
     */
    abstract class Stub extends Binder implements IAiLifeCoreService {
        /**
         * The token every request starts with; Proxy writes it and enforceInterface compares
         * against it, so changing it on one side makes every call fail on the other.
         */
        static final String DESCRIPTOR = "com.huawei.hilink.framework.aidl.IAiLifeCoreService";

        /**
         * FIRST_CALL_TRANSACTION is 1, so the codes run from 1 here to 110 for
         * writeCharacteristic; inserting a method shifts every later code, and both ends must use
         * the same table.
         */
        static final int TRANSACTION_addMember = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkAiLifeServiceAvailable = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_checkDeviceOffline = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_closeSensitiveProtected = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_connectBle = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_connectBleEx = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_configNetworkDevice = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_connectDevice = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_connectSpeakerBleDevice = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_controlDeviceByNan = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_createRoom = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_createRule = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_decryptHiLinkIdData = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_deletePublicKey = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_deleteDevice = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_deleteMember = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_deleteRoom = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_deleteRule = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_deviceAddInit = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_disconnectBle = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_disconnectBleEx = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_disconnectNan = IBinder.FIRST_CALL_TRANSACTION + 21;
        /**
         * calibratePublicKey takes 23 between disconnectNan and encryptHiLinkIdData because the
         * codes follow declaration order, not the alphabet.
         */
        static final int TRANSACTION_calibratePublicKey = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_encryptHiLinkIdData = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_executeRule = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getAllMembers = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_getDeviceCardEntity = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_getDeviceCardEntityList = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_getDeviceFeed = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getDeviceIfttt = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_getDeviceMainHelp = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getDeviceProfile = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getDeviceProperty = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getDeviceStatisticsData = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getDevices = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getHomes = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_getMemberInfo = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_getProductConfigVersion = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_getRooms = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_getRules = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_getShareCode = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_getSingleRule = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_initSecuritySdk = IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_isSupportWifiAware = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_isTrustCircleOpened = IBinder.FIRST_CALL_TRANSACTION + 45;
        static final int TRANSACTION_isTrustCircleSupported = IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_isTrustItem = IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_joinFamily = IBinder.FIRST_CALL_TRANSACTION + 48;
        static final int TRANSACTION_jumpToFa = IBinder.FIRST_CALL_TRANSACTION + 49;
        static final int TRANSACTION_modifyDeviceName = IBinder.FIRST_CALL_TRANSACTION + 50;
        static final int TRANSACTION_modifyDeviceProperty = IBinder.FIRST_CALL_TRANSACTION + 51;
        static final int TRANSACTION_modifyDevicePropertyEx = IBinder.FIRST_CALL_TRANSACTION + 52;
        static final int TRANSACTION_modifyMember = IBinder.FIRST_CALL_TRANSACTION + 53;
        static final int TRANSACTION_modifyRoom = IBinder.FIRST_CALL_TRANSACTION + 54;
        static final int TRANSACTION_modifyRule = IBinder.FIRST_CALL_TRANSACTION + 55;
        static final int TRANSACTION_moveDevices = IBinder.FIRST_CALL_TRANSACTION + 56;
        static final int TRANSACTION_notifyBleCharacteristicValueChange = IBinder.FIRST_CALL_TRANSACTION + 57;
        static final int TRANSACTION_notifyDeviceDeleteUserPublicKey = IBinder.FIRST_CALL_TRANSACTION + 58;
        static final int TRANSACTION_oneKeyRegisterDevice = IBinder.FIRST_CALL_TRANSACTION + 59;
        static final int TRANSACTION_openSecurityService = IBinder.FIRST_CALL_TRANSACTION + 60;
        static final int TRANSACTION_openSensitiveProtected = IBinder.FIRST_CALL_TRANSACTION + 61;
        static final int TRANSACTION_openTrustCircle = IBinder.FIRST_CALL_TRANSACTION + 62;
        static final int TRANSACTION_processHiLinkMessenger = IBinder.FIRST_CALL_TRANSACTION + 63;
        static final int TRANSACTION_processNegotiateSpekeData = IBinder.FIRST_CALL_TRANSACTION + 64;
        static final int TRANSACTION_quickControlDevice = IBinder.FIRST_CALL_TRANSACTION + 65;
        static final int TRANSACTION_readBleCharacteristicValue = IBinder.FIRST_CALL_TRANSACTION + 66;
        static final int TRANSACTION_refuseShared = IBinder.FIRST_CALL_TRANSACTION + 67;
        static final int TRANSACTION_registerClient = IBinder.FIRST_CALL_TRANSACTION + 68;
        static final int TRANSACTION_registerDeviceRegisterStatusCallback = IBinder.FIRST_CALL_TRANSACTION + 69;
        static final int TRANSACTION_registerDisconnectCallback = IBinder.FIRST_CALL_TRANSACTION + 70;
        static final int TRANSACTION_registerEventCallback = IBinder.FIRST_CALL_TRANSACTION + 71;
        static final int TRANSACTION_registerNanControlCallback = IBinder.FIRST_CALL_TRANSACTION + 72;
        static final int TRANSACTION_requestAuthorization = IBinder.FIRST_CALL_TRANSACTION + 73;
        static final int TRANSACTION_scanDevice = IBinder.FIRST_CALL_TRANSACTION + 74;
        static final int TRANSACTION_scanWifiList = IBinder.FIRST_CALL_TRANSACTION + 75;
        static final int TRANSACTION_sendAdvBleMsg = IBinder.FIRST_CALL_TRANSACTION + 76;
        static final int TRANSACTION_sendBleDeviceMsg = IBinder.FIRST_CALL_TRANSACTION + 77;
        static final int TRANSACTION_sendLocalCommand = IBinder.FIRST_CALL_TRANSACTION + 78;
        static final int TRANSACTION_setNfcRelationWithThirdDevId = IBinder.FIRST_CALL_TRANSACTION + 79;
        static final int TRANSACTION_setNfcStatus = IBinder.FIRST_CALL_TRANSACTION + 80;
        static final int TRANSACTION_shareDevices = IBinder.FIRST_CALL_TRANSACTION + 81;
        static final int TRANSACTION_startDeviceBind = IBinder.FIRST_CALL_TRANSACTION + 82;
        static final int TRANSACTION_startDeviceRegister = IBinder.FIRST_CALL_TRANSACTION + 83;
        static final int TRANSACTION_startDeviceScan = IBinder.FIRST_CALL_TRANSACTION + 84;
        static final int TRANSACTION_startLocalScan = IBinder.FIRST_CALL_TRANSACTION + 85;
        static final int TRANSACTION_startNegotiateSpeke = IBinder.FIRST_CALL_TRANSACTION + 86;
        static final int TRANSACTION_startNetworkConfig = IBinder.FIRST_CALL_TRANSACTION + 87;
        static final int TRANSACTION_startSignPrivacy = IBinder.FIRST_CALL_TRANSACTION + 88;
        static final int TRANSACTION_startSpeakerBleDeviceRegister = IBinder.FIRST_CALL_TRANSACTION + 89;
        static final int TRANSACTION_stopDeviceBind = IBinder.FIRST_CALL_TRANSACTION + 90;
        static final int TRANSACTION_stopDeviceRegister = IBinder.FIRST_CALL_TRANSACTION + 91;
        static final int TRANSACTION_stopDeviceScan = IBinder.FIRST_CALL_TRANSACTION + 92;
        static final int TRANSACTION_stopLocalScan = IBinder.FIRST_CALL_TRANSACTION + 93;
        static final int TRANSACTION_stopNetworkConfig = IBinder.FIRST_CALL_TRANSACTION + 94;
        static final int TRANSACTION_stopScanBleDevice = IBinder.FIRST_CALL_TRANSACTION + 95;
        static final int TRANSACTION_stopSpeakerBleDeviceRegister = IBinder.FIRST_CALL_TRANSACTION + 96;
        static final int TRANSACTION_subscribeBleEvent = IBinder.FIRST_CALL_TRANSACTION + 97;
        static final int TRANSACTION_subscribeBleEventEx = IBinder.FIRST_CALL_TRANSACTION + 98;
        static final int TRANSACTION_synchronizeInfo = IBinder.FIRST_CALL_TRANSACTION + 99;
        static final int TRANSACTION_transferDevice = IBinder.FIRST_CALL_TRANSACTION + 100;
        static final int TRANSACTION_turnOnSecurityCenterService = IBinder.FIRST_CALL_TRANSACTION + 101;
        static final int TRANSACTION_unSubscribeBleEvent = IBinder.FIRST_CALL_TRANSACTION + 102;
        static final int TRANSACTION_unSubscribeBleEventEx = IBinder.FIRST_CALL_TRANSACTION + 103;
        static final int TRANSACTION_unregisterEventCallback = IBinder.FIRST_CALL_TRANSACTION + 104;
        static final int TRANSACTION_unshareDevices = IBinder.FIRST_CALL_TRANSACTION + 105;
        static final int TRANSACTION_updateAuthorizedStatus = IBinder.FIRST_CALL_TRANSACTION + 106;
        static final int TRANSACTION_wifiDataEncrypt = IBinder.FIRST_CALL_TRANSACTION + 107;
        static final int TRANSACTION_writeBleCharacteristicValue = IBinder.FIRST_CALL_TRANSACTION + 108;
        static final int TRANSACTION_writeCharacteristic = IBinder.FIRST_CALL_TRANSACTION + 109;

        /**
         * attachInterface records this object under DESCRIPTOR, which lets queryLocalInterface
         * find it when client and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder whose local interface is an IAiLifeCoreService is
         * returned as is, so same-process calls skip parceling; anything else is wrapped in a
         * Proxy.
         */
        public static IAiLifeCoreService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAiLifeCoreService) {
                return (IAiLifeCoreService) local;
            }
            return new Proxy(iBinder);
        }

        /**
         * The stub is itself the binder handed to other processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Frames a nullable Bundle: an int 0 for null, else 1 followed by the Bundle's own parcel
         * form; readBundle must read exactly this shape.
         */
        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            }
        }

        /**
         * Reads the presence flag first: 0 gives null, any other value reads a Bundle through
         * Bundle.CREATOR.
         */
        static Bundle readBundle(Parcel parcel) {
            return parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        }

        /**
         * Each case checks the token, reads arguments in the order Proxy wrote them, calls the
         * implementation and writes the no-exception marker before any result. A RuntimeException
         * from the implementation is not caught here; it is left to the Binder runtime, which
         * passes supported exception types back to the caller for readException to rethrow.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query without a token check, which is how a peer asks
                // which interface this binder carries.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Reads homeId, params and the callback binder in Proxy.addMember's order; the
                // binder is wrapped with ICommCallback.Stub.asInterface before the call.
                case TRANSACTION_addMember: {
                    // enforceInterface throws SecurityException when the request's token differs
                    // from DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    addMember(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    // The status word must come before any result, because the proxy's
                    // readException consumes it first.
                    reply.writeNoException();
                    return true;
                }
                // The only argument is the callback binder, read right after the token check.
                case TRANSACTION_checkAiLifeServiceAvailable: {
                    data.enforceInterface(DESCRIPTOR);
                    checkAiLifeServiceAvailable(ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads deviceId, calls the implementation, then writes the status and the boolean
                // as 1 or 0, in the order the proxy reads them.
                case TRANSACTION_checkDeviceOffline: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = checkDeviceOffline(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // deviceId then the callback binder; nothing is written after the status.
                case TRANSACTION_closeSensitiveProtected: {
                    data.enforceInterface(DESCRIPTOR);
                    closeSensitiveProtected(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads two strings, then an int turned back into isOldPair by != 0, then the
                // callback, and replies with the status plus 1 or 0.
                case TRANSACTION_connectBle: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = connectBle(data.readString(), data.readString(), data.readInt() != 0, ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Three strings, then readBundle consumes the presence flag and, when it is
                // nonzero, the Bundle; only then is the callback binder read.
                case TRANSACTION_connectBleEx: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = connectBleEx(data.readString(), data.readString(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // configInfo and the callback binder; the reply gets the status only.
                case TRANSACTION_configNetworkDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    configNetworkDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads connectInfo then the binder of connectCallback; no result follows the
                // status.
                case TRANSACTION_connectDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    connectDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string and one callback binder, read in that order.
                case TRANSACTION_connectSpeakerBleDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    connectSpeakerBleDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // controlInfo then the callback; status-only reply.
                case TRANSACTION_controlDeviceByNan: {
                    data.enforceInterface(DESCRIPTOR);
                    controlDeviceByNan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads homeId and params before the callback binder, matching the proxy's write
                // order.
                case TRANSACTION_createRoom: {
                    data.enforceInterface(DESCRIPTOR);
                    createRoom(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId then the callback; reading these in any other order than the proxy writes
                // them would misparse every later field.
                case TRANSACTION_createRule: {
                    data.enforceInterface(DESCRIPTOR);
                    createRule(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads one string and writes the returned string after the status; a null result
                // goes out as a null string, which the proxy reads back as null.
                case TRANSACTION_decryptHiLinkIdData: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = decryptHiLinkIdData(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // The int role is read before userId, as the proxy writes them; the boolean result
                // follows the status as 1 or 0.
                case TRANSACTION_deletePublicKey: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = deletePublicKey(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // primaryId, deviceId, then the callback binder; status only.
                case TRANSACTION_deleteDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    deleteDevice(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId and memberId, then the callback; no value is written after the status.
                case TRANSACTION_deleteMember: {
                    data.enforceInterface(DESCRIPTOR);
                    deleteMember(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId and accessToken before the callback binder; status-only reply.
                case TRANSACTION_deleteRoom: {
                    data.enforceInterface(DESCRIPTOR);
                    deleteRoom(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // ruleId then the callback; the reply carries only the status.
                case TRANSACTION_deleteRule: {
                    data.enforceInterface(DESCRIPTOR);
                    deleteRule(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads the lone string; no binder is read, since the proxy writes none.
                case TRANSACTION_deviceAddInit: {
                    data.enforceInterface(DESCRIPTOR);
                    deviceAddInit(data.readString());
                    reply.writeNoException();
                    return true;
                }
                // homeId and macAddress, no binder; the boolean result is written as 1 or 0.
                case TRANSACTION_disconnectBle: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = disconnectBle(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Three strings, then the Bundle through readBundle; the boolean result goes back
                // after the status.
                case TRANSACTION_disconnectBleEx: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = disconnectBleEx(data.readString(), data.readString(), data.readString(), readBundle(data));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // disconnectInfo then the callback binder; status only.
                case TRANSACTION_disconnectNan: {
                    data.enforceInterface(DESCRIPTOR);
                    disconnectNan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // createStringArrayList reads each list's size and entries, giving null where the
                // proxy wrote a null list.
                case TRANSACTION_calibratePublicKey: {
                    data.enforceInterface(DESCRIPTOR);
                    calibratePublicKey(data.createStringArrayList(), data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                }
                // String in, string out, written after the status exactly as for
                // decryptHiLinkIdData.
                case TRANSACTION_encryptHiLinkIdData: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = encryptHiLinkIdData(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // homeId then the callback binder; no result is written.
                case TRANSACTION_executeRule: {
                    data.enforceInterface(DESCRIPTOR);
                    executeRule(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId and the callback; status-only reply.
                case TRANSACTION_getAllMembers: {
                    data.enforceInterface(DESCRIPTOR);
                    getAllMembers(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads primaryId and writes the implementation's string, null included, after the
                // status.
                case TRANSACTION_getDeviceCardEntity: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getDeviceCardEntity(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // The int optType comes first, then homeId, then the callback binder.
                case TRANSACTION_getDeviceCardEntityList: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceCardEntityList(data.readInt(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId then the callback; only the status is written.
                case TRANSACTION_getDeviceFeed: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceFeed(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId and the callback binder; status-only reply.
                case TRANSACTION_getDeviceIfttt: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceIfttt(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId then the callback, with nothing written after the status.
                case TRANSACTION_getDeviceMainHelp: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceMainHelp(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId and the callback; status only.
                case TRANSACTION_getDeviceProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceProfile(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId is read before primaryId, then the callback; status-only reply.
                case TRANSACTION_getDeviceProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceProperty(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId, the request string and the callback, in that order.
                case TRANSACTION_getDeviceStatisticsData: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceStatisticsData(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // The int optType, the params string, then the callback binder; nothing follows
                // the status.
                case TRANSACTION_getDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    getDevices(data.readInt(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads just the callback binder after the token check.
                case TRANSACTION_getHomes: {
                    data.enforceInterface(DESCRIPTOR);
                    getHomes(ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId then the callback; status only.
                case TRANSACTION_getMemberInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    getMemberInfo(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId and the callback binder; no result.
                case TRANSACTION_getProductConfigVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    getProductConfigVersion(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId then the callback; the reply carries only the status.
                case TRANSACTION_getRooms: {
                    data.enforceInterface(DESCRIPTOR);
                    getRooms(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // The same read order as getDeviceCardEntityList: int, string, callback.
                case TRANSACTION_getRules: {
                    data.enforceInterface(DESCRIPTOR);
                    getRules(data.readInt(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // primaryId and accessToken, then the callback; status only.
                case TRANSACTION_getShareCode: {
                    data.enforceInterface(DESCRIPTOR);
                    getShareCode(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // ruleId then the callback binder; no value returns.
                case TRANSACTION_getSingleRule: {
                    data.enforceInterface(DESCRIPTOR);
                    getSingleRule(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // No arguments to read; the int result is written as is after the status.
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Three strings in order, userId first; no callback and no result.
                case TRANSACTION_initSecuritySdk: {
                    data.enforceInterface(DESCRIPTOR);
                    initSecuritySdk(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // No arguments; the int result is written unchanged, not narrowed to 1 or 0.
                case TRANSACTION_isSupportWifiAware: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = isSupportWifiAware();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // The single argument is an int turned into a boolean by != 0; the boolean result
                // is written back as 1 or 0.
                case TRANSACTION_isTrustCircleOpened: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isTrustCircleOpened(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // No arguments; the boolean result becomes 1 or 0 after the status.
                case TRANSACTION_isTrustCircleSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isTrustCircleSupported();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The int action then userId; the boolean result follows the status.
                case TRANSACTION_isTrustItem: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isTrustItem(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // homeId and mobileNumber, then the callback binder; status only.
                case TRANSACTION_joinFamily: {
                    data.enforceInterface(DESCRIPTOR);
                    joinFamily(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Three strings and no binder; status-only reply.
                case TRANSACTION_jumpToFa: {
                    data.enforceInterface(DESCRIPTOR);
                    jumpToFa(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // homeId, primaryId, deviceName, then the callback; no result.
                case TRANSACTION_modifyDeviceName: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyDeviceName(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId, serviceId and characterKeyValue, then the callback binder; status
                // only.
                case TRANSACTION_modifyDeviceProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyDeviceProperty(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId, then readBundle for the flagged Bundle, then the callback; status
                // only.
                case TRANSACTION_modifyDevicePropertyEx: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyDevicePropertyEx(data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Three strings then the callback; nothing after the status.
                case TRANSACTION_modifyMember: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyMember(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId, accessToken and params, then the callback binder; status only.
                case TRANSACTION_modifyRoom: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyRoom(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // ruleStr then the callback; the reply holds only the status.
                case TRANSACTION_modifyRule: {
                    data.enforceInterface(DESCRIPTOR);
                    modifyRule(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId, roomId and params, then the callback; no result.
                case TRANSACTION_moveDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    moveDevices(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Three strings then the int bleType; the boolean result is written as 1 or 0.
                case TRANSACTION_notifyBleCharacteristicValueChange: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = notifyBleCharacteristicValueChange(data.readString(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // primaryId and the role string, then the callback binder; status only.
                case TRANSACTION_notifyDeviceDeleteUserPublicKey: {
                    data.enforceInterface(DESCRIPTOR);
                    notifyDeviceDeleteUserPublicKey(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string then the callback; status-only reply.
                case TRANSACTION_oneKeyRegisterDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    oneKeyRegisterDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId, role and the callback; nothing follows the status.
                case TRANSACTION_openSecurityService: {
                    data.enforceInterface(DESCRIPTOR);
                    openSecurityService(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId is read before homeId, matching the proxy's order for this call, then
                // the callback.
                case TRANSACTION_openSensitiveProtected: {
                    data.enforceInterface(DESCRIPTOR);
                    openSensitiveProtected(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Only the callback binder is read; status only.
                case TRANSACTION_openTrustCircle: {
                    data.enforceInterface(DESCRIPTOR);
                    openTrustCircle(ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // The int businessId, then the callback binder; no result.
                case TRANSACTION_processHiLinkMessenger: {
                    data.enforceInterface(DESCRIPTOR);
                    processHiLinkMessenger(data.readInt(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // flag and negotiateMessage, no binder; status-only reply.
                case TRANSACTION_processNegotiateSpekeData: {
                    data.enforceInterface(DESCRIPTOR);
                    processNegotiateSpekeData(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // deviceId then the callback; status only.
                case TRANSACTION_quickControlDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    quickControlDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Three strings and no binder; nothing is written after the status.
                case TRANSACTION_readBleCharacteristicValue: {
                    data.enforceInterface(DESCRIPTOR);
                    readBleCharacteristicValue(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // primaryId and accessToken, then the callback; status-only reply.
                case TRANSACTION_refuseShared: {
                    data.enforceInterface(DESCRIPTOR);
                    refuseShared(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // params then the callback binder; no result.
                case TRANSACTION_registerClient: {
                    data.enforceInterface(DESCRIPTOR);
                    registerClient(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // tag then the callback; status only.
                case TRANSACTION_registerDeviceRegisterStatusCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    registerDeviceRegisterStatusCallback(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // tag then the callback binder; status-only reply.
                case TRANSACTION_registerDisconnectCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    registerDisconnectCallback(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // userId, then createStringArrayList for the deviceIds, then the callback binder.
                case TRANSACTION_registerEventCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    registerEventCallback(data.readString(), data.createStringArrayList(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // tag and callback, as in the other register calls; status only.
                case TRANSACTION_registerNanControlCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    registerNanControlCallback(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Four strings, userId, uuid, deviceId and homeId, then the callback binder.
                case TRANSACTION_requestAuthorization: {
                    data.enforceInterface(DESCRIPTOR);
                    requestAuthorization(data.readString(), data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string then the callback; status only.
                case TRANSACTION_scanDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    scanDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Reads only the callback binder; no result.
                case TRANSACTION_scanWifiList: {
                    data.enforceInterface(DESCRIPTOR);
                    scanWifiList(ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // sendMsgInfo then the callback; status-only reply.
                case TRANSACTION_sendAdvBleMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    sendAdvBleMsg(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string and the callback binder; nothing after the status.
                case TRANSACTION_sendBleDeviceMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    sendBleDeviceMsg(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // command then the callback; status only.
                case TRANSACTION_sendLocalCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    sendLocalCommand(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // param then the callback binder; no result.
                case TRANSACTION_setNfcRelationWithThirdDevId: {
                    data.enforceInterface(DESCRIPTOR);
                    setNfcRelationWithThirdDevId(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId, backlog and param, then the callback; status only.
                case TRANSACTION_setNfcStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    setNfcStatus(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Two strings, the int role, then the callback binder; status-only reply.
                case TRANSACTION_shareDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    shareDevices(data.readString(), data.readString(), data.readInt(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // startBindInfo then the callback; status only.
                case TRANSACTION_startDeviceBind: {
                    data.enforceInterface(DESCRIPTOR);
                    startDeviceBind(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // startRegisterInfo then the callback binder; no result.
                case TRANSACTION_startDeviceRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    startDeviceRegister(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string and the callback; status only.
                case TRANSACTION_startDeviceScan: {
                    data.enforceInterface(DESCRIPTOR);
                    startDeviceScan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // category then the callback binder; status-only reply.
                case TRANSACTION_startLocalScan: {
                    data.enforceInterface(DESCRIPTOR);
                    startLocalScan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // params then the binder of the config callback; no result.
                case TRANSACTION_startNegotiateSpeke: {
                    data.enforceInterface(DESCRIPTOR);
                    startNegotiateSpeke(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // One string then the callback; status only.
                case TRANSACTION_startNetworkConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    startNetworkConfig(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Only the callback binder; status only.
                case TRANSACTION_startSignPrivacy: {
                    data.enforceInterface(DESCRIPTOR);
                    startSignPrivacy(ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // deviceId and cid, then the callback; no result.
                case TRANSACTION_startSpeakerBleDeviceRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    startSpeakerBleDeviceRegister(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Nothing to read after the token check; only the status is written.
                case TRANSACTION_stopDeviceBind: {
                    data.enforceInterface(DESCRIPTOR);
                    stopDeviceBind();
                    reply.writeNoException();
                    return true;
                }
                // No arguments; the reply is the status alone.
                case TRANSACTION_stopDeviceRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    stopDeviceRegister();
                    reply.writeNoException();
                    return true;
                }
                // One string, no binder; status only.
                case TRANSACTION_stopDeviceScan: {
                    data.enforceInterface(DESCRIPTOR);
                    stopDeviceScan(data.readString());
                    reply.writeNoException();
                    return true;
                }
                // categories then the callback; status-only reply.
                case TRANSACTION_stopLocalScan: {
                    data.enforceInterface(DESCRIPTOR);
                    stopLocalScan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // No arguments and a status-only reply.
                case TRANSACTION_stopNetworkConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    stopNetworkConfig();
                    reply.writeNoException();
                    return true;
                }
                // One string then the callback binder; no result.
                case TRANSACTION_stopScanBleDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    stopScanBleDevice(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // The int becomes isSuccess by != 0, so any nonzero value from a caller counts as
                // true.
                case TRANSACTION_stopSpeakerBleDeviceRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    stopSpeakerBleDeviceRegister(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                // homeId and macAddress, then the callback binder; the boolean result goes back as
                // 1 or 0.
                case TRANSACTION_subscribeBleEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = subscribeBleEvent(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Three strings, the flagged Bundle, then the callback; the boolean result follows
                // the status.
                case TRANSACTION_subscribeBleEventEx: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = subscribeBleEventEx(data.readString(), data.readString(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // deviceId and deviceInfo, no binder; status only.
                case TRANSACTION_synchronizeInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    synchronizeInfo(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // Two strings, a string list, a fourth string, then the callback, the order
                // Proxy.transferDevice writes them.
                case TRANSACTION_transferDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    transferDevice(data.readString(), data.readString(), data.createStringArrayList(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // userId and serviceId, then the callback; status only.
                case TRANSACTION_turnOnSecurityCenterService: {
                    data.enforceInterface(DESCRIPTOR);
                    turnOnSecurityCenterService(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // homeId and macAddress, no binder; the boolean result goes back as 1 or 0.
                case TRANSACTION_unSubscribeBleEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = unSubscribeBleEvent(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Three strings and readBundle, no binder; the boolean result follows the status.
                case TRANSACTION_unSubscribeBleEventEx: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = unSubscribeBleEventEx(data.readString(), data.readString(), data.readString(), readBundle(data));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // userId and the deviceIds list, no binder; status only.
                case TRANSACTION_unregisterEventCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    unregisterEventCallback(data.readString(), data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                }
                // primaryId and params, then the callback; status-only reply.
                case TRANSACTION_unshareDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    unshareDevices(data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // The int errCode, then readBundle; the boolean result is written as 1 or 0.
                case TRANSACTION_updateAuthorizedStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = updateAuthorizedStatus(data.readInt(), readBundle(data));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // params then the callback binder; no result.
                case TRANSACTION_wifiDataEncrypt: {
                    data.enforceInterface(DESCRIPTOR);
                    wifiDataEncrypt(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Four strings, no binder; status only.
                case TRANSACTION_writeBleCharacteristicValue: {
                    data.enforceInterface(DESCRIPTOR);
                    writeBleCharacteristicValue(data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                // Five strings, then the listener's binder; the last code before the default
                // branch.
                case TRANSACTION_writeCharacteristic: {
                    data.enforceInterface(DESCRIPTOR);
                    writeCharacteristic(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes go to Binder, which handles its own system codes and returns false
                // for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client half: each method packs its arguments into a pooled Parcel, makes a blocking
         * transact to mRemote and unpacks the reply, recycling both parcels in finally.
         */
        public static class Proxy implements IAiLifeCoreService {
            /**
             * The remote binder; asBinder hands it back, so passing the proxy on passes the
             * service's binder itself.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Writes the token, homeId, params and the callback's binder in the order the stub
             * reads them, then blocks in transact.
             */
            @Override
            public void addMember(String homeId, String params, ICommCallback callback) throws RemoteException {
                // Parcel.obtain draws from a pool; the recycle calls in finally return both
                // parcels whether transact succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(params);
                    // A null callback goes out as a null binder rather than being rejected here.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes the call two-way: the thread blocks until the service replies,
                    // and a dead service surfaces as a RemoteException.
                    mRemote.transact(TRANSACTION_addMember, _data, _reply, 0);
                    // Rethrows an exception the service side reported; on success it only consumes
                    // the status word.
                    _reply.readException();
                } finally {
                    // The reply is recycled before the data parcel; each must be recycled exactly
                    // once.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token and the callback binder are written; the reply is checked for an
             * exception and otherwise ignored.
             */
            @Override
            public void checkAiLifeServiceAvailable(ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_checkAiLifeServiceAvailable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The boolean comes from the reply's int after the status; the return value is
             * computed before finally recycles the reply.
             */
            @Override
            public boolean checkDeviceOffline(String deviceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    mRemote.transact(TRANSACTION_checkDeviceOffline, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true; the stub writes only 1 or 0.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId then the callback binder; the call returns only after the service has
             * handled it, since flags 0 makes it two-way.
             */
            @Override
            public void closeSensitiveProtected(String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_closeSensitiveProtected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * isOldPair goes out as 1 or 0 between macAddress and the callback binder, and the
             * result is read back with nonzero meaning true.
             */
            @Override
            public boolean connectBle(String homeId, String macAddress, boolean isOldPair, ICommCallback bleBaseCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(macAddress);
                    _data.writeInt(isOldPair ? 1 : 0);
                    _data.writeStrongBinder(bleBaseCallback != null ? bleBaseCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectBle, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * writeBundle puts 0 for a null bundle, or 1 and the Bundle, between macAddress and
             * the callback binder.
             */
            @Override
            public boolean connectBleEx(String homeId, String deviceId, String macAddress, Bundle bundle, ICommCallback bleBaseCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(deviceId);
                    _data.writeString(macAddress);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(bleBaseCallback != null ? bleBaseCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectBleEx, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * configInfo then configCallback's binder; if transact throws RemoteException,
             * readException is skipped but both parcels are still recycled.
             */
            @Override
            public void configNetworkDevice(String configInfo, ICommCallback configCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(configInfo);
                    _data.writeStrongBinder(configCallback != null ? configCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_configNetworkDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * connectInfo then connectCallback's binder; nothing is read from the reply beyond the
             * status.
             */
            @Override
            public void connectDevice(String connectInfo, ICommCallback connectCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(connectInfo);
                    _data.writeStrongBinder(connectCallback != null ? connectCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes connectInfo and the callback binder; a null callback travels as a null
             * binder.
             */
            @Override
            public void connectSpeakerBleDevice(String connectInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(connectInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_connectSpeakerBleDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * controlInfo then the callback binder; the reply is checked only for an exception.
             */
            @Override
            public void controlDeviceByNan(String controlInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(controlInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_controlDeviceByNan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and params before the callback binder, the same layout as addMember but under
             * code 11.
             */
            @Override
            public void createRoom(String homeId, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_createRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId then the callback binder; returns once the reply status shows no exception.
             */
            @Override
            public void createRule(String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_createRule, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the reply string read after the status; a null written by the service comes
             * back as null.
             */
            @Override
            public String decryptHiLinkIdData(String encryptData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(encryptData);
                    mRemote.transact(TRANSACTION_decryptHiLinkIdData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * role goes out as an int before userId; the boolean result is decoded from the
             * reply's int.
             */
            @Override
            public boolean deletePublicKey(int role, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(role);
                    _data.writeString(userId);
                    mRemote.transact(TRANSACTION_deletePublicKey, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and deviceId, then the callback binder; status-only reply.
             */
            @Override
            public void deleteDevice(String primaryId, String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_deleteDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and memberId, then the callback binder; readException is the only reply read.
             */
            @Override
            public void deleteMember(String homeId, String memberId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(memberId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_deleteMember, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and accessToken, then the callback binder; nothing beyond the status is
             * read.
             */
            @Override
            public void deleteRoom(String primaryId, String accessToken, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_deleteRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * ruleId then the callback binder; a status-only round trip.
             */
            @Override
            public void deleteRule(String ruleId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ruleId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_deleteRule, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends one string and no binder, so the caller hears back only through a thrown
             * exception.
             */
            @Override
            public void deviceAddInit(String mUrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mUrl);
                    mRemote.transact(TRANSACTION_deviceAddInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and macAddress with no binder; the boolean is the reply's int after the
             * status, nonzero for true.
             */
            @Override
            public boolean disconnectBle(String homeId, String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(macAddress);
                    mRemote.transact(TRANSACTION_disconnectBle, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings and a flagged Bundle, no callback; the boolean result is decoded from
             * an int.
             */
            @Override
            public boolean disconnectBleEx(String homeId, String serviceName, String macAddress, Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(serviceName);
                    _data.writeString(macAddress);
                    writeBundle(_data, param);
                    mRemote.transact(TRANSACTION_disconnectBleEx, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * disconnectInfo then the callback binder; the reply carries only the status.
             */
            @Override
            public void disconnectNan(String disconnectInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(disconnectInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_disconnectNan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * writeStringList writes each list's size and entries, or -1 for a null list, which
             * the stub reads back as null.
             */
            @Override
            public void calibratePublicKey(List<String> userIdList, List<String> mediaList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(userIdList);
                    _data.writeStringList(mediaList);
                    mRemote.transact(TRANSACTION_calibratePublicKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The same round trip as decryptHiLinkIdData under its own code 24: one string out,
             * one possibly null string back.
             */
            @Override
            public String encryptHiLinkIdData(String jsonData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jsonData);
                    mRemote.transact(TRANSACTION_encryptHiLinkIdData, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId then the callback binder; status-only reply.
             */
            @Override
            public void executeRule(String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_executeRule, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and the callback binder; the call blocks until the service returns.
             */
            @Override
            public void getAllMembers(String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getAllMembers, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId goes out, and the reply string after the status is returned as read, null
             * included.
             */
            @Override
            public String getDeviceCardEntity(String primaryId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    mRemote.transact(TRANSACTION_getDeviceCardEntity, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * optType goes out as an int ahead of homeId and the callback binder.
             */
            @Override
            public void getDeviceCardEntityList(int optType, String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(optType);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceCardEntityList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId then the callback binder; only the status is read back.
             */
            @Override
            public void getDeviceFeed(String primaryId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceFeed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId then the callback binder; status-only reply.
             */
            @Override
            public void getDeviceIfttt(String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceIfttt, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId and the callback binder; nothing beyond readException is read.
             */
            @Override
            public void getDeviceMainHelp(String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceMainHelp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId then the callback binder; the reply holds only the status.
             */
            @Override
            public void getDeviceProfile(String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceProfile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId is written before primaryId; reordering these writes alone would hand the
             * service the two ids swapped.
             */
            @Override
            public void getDeviceProperty(String homeId, String primaryId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(primaryId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceProperty, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId, then the request string, then the callback binder; status-only reply.
             */
            @Override
            public void getDeviceStatisticsData(String primaryId, String dataStatisticsRequest, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(dataStatisticsRequest);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceStatisticsData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * optType as an int, then params and the callback binder.
             */
            @Override
            public void getDevices(int optType, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(optType);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Nothing but the token and the callback binder goes out.
             */
            @Override
            public void getHomes(ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getHomes, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId then the callback binder; status-only reply.
             */
            @Override
            public void getMemberInfo(String primaryId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getMemberInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and the callback binder; the reply carries no value.
             */
            @Override
            public void getProductConfigVersion(String primaryId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getProductConfigVersion, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId then the callback binder; status-only reply.
             */
            @Override
            public void getRooms(String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getRooms, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The same write order as getDeviceCardEntityList: int optType, homeId, callback
             * binder.
             */
            @Override
            public void getRules(int optType, String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(optType);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getRules, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and accessToken, then the callback binder; status-only reply.
             */
            @Override
            public void getShareCode(String primaryId, String accessToken, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getShareCode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * ruleId then the callback binder; nothing else is read.
             */
            @Override
            public void getSingleRule(String ruleId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ruleId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getSingleRule, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends only the token and returns the reply's int after the status.
             */
            @Override
            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings in order, userId first, and no binder; the reply is checked for an
             * exception only.
             */
            @Override
            public void initSecuritySdk(String userId, String publicKey, String appName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(publicKey);
                    _data.writeString(appName);
                    mRemote.transact(TRANSACTION_initSecuritySdk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * No arguments; the int result is returned unchanged, unlike the boolean calls that
             * test for nonzero.
             */
            @Override
            public int isSupportWifiAware() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isSupportWifiAware, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * isCallerAuth is sent as 1 or 0, and the boolean answer is read back the same way.
             */
            @Override
            public boolean isTrustCircleOpened(boolean isCallerAuth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isCallerAuth ? 1 : 0);
                    mRemote.transact(TRANSACTION_isTrustCircleOpened, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token only; the boolean answer is the reply's int after the status.
             */
            @Override
            public boolean isTrustCircleSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isTrustCircleSupported, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The int action precedes userId; the result is true for any nonzero reply int.
             */
            @Override
            public boolean isTrustItem(int action, String userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(action);
                    _data.writeString(userId);
                    mRemote.transact(TRANSACTION_isTrustItem, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and mobileNumber, then the callback binder; status-only reply.
             */
            @Override
            public void joinFamily(String homeId, String mobileNumber, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(mobileNumber);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_joinFamily, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings and no binder; the caller gets no value back.
             */
            @Override
            public void jumpToFa(String shareId, String appFeedAction, String appFeedActionId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(shareId);
                    _data.writeString(appFeedAction);
                    _data.writeString(appFeedActionId);
                    mRemote.transact(TRANSACTION_jumpToFa, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId, primaryId and deviceName, then the callback binder.
             */
            @Override
            public void modifyDeviceName(String homeId, String primaryId, String deviceName, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(primaryId);
                    _data.writeString(deviceName);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyDeviceName, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId, serviceId and characterKeyValue, then the callback binder; status-only
             * reply.
             */
            @Override
            public void modifyDeviceProperty(String deviceId, String serviceId, String characterKeyValue, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(serviceId);
                    _data.writeString(characterKeyValue);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyDeviceProperty, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId, then writeBundle frames params with its presence flag, then the callback
             * binder.
             */
            @Override
            public void modifyDevicePropertyEx(String deviceId, Bundle params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    writeBundle(_data, params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyDevicePropertyEx, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId, accessToken and params, then the callback binder.
             */
            @Override
            public void modifyMember(String primaryId, String accessToken, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyMember, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId, accessToken and params, then the callback binder; status-only reply.
             */
            @Override
            public void modifyRoom(String homeId, String accessToken, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(accessToken);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyRoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * ruleStr then the callback binder; no value returns.
             */
            @Override
            public void modifyRule(String ruleStr, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ruleStr);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_modifyRule, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId, roomId and params, then the callback binder.
             */
            @Override
            public void moveDevices(String homeId, String roomId, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(roomId);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_moveDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings, then bleType as an int; the boolean result is decoded from the reply.
             */
            @Override
            public boolean notifyBleCharacteristicValueChange(String primaryId, String accessToken, String params, int bleType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeString(params);
                    _data.writeInt(bleType);
                    mRemote.transact(TRANSACTION_notifyBleCharacteristicValueChange, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and the role string, then the callback binder.
             */
            @Override
            public void notifyDeviceDeleteUserPublicKey(String primaryId, String role, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(role);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_notifyDeviceDeleteUserPublicKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string and the callback binder; status-only reply.
             */
            @Override
            public void oneKeyRegisterDevice(String oneKeyRegisterParams, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(oneKeyRegisterParams);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_oneKeyRegisterDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and role, then the callback binder.
             */
            @Override
            public void openSecurityService(String homeId, String role, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(role);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_openSecurityService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId is written before homeId, the order the stub's case reads them.
             */
            @Override
            public void openSensitiveProtected(String deviceId, String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_openSensitiveProtected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token and callback binder only; status-only reply.
             */
            @Override
            public void openTrustCircle(ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_openTrustCircle, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * businessId goes out as an int ahead of the callback binder.
             */
            @Override
            public void processHiLinkMessenger(int businessId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(businessId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_processHiLinkMessenger, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * flag and negotiateMessage, no binder; only the status returns.
             */
            @Override
            public void processNegotiateSpekeData(String flag, String negotiateMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(flag);
                    _data.writeString(negotiateMessage);
                    mRemote.transact(TRANSACTION_processNegotiateSpekeData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId then the callback binder; status-only reply.
             */
            @Override
            public void quickControlDevice(String deviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_quickControlDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings and no binder; the reply is checked only for an exception.
             */
            @Override
            public void readBleCharacteristicValue(String primaryId, String accessToken, String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeString(params);
                    mRemote.transact(TRANSACTION_readBleCharacteristicValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and accessToken, then the callback binder.
             */
            @Override
            public void refuseShared(String primaryId, String accessToken, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_refuseShared, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * params then the callback binder; status-only reply.
             */
            @Override
            public void registerClient(String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerClient, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * tag then the callback binder; the reply holds only the status.
             */
            @Override
            public void registerDeviceRegisterStatusCallback(String tag, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerDeviceRegisterStatusCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * tag then the callback binder, the same shape as the other register calls.
             */
            @Override
            public void registerDisconnectCallback(String tag, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerDisconnectCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * userId, the deviceIds list in writeStringList form, then the commCallback binder.
             */
            @Override
            public void registerEventCallback(String userId, List<String> deviceIds, ICommCallback commCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeStringList(deviceIds);
                    _data.writeStrongBinder(commCallback != null ? commCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerEventCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * tag then the callback binder; status-only reply.
             */
            @Override
            public void registerNanControlCallback(String tag, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tag);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerNanControlCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * userId, uuid, deviceId and homeId in that order, then the callback binder.
             */
            @Override
            public void requestAuthorization(String userId, String uuid, String deviceId, String homeId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(uuid);
                    _data.writeString(deviceId);
                    _data.writeString(homeId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_requestAuthorization, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string then the callback binder; nothing is read beyond the status.
             */
            @Override
            public void scanDevice(String mUrl, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mUrl);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_scanDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token and callback binder only; status-only reply.
             */
            @Override
            public void scanWifiList(ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_scanWifiList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * sendMsgInfo then the callback binder.
             */
            @Override
            public void sendAdvBleMsg(String sendMsgInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sendMsgInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_sendAdvBleMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string and the callback binder; status-only reply.
             */
            @Override
            public void sendBleDeviceMsg(String getInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(getInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_sendBleDeviceMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * command then the callback binder; the reply carries no value.
             */
            @Override
            public void sendLocalCommand(String command, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(command);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_sendLocalCommand, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * param then the callback binder; status-only reply.
             */
            @Override
            public void setNfcRelationWithThirdDevId(String param, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setNfcRelationWithThirdDevId, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId, backlog and param, then the callback binder.
             */
            @Override
            public void setNfcStatus(String deviceId, String backlog, String param, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(backlog);
                    _data.writeString(param);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_setNfcStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and params, then role as an int, then the callback binder.
             */
            @Override
            public void shareDevices(String primaryId, String params, int role, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(params);
                    _data.writeInt(role);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_shareDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * startBindInfo then the callback binder; status-only reply.
             */
            @Override
            public void startDeviceBind(String startBindInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(startBindInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startDeviceBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * startRegisterInfo then the callback binder.
             */
            @Override
            public void startDeviceRegister(String startRegisterInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(startRegisterInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startDeviceRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string then the callback binder; only the status is read.
             */
            @Override
            public void startDeviceScan(String getInfo, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(getInfo);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startDeviceScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * category then the callback binder; status-only reply.
             */
            @Override
            public void startLocalScan(String category, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(category);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startLocalScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * params then configCallback's binder.
             */
            @Override
            public void startNegotiateSpeke(String params, ICommCallback configCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeStrongBinder(configCallback != null ? configCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startNegotiateSpeke, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string and the callback binder; status-only reply.
             */
            @Override
            public void startNetworkConfig(String oneKeyRegisterParams, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(oneKeyRegisterParams);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startNetworkConfig, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Token and callback binder only.
             */
            @Override
            public void startSignPrivacy(ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startSignPrivacy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId and cid, then the callback binder; status-only reply.
             */
            @Override
            public void startSpeakerBleDeviceRegister(String deviceId, String cid, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(cid);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startSpeakerBleDeviceRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is written; the call still blocks for the reply so a service-side
             * exception can be rethrown.
             */
            @Override
            public void stopDeviceBind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopDeviceBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A token-only request with a status-only reply.
             */
            @Override
            public void stopDeviceRegister() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopDeviceRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string, no binder; the reply carries only the status.
             */
            @Override
            public void stopDeviceScan(String stopScanInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(stopScanInfo);
                    mRemote.transact(TRANSACTION_stopDeviceScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * categories then the callback binder.
             */
            @Override
            public void stopLocalScan(String categories, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(categories);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_stopLocalScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * A token-only request; returns after the status is checked.
             */
            @Override
            public void stopNetworkConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopNetworkConfig, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One string then the callback binder; status-only reply.
             */
            @Override
            public void stopScanBleDevice(String mUrl, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mUrl);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_stopScanBleDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * isSuccess is sent as 1 or 0; no result is read.
             */
            @Override
            public void stopSpeakerBleDeviceRegister(boolean isSuccess) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isSuccess ? 1 : 0);
                    mRemote.transact(TRANSACTION_stopSpeakerBleDeviceRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and macAddress, then the callback binder; the result is true for any nonzero
             * reply int.
             */
            @Override
            public boolean subscribeBleEvent(String homeId, String macAddress, ICommCallback bleBaseCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(macAddress);
                    _data.writeStrongBinder(bleBaseCallback != null ? bleBaseCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_subscribeBleEvent, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings, the flagged Bundle, then the callback binder; the boolean is decoded
             * from the reply.
             */
            @Override
            public boolean subscribeBleEventEx(String homeId, String serviceName, String macAddress, Bundle param, ICommCallback bleBaseCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(serviceName);
                    _data.writeString(macAddress);
                    writeBundle(_data, param);
                    _data.writeStrongBinder(bleBaseCallback != null ? bleBaseCallback.asBinder() : null);
                    mRemote.transact(TRANSACTION_subscribeBleEventEx, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId and deviceInfo, no binder; status-only reply.
             */
            @Override
            public void synchronizeInfo(String deviceId, String deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(deviceInfo);
                    mRemote.transact(TRANSACTION_synchronizeInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * deviceId, secondParam, the deviceList, newMainAccount, then the callback binder,
             * five fields in the stub's read order.
             */
            @Override
            public void transferDevice(String deviceId, String secondParam, List<String> deviceList, String newMainAccount, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(secondParam);
                    _data.writeStringList(deviceList);
                    _data.writeString(newMainAccount);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_transferDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * userId and serviceId, then the callback binder.
             */
            @Override
            public void turnOnSecurityCenterService(String userId, String serviceId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeString(serviceId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_turnOnSecurityCenterService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * homeId and macAddress, no binder; the boolean is decoded from the reply's int.
             */
            @Override
            public boolean unSubscribeBleEvent(String homeId, String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(macAddress);
                    mRemote.transact(TRANSACTION_unSubscribeBleEvent, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings and writeBundle's framing of param; the boolean result follows the
             * status.
             */
            @Override
            public boolean unSubscribeBleEventEx(String homeId, String serviceName, String macAddress, Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(homeId);
                    _data.writeString(serviceName);
                    _data.writeString(macAddress);
                    writeBundle(_data, param);
                    mRemote.transact(TRANSACTION_unSubscribeBleEventEx, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * userId and the deviceIds list, no binder; status-only reply.
             */
            @Override
            public void unregisterEventCallback(String userId, List<String> deviceIds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    _data.writeStringList(deviceIds);
                    mRemote.transact(TRANSACTION_unregisterEventCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * primaryId and params, then the callback binder.
             */
            @Override
            public void unshareDevices(String primaryId, String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_unshareDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * errCode as an int, then the flagged Bundle; the result is true for any nonzero reply
             * int.
             */
            @Override
            public boolean updateAuthorizedStatus(int errCode, Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    writeBundle(_data, params);
                    mRemote.transact(TRANSACTION_updateAuthorizedStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * params then the callback binder; status-only reply.
             */
            @Override
            public void wifiDataEncrypt(String params, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_wifiDataEncrypt, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Four strings and no binder; the reply carries only the status.
             */
            @Override
            public void writeBleCharacteristicValue(String primaryId, String accessToken, String params, String characterKeyValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(primaryId);
                    _data.writeString(accessToken);
                    _data.writeString(params);
                    _data.writeString(characterKeyValue);
                    mRemote.transact(TRANSACTION_writeBleCharacteristicValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Five strings then the listener's binder, the widest request here; status-only reply.
             */
            @Override
            public void writeCharacteristic(String address, String serviceName, String serviceUuid, String characteristicId, String characteristicValue, ICommCallback listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(serviceName);
                    _data.writeString(serviceUuid);
                    _data.writeString(characteristicId);
                    _data.writeString(characteristicValue);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_writeCharacteristic, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

