package cafebabe;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders files in the reverse of the order of the comparator it wraps.
 */
public class ReverseFileComparator implements Comparator<File>, Serializable {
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
    public int compare(File file, File file2) {
        // Arguments are swapped before delegating, so the delegate's order is inverted.
        return this.delegate.compare(file2, file);
    }

    @Override
    public String toString() {
        return super.toString() + "[" + this.delegate.toString() + "]";
    }
}
