package cafebabe;

import java.util.Locale;

/**
 * Wheel items for the whole numbers from a minimum to a maximum, both included, in steps of the
 * given interval, shown plainly or with a format such as "%02d".
 */
public class NumericWheelAdapter implements ItemListProvider {
    public int minValue;

    public int maxValue;

    public int interval;

    public String format;

    /**
     * -1 means no item is selected.
     */
    public int selectedIndex = -1;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, 1, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this(minValue, maxValue, 1, format);
    }

    public NumericWheelAdapter(int minValue, int maxValue, int interval) {
        this(minValue, maxValue, interval, null);
    }

    private NumericWheelAdapter(int minValue, int maxValue, int interval, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.interval = interval > 0 ? interval : 1;
        this.format = format;
    }

    @Override
    public String getItem(int position) {
        if (position < 0 || position >= getItemsCount()) {
            return null;
        }
        int value = getItemByPosition(position);
        return format == null ? Integer.toString(value) : String.format(Locale.ROOT, format, value);
    }

    @Override
    public int getItemsCount() {
        return (maxValue - minValue) / interval + 1;
    }

    @Override
    public int getSelectedPosition() {
        return selectedIndex;
    }

    /**
     * The number shown at the position, e.g. position 2 of 0 to 50 in steps of 10 is 20.
     */
    public int getItemByPosition(int position) {
        return minValue + position * interval;
    }

    /**
     * The position of a number on the wheel; -1 when it is outside the range.
     */
    public int indexOf(int value) {
        if (value < minValue || value > maxValue) {
            return -1;
        }
        return (value - minValue) / interval;
    }
}
