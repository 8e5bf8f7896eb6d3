package f.f;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class b_2 extends IntIterator {
    private final int a;
    private final int b;
    private boolean c;
    private int d;

    public b_2(int first, int last, int step) {
        super();
        this.a = step;
        this.b = last;
        boolean hasElements;
        if (this.a > 0) {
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

        this.c = hasElements;
        // An empty progression parks d on the last value with c false, so nextInt() takes the end branch
        // and throws.
        this.d = this.c ? first : this.b;
    }

    public int nextInt() {
        int value = this.d;
        // Iteration stops on reaching exactly b rather than on passing it. For example, 1, 3, 5
        // ends when d equals 5.
        if (value == this.b) {
            if (!this.c) {
                throw new NoSuchElementException();
            }

            this.c = false;
        } else {
            this.d = this.d + this.a;
        }

        return value;
    }

    public boolean hasNext() {
        return this.c;
    }
}
