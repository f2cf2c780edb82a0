/*
 * Wraps a HiLinkCloudOperation in a process-wide singleton that stores, queries and deletes key
 * material held in the cloud. Callers set the HTTP client, token and domain first. Each request
 * method then forwards the stored mOkHttpClient and mToken to the operation object, so they all
 * share that mutable state. uploadKey adds two steps: it rewrites the identifier and value for
 * third-party public keys, and it can overwrite an entry by deleting and then setting. clear
 * releases the operation's resources and drops the client but keeps the token.
 */
package com.huawei.iotplatform.security.e2esecurity.cloudapi;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.HiLinkCloudOperation;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.impl.HiLinkCloudOperationImpl;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.ErrorEnum;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.KeyType;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 云端Adapter层实现类
 *
 */
public class CloudOperateAdapterImpl {
    public static final String TAG = "CloudOperateAdapterImpl";
    /**
     * Receives every cloud call; its setDomainName is driven by updateDomain.
     */
    public HiLinkCloudOperation mCloudOperation = new HiLinkCloudOperationImpl();
    /**
     * Sent with every request. It is only replaced by a non-empty value in updateToken and is
     * never reset by clear.
     */
    public String mToken;
    public OkHttpClient mOkHttpClient;

    private CloudOperateAdapterImpl() {
    }

    /**
     * 静态内部类创建单例
     */
    public static class CloudOperateAdapterFactory {
        /**
         * The holder class is initialised on first access, so the JVM's class-initialisation
         * guarantee gives a single shared instance.
         */
        public static final CloudOperateAdapterImpl CLOUD_OPERATE_ADAPTER = new CloudOperateAdapterImpl();
    }

    /**
     * 获取单例类
     *
     * @return 单例
     */
    public static CloudOperateAdapterImpl getInstance() {
        return CloudOperateAdapterFactory.CLOUD_OPERATE_ADAPTER;
    }


    /**
     * 拼接authId公钥在云端保存云端的authId，如果获取的authId长度小于等于64则返回原来的值
     *
     * @param oldAuthId 旧authid
     * @return 新的云端保存的authId
     */
    private String getNewAuthId(String oldAuthId) {
        // Identifiers of at most 64 characters are kept unchanged.
        if (oldAuthId.length() <= 64) {
            return oldAuthId;
        }

        // The first 64 hex characters become 32 bytes and are Base64-encoded without line breaks.
        // Then 16 hex characters of the current time in milliseconds are appended.
        String publicKey = oldAuthId.substring(0, 64);
        byte[] auth = CommonUtil.toBytesFromHex(publicKey);
        String newAuthId = Base64.encodeToString(auth, Base64.NO_WRAP);
        String date = Long.toHexString(System.currentTimeMillis());
        StringBuilder id = new StringBuilder();
        // Left-pads the time hex to 16 characters. An 11-character value gets five leading zeros.
        for (int i = 0; i < 16 - date.length(); i++) {
            id.append("0");
        }
        id.append(date);
        newAuthId += id;
        return newAuthId;
    }

    /**
     * 清除资源
     */
    public void clear() {
        LogUtil.info(TAG, "clear start");
        // 清除业务层资源
        mCloudOperation.clear();

        // 清除Adapter层资源
        mOkHttpClient = null;
    }


    /**
     * 删除授权数据
     *
     * @param authId 授权Id
     * @param keyType 密钥类型
     * @throws BusinessException 业务异常
     */
    public void deleteKey(String authId, KeyType keyType) throws BusinessException {
        LogUtil.info(TAG, "deleteKey: start");
        // A null keyType is passed on as a null type string rather than rejected.
        String keyTypeString = (keyType != null) ? keyType.name() : null;
        mCloudOperation.deleteSecretInfo(mOkHttpClient, mToken, keyTypeString, authId);
        LogUtil.info(TAG, "deleteKey: end");
    }

