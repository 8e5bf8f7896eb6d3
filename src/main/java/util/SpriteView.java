/*
 * Paints a bitmap stretched into a spriteWidth by spriteHeight box at the view's own top-left. The
 * sprite's position is kept in the view's x and y. The center setters subtract half the current
 * sprite size, so the size should be set before centering.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Draws one bitmap scaled to the sprite size. The sprite's position is the view's x and y.
 */
public class SpriteView extends View {
    private final Bitmap bitmap;
    /**
     * Filtering smooths the bitmap when it is scaled.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bounds = new Rect();
    private int spriteWidth;
    private int spriteHeight;

    public SpriteView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // By default, the sprite size is the bitmap's own pixel size.
        this.spriteWidth = bitmap.getWidth();
        this.spriteHeight = bitmap.getHeight();
    }

    public SpriteView(Context context, int drawableId, int width, int height) {
        super(context);
        // Decodes the drawable resource, and the given width and height then replace its natural
        // size for drawing.
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        this.spriteWidth = width;
        this.spriteHeight = height;
    }

    public int getSpriteWidth() {
        return spriteWidth;
    }

    public void setSpriteWidth(int spriteWidth) {
        // Neither size setter asks for a redraw, so a new size shows at the next onDraw.
        this.spriteWidth = spriteWidth;
    }

    public int getSpriteHeight() {
        return spriteHeight;
    }

    public void setSpriteHeight(int spriteHeight) {
        this.spriteHeight = spriteHeight;
    }

    public void setSpriteX(float x) {
        setX(x);
    }

    public float getSpriteY() {
        return getY();
    }

    public void setSpriteY(float y) {
        setY(y);
    }

    public void setCenterX(float centerX) {
        // For example, a sprite 100 wide centered at 540 gets x 490.
        setX(centerX - spriteWidth / 2f);
    }

    public void setCenterY(float centerY) {
        setY(centerY - spriteHeight / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bounds is reused on every draw rather than allocated. The null source rect makes the
        // whole bitmap scale into it.
        bounds.set(0, 0, spriteWidth, spriteHeight);
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }
}
