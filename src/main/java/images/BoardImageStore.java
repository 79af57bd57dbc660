package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import thumbnails.BoardThumbnails;

/**
 * Reads back the picture BoardThumbnails wrote for a board, scaled by the given factor; null when
 * the board has none.
 */
public final class BoardImageStore {

    private BoardImageStore() {
    }

    public static Bitmap loadBitmap(Context context, int boardId, float scale) {
        Bitmap bitmap = BitmapFactory.decodeFile(BoardThumbnails.file(context, boardId).getPath());
        // A file that is missing or cannot be decoded gives null, returned as is. A scale of
        // exactly 1 returns the decoded bitmap unscaled.
        if (bitmap == null || scale == 1f) {
            return bitmap;
        }
        // Each side is at least one pixel. A 30-pixel side at scale 0.01 rounds to 0 and becomes
        // 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
