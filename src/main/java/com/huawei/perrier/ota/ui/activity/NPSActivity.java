package com.huawei.perrier.ota.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceIdUtils;
import cafebabe.NpsManager;

import com.huawei.perrier.R;
import com.huawei.perrier.nps.adapter.NpsAdapter;
import com.huawei.perrier.ota.base.ui.BaseActivity;

/**
 * Satisfaction survey page: the questions NpsManager fetched, answered in NpsAdapter's list. Once
 * the answers are sent (the adapter's message 10001), the survey tip of the main page is cleared
 * for this device and the page closes.
 */
public class NPSActivity extends BaseActivity {
    private static final int MSG_ANSWERS_SENT = 10001;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ANSWERS_SENT) {
                DeviceIdUtils.clearNpsFlag(getApplicationContext(), NpsManager.serialNumber);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps);
        RecyclerView list = findViewById(R.id.nps_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new NpsAdapter(NpsManager.questions, getLayoutInflater(), this, handler));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
