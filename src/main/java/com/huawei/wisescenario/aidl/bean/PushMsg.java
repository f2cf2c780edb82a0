/*
 * Data holder for a push message: the sending app, the action id and type, an endpoint, a message
 * type, a trace id, a push flag and a nested Params. It is built either through the eight-argument
 * constructor or through PushMsgBuilder, and every field can also be changed afterwards through
 * its setter. The public fields are marked @Keep so code shrinking leaves them in place.
 * ParametersMatch is a runtime-retained annotation that carries a single key string.
 */
package com.huawei.wisescenario.aidl.bean;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushMsg {
    @Keep
    public String app;

    @Keep
    public String actionId;

    @Keep
    public String actionType;

    @Keep
    public String endpoint;

    @Keep
    public String type;

    @Keep
    public String traceId;

    /**
     * A boolean field, so a builder that never calls isPushAction(...) produces false.
     */
    @Keep
    public boolean isPushAction;

    /**
     * A nested Params object with no default; it stays null unless it is set.
     */
    @Keep
    public Params params;

    public PushMsg(String app, String actionId, String actionType, String endpoint, String type, String traceId, boolean isPushAction, Params params) {
        this.app = app;
        this.actionId = actionId;
        this.actionType = actionType;
        this.endpoint = endpoint;
        this.type = type;
        this.traceId = traceId;
        this.isPushAction = isPushAction;
        this.params = params;
    }

    public static PushMsgBuilder builder() {
        return new PushMsgBuilder();
    }

    public String getActionId() {
        return this.actionId;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getApp() {
        return this.app;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public Params getParams() {
        return this.params;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Getter named after the field; the matching setter is setPushAction.
     */
    public boolean isPushAction() {
        return this.isPushAction;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setPushAction(boolean pushAction) {
        this.isPushAction = pushAction;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Mirrors every PushMsg field; the String fields and params default to null and isPushAction
     * defaults to false until set.
     */
    public static class PushMsgBuilder {
        public String app;

        public String actionId;

        public String actionType;

        public String endpoint;

        public String type;

        public String traceId;

        public boolean isPushAction;

        public Params params;

        public PushMsgBuilder() {
        }

        public PushMsgBuilder app(String app) {
            this.app = app;
            return this;
        }

        public PushMsgBuilder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public PushMsgBuilder actionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public PushMsgBuilder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public PushMsgBuilder type(String type) {
            this.type = type;
            return this;
        }

        public PushMsgBuilder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public PushMsgBuilder isPushAction(boolean isPushAction) {
            this.isPushAction = isPushAction;
            return this;
        }

        public PushMsgBuilder params(Params params) {
            this.params = params;
            return this;
        }

        /**
         * Passes the values in the constructor's positional order; adding a field means keeping
         * this call, the constructor and toString in step.
         */
        public PushMsg build() {
            return new PushMsg(this.app, this.actionId, this.actionType, this.endpoint, this.type, this.traceId, this.isPushAction, this.params);
        }

        /**
         * params is concatenated with its own toString, and since Params does not override it,
         * this shows the class name and hash rather than the setting mode, key and value.
         */
        public String toString() {
            return "PushMsg.PushMsgBuilder(app=" + this.app + ", actionId=" + this.actionId + ", actionType=" + this.actionType + ", endpoint=" + this.endpoint + ", type=" + this.type + ", traceId=" + this.traceId + ", isPushAction=" + this.isPushAction + ", params=" + this.params + ")";
        }
    }

    /**
     * RUNTIME retention keeps the annotation readable through reflection while the program runs.
     */
    @Keep
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ParametersMatch {
        /**
         * key has no default, so each use of ParametersMatch must supply it.
         */
        String key();
    }
}
