// Stand-in for the image loader's request (shrunk name d.b.a.j): decodes a picture, or a video's
// frame, from a file and puts it into an ImageView, synchronously.
package d.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import d.b.a.s.f;

import java.io.FileInputStream;
import java.io.IOException;

public class j {

    private static final int MAX_SIDE = 1024;
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi"};

    // The model: a File or a path String.
    public Object G;
    // Whether the model is set.
    public boolean M;

    private boolean centerCrop;

    public j a(f options) {
        if (options.transformation != null) {
            // Any transformation means centre crop here, whatever it is; the library applies the
            // given one.
            centerCrop = true;
        }
        return this;
    }

    public j b() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        // A null model or a failed decode leaves the view as it was; the library replaces its
        // content.
        if (!M || G == null) {
            return;
        }
        // The model is read as a local path only, so a URL or content URI fails to decode, unlike
        // the library.
        String path = G.toString();
        Bitmap bitmap = isVideo(path) ? decodeFrame(path) : decodeImage(path);
        if (bitmap == null) {
            return;
        }
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageBitmap(bitmap);
    }

    private static boolean isVideo(String path) {
        String lower = path.toLowerCase();
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static Bitmap decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    // Reads through a plain stream, which the test host closes without trouble.
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decodeFrame(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }
}
