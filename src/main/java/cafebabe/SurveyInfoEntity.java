package cafebabe;

/**
 * One row of the SurveyInfo table as SurveyInfoDao reads it: how many times the survey was shown.
 */
public class SurveyInfoEntity {
    public int times;
}
