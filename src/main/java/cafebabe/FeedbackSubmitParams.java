package cafebabe;

/**
 * What a {@link FeedbackUploadTask} hands its packed UI log on to: the feedback submission waiting
 * for it ({@link FeedbackSubmitTask}).
 */
public interface FeedbackSubmitParams {
}
