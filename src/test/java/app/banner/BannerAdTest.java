/*
 * Tests BannerAd loading and AdLoader's background retries against a local HTTPS file server
 * rooted in a temporary folder. Each test starts with a 1080x1920 screen size, a 48x40 icon.png, a
 * 300x150 image.png and an empty banner folder. Ad details are JSON whose icon and image URLs
 * point at the ad host. Teardown stops the server and clears the INTER cache entry, so an ad
 * loaded in one test never reaches the next.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adserver.AdServer;
import app.cache.AdCache;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sdk.ads.core.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Every icon and image URL in the details uses this host, so it must reach the server started
     * in serveFolder.
     */
    private static final String HOST = "https://v2.adserver.example/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpsServer server;

    @Before
    public void serveFolder() throws Exception {
        AdConfig.screenWidth = 1080;
        AdConfig.screenHeight = 1920;
        ImageIO.write(new BufferedImage(48, 40, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("icon.png"));
        ImageIO.write(new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("image.png"));
        // Empty at first, so requests for banner/inter fail until a test writes that file.
        folder.newFolder("banner");
        server = AdServer.start(folder.getRoot().toPath().toRealPath());
    }

    @After
    public void stop() {
        server.stop(0);
        // Clears the cached ad so the next test starts with an empty cache.
        AdCache.remove(AdConfig.Placement.INTER);
    }

    private static String details(String icon, String image) {
        // For example, details("icon.png", "image.png") gives HOST plus icon.png as the icon URL.
        // Id 42 and appid com.example.app are what the loader test checks.
        return "{\"id\": 42, \"appid\": \"com.example.app\", \"title\": \"Title\", \"desc\": \"Desc\", "
                + "\"icon\": \"" + HOST + icon + "\", \"image\": \"" + HOST + image + "\"}";
    }

    @Test
    public void loaderRetriesUntilTheServerHasAnAdAndCachesIt() throws Exception {
        // The loader retries on its own, and after a second with no banner/inter file nothing is
        // cached yet.
        AdLoader.startLoading(AdConfig.Placement.INTER);
        Thread.sleep(1000);
        assertNull(AdCache.get(AdConfig.Placement.INTER));
        Files.writeString(new File(folder.getRoot(), "banner/inter").toPath(), details("icon.png", "image.png"));
        BannerAd ad = null;
        // Polls up to 100 times at 100 ms, about ten seconds, for a retry to pick up the new file.
        for (int i = 0; i < 100 && ad == null; i++) {
            Thread.sleep(100);
            ad = AdCache.get(AdConfig.Placement.INTER);
        }
        assertNotNull(ad);
        assertEquals(42, (int) ad.getId());
        assertEquals("com.example.app", ad.getAppId());
        assertEquals("Title", ad.getTitle());
        assertEquals("Desc", ad.getDesc());
        assertEquals(48, ad.getIconBitmap().getWidth());
        assertEquals(40, ad.getIconBitmap().getHeight());
        assertEquals(300, ad.getImageBitmap().getWidth());
        assertEquals(150, ad.getImageBitmap().getHeight());
        // The details carry no vip flag, and the ad the loader caches is not vip.
        assertFalse(ad.isVip());
    }

    @Test
    public void loadsGivenDetailsAndKeepsVip() {
        // Built directly with vip true, and load must not reset that flag from the JSON.
        BannerAd ad = new BannerAd(AdConfig.Placement.INTER, 1, true);
        assertTrue(ad.load(details("icon.png", "image.png")));
        assertTrue(ad.isVip());
        assertEquals("Title", ad.getTitle());
        assertEquals(300, ad.getImageBitmap().getWidth());
    }

    @Test
    public void failsWhenAFieldOrADownloadIsMissing() throws Exception {
        Files.writeString(folder.newFile("text.png").toPath(), "no image");
        // Renaming desc to description leaves the required desc key absent.
        String noDesc = details("icon.png", "image.png").replace("\"desc\"", "\"description\"");
        assertFalse(new BannerAd(AdConfig.Placement.INTER, 1, false).load(noDesc));
        // missing.png gets a 404, so the image download returns null.
        assertFalse(new BannerAd(AdConfig.Placement.INTER, 1, false).load(details("icon.png", "missing.png")));
        // text.png downloads but is not an image, so the bitmap decode gives null.
        assertFalse(new BannerAd(AdConfig.Placement.INTER, 1, false).load(details("text.png", "image.png")));
    }
}
