package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;

import java.util.Comparator;

/**
 * Orders the home alert history newest first by alert time (the cloud's UTC time text, whose text
 * order is its time order); alerts without a time go last.
 */
public class FamilyCareAlertComparator implements Comparator<HomeAlertHistoryEntity> {
    public final FamilyCareManager manager;

    public FamilyCareAlertComparator(FamilyCareManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(HomeAlertHistoryEntity first, HomeAlertHistoryEntity second) {
        String firstTime = first == null ? null : first.getAlertTime();
        String secondTime = second == null ? null : second.getAlertTime();
        if (TextUtils.isEmpty(firstTime)) {
            return TextUtils.isEmpty(secondTime) ? 0 : 1;
        }
        if (TextUtils.isEmpty(secondTime)) {
            return -1;
        }
        return secondTime.compareTo(firstTime);
    }
}
