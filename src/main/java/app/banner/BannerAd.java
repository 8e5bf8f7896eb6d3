/*
 * Holds one banner ad's text fields, URLs and bitmaps, and fills them in three retried stages
 * through load. Details come from a passed JSON string or from a download built from the placement
 * path and AdConfig's URL parameters. The icon and image downloads then read the URLs those
 * details set, so the stages must run in that order. Each stage tries up to its retry count with a
 * pause after every failed try. Count is the number of showings left, which callers lower.
 */
package app.banner;

import android.graphics.Bitmap;

import org.json.JSONObject;

import sdk.ads.core.AdConfig;
import util.Downloader;

public class BannerAd{
	
	private String desc;
	private Integer adId;
	private Bitmap iconBitmap;
	private String iconUrl;
	private String appId;
	private Bitmap imageBitmap;
	private String title;
	private String imageUrl;
	private final AdConfig.Placement placement;
    private int count;
	/**
	 * Stays true only when load is given a JSON string; a download resets it to false.
	 */
	private boolean vip = false;

    public BannerAd(AdConfig.Placement placement, int count, boolean isVip) {
        this.placement = placement;
        this.count = count;
        vip = isVip;
    }

    private boolean downloadDetails(int retry, long sleep, String jsonString) {
        int retryCount = retry;
        while (retryCount > 0) {
            --retryCount;
            // A string passed in is parsed on every attempt. A null string triggers a download on
            // every attempt, so a failed or bad download is fetched again.
            String json = jsonString;
            if (json == null) {
                vip = false;
                Downloader downloader = new Downloader();
                json = downloader.downloadText("https://v2.adserver.example/banner/" + placement.path + AdConfig.getUrlParams());
            }
            try {
                JSONObject jObject = new JSONObject(json);
                // Fields set before a parse error stay set and carry over to the next try;
                // isComplete alone decides success.
                adId = jObject.getInt("id");
                appId = jObject.getString("appid");
                title = jObject.getString("title");
                desc = jObject.getString("desc");
                iconUrl = jObject.getString("icon");
                imageUrl = jObject.getString("image");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isComplete()) {
                return true;
            }
            // The pause also runs after the last failed try, so with 3 tries of 200 ms a failing
            // stage sleeps 600 ms in all.
            pause(sleep);
        }
        return false;
    }

    private boolean downloadIcon(int retry, long sleep) {
        int retryCount = retry;
        while (retryCount > 0) {
            --retryCount;
            Downloader downloader = new Downloader();
            // Reads the URL set by downloadDetails; each try replaces iconBitmap, so it is null
            // after every try has failed.
            iconBitmap = downloader.downloadBitmap(getIconUrl());
            if (iconBitmap != null) {
                return true;
            }
            pause(sleep);
        }
        return false;
    }

    private boolean downloadImage(int retry, long sleep) {
        int retryCount = retry;
        while (retryCount > 0) {
            --retryCount;
            Downloader downloader = new Downloader();
            imageBitmap = downloader.downloadBitmap(getImageUrl());
            if (imageBitmap != null) {
                return true;
            }
            pause(sleep);
        }
        return false;
    }

    /**
     * A zero or negative sleep skips the pause; an interrupt ends it early and is only printed.
     */
    private void pause(long sleep) {
        if (sleep > 0) {
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDesc() {
        return desc;
    }

    public Integer getId() {
        return adId;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppId() {
        return appId;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only once every detail field has been parsed; the bitmaps are not checked.
     */
    public boolean isComplete() {
        return adId != null
                && appId != null
                && title != null
                && desc != null
                && iconUrl != null
                && imageUrl != null;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean load(String jsonString) {
        // Short-circuits, so a failed details stage skips both downloads and a false result may
        // leave the bitmaps null.
        return downloadDetails(3, 200L, jsonString)
                && downloadIcon(3, 200L)
                && downloadImage(3, 200L);
    }

	public void setCount(int count) {
		this.count = count;
	}
}
