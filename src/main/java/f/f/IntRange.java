/*
 * Inclusive integer range with step 1, used for membership tests. Its equality and hashing treat
 * every empty range as the same value.
 */
package f.f;

public final class IntRange extends IntProgression {
    public IntRange(int start, int endInclusive) {
        // With step 1, last is endInclusive itself, so getLast returns the given end even for an
        // empty range such as 5..1.
        super(start, endInclusive, 1);
    }

    /**
     * Both bounds are inclusive. For example, 0..255 contains both 0 and 255.
     */
    public boolean contains(int value) {
        // An empty range contains nothing, since no value is both at least first and at most a
        // smaller last.
        return this.getFirst() <= value && value <= this.getLast();
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // All empty ranges are equal whatever their bounds, which matches the shared hashCode
            // of -1.
            if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange range = (IntRange) other;
                if (this.getFirst() != range.getFirst() || this.getLast() != range.getLast()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hash;
        if (this.isEmpty()) {
            hash = -1;
        } else {
            // For example, 1..5 hashes to 1 * 31 + 5 = 36.
            hash = this.getFirst() * 31 + this.getLast();
        }

        return hash;
    }

    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    public String toString() {
        // Printed from the bounds even when empty, so 5..1 prints as 5..1 although it equals 9..0.
        return this.getFirst() + ".." + this.getLast();
    }
}
