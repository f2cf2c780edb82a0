package cafebabe;

/**
 * One row of the score history: the task that earned or spent the points, when, and the change
 * (negative when points were spent).
 */
public class ScorePaymentBean {
    public String taskName;
    public String time;
    public int delta;
}
