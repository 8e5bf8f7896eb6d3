/*
 * Represents a three-part version whose order, equality and hash all come from one packed int,
 * computed once in the constructor. The constructor keeps the components for toString and calls
 * pack. pack rejects any component outside 0..255 with IllegalArgumentException, so no Version
 * with such a component can exist. compareTo, equals and hashCode then read only the packed field.
 */
package f;

import f.f.IntRange;
import kotlin.jvm.internal.Intrinsics;

/**
 * Version with three components, each limited to 0..255 and ordered by one packed int.
 */
public final class Version implements Comparable<Version> {
    /**
     * Initialized once with the class, so every reader shares this one instance.
     */
    public static final Version CURRENT = CurrentVersion.get();
    private final int major;
    private final int minor;
    private final int patch;
    /**
     * Cached, so comparing and hashing never repack.
     */
    private final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.packed = pack(major, minor, patch);
    }

    // Packs the three components into one comparable int.
    private final int pack(int major, int minor, int patch) {
        IntRange range = new IntRange(0, 255);
        boolean inRange;
        // The labelled block falls through to inRange = false as soon as any component fails, and
        // break check skips that when all three pass.
        check:
        {
            if (range.contains(major)) {
                if (range.contains(minor)) {
                    if (range.contains(patch)) {
                        inRange = true;
                        break check;
                    }
                }
            }

            inRange = false;
        }

        if (!inRange) {
            // For example, new Version(256, 0, 0) throws with a message ending in 256.0.0.
            throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
        } else {
            // Each component takes 8 bits, so packing keeps the order. For example, 1.2.3 packs to
            // 65536 + 512 + 3 = 66051.
            return (major << 16) + (minor << 8) + patch;
        }
    }

    public int compareTo(Version other) {
        // A null argument fails here with a NullPointerException that names the parameter other,
        // before packed is read.
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values stay within 0..16777215, so this subtraction cannot overflow.
        return this.packed - other.packed;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version version;
            // Any other type, and null, becomes null here and so compares unequal.
            if (other instanceof Version) {
                version = (Version) other;
            } else {
                version = null;
            }

            if (version == null) {
                return false;
            } else {
                // Equality and hashCode both use only the packed value, so they agree with
                // compareTo.
                return this.packed == version.packed;
            }
        }
    }

    public int hashCode() {
        return this.packed;
    }

    public String toString() {
        // Built from the stored components, not unpacked from packed.
        return this.major + "." + this.minor + "." + this.patch;
    }
}
