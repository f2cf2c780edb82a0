package com.huawei.hilink.framework.kit;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;
import com.huawei.hilink.framework.kit.callback.EventListener;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceBindCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceRegisterCallback;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.hilink.framework.kit.entity.DeviceCardItemEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.HomeInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.MemberDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.RefuseShareEntity;
import com.huawei.hilink.framework.kit.entity.RoomCloudEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.BleMsgEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceAddBleEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceBindEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.SpeakerRegisterEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.ShareCodeEntity;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyBleManager;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyDeviceManager;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyNetConfigManager;
import com.huawei.hilink.framework.kit.inner.AiLifeProxySecurityManager;
import com.huawei.hilink.framework.kit.inner.AiLifeProxyServiceManager;
import com.huawei.hilink.framework.kit.log.LogInterface;

import java.util.List;
import java.util.Map;

/**
 * 智慧联动服务的入口
 *
 */
public class AiLifeProxy {

    /**
     * AiLifeProxy
     *
     * @param context  上下文
     * @param isBeta   true 时使用 1906，否则使用 1907
     * @param callback 接口回调
     */
    public AiLifeProxy(Context context, boolean isBeta, BaseCallback<Object> callback) {
        // Both flags pass through the same four-argument constructor; only the location value
        // differs, so a caller can never change it after construction.
        this(context, isBeta ? 1906 : 1907, callback);
    }

    /**
     * AiLifeProxy 默认使用 1907
     *
     * @param context  上下文
     * @param callback 接口回调
     */
    public AiLifeProxy(Context context, BaseCallback<Object> callback) {
        // Same as passing false to the boolean constructor: the default location is identical.
        this(context, 1907, callback);
    }

    /**
     * AiLifeProxy
     *
     * @param context  上下文
     * @param location 初始化标识
     * @param callback 接口回调
     */
    public AiLifeProxy(Context context, int location, BaseCallback<Object> callback) {
        // A null logger is passed on unchanged; whatever the service manager does with a missing
        // logger applies here too.
        this(context, location, null, callback);
    }

    /**
     * AiLifeProxy
     *
     * @param context  上下文
     * @param location 初始化标识
     * @param logger   日志打印适配接口
     * @param callback 回调
     */
    public AiLifeProxy(Context context, int location, LogInterface logger, BaseCallback<Object> callback) {
        // This instance keeps no state of its own. Initialization goes to a process-wide
        // singleton, so creating a second AiLifeProxy re-initializes the same shared manager
        // rather than making an independent one.
        AiLifeProxyServiceManager.getInstance().init(context, location, logger, callback);
    }

    /**
     * 关闭ai life的代理服务
     */
    public void close() {
        // This closes the shared singleton, so it affects every AiLifeProxy instance in the
        // process, not just this one. The object holds nothing else to release.
        AiLifeProxyServiceManager.getInstance().close();
    }

    /**
     * 启动隐私签署
     *
     * @param callback 回调
     */
    public void startSignPrivacy(BaseCallback<Object> callback) {
        AiLifeProxyServiceManager.getInstance().startSignPrivacy(callback);
    }

    /**
     * 注册事件回调
     *
     * @param deviceId      设备id
     * @param methods       方法列表
     * @param eventCallBack 事件回调
     */
    public void registerEventListener(String deviceId, List<String> methods, EventListener eventCallBack) {
        // Listeners are keyed by device ID and method list in the service manager. Unregistering
        // must use the same device ID and methods.
        AiLifeProxyServiceManager.getInstance().registerEventCallback(deviceId, methods, eventCallBack);
    }

    /**
     * 解除注册事件
     *
     * @param deviceId 设备id
     * @param methods  方法列表
     */
    public void unregisterEventListener(String deviceId, List<String> methods) {
        // This is the counterpart of registerEventListener and goes to the same service manager
        // singleton.
        AiLifeProxyServiceManager.getInstance().unregisterEventCallback(deviceId, methods);
    }

    /**
     * 添加家庭成员
     *
     * @param userId           家域名
     * @param memberInfoEntity 成员信息
     * @param callback         回调
     */
    public void addMember(String userId, MemberInfoEntity memberInfoEntity, BaseCallback<MemberInfoEntity> callback) {
        // All device, home, room, member and rule calls below go to the device manager singleton.
        // Results arrive through the callback, not as return values.
        AiLifeProxyDeviceManager.getInstance().addMember(userId, memberInfoEntity, callback);
    }

