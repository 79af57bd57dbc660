package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the view with a tiled pattern bitmap and strokes a gray border around it.
 */
public class PatternView extends View {

  private Paint borderPaint;
  private Paint fillPaint;
  private Path boundsPath;

  public PatternView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  private void initPaints() {
    // The path spans the whole screen, not the view, and is clipped by the canvas to the view's
    // bounds.
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int screenHeight = getResources().getDisplayMetrics().heightPixels;

    // Define the bounds of the shape
    boundsPath = new Path();
    boundsPath.moveTo(0, 0); // Top left corner
    boundsPath.lineTo(screenWidth, 0); // Top right corner
    boundsPath.lineTo(screenWidth, screenHeight); // Bottom right corner
    boundsPath.lineTo(0, screenHeight); // Bottom left corner
    boundsPath.close();

    // Sets a fill pattern to the path
    fillPaint = new Paint();

    //set the paint object to stroke with gray color and medium stroke
    borderPaint = new Paint();
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(3);
    borderPaint.setColor(Color.GRAY);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Fill the path
    canvas.drawPath(boundsPath, fillPaint);

    // Stroke the border
    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), borderPaint);
  }

  public void setPattern(int patternRes) {
    // Invalidate runs before the shader is set; the change is drawn because the redraw happens
    // later on the UI thread.
    invalidate();
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
        patternRes);
    // REPEAT tiles the bitmap in both directions to cover the full area.
    BitmapShader shader = new BitmapShader(bitmap,
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT);

    fillPaint.setShader(shader);
  }
}
