package com.huawei.fgc.virtual.bean;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.huawei.fgc.util.FgcLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for single-flow operations: onOptBody unwraps the common response envelope and hands the
 * "result" string to the subclass's onOptResult.
 */
public abstract class AbsFlowOpt {
    public static final String METHOD_DELETE = "DELETE";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    public interface HttpCode {
        public static final int HTTP_200 = 200;
        public static final int HTTP_401 = 401;
        public static final int HTTP_404 = 404;
        public static final int HTTP_500 = 500;
        public static final int HTTP_502 = 502;
    }

    public static class Response500 {
        public String message = "";

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * Built only through Request; the private constructor and setter keep the method fixed at
     * construction and the flow id set via Request.setFlowId.
     */
    public static class Params {
        public String flowId;

        public final String method;

        private Params(String str) {
            this.method = str;
        }

        private Params setFlowId(String str) {
            this.flowId = str;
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

        public final Params inputParameter;

        public String type;

        /**
         * The argument becomes the HTTP method carried in inputParameter; actionId and type start
         * with fixed defaults that callers may overwrite.
         */
        public Request(String str) {
            this.actionId = "xxx";
            this.type = "application";
            this.inputParameter = new Params(str);
        }

        public String getActionId() {
            return this.actionId;
        }

        public String getType() {
            return this.type;
        }

        public void setActionId(String str) {
            this.actionId = str;
        }

        public Request setFlowId(String str) {
            this.inputParameter.setFlowId(str);
            return this;
        }

        public void setType(String str) {
            this.type = str;
        }
    }

    /**
     * Every envelope failure (empty body, unparsable JSON, nonzero code, missing result) returns
     * 200, so callers cannot tell a failure from that value alone; only onOptResult decides the
     * success value.
     */
    public final int onOptBody(String str) {
        JSONException e;
        String str2 = "bodyJSON.init#";
        if (TextUtils.isEmpty(str)) {
            FgcLog.error("FGC_Library", "FGC illegal body");
            return 200;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            try {
                // A missing "code" is only warned about and parsing falls through to "result", so
                // envelopes without a code are treated as success.
                int i = jSONObject.getInt("code");
                if (i != 0) {
                    try {
                        FgcLog.error("FGC_Library", "bodyJSON.code#" + i + '&' + jSONObject.getString("message"));
                        return 200;
                    } catch (JSONException e2) {
                        FgcLog.error("FGC_Library", "bodyJSON.code#" + i);
                        return 200;
                    }
                }
            } catch (JSONException e3) {
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.code#").append(e3.getMessage()).toString());
            }
            // Relabels the log prefix so a later failure names the field that failed.
            str2 = "bodyJSON.result#";
            return onOptResult(jSONObject.getString("result"));
        } catch (JSONException e4) {
            e = e4;
            FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
            return 200;
        }
    }

    public abstract int onOptResult(String str);
}
