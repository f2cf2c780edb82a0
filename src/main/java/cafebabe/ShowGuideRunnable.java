package cafebabe;

/**
 * Shows the home page's user guide on the UI thread once its steps are built.
 */
public class ShowGuideRunnable implements Runnable {
    public final HomeUserGuide guide;

    public ShowGuideRunnable(HomeUserGuide guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        guide.showGuide();
    }
}