    /**
     * 获取授权信息
     *
     * @param authId 授权ID
     * @param keyType 密钥类型
     * @throws BusinessException 业务异常
     * @return 获取到的授权键值对
     */
    public Map<String, String> queryKey(@Nullable String authId, @NonNull KeyType keyType) throws BusinessException {
        LogUtil.info(TAG, "queryKey: start");
        // Rejects a null keyType with INVALID_PARAM before any request, despite the annotation.
        if (keyType == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        String keyTypeString = keyType.name();
        Map<String, String> result = new HashMap<>(0);
        // An empty or null authId fetches every entry of the type. Otherwise one value is fetched
        // and keyed by the given authId.
        if (TextUtils.isEmpty(authId)) {
            Map<String, String> res = mCloudOperation.getAllSecretInfoByType(mOkHttpClient, mToken, keyTypeString);
            result.putAll(res);
            LogUtil.info(TAG, "queryKey: end, the result size is " + result.size());
            return result;
        } else {
            String res = mCloudOperation.getSecretInfo(mOkHttpClient, mToken, keyTypeString, authId);
            result.put(authId, res);
            LogUtil.info(TAG, "queryKey: normal end");
            return result;
        }
    }

    /**
     * 获取协同设备云云同步时共享的公钥
     *
     * @param localAuthId 本地AuthId
     * @param peerAuthId 对端AuthId
     * @return 获取到的公钥
     * @throws BusinessException 业务异常
     */
    public byte[] querySharedDevicePublicKey(@NonNull String localAuthId, @NonNull String peerAuthId) throws BusinessException {
        return mCloudOperation.querySharedDevicePublicKey(mOkHttpClient, mToken, localAuthId, peerAuthId);
    }

    /**
     * 设置OkHttpClient
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        LogUtil.info(TAG, "setOkHttpClient: start");
        // A null client is logged and ignored, so any earlier client stays in use.
        if (okHttpClient == null) {
            LogUtil.error(TAG, "setOkHttpClient: input value is null");
        } else {
            mOkHttpClient = okHttpClient;
        }
    }

    /**
     * 更新设备云域名
     *
     * @param setDomainName 设备云域名
     */
    public void updateDomain(String setDomainName) {
        LogUtil.info(TAG, "update domain");
        mCloudOperation.setDomainName(setDomainName);
    }

    /**
     * 更新token
     *
     * @param token token
     */
    public void updateToken(String token) {
        LogUtil.info(TAG, "updateToken: start");
        // An empty or null token is logged and leaves the previous token in place.
        if (TextUtils.isEmpty(token)) {
            LogUtil.error(TAG, "updateToken: input value is null");
        } else {
            mToken = token;
            LogUtil.info(TAG, "updateToken: end");
        }
    }

    /**
     * 上传授权数据
     *
     * @param authId 客户端生成的授权id
     * @param type 密钥类型
     * @param key 密钥
     * @param isOverWrite 是否覆盖
     * @throws BusinessException 业务异常
     */
    public void uploadKey(@NonNull String authId, @NonNull KeyType type, @NonNull byte[] key,
                          boolean isOverWrite) throws BusinessException {
        LogUtil.info(TAG, "uploadKey: start");
        // Validates at runtime because the annotations are not enforced.
        if (authId == null || type == null || key == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        String keyTypeString = type.name();
        String keyBase64 = Base64.encodeToString(key, Base64.NO_WRAP);

        String remoteAuthId = authId;

        // For third-party public keys, the cloud entry is stored under the rewritten identifier.
        // The stored value combines the original authId with the Base64 key through
        // SharedHelpers.concatPair, so the original identifier stays with the value.
        if (type == KeyType.THIRDPARTY_PUBLIC_KEY) {
            LogUtil.info(TAG, "generate new authId");
            remoteAuthId = getNewAuthId(authId);
            keyBase64 = SharedHelpers.concatPair(authId, keyBase64);
        }

        // Overwrite mode deletes any existing entry before setting, and the result of
        // setSecretInfo is not checked. Otherwise a false result is reported as DATA_EXISTS.
        if (isOverWrite) {
            mCloudOperation.deleteSecretInfo(mOkHttpClient, mToken, keyTypeString, remoteAuthId);
            mCloudOperation.setSecretInfo(mOkHttpClient, mToken, keyTypeString, remoteAuthId, keyBase64);
        } else {
            boolean result = mCloudOperation.setSecretInfo(mOkHttpClient, mToken, keyTypeString, remoteAuthId,
                    keyBase64);
            if (!result) {
                throw new BusinessException(ErrorEnum.DATA_EXISTS);
            }
        }
        LogUtil.info(TAG, "uploadKey: end");
    }

    /**
     * 上传协同设备云云同步时需要共享的公钥
     *
     * @param localAuthId 本地AuthId
     * @param peerAuthId 对端AuthId
     * @param publicKey 需要共享的公钥
     * @throws BusinessException 业务异常
     */
    public void uploadSharedDevicePublicKey(@NonNull String localAuthId, @NonNull String peerAuthId,
                                            @NonNull byte[] publicKey) throws BusinessException {
        // Passes the raw public key bytes with the stored client and token; no Base64 encoding
        // happens here.
        mCloudOperation.uploadSharedDevicePublicKey(mOkHttpClient, mToken, localAuthId, peerAuthId, publicKey);
    }
}
