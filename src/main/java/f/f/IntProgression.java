/*
 * Holds an integer progression normalized at construction: first is the start, and last is the
 * final element actually reached from start by step. iterator hands these three values to
 * IntProgressionIterator. A progression whose last lies on the wrong side of first for the step's
 * sign is empty.
 */
package f.f;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;

/**
 * Arithmetic progression from start by step. Step is never zero or Int.MIN_VALUE.
 */
public class IntProgression implements Iterable<Integer> {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            // Negating Int.MIN_VALUE overflows back to itself, so this step is rejected up front.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            // For example, start 1, end 6 and step 2 give last 5, the last element not past 6.
            // When start is already past the end, last stays equal to endInclusive.
            this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
            this.step = step;
        }
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public IntIterator iterator() {
        // Each call starts a fresh iterator, so the same progression can be walked again.
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