    /**
     * 接收并加入共享家庭
     *
     * @param homeId   homeId
     * @param callback 回调
     */
    public void joinFamily(String homeId, OwnerInfoEntity ownerInfoEntity, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().joinFamily(homeId, ownerInfoEntity, callback);
    }

    /**
     * 拒绝加入共享家庭
     *
     * @param homeId   homeId
     * @param callback 回调
     */
    public void refuseShared(String homeId, List<RefuseShareEntity> refuseShareEntityList, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().refuseShared(homeId, refuseShareEntityList, callback);
    }

    /**
     * 获取快控设备类型
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    public void quickControlDevice(String deviceId, BaseCallback<ControlResponse> callback) {
        AiLifeProxyDeviceManager.getInstance().quickControlDevice(deviceId, callback);
    }

    /**
     * 处理HiLink快控参数
     *
     * @param controlType 操作类型
     * @param callback    回调接口
     */
    public void processHiLinkMessenger(int controlType, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().processHiLinkMessenger(controlType, callback);
    }

    /**
     * 获取HiLink设备卡片信息
     *
     * @param source   调用的组件
     * @param homeId   目标房间id,当目前仅查询单个房间内的设备时设置
     * @param callback 回调接口
     */
    public void getDeviceCardEntityList(ApiConstants.Source source, String homeId,
        BaseCallback<List<DeviceCardItemEntity>> callback) {
        // This overload and the List-based overload differ only in the second parameter type. A
        // bare null literal matches both, so it will not compile without a cast to String or
        // List<String>.
        AiLifeProxyDeviceManager.getInstance().getDeviceCardEntityList(source, homeId, callback);
    }

    /**
     * 获取HiLink设备卡片信息
     *
     * @param source    调用的组件
     * @param deviceIds 目标设备列表,当目前仅查询指定设备列表内的设备时设置
     * @param callback  回调接口
     */
    public void getDeviceCardEntityList(ApiConstants.Source source, List<String> deviceIds,
        BaseCallback<List<DeviceCardItemEntity>> callback) {
        // Selected over the homeId overload only when the argument's static type is List<String>.
        AiLifeProxyDeviceManager.getInstance().getDeviceCardEntityList(source, deviceIds, callback);
    }

    /**
     * 获取HiLink设备卡片信息
     *
     * @param deviceId 目标设备ID
     */
    public DeviceCardItemEntity getDeviceCardEntity(String deviceId) {
        // This is one of the few synchronous device queries: the result comes back directly
        // instead of through a callback.
        return AiLifeProxyDeviceManager.getInstance().getDeviceCardEntity(deviceId);
    }

    /**
     * 获取已连接的设备信息
     *
     * @param source   调用的组件
     * @param initFlag 标记调用来源
     * @param callback 回调
     */
    public void getDevices(ApiConstants.Source source, String initFlag, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        // The String and List<String> overloads of getDevices are ambiguous for a bare null, as
        // with getDeviceCardEntityList; cast to choose one.
        AiLifeProxyDeviceManager.getInstance().getDevices(source, initFlag, callback);
    }

    /**
     * 获取已连接的设备信息
     *
     * @param source    调用的组件
     * @param deviceIds 设备ID列表
     * @param callback  接口回调
     */
    public void getDevices(ApiConstants.Source source, List<String> deviceIds, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        AiLifeProxyDeviceManager.getInstance().getDevices(source, deviceIds, callback);
    }

    /**
     * 根据模型，获取设备属性的最新值
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    public void getDeviceProperty(String deviceId, BaseCallback<HiLinkDeviceEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().getDeviceProperty(deviceId, callback);
    }

    /**
     * 根据设备ID、服务ID、属性名称，对目标设备属性进行控制
     *
     * @param deviceId      目标设备ID
     * @param serviceId     目标服务ID
     * @param propertyDatas 待设置的属性值
     * @param callback      回调接口
     */
    public void modifyDeviceProperty(String deviceId, String serviceId, Map<String, ? extends Object> propertyDatas,
        BaseCallback<ControlResponse> callback) {
        // The map is declared with a wildcard value type, so callers may pass a map of any value
        // type. Values are handed to the device manager as they are.
        AiLifeProxyDeviceManager.getInstance().modifyDeviceProperty(deviceId, serviceId, propertyDatas, callback);
    }

