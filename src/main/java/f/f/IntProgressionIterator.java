/*
 * Walks a progression from first to last by step and hands out primitive ints through nextInt.
 * hasNext is decided once, from the step's sign and the side of last on which first lies. After
 * that it turns false only when the final element is handed out.
 */
package f.f;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int finalElement;
    private boolean hasNext;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements;
        // A positive step needs first <= last and a negative one needs first >= last. For example,
        // first 5, last 1 and step 1 give no elements.
        if (this.step > 0) {
            if (first <= last) {
                hasElements = true;
            } else {
                hasElements = false;
            }
        } else if (first >= last) {
            hasElements = true;
        } else {
            hasElements = false;
        }

        this.hasNext = hasElements;
        // An empty progression parks next on the last value with hasNext false, so nextInt() takes
        // the end branch and throws.
        this.next = this.hasNext ? first : this.finalElement;
    }

    public int nextInt() {
        int value = this.next;
        // Iteration stops on reaching exactly finalElement rather than on passing it. For example,
        // 1, 3, 5 ends when next equals 5.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            // The final element is returned once, and next stays on it, so a further call throws.
            this.hasNext = false;
        } else {
            // Because last is aligned to the step, next lands exactly on finalElement and never
            // steps past it, so this addition does not overflow. Starting at MAX_VALUE - 5 with
            // step 4, last is MAX_VALUE - 1 and iteration stops there.
            this.next = this.next + this.step;
        }

        return value;
    }

    public boolean hasNext() {
        return this.hasNext;
    }
}
