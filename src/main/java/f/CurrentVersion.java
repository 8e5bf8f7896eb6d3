/*
 * Supplies the library version as a new 1.0.0 Version on every call.
 */
package f;

/**
 * Library version, kept equal to the version in pom.xml.
 */
public final class CurrentVersion {
    public static Version get() {
        return new Version(1, 0, 0);
    }
}
