/*
 * Holds a model, callback and handler taken from a Builder and forwards each event code to the
 * handler along with the other two; the handler must be set before dispatch.
 */
package com.huawei.hiscenario;

public class EventDispatcher {
    public ScenarioDetailModel.Callback callback;

    public ScenarioDetailModel model;

    public BaseHandler handler;

    public EventDispatcher(Builder builder) {
        this.model = builder.model;
        this.callback = builder.callback;
        this.handler = builder.handler;
    }

    public void dispatch(int what) {
        handler.handleEvent(what, model, callback);
    }

    public static class Builder {
        public ScenarioDetailModel model;
        public ScenarioDetailModel.Callback callback;
        public BaseHandler handler;
    }
}
