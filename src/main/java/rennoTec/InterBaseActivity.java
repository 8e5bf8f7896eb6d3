/*
 * Base for the interstitial screens that show the banner cached under the INTER placement.
 * Creation goes fullscreen and reports a show. A tap reports a click and opens the store page. The
 * final destroy uses up one showing and reloads the ad when none remain. Every method reads the
 * cached banner without a null check, so one must be in AdCache from before the activity starts
 * until it is destroyed.
 */
package rennoTec;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.banner.AdLoader;
import app.banner.BannerAd;
import app.cache.AdCache;
import sdk.ads.core.AdConfig;
import stats.EventTracker;

public class InterBaseActivity extends Activity {
    protected void reportClick() {
        EventTracker.track("click", AdCache.get(AdConfig.Placement.INTER).isVip() ? "vip" : "network", String.valueOf(AdCache.get(AdConfig.Placement.INTER).getId()));
    }

    /**
     * Truncates toward zero: 0.03 of a 1920 px width gives 57.
     */
    protected int percentOfWidth(float percent) {
        return (int) (percent * (float) AdConfig.screenWidth);
    }

    protected int percentOfHeight(float percent) {
        return (int) (percent * (float) AdConfig.screenHeight);
    }

    protected void openStore() {
        this.reportClick();
        // Starting a market link throws when no app handles it, so the web store page is opened
        // instead.
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdCache.get(AdConfig.Placement.INTER).getAppId())));
        } catch (Exception ex) {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AdCache.get(AdConfig.Placement.INTER).getAppId())));
        }

    }

    protected void reportShow() {
        EventTracker.track("show", AdCache.get(AdConfig.Placement.INTER).isVip() ? "vip" : "network", String.valueOf(AdCache.get(AdConfig.Placement.INTER).getId()));
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which subclasses do after this
        // call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.reportShow();
    }

    protected void onDestroy() {
        super.onDestroy();
        // A configuration change such as rotation recreates the activity with the same ad, so it
        // uses up no showing.
        if (this.isChangingConfigurations()) {
            return;
        }
        BannerAd banner = AdCache.get(AdConfig.Placement.INTER);
        banner.setCount(banner.getCount() - 1);
        // Once the ad has been shown as often as allowed, load a new one.
        if (banner.getCount() <= 0) {
            AdCache.remove(AdConfig.Placement.INTER);
            AdLoader.startLoading(AdConfig.Placement.INTER);
        }

    }
}
