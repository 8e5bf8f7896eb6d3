/*
 * Tests IntProgression, IntProgressionIterator and IntRange directly. It covers last-element
 * alignment for both step signs, including at the int limits, iterator exhaustion, and range
 * membership and equality.
 */
package f.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ProgressionTest {
    private static List<Integer> values(Iterable<Integer> progression) {
        List<Integer> values = new ArrayList<>();
        // The for-each loop goes through Iterator.next, which boxes each nextInt result.
        for (int value : progression) {
            values.add(value);
        }
        return values;
    }

    @Test
    public void progressionsStopAtTheLastElementBeforeTheEnd() {
        // Stepping from 1 by 2 toward 6 stops at 5, since 7 would pass 6.
        assertEquals(Arrays.asList(1, 3, 5), values(new IntProgression(1, 6, 2)));
        // Stepping from 10 by -3 toward 2 gives 10, 7, 4, since 1 would pass 2.
        assertEquals(Arrays.asList(10, 7, 4), values(new IntProgression(10, 2, -3)));
        // Stepping up by 4 stops at MAX_VALUE - 1, because one more step would overflow, and the
        // exact stop on last prevents it.
        assertEquals(Arrays.asList(Integer.MAX_VALUE - 5, Integer.MAX_VALUE - 1),
                values(new IntProgression(Integer.MAX_VALUE - 5, Integer.MAX_VALUE, 4)));
        // This mirrors the case above at MIN_VALUE: stepping down by 4 stops at MIN_VALUE + 1.
        assertEquals(Arrays.asList(Integer.MIN_VALUE + 5, Integer.MIN_VALUE + 1),
                values(new IntProgression(Integer.MIN_VALUE + 5, Integer.MIN_VALUE, -4)));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, 0));
    }

    @Test
    public void emptyAndExhaustedIteratorsThrow() {
        // Start 5 above end 1 with a positive step is empty, so its iterator is parked on 1 with
        // hasNext false.
        Iterator<Integer> empty = new IntProgression(5, 1, 1).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        // A one-element range returns 3 once and then throws.
        Iterator<Integer> one = new IntRange(3, 3).iterator();
        assertEquals(3, (int) one.next());
        assertFalse(one.hasNext());
        assertThrows(NoSuchElementException.class, one::next);
    }

    @Test
    public void rangesTestMembershipAndCompareEmptyOnesEqual() {
        IntRange range = new IntRange(0, 255);
        assertTrue(range.contains(0));
        assertTrue(range.contains(255));
        assertFalse(range.contains(-1));
        assertFalse(range.contains(256));
        assertEquals("0..255", range.toString());
        assertTrue(new IntRange(5, 1).isEmpty());
        assertFalse(new IntRange(5, 1).contains(3));
        // 5..1 and 9..0 are both empty, so they are equal and share the hash -1.
        assertEquals(new IntRange(5, 1), new IntRange(9, 0));
        assertEquals(new IntRange(5, 1).hashCode(), new IntRange(9, 0).hashCode());
        assertEquals(new IntRange(1, 5), new IntRange(1, 5));
        // Non-empty ranges are equal only when both bounds match exactly.
        assertFalse(new IntRange(1, 5).equals(new IntRange(1, 6)));
    }
}
