/*
 * Base for flow operations that turn a cloud response body into an int. onOptBody unwraps the JSON
 * envelope, checks its code field and hands the inner result string to the subclass's onOptResult.
 * Request and Params model the outgoing request: the HTTP method is fixed at construction and the
 * flow id is set through Request.setFlowId. Every envelope failure yields 200, so a caller that
 * compares against a specific code, as FlowStatus does with 2, treats it as a miss.
 */
package com.huawei.fgc.virtual.bean;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.huawei.fgc.util.FgcLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsFlowOpt {
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * Named HTTP status values; the code in these files compares response codes against the
     * literal 200 instead.
     */
    public interface HttpCode {
        public static final int HTTP_200 = 200;
        public static final int HTTP_401 = 401;
        public static final int HTTP_404 = 404;
        public static final int HTTP_500 = 500;
        public static final int HTTP_502 = 502;
    }

    /**
     * Holds the message of an error body; message starts as an empty string, so getMessage gives
     * null only if the field is reassigned.
     */
    public static class Response500 {
        public String message = "";

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * The constructor and setFlowId are private, so only code inside AbsFlowOpt, here Request, can
     * create a Params or set its flow id.
     */
    public static class Params {
        public String flowId;

        public final String method;

        private Params(String method) {
            this.method = method;
        }

        private Params setFlowId(String flowId) {
            this.flowId = flowId;
            return this;
        }

        public String getFlowId() {
            return this.flowId;
        }

        public String getMethod() {
            return this.method;
        }
    }

    public static class Request {
        public String actionId;

        /**
         * Built in the constructor from the given method, so each Request owns one Params whose
         * method cannot change.
         */
        public final Params inputParameter;

        public String type;

        /**
         * Defaults actionId to "xxx" and type to "application"; subclasses pass POST, GET or
         * DELETE as the method.
         */
        public Request(String method) {
            this.actionId = "xxx";
            this.type = "application";
            this.inputParameter = new Params(method);
        }

        public String getActionId() {
            return this.actionId;
        }

        public String getType() {
            return this.type;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        /**
         * Returns this so the call chains after construction, as in new Request().setFlowId(id).
         */
        public Request setFlowId(String flowId) {
            this.inputParameter.setFlowId(flowId);
            return this;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Returns onOptResult of the inner result when the body parses and its code is 0 or absent. An
     * empty body, invalid JSON, a nonzero code or a missing result gives 200; for example
     * {"code":3,"message":"busy"} logs "bodyJSON.code#3&busy" and returns 200.
     */
    public final int onOptBody(String body) {
        JSONException e;
        // Tracks the current step so that the outer catch labels its log with init or result.
        String logPrefix = "bodyJSON.init#";
        if (TextUtils.isEmpty(body)) {
            FgcLog.error("FGC_Library", "FGC illegal body");
            return 200;
        }
        try {
            JSONObject json = new JSONObject(body);
            try {
                int code = json.getInt("code");
                if (code != 0) {
                    try {
                        FgcLog.error("FGC_Library", "bodyJSON.code#" + code + '&' + json.getString("message"));
                        return 200;
                    } catch (JSONException ex) {
                        FgcLog.error("FGC_Library", "bodyJSON.code#" + code);
                        return 200;
                    }
                }
            } catch (JSONException ex) {
                // A missing or non-integer code is only warned about, and parsing goes on to the
                // result field.
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.code#").append(ex.getMessage()).toString());
            }
            // Set before result is read, so a missing result is logged under this prefix and not
            // under init.
            logPrefix = "bodyJSON.result#";
            return onOptResult(json.getString("result"));
        } catch (JSONException ex) {
            e = ex;
            FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
            return 200;
        }
    }

    /**
     * Receives the inner result string; its return value becomes the result of onOptBody.
     */
    public abstract int onOptResult(String result);
}
