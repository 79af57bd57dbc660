package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for UCrop's crop screen (see UCrop): without asking the user, it cuts the largest
 * centred part of the source image that has the aspect ratio asked, scales it down to fit the
 * maximum size, writes it to the output Uri in the format asked, and finishes with RESULT_OK and
 * the output Uri. An image that cannot be read or written finishes it with RESULT_CANCELED.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the library's crop screen, this one takes no input: it crops the centre and
        // finishes within onCreate.
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        try {
            Bitmap cropped = crop(request);
            String format = request.getStringExtra(UCrop.EXTRA_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.valueOf(format), 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap crop(Intent request) throws IOException {
        Uri source = request.getParcelableExtra(UCrop.EXTRA_SOURCE);
        float ratioX = request.getFloatExtra(UCrop.EXTRA_RATIO_X, 0);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
        int maxWidth = request.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = request.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);

        // Large photos are decoded at a power-of-two fraction that still covers the maximum size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int needed = Math.max(maxWidth, maxHeight);
        options.inSampleSize = 1;
        while (needed > 0 && options.outWidth / (options.inSampleSize * 2) >= needed
                && options.outHeight / (options.inSampleSize * 2) >= needed) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap image = decode(source, options);
        if (image == null) {
            throw new IOException("not an image: " + source);
        }

        int width = image.getWidth();
        int height = image.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                (image.getHeight() - height) / 2, width, height, matrix, true);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
