/*
 * A comparable range given by its start and end positions.
 */
package cafebabe;

/**
 * 带起止位置的区间
 *
 */

public interface IntRange2 extends Comparable {
    int getStart();

    int getEnd();
}
