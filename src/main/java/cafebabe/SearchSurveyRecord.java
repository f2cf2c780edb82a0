package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The NPS survey found for one batch, kept under its "question_location" key until the survey is
 * submitted (then the key holds "false"): its survey id and batch.
 */
public class SearchSurveyRecord {
    @JSONField(name = "id")
    public String surveyId;

    @JSONField(name = "batch")
    public int batch;
}
