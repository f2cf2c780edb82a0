package com.huawei.smarthome.content.speaker.rnbridge.iap;

/**
 * PayResultToJavaScript
 *
 */
public class PayResultToJavaScript {
    public int mReturnCode;
    public String mReturnMessage;

    public PayResultToJavaScript(int returnCode, String returnMessage) {
        this.mReturnCode = returnCode;
        this.mReturnMessage = returnMessage;
    }

    @Override
    public String toString() {
        // Builds text for JSONObject to parse, e.g. code 30001 and "x" give "{ returnCode : 30001
        // , returnMessage : 'x' }". Quotes and backslashes in the message are escaped.
        StringBuilder reStrBuilder = new StringBuilder();
        reStrBuilder.append("{ returnCode : ");
        reStrBuilder.append(mReturnCode);
        reStrBuilder.append(" , returnMessage : '");
        reStrBuilder.append(mReturnMessage == null ? null : mReturnMessage.replace("\\", "\\\\").replace("'", "\\'"));
        reStrBuilder.append("' }");
        return reStrBuilder.toString();
    }
}