    /**
     * 启动本地配网设备扫描流程
     *
     * @param extras   附加属性
     * @param callback 回调接口
     */
    public void startLocalScan(Map<String, Object> extras, BaseCallback<List<String>> callback) {
        AiLifeProxyDeviceManager.getInstance().startLocalScan(extras, callback);
    }

    /**
     * 停止本地配网设备扫描流程
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    public void stopLocalScan(String deviceId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().stopLocalScan(deviceId, callback);
    }

    /**
     * 跳转HiLink FA的指定页面
     *
     * @param pageName 待跳转的页面
     */
    public void jumpToFa(String deviceId, String productId, String pageName) {
        AiLifeProxyDeviceManager.getInstance().jumpToFa(deviceId, productId, pageName);
    }

    /**
     * 修改设备别名
     *
     * @param deviceId   设备ID
     * @param deviceName 设备新名称
     * @param callback   回调接口
     */
    public void modifyDeviceName(String deviceId, String deviceName, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().modifyDeviceName(deviceId, deviceName, callback);
    }

    /**
     * 获取设备分享码
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    public void getShareCode(String deviceId, List<Resource> resources, BaseCallback<ShareCodeEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().getShareCode(deviceId, resources, callback);
    }

    /**
     * 删除设备
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    public void deleteDevice(String deviceId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().deleteDevice(deviceId, callback);
    }

    /**
     * 获取所有homes列表
     *
     * @param callback 回调
     */
    public void getHomes(BaseCallback<List<HomeInfoEntity>> callback) {
        AiLifeProxyDeviceManager.getInstance().getHomes(callback);
    }

    /**
     * 取产品配置文件
     *
     * @param productId 产品ID
     * @param callback  回调接口
     */
    public void getDeviceProfile(String productId, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().getDeviceProfile(productId, callback);
    }

    /**
     * 获取产品版本号
     *
     * @param productId 产品ID
     * @param callback  回调接口
     */
    public void getProductConfigVersion(String productId, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().getProductConfigVersion(productId, callback);
    }

    /**
     * 获取子域场景列表
     *
     * @param subDomain 家庭
     * @param from      来源
     * @param callback  回调接口
     */
    public void getRules(ApiConstants.RuleCategory from, String subDomain, BaseCallback<List<RuleInfoEntity>> callback) {
        // The rule category comes before the sub-domain here, the reverse of the parameter order
        // in the doc comment above.
        AiLifeProxyDeviceManager.getInstance().getRules(from, subDomain, callback);
    }

    /**
     * 获取单个场景
     *
     * @param ruleId   场景ID
     * @param callback 回调接口
     */
    public void getSingleRule(String ruleId, BaseCallback<RuleInfoEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().getSingleRule(ruleId, callback);
    }

    /**
     * 创建场景，返回场景ID
     *
     * @param ruleInfoEntity 场景相关属性
     * @param callback       回调接口
     */
    public void createRule(RuleInfoEntity ruleInfoEntity, BaseCallback<RuleInfoEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().createRule(ruleInfoEntity, callback);
    }

    /**
     * 修改场景，返回场景ID
     *
     * @param ruleInfoEntity 场景相关属性
     * @param callback       回调接口
     */
    public void modifyRule(RuleInfoEntity ruleInfoEntity, BaseCallback<RuleInfoEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().modifyRule(ruleInfoEntity, callback);
    }

    /**
     * 删除场景
     *
     * @param ruleId   场景ID
     * @param callback 回调接口
     */
    public void deleteRule(String ruleId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().deleteRule(ruleId, callback);
    }

    /**
     * 执行场景
     *
     * @param ruleId   场景ID
     * @param callback 回调接口
     */
    public void executeRule(String ruleId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().executeRule(ruleId, callback);
    }

    /**
     * 一键下发设备属性
     *
     * @param params 控制设备输入参数
     */
    public void sendLocalCommand(Map<String, Object> params, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().sendLocalCommand(params, callback);
    }

    /**
     * 获取设备Feed信息
     *
     * @param deviceId 设备ID
     */
    public void getDeviceFeed(String deviceId, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().getDeviceFeed(deviceId, callback);
    }

