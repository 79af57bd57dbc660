/*
 * Draws a pill-shaped swatch for picking a pattern or colour: a round rectangle in the border
 * colour fills the whole view, the selection colour is painted over it when the swatch is
 * selected, and an inset round rectangle is filled with patternPaint. updatePattern puts in a
 * tiled bitmap for a pattern and shade, while setColor removes the shader and fills with one
 * colour instead. Both change only patternPaint and then redraw.
 */
package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarex.coachboardhockey.R;

import app.util.ResourceMapper;

public class OvalColorSelectionView extends View {

  private Paint fillPaint;
  private Paint selectedPaint;
  private Paint patternPaint;

  // Default patterns
  private int patternRes = R.drawable.red_and_white_pattern_fixed;
  private boolean selected = false;

  public OvalColorSelectionView(Context context) {
    super(context);
    initPaints(null, 0);
  }

  public OvalColorSelectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints(attrs, 0);
  }

  /**
   * Builds the shader from the default pattern resource, so the inner area shows that pattern
   * until updatePattern or setColor is called.
   */
  private void initPaints(AttributeSet rootAtts, int defStyle) {
    Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(), patternRes);
    BitmapShader patternShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT);

    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(getResources().getColor(R.color.pattern_default_border));

    selectedPaint = new Paint();
    selectedPaint.setColor(getResources().getColor(R.color.colorSelectedPattern));
    selectedPaint.setAntiAlias(true);
    selectedPaint.setStyle(Paint.Style.FILL);

    patternPaint = new Paint();
    patternPaint.setAntiAlias(true);
    patternPaint.setStyle(Paint.Style.FILL);
    patternPaint.setShader(patternShader);
  }

  public void updatePattern(int patternNumber, int shade, boolean sel) {
    this.selected = sel;
    patternRes = ResourceMapper.getStatusIconResId(patternNumber, shade);
    BitmapShader patternShader = new BitmapShader(
        BitmapFactory.decodeResource(getResources(), patternRes),
        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    // A new shader replaces any flat colour set earlier by setColor, because a paint that has a
    // shader fills with the shader.
    patternPaint.setShader(patternShader);

    invalidate();
  }

  /**
   * Fills the swatch inside the border with one colour in place of the pattern.
   */
  public void setColor(int color) {
    // The shader has to be cleared first; while one is set, the paint's colour is not used for the
    // fill.
    patternPaint.setShader(null);
    patternPaint.setColor(color);
    invalidate();
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Outer rounded shape, then the pattern inset by the padding
    float ratio = 0.1f;
    // The padding is a tenth of the height. For a height of 100 px the inset is 10 px, the outer
    // corner radius is 50 and the inner radius is 40, so both ends stay fully round whenever the
    // width is at least the height.
    int mPadding = (int) (getHeight() * ratio);
    int halfHeight = getHeight() / 2;
    int radiusInner = (getHeight() - (mPadding * 2)) / 2;
    RectF shapeRectOnly = new RectF(
        0f,
        0f,
        getWidth(),
        getHeight());

    RectF innerRadiusRect = new RectF(
        mPadding,
        mPadding,
        getWidth() - mPadding,
        getHeight() - mPadding);

    canvas.drawRoundRect(shapeRectOnly, halfHeight, halfHeight, fillPaint);
    if (isSelected()) {
      // Uses the same bounds and radii as the border fill, so the selection colour is painted over
      // it.
      canvas.drawRoundRect(shapeRectOnly, halfHeight, halfHeight, selectedPaint);
    }
    canvas.drawRoundRect(innerRadiusRect, radiusInner, radiusInner, patternPaint);
  }

  @Override
  public void setSelected(boolean sel) {
    super.setSelected(sel);
    // Keeps the local flag in step with the View's own selected state, because onDraw reads the
    // flag through the overridden isSelected. updatePattern sets only the local flag.
    this.selected = sel;
    invalidate();
  }
}
