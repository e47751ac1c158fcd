// Stand-in for the support library's DrawerArrowDrawable (shrunk name b.b.m.a.d_2): three bars
// that turn into a back arrow as the progress goes from 0 to 1.
package b.b.m.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public d_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(colors.getColor(0, Color.WHITE));
        colors.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + b.width() / 6f;
        float right = b.right - b.width() / 6f;
        float cy = b.exactCenterY();
        float gap = b.height() / 4f;
        float half = (right - left) / 2f;
        // The bars morph in place with no spin or mirroring, where the library's drawable also
        // rotates as progress rises.
        float p = progress;
        // Middle bar: the arrow's shaft.
        canvas.drawLine(left, cy, right, cy, paint);
        // Top and bottom bars swing from the hamburger lines to the arrow head at the left.
        float endX = right + (left + half - right) * p;
        float gapNow = gap + (half - gap) * p;
        canvas.drawLine(left, cy - gap * (1 - p), endX, cy - gapNow, paint);
        canvas.drawLine(left, cy + gap * (1 - p), endX, cy + gapNow, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
