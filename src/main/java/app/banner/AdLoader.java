/*
 * Loads a banner for one placement on a background thread, retrying until a fully loaded banner
 * sits in AdCache.
 */
package app.banner;

import app.cache.AdCache;
import sdk.ads.core.AdConfig;

public class AdLoader {
	// Retries every two seconds until an ad loads, then caches it.
	public static void startLoading(final AdConfig.Placement placement)
	{
		Thread thread = new Thread(() -> {
            while(true)
            {
                // Count 1 allows one showing; passing null makes load download the details.
                BannerAd banner = new BannerAd(placement, 1, false);
                if(banner.load(null))
                {
                    AdCache.put(placement, banner);
                    return;
                }
                try {
                    Thread.sleep(2000);
                } catch (Exception e1) {

                }
            }
        });
        // A daemon thread, so this loop does not hold the JVM open.
        thread.setDaemon(true);
		thread.start();
	}
}
