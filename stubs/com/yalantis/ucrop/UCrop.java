package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the UCrop image cropping library, which no registry here serves; it has only the
 * members the app calls. The intent it builds starts UCropActivity (beside this class), which
 * crops the image and hands back the output Uri.
 */
public class UCrop {
    static final String EXTRA_SOURCE = "ucrop.source";
    static final String EXTRA_OUTPUT = "ucrop.output";
    static final String EXTRA_RATIO_X = "ucrop.ratio_x";
    static final String EXTRA_RATIO_Y = "ucrop.ratio_y";
    static final String EXTRA_MAX_WIDTH = "ucrop.max_width";
    static final String EXTRA_MAX_HEIGHT = "ucrop.max_height";
    static final String EXTRA_FORMAT = "ucrop.format";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_SOURCE, source);
        extras.putParcelable(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_RATIO_X, x);
        extras.putFloat(EXTRA_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.extras);
        return this;
    }

    public Intent getIntent(Context context) {
        // UCropActivity beside this class crops at once and shows no screen, unlike the library's,
        // where the user frames the crop.
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    /**
     * The Uri of the cropped image in the intent a finished crop returns.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static class Options {
        final Bundle extras = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            extras.putString(EXTRA_FORMAT, format.name());
        }
    }
}
