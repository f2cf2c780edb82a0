package cafebabe;

import com.huawei.smarthome.homeservice.nps.beans.SearchRepBean;

/**
 * Keeps the survey query's parsed answer for the batch being checked by the NPS manager.
 */
public class SurveyResultHolder {
    public final NpsCheckManager manager;

    public SearchRepBean result;

    public SurveyResultHolder(NpsCheckManager manager) {
        this.manager = manager;
    }
}
