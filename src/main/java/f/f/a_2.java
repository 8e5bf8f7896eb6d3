package f.f;

import kotlin.collections.IntIterator;
import kotlin.internal.ProgressionUtilKt;

/**
 * Arithmetic progression from start by step. Step is never zero or Int.MIN_VALUE.
 */
public class a_2 implements Iterable<Integer> {
    private final int a;
    private final int b;
    private final int c;

    public a_2(int start, int endInclusive, int step) {
        super();
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            // Negating Int.MIN_VALUE overflows back to itself, so this step is rejected up front.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.a = start;
            this.b = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
            this.c = step;
        }
    }

    public final int a() {
        return this.a;
    }

    public final int b() {
        return this.b;
    }

    public IntIterator iterator() {
        return (IntIterator) (new b_2(this.a, this.b, this.c));
    }
}
