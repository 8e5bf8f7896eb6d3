/*
 * Shows the cached INTER banner as a portrait interstitial. The main image is scaled to the full
 * screen width at the top. The icon, stars, underlined title and description stack below it, each
 * placed from the position of the item above. A bar along the bottom holds the download button and
 * logo. A tap on the root frame opens the store unless it hits the close corner. Most sizes here
 * follow the screen height, where the landscape screen uses the width.
 */
package rennoTec;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import app.cache.AdCache;
import sdk.ads.core.AdConfig;
import sdk.ads.core.R;
import util.SpriteView;

public class InterYovoPortraitY extends InterBaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yovointerportrait);
        FrameLayout frameRennoTecPortrait = this.findViewById(R.id.frameRennoTecPortrait);
        SpriteView mainImage = new SpriteView(this, AdCache.get(AdConfig.Placement.INTER).getImageBitmap());
        // Fits the image to the screen width keeping its aspect ratio; a 540 by 300 image on a
        // 1080 px wide screen doubles to 1080 by 600.
        float scale = (float) AdConfig.screenWidth / (float) mainImage.getSpriteWidth();
        mainImage.setSpriteHeight((int) ((float) mainImage.getSpriteHeight() * scale));
        mainImage.setSpriteWidth((int) ((float) mainImage.getSpriteWidth() * scale));
        frameRennoTecPortrait.addView(mainImage, mainImage.getSpriteWidth(), mainImage.getSpriteHeight());
        mainImage.setCenterX(AdConfig.screenWidth / 2);
        SpriteView closeButton = new SpriteView(this, R.drawable.but_close, 64, 64);
        // The close sprite is scaled to 6% of the height, 115 px on a 1920 px tall screen.
        float factor = (float) this.percentOfHeight(0.06F) / (float) closeButton.getSpriteWidth();
        closeButton.setSpriteHeight((int) ((float) closeButton.getSpriteHeight() * factor));
        closeButton.setSpriteWidth((int) ((float) closeButton.getSpriteWidth() * factor));
        frameRennoTecPortrait.addView(closeButton, closeButton.getSpriteWidth(), closeButton.getSpriteHeight());
        closeButton.setX((float) this.percentOfHeight(0.005F));
        closeButton.setY((float) this.percentOfHeight(0.005F));
        SpriteView icon = new SpriteView(this, AdCache.get(AdConfig.Placement.INTER).getIconBitmap());
        // The icon is a square 15% of the height, placed 3% of the height below the image.
        icon.setSpriteHeight(this.percentOfHeight(0.15F));
        icon.setSpriteWidth(this.percentOfHeight(0.15F));
        frameRennoTecPortrait.addView(icon, icon.getSpriteWidth(), icon.getSpriteHeight());
        icon.setCenterX(AdConfig.screenWidth / 2);
        icon.setSpriteY(mainImage.getSpriteHeight() + (float) this.percentOfHeight(0.03F));
        SpriteView stars = new SpriteView(this, R.drawable.inter_stars, 181, 33);
        factor = (float) this.percentOfHeight(0.05F) / (float) stars.getSpriteHeight();
        stars.setSpriteHeight((int) ((float) stars.getSpriteHeight() * factor));
        stars.setSpriteWidth((int) ((float) stars.getSpriteWidth() * factor));
        frameRennoTecPortrait.addView(stars, stars.getSpriteWidth(), stars.getSpriteHeight());
        stars.setCenterX(AdConfig.screenWidth / 2);
        // Stars go 2% of the height below the icon's bottom edge.
        stars.setSpriteY((float) icon.getSpriteHeight() + icon.getSpriteY() + (float) this.percentOfHeight(0.02F));
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.percentOfHeight(0.045F));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setTextColor(Color.rgb(100, 100, 100));
        title.setText(AdCache.get(AdConfig.Placement.INTER).getTitle());
        title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        frameRennoTecPortrait.addView(title);
        // The title goes 3% of the height below the stars.
        title.setY(stars.getSpriteY() + (float) stars.getSpriteHeight() + (float) this.percentOfHeight(0.03F));
        TextView desc = new TextView(this);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.percentOfHeight(0.03F));
        desc.setTypeface(Typeface.DEFAULT_BOLD);
        desc.setGravity(Gravity.CENTER_HORIZONTAL);
        desc.setText(AdCache.get(AdConfig.Placement.INTER).getDesc());
        desc.setTextColor(Color.rgb(100, 100, 100));
        frameRennoTecPortrait.addView(desc);
        // Measured from the stars, not the title, so the description starts 12% of the height
        // below the title's top whatever the title's length.
        desc.setY(stars.getSpriteY() + (float) stars.getSpriteHeight() + (float) this.percentOfHeight(0.15F));
        Bitmap barBitmap = Bitmap.createBitmap(AdConfig.screenWidth, this.percentOfHeight(0.11F), Bitmap.Config.ARGB_8888);
        (new Canvas(barBitmap)).drawColor(Color.rgb(70, 170, 250));
        SpriteView bar = new SpriteView(this, barBitmap);
        frameRennoTecPortrait.addView(bar, bar.getSpriteWidth(), bar.getSpriteHeight());
        bar.setCenterX(AdConfig.screenWidth / 2);
        // Sits flush with the bottom: on a 1920 px tall screen the bar is 211 px and starts at y =
        // 1709.
        bar.setSpriteY(AdConfig.screenHeight - bar.getSpriteHeight());
        SpriteView downloadButton = new SpriteView(this, R.drawable.inter_download, 364, 96);
        // The button is 8% of the height tall, so on a 1920 px tall screen it becomes 153 by 580
        // px.
        factor = (float) this.percentOfHeight(0.08F) / (float) downloadButton.getSpriteHeight();
        downloadButton.setSpriteHeight((int) ((float) downloadButton.getSpriteHeight() * factor));
        downloadButton.setSpriteWidth((int) ((float) downloadButton.getSpriteWidth() * factor));
        frameRennoTecPortrait.addView(downloadButton, downloadButton.getSpriteWidth(), downloadButton.getSpriteHeight());
        downloadButton.setCenterX(this.percentOfWidth(0.7F));
        // 0.945 of the height is the middle of the bar, which spans 0.89 to 1.0, so the button and
        // logo centre in it.
        downloadButton.setCenterY(this.percentOfHeight(0.945F));
        SpriteView logo = new SpriteView(this, R.drawable.yovo, 128, 128);
        factor = (float) this.percentOfHeight(0.1F) / (float) logo.getSpriteHeight();
        logo.setSpriteHeight((int) ((float) logo.getSpriteHeight() * factor));
        logo.setSpriteWidth((int) ((float) logo.getSpriteWidth() * factor));
        frameRennoTecPortrait.addView(logo, logo.getSpriteWidth(), logo.getSpriteHeight());
        logo.setCenterX(this.percentOfWidth(0.2F));
        logo.setCenterY(this.percentOfHeight(0.945F));
        frameRennoTecPortrait.setOnTouchListener(new View.OnTouchListener() {
            // A tap outside the close button opens the store; every tap closes the ad.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses the height, matching the close button's size; 0.07 of 1920 px gives
                    // 134, so a tap at (100, 100) only closes.
                    float closeArea = (float) InterYovoPortraitY.this.percentOfHeight(0.07F);
                    if (!(event.getX() < closeArea) || !(event.getY() < closeArea)) {
                        InterYovoPortraitY.this.openStore();
                    }

                    InterYovoPortraitY.this.finish();
                }

                return true;
            }
        });
    }
}