    /**
     * 获取IFTTT
     *
     * @param ProductId 产品ID
     */
    public void getDeviceIfttt(String ProductId, BaseCallback<String> callback) {
        AiLifeProxyDeviceManager.getInstance().getDeviceIfttt(ProductId, callback);
    }

    /**
     * 获取设备首页展示信息
     *
     * @param deviceId 设备ID
     * @param callback 回调
     */
    public void getDeviceMainHelp(String deviceId, BaseCallback<MainHelpEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().getDeviceMainHelp(deviceId, callback);
    }

    /**
     * 移动设备至目标房间
     *
     * @param homeId   家庭id
     * @param roomId   房间id
     * @param deviceId 设备id列表
     * @param callback 回调接口
     */
    public void moveDevices(String homeId, String roomId, List<String> deviceId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().moveDevices(homeId, roomId, deviceId, callback);
    }

    /**
     * 分享设备
     *
     * @param homeId          家庭id
     * @param shareInfoEntity 分享的信息
     * @param type            分享的类型
     * @param callback        分享结果回调
     */
    public void shareDevices(String homeId, ShareInfoEntity shareInfoEntity, ApiConstants.ShareType type,
        RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().shareDevices(homeId, shareInfoEntity, type, callback);
    }

    /**
     * 取消分享设备
     *
     * @param homeId               家庭id
     * @param unShareInfoEntityList 取消分享的信息列表
     * @param callback             分享结果回调
     */
    public void unshareDevices(String homeId, UnShareInfoEntity unShareInfoEntityList, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().unshareDevices(homeId, unShareInfoEntityList, callback);
    }

    /**
     * 获取分享设备信息
     *
     * @param deviceId 设备ID
     * @param callback 回调接口
     */
    public void getMemberInfo(String deviceId, BaseCallback<List<MemberDeviceEntity>> callback) {
        AiLifeProxyDeviceManager.getInstance().getMemberInfo(deviceId, callback);
    }

    /**
     * 创建房间
     *
     * @param subDomain 家域名
     * @param roomName  房间名称
     * @param callback  回调接口
     */
    public void createRoom(String subDomain, String roomName, BaseCallback<RoomCloudEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().createRoom(subDomain, roomName, callback);
    }

    /**
     * 修改房间信息
     *
     * @param subDomain 家域名
     * @param roomId    房间ID
     * @param roomName  新名字
     */
    public void modifyRoom(String subDomain, String roomId, String roomName, String address,
        BaseCallback<RoomCloudEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().modifyRoom(subDomain, roomId, roomName, address, callback);
    }

    /**
     * 删除房间
     *
     * @param subDomain 家域名
     * @param roomId    房间ID
     */
    public void deleteRoom(String subDomain, String roomId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().deleteRoom(subDomain, roomId, callback);
    }

    /**
     * 更换设备所属房间
     *
     * @param subDomain    家域名
     * @param fromComp     来源
     * @param toComp       去路
     * @param transferDevs 设备ID
     */
    public void transferDevice(String subDomain, String fromComp, List<String> transferDevs, String toComp,
        BaseCallback<String> callback) {
        // The argument order is sub-domain, fromComp, device list, then toComp, which differs from
        // the doc comment order. Swapping the two String arguments still compiles.
        AiLifeProxyDeviceManager.getInstance().transferDevice(subDomain, fromComp, transferDevs, toComp, callback);
    }

    /**
     * 获取房间信息
     *
     * @param subDomain 家域名
     */
    public void getRooms(String subDomain, BaseCallback<List<RoomCloudEntity>> callback) {
        AiLifeProxyDeviceManager.getInstance().getRooms(subDomain, callback);
    }

    /**
     * 获取家庭成员列表
     *
     * @param subDomain 家域名
     * @param callback  回调
     */
    public void getAllMembers(String subDomain, BaseCallback<List<MemberInfoEntity>> callback) {
        AiLifeProxyDeviceManager.getInstance().getAllMembers(subDomain, callback);
    }

    /**
     * 删除家庭成员
     *
     * @param subDomain 家域名
     * @param userId    成员ID
     * @param callback  回调
     */
    public void deleteMember(String subDomain, String userId, RequestCallback callback) {
        AiLifeProxyDeviceManager.getInstance().deleteMember(subDomain, userId, callback);
    }

