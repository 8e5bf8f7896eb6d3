/*
 * Checks that Version orders by its components, is equal and hashes by value, prints as
 * major.minor.patch, and refuses out-of-range components and null.
 */
package f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
    @Test
    public void versionsAreOrderedEqualByValueAndPrinted() {
        assertTrue(new Version(1, 2, 3).compareTo(new Version(1, 3, 0)) < 0);
        // 2.0.0 packs to 131072 and 1.255.255 packs to 131071, so the larger major wins by one.
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertEquals(new Version(1, 2, 3), new Version(1, 2, 3));
        assertEquals(new Version(1, 2, 3).hashCode(), new Version(1, 2, 3).hashCode());
        assertNotEquals(new Version(1, 2, 3), new Version(1, 2, 4));
        assertEquals("1.2.3", new Version(1, 2, 3).toString());
        assertEquals("1.0.0", Version.CURRENT.toString());
    }

    @Test
    public void componentsOutsideZeroTo255AndNullAreRefused() {
        // The bounds 0 and 255 themselves are accepted.
        new Version(0, 255, 0);
        assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(0, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, 256));
        NullPointerException e = assertThrows(NullPointerException.class, () -> new Version(1, 0, 0).compareTo(null));
        // The message check relies on the null check naming the parameter other.
        assertTrue(e.getMessage().contains("other"));
    }
}
