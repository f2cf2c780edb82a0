package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

/**
 * A door item listener that is told which item of which group was clicked.
 */
public interface DoorItemClickHandler extends SystemCapabilityAdapter.OnDoorItemClickListener {
    void onDoorItemClick(View view, int groupPos, int index);
}
