// Stand-in for the HMS push ErrorEnum (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.constant;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * The errors of push calls, each with the code reported outside and a message.
 */
public enum ErrorEnum {
    SUCCESS(0, "success"),
    ERROR_NO_NETWORK(907122001, "no network"),
    ERROR_ARGUMENTS_INVALID(907122002, "arguments invalid"),
    ERROR_INVALID_PARAMETERS(907122003, "invalid parameters"),
    ERROR_INTERNAL_ERROR(907122004, "internal error"),
    ERROR_NO_TOKEN(907122005, "no token"),
    ERROR_NO_RIGHT(907122006, "no right"),
    ERROR_TOKEN_DECRYPT(907122007, "token decrypt failed"),
    ERROR_TOKENSIGN_VALID(907122008, "token sign invalid"),
    ERROR_PUSH_SERVER(907122009, "push server error"),
    ERROR_MULTISENDER_NO_RIGHT(907122010, "multi-sender has no right"),
    ERROR_NOT_ALLOW_CROSS_APPLY(907122011, "cross apply not allowed"),
    ERROR_FETCH_DOMAIN_FAILED(907122012, "fetch domain failed"),
    ERROR_GET_3RD_PARTY_TOKEN_FAILED(907122013, "get third-party token failed"),
    ERROR_STORAGE_LOCATION_EMPTY(907122014, "storage location empty"),
    ERROR_TOPIC_EXCEED(907122015, "too many topics"),
    ERROR_TOPIC_SEND(907122016, "topic send failed");

    private final int mExternalCode;

    private final String mMessage;

    ErrorEnum(int externalCode, String message) {
        mExternalCode = externalCode;
        mMessage = message;
    }

    public int getExternalCode() {
        return mExternalCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public ApiException toApiException() {
        return new ApiException(new Status(mExternalCode, mMessage));
    }
}
