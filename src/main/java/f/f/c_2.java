package f.f;

public final class c_2 extends a_2 {
    static {
        new c_2(1, 0);
    }

    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Both bounds are inclusive. For example, 0..255 contains both 0 and 255.
     */
    public boolean d(int value) {
        return this.a() <= value && value <= this.b();
    }

    public boolean equals(Object other) {
        if (other instanceof c_2) {
            // All empty ranges are equal whatever their bounds, which matches the shared hashCode
            // of -1.
            if (!this.isEmpty() || !((c_2) other).isEmpty()) {
                c_2 range = (c_2) other;
                if (this.a() != range.a() || this.b() != range.b()) {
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
            hash = this.a() * 31 + this.b();
        }

        return hash;
    }

    public boolean isEmpty() {
        return this.a() > this.b();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append(this.a()).append("..").append(this.b()).toString();
    }
}
