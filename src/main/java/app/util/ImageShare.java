package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a board image into the cache and hands out a content Uri for it, which a share intent
 * can carry to other apps (through the FileProvider declared in the manifest).
 */
public abstract class ImageShare {
    private static final String TAG = "ImageShare";

    /**
     * Saves the bitmap as PNG; returns null if it cannot be written.
     */
    public static Uri saveBitmap(Bitmap bitmap, Context context) {
        // A later save overwrites the same file, so a Uri handed out earlier then shows the newer
        // image.
        try {
            File file = shareFile(context);
            // The stream is closed before the Uri is returned, so a receiver never reads a
            // half-written file.
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 is ignored here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return uriFor(file, context);
        } catch (IOException e) {
            Log.e(TAG, "Cannot save the image", e);
            return null;
        }
    }

    /**
     * Saves encoded image bytes as they are; returns null if they cannot be written.
     */
    public static Uri saveBytes(byte[] bytes, Context context) {
        try {
            File file = shareFile(context);
            try (OutputStream out = new FileOutputStream(file)) {
                // Written unchanged, with no re-encoding, under the same board.png name.
                out.write(bytes);
            }
            return uriFor(file, context);
        } catch (IOException e) {
            Log.e(TAG, "Cannot save the image", e);
            return null;
        }
    }

    // One file is reused, so shared images do not pile up in the cache.
    private static File shareFile(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "images");
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists. A real failure becomes an IOException, so callers return null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return new File(dir, "board.png");
    }

    private static Uri uriFor(File file, Context context) {
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
