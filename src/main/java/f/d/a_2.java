package f.d;

public final class a_2 {
    // Non-negative remainder. For example, mod(-1, 3) is 2.
    private static int mod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder >= 0 ? remainder : remainder + divisor;
    }

    /**
     * Last element of the progression from start by step that does not pass end, or end when the
     * progression is empty. Works on remainders, so no intermediate value overflows. For example,
     * b(1, 6, 2) is 5 and b(10, 1, -3) is 1.
     */
    public static int b(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        } else {
            return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
        }
    }
}
