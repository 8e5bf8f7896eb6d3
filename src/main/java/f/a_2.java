package f;

import f.f.c_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Version with three components, each limited to 0..255 and ordered by one packed int.
 */
public final class a_2 implements Comparable<a_2> {
    public static final a_2 e = b_2.a();
    private final int a;
    private final int b;
    private final int c;
    private final int d;

    public a_2(int major, int minor, int patch) {
        super();
        this.a = major;
        this.b = minor;
        this.c = patch;
        this.d = b(major, minor, patch);
    }

    // Packs the three components into one comparable int.
    private final int b(int major, int minor, int patch) {
        boolean inRange;
        check:
        {
            if ((new c_2(0, 255)).d(major)) {
                c_2 range = new c_2(0, 255);
                if (range.d(minor)) {
                    range = new c_2(0, 255);
                    if (range.d(patch)) {
                        inRange = true;
                        break check;
                    }
                }
            }

            inRange = false;
        }

        if (!inRange) {
            StringBuilder message = new StringBuilder();
            String prefix = "Version components are out of range: ";
            message.append(prefix).append(major).append('.').append(minor).append('.').append(patch);
            throw new IllegalArgumentException(message.toString());
        } else {
            // Each component takes 8 bits, so packing keeps the order. For example, 1.2.3 packs to
            // 65536 + 512 + 3 = 66051.
            return (major << 16) + (minor << 8) + patch;
        }
    }

    public int compareTo(a_2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values stay within 0..16777215, so this subtraction cannot overflow.
        return this.d - other.d;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            a_2 version;
            if (other instanceof a_2) {
                version = (a_2) other;
            } else {
                version = null;
            }

            if (version == null) {
                return false;
            } else {
                // Equality and hashCode both use only the packed value, so they agree with
                // compareTo.
                return this.d == version.d;
            }
        }
    }

    public int hashCode() {
        return this.d;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append(this.a).append(".").append(this.b).append(".").append(this.c).toString();
    }
}
