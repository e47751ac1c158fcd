// Stand-in for the zoomable-image attacher (shrunk name d.e.a.a.i): fits the drawable into its
// ImageView through the image matrix, and a pinch zooms it.
package d.e.a.a;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class i {

    private static final float MAX_ZOOM = 3f;

    // Zoomable.
    public boolean C = true;
    // The view.
    public ImageView i_2;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private float zoom = 1f;

    public i(ImageView imageView) {
        i_2 = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        ScaleGestureDetector detector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        if (!C) {
                            return false;
                        }
                        float factor = Math.max(1f / zoom, Math.min(d.getScaleFactor(), MAX_ZOOM / zoom));
                        zoom *= factor;
                        zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                        apply();
                        return true;
                    }
                });
        // Touches go only to the pinch detector; there is no dragging, flinging or double-tap zoom
        // as in the library.
        imageView.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
        imageView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                n();
            }
        });
    }

    // Fits the drawable into the view, centred, and drops any zoom.
    public void a(Drawable drawable) {
        zoomMatrix.reset();
        zoom = 1f;
        baseMatrix.reset();
        int width = i_2.getWidth() - i_2.getPaddingLeft() - i_2.getPaddingRight();
        int height = i_2.getHeight() - i_2.getPaddingTop() - i_2.getPaddingBottom();
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, width, height);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    // Re-applies the fit to the view's current drawable.
    public void n() {
        a(i_2.getDrawable());
    }

    private void apply() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        i_2.setImageMatrix(matrix);
    }
}
