package f;

/**
 * Library version, kept equal to the version in pom.xml.
 */
public final class b_2 {
    public static a_2 a() {
        return new a_2(1, 0, 0);
    }
}
