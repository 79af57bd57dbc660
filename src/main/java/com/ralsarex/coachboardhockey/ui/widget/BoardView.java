package com.ralsarex.coachboardhockey.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.LinePoint;

import util.DimensionUtils;
import app.util.ResourceMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing surface that records finger strokes as Line objects, draws them with their own style and
 * line ending, and can show a grid mirrored around the vertical centre.
 */
public class BoardView extends View {

  private final int baseStrokeWidth;
  private final int gapLength;
  private final float arrowSize;
  private final float touchRadius;
  private final int dashLength;
  private Paint gridPaint;
  private Paint linePaint;
  // Using android resources to set scale for different devices
  private int gridSpacing;
  List<Line> lines = new ArrayList<>();
  private BoardListener boardListener;
  private boolean drawingEnabled = true;
  private Line currentLine; // The line we modify when moving the mouse and clicking
  private int mode = 0;
  private int lineType = 0;
  private int lineEndingType = 0;
  private int lineColor;
  private int lineThickness = 0;
  private DashPathEffect dashEffect;
  private RectF hitRect = new RectF();
  // Instantiate grid variables
  private boolean gridVisible = false;
  private boolean gridMode = false;
  private Paint arrowPaint;

  public BoardView(Context context) {
    // The attribute constructor sets up the paints and the grid spacing that drawing and snapping
    // need.
    this(context, null);
  }

