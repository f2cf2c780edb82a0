package cafebabe;

/**
 * A step of the home vision add page: it starts the device scan and stops its picture cycle.
 */
public interface HomeVisionAddView {
    void stopAutoCycle();

    void startScan();
}
