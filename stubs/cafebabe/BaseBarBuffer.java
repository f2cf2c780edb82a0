// Stand-in for MPAndroidChart's BarBuffer (the first commit folds the library into cafebabe; not
// served as a jar): only what this app calls.
package cafebabe;

/**
 * Screen-space corners of the bars of one data set, four floats per bar (left, top, right,
 * bottom), filled by drawData from the set's entries.
 */
public abstract class BaseBarBuffer {
    public final float[] buffer;

    public int index = 0;

    public float phaseX = 1.0f;

    public float phaseY = 1.0f;

    public float barWidth = 1.0f;

    public boolean inverted = false;

    public final int dataSetCount;

    public final boolean containsStacks;

    public BaseBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        this.buffer = new float[size];
        this.dataSetCount = dataSetCount;
        this.containsStacks = containsStacks;
    }

    public void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /**
     * Fills the buffer from the entries of the data set.
     */
    public abstract void drawData(BarDataSetProvider dataSet);
}
