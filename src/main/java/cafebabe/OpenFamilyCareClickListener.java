/*
 * Click listener on a laboratory function item that opens the family care home page with an
 * explicit intent built from the adapter's activity.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;
import com.huawei.smarthome.laboratory.adapter.LaboratoryFunctionsAdapter;

public class OpenFamilyCareClickListener implements View.OnClickListener {
    public final LaboratoryFunctionsAdapter adapter;

    public OpenFamilyCareClickListener(LaboratoryFunctionsAdapter laboratoryFunctionsAdapter) {
        this.adapter = laboratoryFunctionsAdapter;
    }

    @Override
    public void onClick(View view) {
        // A click that comes too soon after the previous one shows a toast and starts nothing, so
        // repeated taps do not open the page several times.
        if (NetworkStateHelper.isRepeatedClick()) {
            ToastUtil.showToast(this.adapter.activity.getString(R.string.homevision_click_too_fast));
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, FamilyCareHomePageActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
