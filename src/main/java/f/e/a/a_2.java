package f.e.a;

public final class a_2 {
    // Fails fast on a null argument and names the parameter in the message.
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
