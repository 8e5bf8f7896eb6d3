package f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
    @Test
    public void versionsAreOrderedEqualByValueAndPrinted() {
        assertTrue(new a_2(1, 2, 3).compareTo(new a_2(1, 3, 0)) < 0);
        assertTrue(new a_2(2, 0, 0).compareTo(new a_2(1, 255, 255)) > 0);
        assertEquals(new a_2(1, 2, 3), new a_2(1, 2, 3));
        assertEquals(new a_2(1, 2, 3).hashCode(), new a_2(1, 2, 3).hashCode());
        assertNotEquals(new a_2(1, 2, 3), new a_2(1, 2, 4));
        assertEquals("1.2.3", new a_2(1, 2, 3).toString());
        assertEquals("1.0.0", a_2.e.toString());
    }

    @Test
    public void componentsOutsideZeroTo255AndNullAreRefused() {
        new a_2(0, 255, 0);
        assertThrows(IllegalArgumentException.class, () -> new a_2(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new a_2(0, 0, 256));
        NullPointerException e = assertThrows(NullPointerException.class, () -> new a_2(1, 0, 0).compareTo(null));
        assertTrue(e.getMessage().contains("other"));
    }
}
