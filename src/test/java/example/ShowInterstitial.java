/*
 * Runs the full path in one Robolectric test. The ad server serves the sample ad folder, AdLoader
 * fills the INTER cache, and each interstitial activity is rendered off-screen to a PNG. The
 * cached ad must exist before either activity starts. AdConfig's screen size must be refreshed
 * after each qualifier change, because the activities and save both read it.
 */
package example;

import adserver.AdServer;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import app.banner.AdLoader;
import app.cache.AdCache;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rennoTec.InterYovoLandScapeY;
import rennoTec.InterYovoPortraitY;
import sdk.ads.core.AdConfig;

/**
 * The embedding app's part: loads the sample ad from the ad server stand-in, then shows both
 * interstitials and writes what they show to target/interstitial-portrait.png and -landscape.png.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowInterstitial {
    @Test
    public void show() throws Exception {
        HttpsServer server = AdServer.start(Paths.get("stubs/ads").toAbsolutePath());
        try {
            // 360x640 dp at xxhdpi, a factor of 3, gives a 1080x1920 pixel display.
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xxhdpi");
            setScreenSize();
            AdLoader.startLoading(AdConfig.Placement.INTER);
            // Polls every 100 ms, with no upper bound, until the loader caches an ad.
            while (AdCache.get(AdConfig.Placement.INTER) == null) {
                Thread.sleep(100);
            }
            save(Robolectric.setupActivity(InterYovoPortraitY.class), "target/interstitial-portrait.png");
            // Landscape swaps this to 640x360 dp, which is 1920x1080 pixels.
            RuntimeEnvironment.setQualifiers("w640dp-h360dp-land-xxhdpi");
            setScreenSize();
            save(Robolectric.setupActivity(InterYovoLandScapeY.class), "target/interstitial-landscape.png");
        } finally {
            // Stops the server even when loading or saving fails, which frees port 443 for other
            // tests.
            server.stop(0);
        }
    }

    private static void setScreenSize() {
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        AdConfig.screenWidth = display.widthPixels;
        AdConfig.screenHeight = display.heightPixels;
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Forces measure and layout at the exact screen size, so draw fills the bitmap frame one
        // to one.
        root.measure(View.MeasureSpec.makeMeasureSpec(AdConfig.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(AdConfig.screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, AdConfig.screenWidth, AdConfig.screenHeight);
        // ARGB_8888 keeps alpha, and a 1080x1920 frame takes 1080 * 1920 * 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(AdConfig.screenWidth, AdConfig.screenHeight, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
