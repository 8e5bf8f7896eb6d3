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
        for (int value : progression) {
            values.add(value);
        }
        return values;
    }

    @Test
    public void progressionsStopAtTheLastElementBeforeTheEnd() {
        assertEquals(Arrays.asList(1, 3, 5), values(new a_2(1, 6, 2)));
        assertEquals(Arrays.asList(10, 7, 4), values(new a_2(10, 2, -3)));
        assertEquals(Arrays.asList(Integer.MAX_VALUE - 5, Integer.MAX_VALUE - 1),
                values(new a_2(Integer.MAX_VALUE - 5, Integer.MAX_VALUE, 4)));
        assertEquals(Arrays.asList(Integer.MIN_VALUE + 5, Integer.MIN_VALUE + 1),
                values(new a_2(Integer.MIN_VALUE + 5, Integer.MIN_VALUE, -4)));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, 1, 0));
    }

    @Test
    public void emptyAndExhaustedIteratorsThrow() {
        Iterator<Integer> empty = new a_2(5, 1, 1).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
        Iterator<Integer> one = new c_2(3, 3).iterator();
        assertEquals(3, (int) one.next());
        assertFalse(one.hasNext());
        assertThrows(NoSuchElementException.class, one::next);
    }

    @Test
    public void rangesTestMembershipAndCompareEmptyOnesEqual() {
        c_2 range = new c_2(0, 255);
        assertTrue(range.d(0));
        assertTrue(range.d(255));
        assertFalse(range.d(-1));
        assertFalse(range.d(256));
        assertEquals("0..255", range.toString());
        assertTrue(new c_2(5, 1).isEmpty());
        assertFalse(new c_2(5, 1).d(3));
        assertEquals(new c_2(5, 1), new c_2(9, 0));
        assertEquals(new c_2(5, 1).hashCode(), new c_2(9, 0).hashCode());
        assertEquals(new c_2(1, 5), new c_2(1, 5));
        assertFalse(new c_2(1, 5).equals(new c_2(1, 6)));
    }
}
