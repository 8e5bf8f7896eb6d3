/*
 * Keeps at most one loaded banner per placement in a static map shared by the loader thread and
 * the activities; every access locks the class.
 */
package app.cache;

import app.banner.BannerAd;
import sdk.ads.core.AdConfig;

import java.util.HashMap;

public class AdCache {
	private static HashMap<AdConfig.Placement, BannerAd> banners = new HashMap<AdConfig.Placement, BannerAd>(2);

    public synchronized static void remove(AdConfig.Placement placement) {
        banners.remove(placement);
    }

    public synchronized static BannerAd get(AdConfig.Placement placement) {
        return banners.get(placement);
    }

    public synchronized static void put(AdConfig.Placement placement, BannerAd banner) {
        banners.put(placement, banner);
    }
}