  public BoardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Update grid spacing
    float griddp = getResources().getDimension(R.dimen.board_view_grid_spacing);
    DisplayMetrics metrics = new DisplayMetrics();
    // Converting with unit PX returns griddp unchanged, so the spacing is half the resource
    // dimension in pixels; for example, 40 becomes 20.
    gridSpacing = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_PX, griddp, metrics) / 2;

    baseStrokeWidth =
        DimensionUtils.toPixels(getContext(), (int) getResources().getDimension(R.dimen.lineStrokeWidth));
    touchRadius =
        DimensionUtils.toPixels(getContext(), (int) getResources().getDimension(R.dimen.touchRadius));
    arrowSize =
        DimensionUtils.toPixels(getContext(), (int) getResources().getDimension(R.dimen.arrowSize));
    dashLength = DimensionUtils
        .toPixels(getContext(), (int) getResources().getDimension(R.dimen.dashLength));
    gapLength =
        DimensionUtils.toPixels(getContext(), (int) getResources().getDimension(R.dimen.gapLength));

    // Initialize grid paint
    gridPaint = new Paint();
    gridPaint.setColor(Color.argb(128, 204, 204, 204));
    // Half of the base stroke width, e.g. a 4 px base gives 2 px grid lines.
    gridPaint.setStrokeWidth(baseStrokeWidth * 0.5f); // Thinner lines
    gridPaint.setStyle(Paint.Style.STROKE);


    // Create new paint instance
    linePaint = new Paint();
    linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    linePaint.setColor(Color.RED); // Set default color to red
    linePaint.setStrokeWidth(ResourceMapper.getStrokeWidth(baseStrokeWidth, lineThickness));
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeCap(Paint.Cap.ROUND);

    arrowPaint = new Paint();
    arrowPaint.setStyle(Paint.Style.STROKE);
    arrowPaint.setColor(Color.RED);
    arrowPaint.setStrokeWidth(ResourceMapper.getStrokeWidth(baseStrokeWidth, lineThickness));
    arrowPaint.setStrokeCap(Paint.Cap.ROUND);

    dashEffect = new DashPathEffect(new float[]{dashLength, gapLength}, 0);
  }

  private void drawGrid(Canvas canvas) {
    // Draw grid lines on canvas
    Path gridPath = new Path();

    // gridSpacing must be positive, or the loops below never advance.
    int width = getWidth();
    int height = getHeight();

    // Middle of the view, grid lines are mirrored around it
    int middle = (width / 2);

    /*
      Vertical Grids
     */
    for (int x = middle; x < width; x += gridSpacing) {
      gridPath.moveTo(x, 0);
      gridPath.lineTo(x, height);

      // Mirrored line on the left half
      int x2 = (width - x - gridSpacing);
      if (x2 > 0) {
        gridPath.moveTo((width - x - gridSpacing), 0);
        gridPath.lineTo((width - x - gridSpacing), height);
      }
    }

    /*
      Horizontal Grids
     */
    for (int y = 0; y < height; y += gridSpacing) {
      gridPath.moveTo(0, y);
      gridPath.lineTo(width, y);
    }

    canvas.drawPath(gridPath, gridPaint); // Draw the grid
  }

  private void drawLine(Line line, Canvas canvas) {

    // Set paint options based on line being drawn
    setPaintOptionsForLine(line);

    List<PointF> points = line.getLinePoints();

    Path path = new Path();

    for (int i = 0; i < points.size(); i++) {
      PointF point = points.get(i);

      // The first point starts the path, the last one ends it and gets the line ending
      if (i == 0) {
        path.moveTo(point.x, point.y);
      } else if (points.size() - 1 == i) {
        path.lineTo(point.x, point.y);
        drawArrowHead(line, canvas);
      } else {
        // Add rest of points based on the type of line drawing style
        switch (line.getLineDrawingType()) {
          // Intermediate points are added only for types 0 and 1; any other type joins the first
          // and last point directly.
          case 0:
          case 1:
            path.lineTo(point.x, point.y);
            break;
        }
      }
    }

    // Draw the paths
    canvas.drawPath(path, linePaint);
  }

  private void drawArrowHead(Line line, Canvas canvas) {
    Path arrowHead = new Path();
    List<PointF> points = line.getLinePoints();
    PointF endPoint = points.get(points.size() - 1);
    // Needs at least two points; drawLine only calls this at an index of 1 or more.
    PointF beforeEndPoint = points.get(points.size() - 2);

    switch (line.getLineEndingType()) {
      case 1: // arrow
        canvas.save();
        // The angle points from the previous point to the end, so after the -90 rotation the wings
        // trail back along the line.
        canvas.rotate((float) angleBetween(endPoint, beforeEndPoint) - 90,
            endPoint.x, endPoint.y);

        // draw the bottom wing
        arrowHead.moveTo(endPoint.x + arrowSize, endPoint.y - arrowSize);
        arrowHead.lineTo(endPoint.x, endPoint.y);
        // draw the top wing
        arrowHead.lineTo(endPoint.x - arrowSize, endPoint.y - arrowSize);
        canvas.drawPath(arrowHead, arrowPaint);

        canvas.restore();
        break;
      case 2: // perpendicular
        canvas.save();
        canvas.rotate((float) angleBetween(endPoint, beforeEndPoint) + 90,
            endPoint.x, endPoint.y);
        arrowHead.moveTo(endPoint.x - arrowSize, endPoint.y);
        arrowHead.lineTo(endPoint.x + arrowSize, endPoint.y);
        canvas.drawPath(arrowHead, arrowPaint);
        canvas.restore();
        break;
      case 3: // No head
        break;
      case 4: // X
        canvas.save();
        float angle = (float) angleBetween(endPoint, beforeEndPoint);
        // Two strokes at +45 and +135 degrees from the line direction cross at the end point to
        // form the X.
        canvas.rotate(angle + 45, endPoint.x, endPoint.y);

        // draw the top wing
        arrowHead.moveTo(endPoint.x - arrowSize, endPoint.y); // make horizontal line sloping
        arrowHead.lineTo(endPoint.x + arrowSize, endPoint.y);
        canvas.drawPath(arrowHead, arrowPaint);
        canvas.restore();

        canvas.save();
        Path bottomLeg = new Path();
        canvas.rotate(angle + 135, endPoint.x, endPoint.y); // based on angle, rotate 135 more degrees

        // draw the bottom wing
        bottomLeg
            .moveTo(endPoint.x + arrowSize, endPoint.y); // make horizontal line sloping
        bottomLeg.lineTo(endPoint.x - arrowSize, endPoint.y);
        canvas.drawPath(bottomLeg, arrowPaint);
        canvas.restore();
        break;
    }
  }

  private void drawAllLines(Canvas canvas) {
    // Draw each line in its own style
    for (Line l : lines) {
      drawLine(l, canvas);
    }
  }

  private double angleBetween(PointF pt1, PointF pt2) {
    // Angle of the vector from pt2 to pt1 in degrees, kept in [0, 360); for example, (0,0) to
    // (-1,0) gives 180.
    double theta = Math.atan2(pt1.y - pt2.y, pt1.x - pt2.x);
    theta = Math.toDegrees(theta);
    if (theta < 0) {
      theta += 360;
    }
    return theta;
  }

  private void setPaintOptionsForLine(Line line) {
    // Types other than 0, 1 and 3 keep the style and path effect left by the previous line.
    switch (line.getLineDrawingType()) {
      case 0:
      case 3:
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null); // Reset as null for a solid line
        break;
      case 1:
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(dashEffect);
        break;
    }

    float lineStrokeWidth = ResourceMapper
        .getStrokeWidth(baseStrokeWidth, line.getLineThickness());

    // Set thickness of line to the line's thickness
    linePaint.setStrokeWidth(lineStrokeWidth);

    linePaint.setColor(line.getLineColor());

    arrowPaint.setStrokeWidth(lineStrokeWidth);
    arrowPaint.setColor(line.getLineColor());
  }

  public void addLine(Line line) {
    if (line == null) {
      return;
    }
    // Read the stored points and add them to the line points
    if (line.getPoints() != null && !line.getPoints().isEmpty()) {

      // Remove existing points
      line.getLinePoints().clear();

      for (LinePoint point : line.getPoints()) {
        line.addPoint(new PointF(point.getX(), point.getY()));
      }
    }
    lines.add(line);

    invalidate();
  }

  //empty list to clear paper
  public void clearLines() {
    lines.clear();
    invalidate();
  }

  public Point snapToGrid(float x, float y) {
    // Round x and y coordinates to nearest grid point
    // The vertical grid starts at the middle of the view, so x is shifted by its remainder
    int middleOfView = getWidth() / 2;
    // Offsets x so that snapped columns land on the grid drawn from the centre; for width 110 and
    // spacing 20, the remainder is 15, so x = 38 snaps to 35.
    int middleOfViewRemainder = (middleOfView % gridSpacing);

    int roundedX =
        Math.round((x - middleOfViewRemainder) / gridSpacing) * gridSpacing;
    // Integer-divisions are avoided because x and y are floats; gridSpacing of zero yields NaN and
    // rounds to 0.
    int roundedY = Math.round(y / gridSpacing) * gridSpacing;
    return new Point(roundedX + middleOfViewRemainder, roundedY);
  }

  public BoardListener getBoardListener() {
    return boardListener;
  }

  public int getLineColor() {
    // 0 means unset, so fully transparent black can never be chosen and falls back to opaque
    // black.
    return lineColor == 0 ? ContextCompat
        .getColor(getContext(), android.R.color.black) : lineColor;
  }

  public int getLineThickness() {
    return lineThickness;
  }

  public List<Line> getLinesToDraw() {
    return lines;
  }

  boolean isOutsideHitRect(PointF point) {

    // With no current end point, every touch counts as outside, so the next point is always
    // accepted.
    if (currentLine == null || currentLine.getLinePoints() == null || currentLine.getLinePoints()
        .isEmpty()) {
      return true;
    }

    // Define hit rectangle for the end of the path
    PointF endOfPath = currentLine.getLinePoints().get(currentLine.getLinePoints().size() - 1);
    // Square of side 2 × touchRadius around the last point; moves inside it are ignored so small
    // jitters add no points.
    hitRect.left = endOfPath.x - touchRadius;
    hitRect.right = endOfPath.x + touchRadius;
    hitRect.top = endOfPath.y - touchRadius;
    hitRect.bottom = endOfPath.y + touchRadius;

    return !hitRect.contains(point.x, point.y);
  }

  public void undoLastLine() {
    // Check if there is at least one line to undo
    if (!lines.isEmpty()) {
      // Remove the last line from the list
      lines.remove(lines.size() - 1);
      // Redraw the canvas
      invalidate();
    }
  }

  public void setLineStyle(int mode, int lineStyle, int lineEndingStyle) {
    this.mode = mode;
    this.lineType = lineStyle;
    this.lineEndingType = lineEndingStyle;
  }

  public void setGridVisible(boolean visible) {
    gridVisible = visible;
    invalidate(); // Trigger redraw
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Draw the grid
    if (gridMode && gridVisible) { // Only draw the grid if grid mode is on and it is visible
      drawGrid(canvas);
    }

    // Draw each line in its own style
    drawAllLines(canvas);

    // Draw the current line while it is being created
    if (currentLine != null) {
      drawLine(currentLine, canvas);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    float mX = event.getX();
    float mY = event.getY();

    if (!drawingEnabled) {
      // Drawing is disabled, consume the event
      return true;
    }

    if (action == MotionEvent.ACTION_DOWN) {

      // The line takes the style, colour and thickness at the moment the touch starts; later
      // setter calls do not change it.
      currentLine = new Line(lineType, lineEndingType);
      currentLine.setLineColor(getLineColor());
      currentLine.setLineThickness(getLineThickness());

      currentLine.addPoint(new PointF(mX, mY));
      invalidate();
      return true;
    } else if (action == MotionEvent.ACTION_MOVE) {
      // Mode 1 keeps a straight line: the second point is replaced instead of appending.
      if (mode == 1) {

        PointF newPoint = new PointF(mX, mY);

        // Replace the end point when the touch leaves the sensitive rectangle
        if (isOutsideHitRect(newPoint)) {
          currentLine.removeSecondPoint();
          currentLine.addPoint(newPoint);
          invalidate();
        }
      } else { // Otherwise check that there is a current line and the touch is
        // outside the sensitive rectangle before adding the point
        PointF newPoint = new PointF(mX, mY);
        if (currentLine != null && isOutsideHitRect(newPoint)) {
          currentLine.addPoint(newPoint);
          invalidate();
        }
      }
    } else if (action == MotionEvent.ACTION_UP) {
      // Taps with fewer than two points are discarded and never reach the listener.
      if (currentLine != null && currentLine.getLinePoints().size() >= 2) {
        // Store the line in our stored list of lines
        lines
            .add(currentLine);

        if (boardListener != null) {
          boardListener.onLineCompleted(currentLine);
        }
      }
      currentLine = null;
      invalidate();
    }
    // Returns false for move and up events even though they were handled.
    return false;
  }

  public void setBoardListener(BoardListener boardListener) {
    this.boardListener = boardListener;
  }

  public void setGridMode(boolean gridMode) {
    this.gridMode = gridMode;
  }

  public void setIsDrawingEnabled(boolean isDrawingEnabled) {
    this.drawingEnabled = isDrawingEnabled;
  }

  public void setLineColor(int lineColor) {
    this.lineColor = lineColor;
  }

  public void setLineThickness(int lineThickness) {
    this.lineThickness = lineThickness;
  }

  public interface BoardListener {

    void onLineCompleted(Line line);
  }
}