    /**
     * 修改家庭成员
     *
     * @param subDomain 家域名
     * @param userId    成员ID
     * @param property  成员属性
     * @param callback  回调
     */
    public void modifyMember(String subDomain, String userId, MemberInfoEntity property,
        BaseCallback<MemberInfoEntity> callback) {
        AiLifeProxyDeviceManager.getInstance().modifyMember(subDomain, userId, property, callback);
    }

    /**
     * 设备检查
     *
     * @param deviceId 设备Id
     * @return true:设备离线， false：设备上线
     */
    public boolean checkDeviceOffline(String deviceId) {
        // This is synchronous and answers from the device manager's current state. True means the
        // device is offline.
        return AiLifeProxyDeviceManager.getInstance().checkDeviceOffline(deviceId);
    }

    /**
     * 安全初始化加解密sdk
     *
     * @param pkgName   包名
     * @param appSecret 秘钥
     * @param userId    用户ID
     */
    public void initSecuritySdk(String pkgName, String appSecret, String userId) {
        // Security and trust-circle calls go to a separate security manager singleton, initialized
        // independently of the service manager.
        AiLifeProxySecurityManager.getInstance().initSecuritySdk(pkgName, appSecret, userId);
    }

    /**
     * 判断信任圈是否开启
     *
     * @param ignoreOnline true不检查网络状态，false检查网络状态
     */
    public boolean isTrustCircleOpened(boolean ignoreOnline) {
        return AiLifeProxySecurityManager.getInstance().isTrustCircleOpened(ignoreOnline);
    }

    /**
     * 开通安全信任圈服务
     *
     * @param callback 回调
     */
    public void openSecurityService(String userId, String pkgName, RequestCallback callback) {
        AiLifeProxySecurityManager.getInstance().openSecurityService(userId, pkgName, callback);
    }

    /**
     * 打开信任圈
     *
     * @param callback 回调
     */
    public void openTrustCircle(RequestCallback callback) {
        AiLifeProxySecurityManager.getInstance().openTrustCircle(callback);
    }

    /**
     * 开通安全中心服务
     *
     * @param callback 回调
     */
    public void turnOnSecurityCenterService(String deviceId, String serviceType, RequestCallback callback) {
        AiLifeProxySecurityManager.getInstance().turnOnSecurityCenterService(deviceId, serviceType, callback);
    }

    /**
     * 权限检查
     *
     * @param type   类型
     * @param nodeId userId
     * @return true:通过； false：不通过
     */
    public boolean isTrustItem(ApiConstants.Type type, String nodeId) {
        return AiLifeProxySecurityManager.getInstance().isTrustItem(type, nodeId);
    }

    /**
     * 权限申请
     *
     * @param nodeId   接收用户端的userId
     * @param packName 包名
     * @param scope    权限列表
     */
    public void requestAuthorization(String nodeId, String packName, String scope, String content,
        BaseCallback<String> callbac) {
        AiLifeProxySecurityManager.getInstance().requestAuthorization(nodeId, packName, scope, content, callbac);
    }

    /**
     * 更新授权状态
     *
     * @param callbackId id
     * @param resultData 授权状态
     */
    public boolean updateAuthorizedStatus(int callbackId, Bundle resultData) {
        // The callback ID must be the one tied to an earlier authorization request. The boolean
        // result is returned as the security manager reports it.
        return AiLifeProxySecurityManager.getInstance().updateAuthorizedStatus(callbackId, resultData);
    }

    /**
     * 开启敏感权限
     *
     * @param userId   用户ID
     * @param nodeId   sn
     * @param callback 回调
     */
    public void openSensitiveProtected(String userId, String nodeId, BaseCallback<String> callback) {
        AiLifeProxySecurityManager.getInstance().openSensitiveProtected(userId, nodeId, callback);
    }

    /**
     * 关闭敏感权限
     *
     * @param userId   用户ID
     * @param callback 回调
     */
    public void closeSensitiveProtected(String userId, BaseCallback<String> callback) {
        AiLifeProxySecurityManager.getInstance().closeSensitiveProtected(userId, callback);
    }

    /**
     * 删除公钥
     *
     * @param type     类型
     * @param nodeId   要删除的SN码
     * @return 结果
     */
    public boolean deletePublicKey(ApiConstants.Type type, String nodeId) {
        return AiLifeProxySecurityManager.getInstance().deletePublicKey(type, nodeId);
    }

