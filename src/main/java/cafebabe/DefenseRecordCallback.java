package cafebabe;

import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;
import com.huawei.smarthome.homeskill.security.adapter.DefenseRecordAdapter;

/**
 * Tap on a defence record of the security skill page: the record playback page opens.
 */
public class DefenseRecordCallback implements DefenseRecordAdapter.OnRecordClickListener {
    private final SecuritySkillActivity activity;

    public DefenseRecordCallback(SecuritySkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordClick(int position) {
        SecuritySkillActivity.openDefenseRecordPlay(activity);
    }
}
