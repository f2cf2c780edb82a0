package cafebabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Map key made of three classes (registered, lifecycle and annotation class); two keys are equal
 * when all three classes are the same. The fields are writable so one key can be reused for
 * lookups.
 */
public class ClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public ClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassKey)) {
            return false;
        }
        ClassKey other = (ClassKey) obj;
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        int hash = first == null ? 0 : first.hashCode();
        hash = hash * 31 + (second == null ? 0 : second.hashCode());
        return hash * 31 + (third == null ? 0 : third.hashCode());
    }

    @Override
    public String toString() {
        return "ClassKey{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
