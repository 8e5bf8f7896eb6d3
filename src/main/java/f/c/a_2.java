package f.c;

import java.util.Iterator;

/**
 * Iterator over primitive ints. Subclasses return the next value from a() without boxing.
 */
public abstract class a_2 implements Iterator<Integer> {
    public abstract int a();

    public final Integer next() {
        return this.a();
    }
}
