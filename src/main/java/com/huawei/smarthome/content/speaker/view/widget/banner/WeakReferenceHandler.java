package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler on the main looper that passes its messages to a HandlerProcessorI held weakly, so a
 * pending message does not keep the view alive.
 */
public class WeakReferenceHandler extends Handler {
    private final WeakReference<HandlerProcessorI> mProcessor;

    public WeakReferenceHandler(HandlerProcessorI processor) {
        super(Looper.getMainLooper());
        mProcessor = new WeakReference<>(processor);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerProcessorI processor = mProcessor.get();
        if (processor != null) {
            processor.processMessage(msg);
        }
    }
}
