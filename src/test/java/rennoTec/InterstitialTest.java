/*
 * Drives the portrait and landscape interstitial activities under Robolectric with a cached INTER
 * ad. It checks what they show, how the landscape image pans, where taps lead and how closing
 * spends the ad. The server serves the sample ad folder, so BannerAd.load can download the icon
 * and image. The cache helper places an ad directly, so only the reload check waits on the loader.
 * Events are read back from EventTracker's log lines, and teardown stops the server and clears the
 * cache entry.
 */
package rennoTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.banner.BannerAd;
import app.cache.AdCache;
import com.sun.net.httpserver.HttpsServer;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import sdk.ads.core.AdConfig;
import sdk.ads.core.R;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Used in the ad JSON and in both expected store URIs.
     */
    private static final String APP_ID = "com.example.towerbuilder";
    private HttpsServer server;

    @Before
    public void serveSampleAd() throws Exception {
        AdConfig.screenWidth = 1080;
        AdConfig.screenHeight = 1920;
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        server = AdServer.start(Paths.get("stubs/ads").toAbsolutePath());
    }

    @After
    public void stop() {
        server.stop(0);
        AdCache.remove(AdConfig.Placement.INTER);
    }

    /**
     * Loads an ad with id 7 whose image is the given file, then caches it under INTER in place of
     * any earlier ad. count is the number of showings it has left, and vip picks the event
     * category.
     */
    private static BannerAd cache(boolean vip, int count, String image) {
        BannerAd ad = new BannerAd(AdConfig.Placement.INTER, count, vip);
        assertTrue(ad.load("{\"id\": 7, \"appid\": \"" + APP_ID + "\", \"title\": \"Tower Builder\", \"desc\": \"Stack it\", "
                + "\"icon\": \"https://v2.adserver.example/icon.png\", \"image\": \"https://v2.adserver.example/" + image + "\"}"));
        AdCache.put(AdConfig.Placement.INTER, ad);
        return ad;
    }

    /**
     * Each line holds action, category and ad id, for example show network 7.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    private static void tap(Activity activity, float x, float y) {
        // Sends only ACTION_DOWN, at view coordinates of the portrait frame, so the activity must
        // act on the down event alone.
        View frame = activity.findViewById(R.id.frameRennoTecPortrait);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static View slidingImage(Activity landscape) {
        ViewGroup frame = landscape.findViewById(R.id.frameRennoTecLandScape);
        // Depends on the layout order: the sliding image is the first child of the frame's first
        // child.
        return ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void portraitShowsTheAdAndReportsShow() {
        cache(false, 1, "image.png");
        // Collects title and description from the frame's direct TextView children.
        ViewGroup frame = Robolectric.setupActivity(InterYovoPortraitY.class).findViewById(R.id.frameRennoTecPortrait);
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) frame.getChildAt(i)).getText());
            }
        }
        assertTrue(texts.contains("Tower Builder"));
        assertTrue(texts.contains("Stack it"));
        // A vip ad logs show vip instead of show network.
        cache(true, 1, "image.png");
        Robolectric.setupActivity(InterYovoPortraitY.class);
        assertEquals(List.of("show network 7", "show vip 7"), events());
    }

    @Test
    public void landscapePansOnlyAnImageWiderThanTheSlideArea() {
        AdConfig.screenWidth = 1920;
        AdConfig.screenHeight = 1080;
        cache(false, 1, "image.png");
        // Only create() runs, and idling the main looper then advances the pan animation.
        View wide = slidingImage(Robolectric.buildActivity(InterYovoLandScapeY.class).create().get());
        float start = wide.getX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After three seconds the 300x150 image has moved by more than half a pixel.
        assertNotEquals(start, wide.getX(), 0.5f);

        // With the 48x40 icon as its image, the ad is not wider than the slide area, so its x
        // stays at 0.
        cache(false, 1, "icon.png");
        View narrow = slidingImage(Robolectric.buildActivity(InterYovoLandScapeY.class).create().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0f, narrow.getX(), 0f);
        // Each landscape creation logs one show event.
        assertEquals(List.of("show network 7", "show network 7"), events());

        // On a 2520x1080 display the image is 2304 wide, under 1.39 times the 1872 wide slide area.
        // It pans without a jump: no frame moves it a whole pixel.
        AdConfig.screenWidth = 2520;
        // The height stays at 1080 from above; only the width changes.
        cache(false, 1, "image.png");
        InterYovoLandScapeY activity = Robolectric.buildActivity(InterYovoLandScapeY.class).create().get();
        View slightlyWider = slidingImage(activity);
        float[] last = {slightlyWider.getX()}, largestStep = {0f};
        // slideAnimator is read directly from the activity, and this listener records the largest
        // change in x between frames.
        activity.slideAnimator.addUpdateListener(animation -> {
            largestStep[0] = Math.max(largestStep[0], Math.abs(slightlyWider.getX() - last[0]));
            last[0] = slightlyWider.getX();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(-216f, last[0], 0.5f);
        // Every frame moves the image less than one pixel.
        assertTrue(largestStep[0] < 1f);
    }

    @Test
    public void tapOutsideTheCloseSquareOpensTheStoreAndEveryTapCloses() {
        cache(false, 1, "image.png");
        Activity activity = Robolectric.setupActivity(InterYovoPortraitY.class);
        // The middle of the 1080x1920 screen is away from the close square, so this tap opens the
        // store.
        tap(activity, 540, 1000);
        // With activity checking off, Robolectric records the market intent as started even though
        // nothing handles it.
        assertEquals(Uri.parse("market://details?id=" + APP_ID), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
        // Event 0 is the show and event 1 is the click.
        assertEquals("click network 7", events().get(1));

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_ID));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, an intent that nothing resolves fails to start, so only the registered
        // https store URL can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = Robolectric.setupActivity(InterYovoPortraitY.class);
        tap(activity, 540, 1000);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        activity = Robolectric.setupActivity(InterYovoPortraitY.class);
        // (10, 10) is inside the close square, so nothing starts, but the activity still finishes.
        tap(activity, 10, 10);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // Five events: a show and a click for each of the first two activities, then the third
        // activity's show, since closing logs nothing.
        assertEquals(5, events().size());
    }

    @Test
    public void closingUsesOneShowingAndReloadsAtZero() throws Exception {
        // A count of 2 lets the ad be shown twice before a reload.
        BannerAd twice = cache(false, 2, "image.png");
        // The recreate destroys and rebuilds the activity, yet only one showing is spent, so count
        // drops from 2 to 1 and the same ad stays cached.
        Robolectric.buildActivity(InterYovoPortraitY.class).setup().recreate().destroy();
        assertSame(twice, AdCache.get(AdConfig.Placement.INTER));
        assertEquals(1, twice.getCount());

        // This second close brings count to 0, which starts a reload in the background.
        Robolectric.buildActivity(InterYovoPortraitY.class).setup().destroy();
        BannerAd next = AdCache.get(AdConfig.Placement.INTER);
        // Polls for up to about ten seconds until a different ad object is cached.
        for (int i = 0; i < 100 && (next == null || next == twice); i++) {
            Thread.sleep(100);
            next = AdCache.get(AdConfig.Placement.INTER);
        }
        assertNotNull(next);
        assertNotSame(twice, next);
        assertEquals(APP_ID, next.getAppId());
        // The ad loaded from the server starts with a count of 1.
        assertEquals(1, next.getCount());
    }
}