    /**
     * 设备发布主动删除用户公钥
     *
     * @param userId   用户ID
     * @param nodeId   要删除的SN码
     * @param callback 回调
     */
    public void notifyDeviceDeleteUserPublicKey(String nodeId, String userId, BaseCallback<String> callback) {
        // The node ID comes first and the user ID second, the reverse of the doc comment. Both are
        // Strings, so swapping them still compiles.
        AiLifeProxySecurityManager.getInstance().notifyDeviceDeleteUserPublicKey(nodeId, userId, callback);
    }

    /**
     * 加密
     *
     * @param data 数据
     * @return 返回加密结果
     */
    public String encryptHiLinkIdData(String data) {
        // Encryption and decryption are synchronous and return the security manager's result
        // directly; the two calls are meant to be used as a pair.
        return AiLifeProxySecurityManager.getInstance().encryptHiLinkIdData(data);
    }

    /**
     * 解密
     *
     * @param data 数据
     * @return 返回解密结果
     */
    public String decryptHiLinkIdData(String data) {
        return AiLifeProxySecurityManager.getInstance().decryptHiLinkIdData(data);
    }

    /**
     * 判断信任圈是否支持
     *
     * @return 结果
     */
    public boolean isTrustCircleSupported() {
        return AiLifeProxySecurityManager.getInstance().isTrustCircleSupported();
    }

    /**
     * 公钥校准规则
     *
     * @param sn
     * @param userId
     */
    public void calibratePublicKey(List<String> sn, List<String> userId) {
        // The two lists are passed on together unchanged, with no length check made here.
        AiLifeProxySecurityManager.getInstance().calibratePublicKey(sn, userId);
    }

    /**
     * ble 写特征值
     *
     * @param deviceId 设备ID
     * @param serviceId 服务ID
     * @param characterId 特征ID
     * @param bleData 待写入数据
     */
    public void writeBleCharacteristicValue(String deviceId, String serviceId, String characterId, String bleData) {
        // BLE read and write calls go to the BLE manager singleton. These two methods take no
        // callback and return nothing.
        AiLifeProxyBleManager.getInstance().writeBleCharacteristicValue(deviceId, serviceId, characterId, bleData);
    }

    /**
     * ble 读特征值
     *  @param deviceId 设备ID
     * @param serviceId 服务ID
     * @param characterId 特征ID
     */
    public void readBleCharacteristicValue(String deviceId, String serviceId, String characterId) {
        AiLifeProxyBleManager.getInstance().readBleCharacteristicValue(deviceId, serviceId, characterId);
    }

    /**
     * ble 写特征值
     *
     * @param deviceId 设备ID
     * @param serviceId 服务ID
     * @param characterId 特征ID
     * @param type 写类型
     * @param bleData 待写入数据
     * @param callback 回调
     */
    public void writeCharacteristic(String deviceId, String serviceId, String characterId, String type,
        String bleData, BaseCallback callback) {
        // The callback is a raw BaseCallback, so its result type is not checked at compile time.
        AiLifeProxyBleManager.getInstance().writeCharacteristic(deviceId, serviceId, characterId, type, bleData, callback);
    }

    /**
     * 订阅服务或者取消订阅
     *
     * @param characterId 特征ID
     * @param type 广播类型枚举值
     */
    public boolean notifyBleCharacteristicValueChange(String bleMac, String serviceId, String characterId, ApiConstants.NotifyType type) {
        // The same method subscribes or unsubscribes depending on the NotifyType value.
        return AiLifeProxyBleManager.getInstance().notifyBleCharacteristicValueChange(bleMac, serviceId, characterId, type);
    }


    /**
     * 修改设备属性
     *
     * @param deviceId      目标设备ID
     * @param propertyDatas 待设置的属性值
     * @param callback      回调接口
     */
    public void modifyDevicePropertyEx(String deviceId, Bundle propertyDatas,
                                       BaseCallback<Object> callback) {
        // Unlike modifyDeviceProperty, this takes a Bundle and is handled by the BLE manager, not
        // the device manager.
        AiLifeProxyBleManager.getInstance().modifyDevicePropertyEx(deviceId, propertyDatas, callback);
    }

