/*
 * Keeps the screen size in static fields that getUrlParams reads, and gives each placement a path
 * string.
 */
package sdk.ads.core;

/**
 * Set by the embedding app: the screen size, from its display, before loading or showing an ad.
 */
public class AdConfig {
    public static int screenWidth;
    public static int screenHeight;

    public enum Placement {
        INTER("inter");

        public final String path;

        Placement(String path) {
            this.path = path;
        }
    }

    // Query string of an ad request. For example, ?w=1080&h=1920.
    public static String getUrlParams() {
        // Until the fields are set, both read 0, which gives ?w=0&h=0.
        return "?w=" + screenWidth + "&h=" + screenHeight;
    }
}
