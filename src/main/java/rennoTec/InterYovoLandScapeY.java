/*
 * Shows the cached INTER banner as a landscape interstitial. A left column as wide as 60% of the
 * screen height holds the icon, underlined title, stars and description. A panel to its right
 * holds the main image, and a full-width bar along the bottom holds the download button and logo.
 * Sizes come from screen fractions through the base class helpers, and sprites are scaled by one
 * factor per sprite so they keep their aspect ratio. When the image is wider than its panel, a
 * linear animator pans it between two clamped ends, and onDestroy cancels it.
 */
package rennoTec;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.cache.AdCache;
import sdk.ads.core.AdConfig;
import sdk.ads.core.R;
import util.SpriteView;

public class InterYovoLandScapeY extends InterBaseActivity {
	/**
	 * Pixels moved per animator unit, computed at construction, so AdConfig's screen size must
	 * already be set; a 1920 px width gives 57, and the 0 to 40 run over 100 s moves about 22.8 px
	 * per second.
	 */
	protected float slideSpeed = this.percentOfWidth(0.03F);
    private SlideDirection direction = SlideDirection.LEFT;
    protected ValueAnimator slideAnimator;
    /**
     * Counts arrivals at the right end; the second one stops the pan.
     */
    private int bounceCount;
    /**
     * Last animator value applied; each update moves by the change since it.
     */
    protected float lastAnimatedValue;
	/**
	 * Width of the image panel; on a 1920 by 1080 screen, 1080 * 6 / 10 = 648 and the limit is
	 * 1272.
	 */
	private float slideLimit = (float) (AdConfig.screenWidth - AdConfig.screenHeight * 6 / 10);

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.yovointerlandscape);
        FrameLayout frameRennoTecLandScape = this.findViewById(R.id.frameRennoTecLandScape);
        FrameLayout slideLayout = new FrameLayout(this);
        // The panel is slideLimit wide and 80% of the height tall, and starts at x = 60% of the
        // height, right of the text column.
        slideLayout.setLayoutParams(new FrameLayout.LayoutParams(AdConfig.screenWidth - AdConfig.screenHeight * 6 / 10, AdConfig.screenHeight * 8 / 10));
        frameRennoTecLandScape.addView(slideLayout);
        slideLayout.setX((float) (AdConfig.screenHeight * 6 / 10));
        SpriteView mainImage = new SpriteView(this, AdCache.get(AdConfig.Placement.INTER).getImageBitmap());
        // Scales the image to 80% of screen height and keeps the aspect ratio. For example, a 432
        // px tall image on a 1080 px screen gets factor 2.
        float factor = (float) AdConfig.screenHeight * 0.8F / (float) mainImage.getSpriteHeight();
        mainImage.setSpriteHeight((int) ((float) mainImage.getSpriteHeight() * factor));
        mainImage.setSpriteWidth((int) ((float) mainImage.getSpriteWidth() * factor));
        slideLayout.addView(mainImage, mainImage.getSpriteWidth(), mainImage.getSpriteHeight());
        // An image wider than the panel gets a sprite x of half the overflow, so a 2000 px image
        // in a 1272 px panel gets -364.
        if (mainImage.getSpriteWidth() > slideLimit) {
            mainImage.setSpriteX((slideLimit - (float) mainImage.getSpriteWidth()) / 2.0F);
        }

        SpriteView closeButton = new SpriteView(this, R.drawable.but_close, 64, 64);
        // Scales the 64 px close sprite to 6% of the width, 115 px on a 1920 px screen, keeping it
        // square.
        factor = (float) this.percentOfWidth(0.06F) / (float) closeButton.getSpriteWidth();
        closeButton.setSpriteHeight((int) ((float) closeButton.getSpriteHeight() * factor));
        closeButton.setSpriteWidth((int) ((float) closeButton.getSpriteWidth() * factor));
        frameRennoTecLandScape.addView(closeButton, closeButton.getSpriteWidth(), closeButton.getSpriteHeight());
        closeButton.setX((float) this.percentOfWidth(0.005F));
        closeButton.setY((float) this.percentOfWidth(0.005F));
        SpriteView icon = new SpriteView(this, AdCache.get(AdConfig.Placement.INTER).getIconBitmap());
        icon.setSpriteHeight(this.percentOfWidth(0.15F));
        icon.setSpriteWidth(this.percentOfWidth(0.15F));
        frameRennoTecLandScape.addView(icon, icon.getSpriteWidth(), icon.getSpriteHeight());
        // Items in the text column centre on half the panel's x, which is the middle of that
        // column.
        icon.setCenterX(slideLayout.getX() / 2.0F);
        icon.setSpriteY((float) this.percentOfHeight(0.08F));
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.percentOfHeight(0.05F));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(Color.rgb(100, 100, 100));
        title.setText(AdCache.get(AdConfig.Placement.INTER).getTitle());
        title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        frameRennoTecLandScape.addView(title);
        // Title and description take 90% of the column's width with a 5% margin on each side.
        title.setLayoutParams(new FrameLayout.LayoutParams((int) (slideLayout.getX() * 0.9F), AdConfig.screenHeight / 3));
        title.setX(slideLayout.getX() * 0.05F);
        // The title starts below the icon, whose size is 15% of the width, plus a gap of 4% of the
        // height.
        title.setY(icon.getSpriteY() + (float) this.percentOfWidth(0.15F) + (float) this.percentOfHeight(0.04F));
        SpriteView stars = new SpriteView(this, R.drawable.inter_stars, 181, 33);
        factor = (float) this.percentOfHeight(0.07F) / (float) stars.getSpriteHeight();
        stars.setSpriteHeight((int) ((float) stars.getSpriteHeight() * factor));
        stars.setSpriteWidth((int) ((float) stars.getSpriteWidth() * factor));
        frameRennoTecLandScape.addView(stars, stars.getSpriteWidth(), stars.getSpriteHeight());
        stars.setCenterX(slideLayout.getX() / 2.0F);
        stars.setSpriteY(title.getY() + (float) this.percentOfHeight(0.09F));
        TextView desc = new TextView(this);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.percentOfHeight(0.033F));
        desc.setTypeface(Typeface.DEFAULT_BOLD);
        desc.setGravity(Gravity.CENTER_HORIZONTAL);
        desc.setText(AdCache.get(AdConfig.Placement.INTER).getDesc());
        desc.setTextColor(Color.rgb(100, 100, 100));
        frameRennoTecLandScape.addView(desc);
        desc.setLayoutParams(new FrameLayout.LayoutParams((int) (slideLayout.getX() * 0.9F), AdConfig.screenHeight / 3));
        desc.setX(slideLayout.getX() * 0.05F);
        desc.setY(stars.getSpriteY() + (float) this.percentOfHeight(0.12F));
        // A solid bar 20% of the height tall, placed at 80%, so it fills the bottom of the screen.
        Bitmap barBitmap = Bitmap.createBitmap(AdConfig.screenWidth, this.percentOfHeight(0.2F), Bitmap.Config.ARGB_8888);
        (new Canvas(barBitmap)).drawColor(Color.rgb(70, 170, 250));
        SpriteView bar = new SpriteView(this, barBitmap);
        frameRennoTecLandScape.addView(bar, bar.getSpriteWidth(), bar.getSpriteHeight());
        bar.setCenterX(AdConfig.screenWidth / 2);
        bar.setSpriteY(this.percentOfHeight(0.8F));
        SpriteView downloadButton = new SpriteView(this, R.drawable.inter_download, 364, 96);
        factor = (float) this.percentOfHeight(0.115F) / (float) downloadButton.getSpriteHeight();
        downloadButton.setSpriteHeight((int) ((float) downloadButton.getSpriteHeight() * factor));
        downloadButton.setSpriteWidth((int) ((float) downloadButton.getSpriteWidth() * factor));
        frameRennoTecLandScape.addView(downloadButton, downloadButton.getSpriteWidth(), downloadButton.getSpriteHeight());
        downloadButton.setCenterX(this.percentOfWidth(0.7F));
        // 0.9 of the height is the bar's vertical middle, so the button and logo sit centred in
        // it.
        downloadButton.setCenterY(this.percentOfHeight(0.9F));
        SpriteView logo = new SpriteView(this, R.drawable.yovo, 128, 128);
        factor = (float) this.percentOfHeight(0.155F) / (float) logo.getSpriteHeight();
        logo.setSpriteHeight((int) ((float) logo.getSpriteHeight() * factor));
        logo.setSpriteWidth((int) ((float) logo.getSpriteWidth() * factor));
        frameRennoTecLandScape.addView(logo, logo.getSpriteWidth(), logo.getSpriteHeight());
        logo.setCenterX(this.percentOfWidth(0.2F));
        logo.setCenterY(this.percentOfHeight(0.9F));
        frameRennoTecLandScape.setOnTouchListener(new View.OnTouchListener() {
            // A tap outside the close button opens the store; every tap closes the ad.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The square tested covers the close button, which ends at 6.5% of the width;
                    // on a 1920 px screen it is 134 px, so a tap at (100, 100) only closes.
                    float closeArea = (float) InterYovoLandScapeY.this.percentOfWidth(0.07F);
                    if (!(event.getX() < closeArea) || !(event.getY() < closeArea)) {
                        InterYovoLandScapeY.this.openStore();
                    }

                    InterYovoLandScapeY.this.finish();
                }

                return true;
            }
        });
        // The image pans between x = -offset and slideLimit - width + offset, where offset is 14% of
        // the width beyond the slide area. For width 2000 with slideLimit 1272, offset is 101.92
        // and the range is -626.08 to -101.92.
        final float offset = ((float) mainImage.getSpriteWidth() - this.slideLimit) * 0.14F;
        // An image wider than the slide area pans left and right twice.
        if ((float) mainImage.getSpriteWidth() > this.slideLimit) {
            (this.slideAnimator = ValueAnimator.ofFloat(0.0F, 40.0F)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    // Only forward progress moves the image, and the first frame at value 0 moves
                    // nothing.
                    if (value - InterYovoLandScapeY.this.lastAnimatedValue > 0.0F) {
                        float newX;
                        // STOP has no case, so after the second return the image stays put while
                        // values keep coming.
                        switch (direction) {
                            case LEFT:
                                newX = mainImage.getX() - slideSpeed * (value - lastAnimatedValue);
                                // Reaching the left end clamps the image there and turns it right,
                                // so no frame overshoots.
                                if (newX > slideLimit - (float) mainImage.getSpriteWidth() + offset) {
                                    mainImage.setX(newX);
                                } else {
                                    mainImage.setX(slideLimit - (float) mainImage.getSpriteWidth() + offset);
                                    direction = SlideDirection.RIGHT;
                                }
                                break;
                            case RIGHT:
                                newX = mainImage.getX() + slideSpeed * (value - lastAnimatedValue);
                                if (newX < (-offset)) {
                                    mainImage.setX(newX);
                                } else {
                                    mainImage.setX(-offset);
                                    ++bounceCount;
                                    // Starting leftwards, the image makes two round trips before
                                    // it stops.
                                    if (bounceCount < 2) {
                                        direction = SlideDirection.LEFT;
                                    } else {
                                        direction = SlideDirection.STOP;
                                    }
                                }
                        }

                        // Recorded after the move, so the next frame moves only by the new change.
                        InterYovoLandScapeY.this.lastAnimatedValue = value;
                    }

                }
            });
            this.slideAnimator.setInterpolator(new LinearInterpolator());
            // 40 units over 100 s at a steady rate keeps the pan speed constant.
            this.slideAnimator.setDuration(100000L);
            this.slideAnimator.start();
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.slideAnimator != null) {
            // Stops further updates from moving a view of the destroyed activity.
            this.slideAnimator.cancel();
        }

    }

    /**
     * Pan direction of the main image; STOP ends the motion.
     */
    private enum SlideDirection {
        LEFT,
        RIGHT,
        STOP
    }
}