    /**
     * ble 建连
     *
     * @param bleMac 蓝牙mac
     * @param companyId 厂商ID
     * @param bleData 标志位
     * @param callback 回调
     * @return boolean 入参是否有效
     */
    public boolean connectBle(String bleMac, String companyId, boolean bleData, RequestCallback callback) {
        // The return value tells whether the arguments were accepted. Connection results arrive
        // later through the callback.
        return AiLifeProxyBleManager.getInstance().connectBle(bleMac, companyId, bleData, callback);
    }

    /**
     * 建连
     *
     * @param bleMac 蓝牙mac
     * @param servicUuid 服务UUID
     * @param uuid 通道
     * @param callback 回调
     * @return boolean
     */
    public boolean connectBleEx(String bleMac, String servicUuid, String uuid, boolean bleData, RequestCallback callback) {
        // This variant addresses the target by service UUID and channel UUID instead of a company
        // ID.
        return AiLifeProxyBleManager.getInstance().connectBleEx(bleMac, servicUuid, uuid, bleData, callback);
    }

    /**
     * 断连
     *
     * @param bleMac 蓝牙mac
     * @param servicUuid 服务UUID
     * @return boolean
     */
    public boolean disconnectBle(String bleMac, String servicUuid) {
        // A disconnect should use the same MAC and service UUID that were used to connect.
        return AiLifeProxyBleManager.getInstance().disconnectBle(bleMac, servicUuid);
    }

    /**
     * 断连
     *
     * @param bleMac 蓝牙mac
     * @param servicUuid 服务UUID
     * @param uuid 通道
     * @return boolean
     */
    public boolean disconnectBleEx(String bleMac, String servicUuid, String uuid) {
        return AiLifeProxyBleManager.getInstance().disconnectBleEx(bleMac, servicUuid, uuid);
    }

    /**
     * 订阅事件
     *
     * @param bleMac 蓝牙mac
     * @param companyId 厂商ID
     * @param callback 回调
     * @return boolean
     */
    public boolean subscribeBleEvent(String bleMac, String companyId, BleBaseCallback callback) {
        // The plain and Ex subscribe methods mirror the connect variants: one uses the company ID,
        // the other uses the service and channel UUIDs.
        return AiLifeProxyBleManager.getInstance().subscribeBleEvent(bleMac, companyId, callback);
    }

    /**
     * 订阅事件
     *
     * @param bleMac 蓝牙mac
     * @param servicUuid 服务UUID
     * @param uuid 通道
     * @param callback 回调
     * @return boolean
     */
    public boolean subscribeBleEventEx(String bleMac, String servicUuid, String uuid,
                                       BleBaseCallback callback) {
        return AiLifeProxyBleManager.getInstance().subscribeBleEventEx(bleMac, servicUuid, uuid, callback);
    }

    /**
     * 取消订阅事件
     *
     * @param bleMac 蓝牙mac
     * @param companyId 厂商ID
     * @return boolean
     */
    public boolean unSubscribeBleEvent(String bleMac, String companyId) {
        // Unsubscribe with the same identifier form that was used to subscribe.
        return AiLifeProxyBleManager.getInstance().unSubscribeBleEvent(bleMac, companyId);
    }

    /**
     * 取消订阅事件
     *
     * @param bleMac 蓝牙mac
     * @param servicUuid 服务UUID
     * @param uuid 通道
     * @return boolean
     */
    public boolean unSubscribeBleEventEx(String bleMac, String servicUuid, String uuid) {
        return AiLifeProxyBleManager.getInstance().unSubscribeBleEventEx(bleMac, servicUuid, uuid);
    }

    /**
     * 广播配网扫描流程
     *
     * @param bindEntity 附加属性
     * @param callback 回调接口
     */
    public void startDeviceBind(DeviceBindEntity bindEntity, DeviceBindCallback callback) {
        // Pairing, registration and scan flows go to the net-config manager singleton. Each start
        // method has a matching stop method on that same manager.
        AiLifeProxyNetConfigManager.getInstance().startDeviceBind(bindEntity, callback);
    }

    /**
     * 停止广播配网扫描流程
     */
    public void stopDeviceBind() {
        AiLifeProxyNetConfigManager.getInstance().stopDeviceBind();
    }

