package thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a board's picture as a PNG file under the app's files, keyed by the board id.
 */
public final class BoardThumbnails {

    private BoardThumbnails() {
    }

    public static File file(Context context, int boardId) {
        // The same id always maps to the same file, so a new save overwrites the board's old
        // picture.
        return new File(context.getFilesDir(), "board_" + boardId + ".png");
    }

    /**
     * A board saves without its picture when the file can't be written.
     */
    public static void saveThumbnail(Context context, Bitmap bitmap, int boardId) {
        // A null bitmap writes nothing and leaves any old file in place.
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(context, boardId))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("BoardThumbnails", "thumbnail not saved", e);
        }
    }
}
