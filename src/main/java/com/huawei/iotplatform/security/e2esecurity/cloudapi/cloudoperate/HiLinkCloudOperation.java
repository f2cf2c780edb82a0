package com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * cloud operate method
 *
 */
public interface HiLinkCloudOperation {
    /**
     * Query Shared Device Public key
     *
     * @param httpClient            OKhttp client
     * @param encryptTokenBytes     the token that generates from cloud
     * @param homeId                the id of home
     * @param sharedDeviceId        shared device id
     * @return shared device's public key
     * @throws BusinessException    BusinessException
     */
    byte[] querySharedDevicePublicKey(OkHttpClient httpClient, String encryptTokenBytes,
        @NonNull String homeId, @NonNull String sharedDeviceId) throws BusinessException;

    /**
     * upload shared device public key
     *
     * @param httpClient          OKhttp client
     * @param encryptTokenBytes   the token that generates from cloud
     * @param homeId              the id of home
     * @param hiLinkIndex         the device id of the shared device
     * @param sharedPublicKey     the shared public key of the shared device
     * @throws BusinessException  BusinessException
     */
    void uploadSharedDevicePublicKey(OkHttpClient httpClient, String encryptTokenBytes,
        @NonNull String homeId, @NonNull String hiLinkIndex,
        @NonNull byte[] sharedPublicKey) throws BusinessException;

    /**
     * delete Secret Info
     *
     * @param httpClient         OKhttp client
     * @param encryptTokenBytes  the token that generates from cloud
     * @param type               type of the secret
     * @param key                key of the secret
     * @throws BusinessException BusinessException
     */
    void deleteSecretInfo(OkHttpClient httpClient, String encryptTokenBytes,
        String type, String key) throws BusinessException;

    /**
     * GetAll Secret Info By Type
     *
     * @param httpClient         OKhttp client
     * @param encryptTokenBytes  the token that generates from cloud
     * @param type               type of the secret
     * @return the secrets of this type, mapped from key to value
     * @throws BusinessException BusinessException
     */
    Map<String, String> getAllSecretInfoByType(OkHttpClient httpClient, String encryptTokenBytes,
        String type) throws BusinessException;

    /**
     * Get Secret Info By Type and Key
     *
     * @param httpClient         OKhttp client
     * @param encryptTokenBytes  the token that generates from cloud
     * @param type               type of the secret
     * @param key                key of the secret
     * @return the secret value, or an empty string when none exists
     * @throws BusinessException BusinessException
     */
    String getSecretInfo(OkHttpClient httpClient, String encryptTokenBytes,
        String type, String key) throws BusinessException;

    /**
     * Set Secret Info
     *
     * @param httpClient         OKhttp client
     * @param encryptTokenBytes  the token that generates from cloud
     * @param type               type of the secret
     * @param key                key of the secret
     * @param value              value of the secret
     * @return true when set ok, false when it has been set before
     * @throws BusinessException BusinessException
     */
    boolean setSecretInfo(OkHttpClient httpClient, String encryptTokenBytes,
        String type, String key, String value) throws BusinessException;

    /**
     * Set domain name
     *
     * @param domain domain name of the secret server
     */
    void setDomainName(String domain);

    /**
     * clear domain name
     */
    void clear();
}
