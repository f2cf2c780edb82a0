package cafebabe;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class ReverseFileComparator extends FileComparatorBase implements Serializable {
    public static final long serialVersionUID = -4808255005272229056L;

    public final Comparator<File> delegate;

    /**
     * A null delegate is rejected at construction, so compare never has to check for it.
     */
    public ReverseFileComparator(Comparator<File> comparator) {
        if (comparator != null) {
            this.delegate = comparator;
            return;
        }
        throw new IllegalArgumentException("Delegate comparator is missing");
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Arguments are swapped before delegating, so the delegate's order is inverted; any
        // ClassCastException comes from the casts here, not from the delegate.
        return this.delegate.compare((File) obj2, (File) obj);
    }

    @Override
    public String toString() {
        return super.toString() + "[" + this.delegate.toString() + "]";
    }
}