    /**
     * 一键注册
     *
     * @param bleEntity 一键入参
     * @param callback 回调接口
     */
    public void oneKeyRegisterDevice(DeviceAddBleEntity bleEntity, BaseCallback<BleDeviceRegisterCallbackEntity> callback) {
        AiLifeProxyNetConfigManager.getInstance().oneKeyRegisterDevice(bleEntity, callback);
    }

    /**
     * 设备注册流程
     *
     * @param deviceRegisterEntity 注册入参
     * @param callback 回调接口
     */
    public void startDeviceRegister(DeviceRegisterEntity deviceRegisterEntity, DeviceRegisterCallback callback) {
        AiLifeProxyNetConfigManager.getInstance().startDeviceRegister(deviceRegisterEntity, callback);
    }

    /**
     * 设备注册流程停止
     */
    public void stopDeviceRegister() {
        // Takes no arguments and stops the registration flow in the shared net-config manager.
        AiLifeProxyNetConfigManager.getInstance().stopDeviceRegister();
    }

    /**
     * 设备注册流程
     *
     * @param speakerRegisterEntity 入参
     * @param callback 回调接口
     */
    public void startSpeakerBleDeviceRegister(SpeakerRegisterEntity speakerRegisterEntity, DeviceRegisterCallback callback) {
        AiLifeProxyNetConfigManager.getInstance().startSpeakerBleDeviceRegister(speakerRegisterEntity, callback);
    }

    /**
     * 设备注册流程停止
     *
     * @param stopAdvBle 是否停止广播
     */
    public void stopSpeakerBleDeviceRegister(boolean stopAdvBle) {
        // The flag chooses whether advertising is also stopped together with the registration
        // flow.
        AiLifeProxyNetConfigManager.getInstance().stopSpeakerBleDeviceRegister(stopAdvBle);
    }

    /**
     * 连接音箱蓝牙
     *
     * @param deviceEntity 设备信息
     */
    public void connectSpeakerBleDevice(AddDeviceInfo deviceEntity, BaseCallback<String> callback) {
        AiLifeProxyNetConfigManager.getInstance().connectSpeakerBleDevice(deviceEntity, callback);
    }

    /**
     * ble下发消息
     *
     * @param bleMsgEntity 消息内容
     */
    public void sendBleDeviceMsg(BleMsgEntity bleMsgEntity, BaseCallback<String> callback) {
        AiLifeProxyNetConfigManager.getInstance().sendBleDeviceMsg(bleMsgEntity, callback);
    }

    /**
     * 发送adv消息
     *
     * @param advBleEntity 消息内容
     */
    public void sendAdvBleMsg(BleMsgEntity advBleEntity, BaseCallback<String> callback) {
        AiLifeProxyNetConfigManager.getInstance().sendAdvBleMsg(advBleEntity, callback);
    }


    /**
     * wifi 批量发现流程
     *
     * @param scanEntity 扫描入参
     * @param callback   回调接口
     */
    public void startDeviceScan(DeviceScanEntity scanEntity, DeviceScanCallback callback) {
        AiLifeProxyNetConfigManager.getInstance().startDeviceScan(scanEntity, callback);
    }

    /**
     * 停止 wifi 批量发现流程
     *
     * @param deviceId 设备Id
     */
    public void stopDeviceScan(String deviceId) {
        // Stopping the scan takes a device ID, while starting it takes a scan entity.
        AiLifeProxyNetConfigManager.getInstance().stopDeviceScan(deviceId);
    }

    /**
     * wifi 批量发现流程 ,信息同步
     * @param aiLifeAppId sdk从app侧获得的用户id
     * @param homeId      家庭id
     */
    public void synchronizeInfo(String aiLifeAppId, String homeId) {
        // Sends the app-side user ID and home ID to the net-config manager for the batch discovery
        // flow.
        AiLifeProxyNetConfigManager.getInstance().synchronizeInfo(aiLifeAppId, homeId);
    }

    /**
     * wifi 扫描流程
     *
     * @param callback                异步回调
     */
    public void scanWifiList(BaseCallback<String> callback) {
        AiLifeProxyNetConfigManager.getInstance().scanWifiList(callback);
    }

    /**
     * 设备入网初始化
     *
     * @param deviceId  设备ID
     */
    public void deviceAddInit(String deviceId) {
        AiLifeProxyNetConfigManager.getInstance().deviceAddInit(deviceId);
    }

}
