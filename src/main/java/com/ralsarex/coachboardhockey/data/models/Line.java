/*
 * Persists a drawn line with color, drawing and ending types, thickness, animation frame and
 * owning board. Its points exist in two forms. linePoints is an unannotated PointF list that lives
 * only in memory and is edited by addPoint and removeSecondPoint. points is a LinePoint foreign
 * collection that ORMLite loads together with the line. Nothing in this class copies one form into
 * the other.
 */
package com.ralsarex.coachboardhockey.data.models;

import android.graphics.PointF;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class Line {

    /**
     * Initialized at declaration so an object made by the no-arg constructor, as ORMLite does on
     * load, still has an empty list rather than null.
     */
    List<PointF> linePoints = new ArrayList<PointF>();
    @DatabaseField(columnName = "lineColor")
    int lineColor;
    @DatabaseField(columnName = "drawingType")
    int lineDrawingType;
    @DatabaseField(columnName = "endingType")
    int lineEndingType;
    @DatabaseField(columnName = "lineThickness")
    int lineThickness;
    @DatabaseField(canBeNull = false, columnName = "frame", defaultValue = "0")
    int frame;

    @DatabaseField(columnName = "boardId", foreign = true)
    Board board;
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Eager, so LinePoint rows are read when the line is read; maxEagerLevel 2 lets that still
     * happen when the line is itself loaded inside another eager load.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    ForeignCollection<LinePoint> points;

    /**
     * Copies the PointF list point by point, so moving points in the copy leaves the source alone.
     * The points collection is the same object, and id and board are not copied, which leaves the
     * copy with id 0 and no board.
     */
    public Line(Line copy) {
        this.lineDrawingType = copy.lineDrawingType;
        this.lineEndingType = copy.lineEndingType;
        this.lineColor = copy.lineColor;
        this.lineThickness = copy.lineThickness;
        this.frame = copy.frame;
        this.linePoints = new ArrayList<PointF>();
        for (PointF point : copy.linePoints) {
            PointF newPoint = new PointF(point.x, point.y);
            this.linePoints.add(newPoint);
        }
        this.points = copy.points;
    }

    public Line(int drawingType, int endingType) {
        this.lineDrawingType = drawingType;
        this.lineEndingType = endingType;
        this.linePoints = new ArrayList<PointF>();
    }

    public Line() {
        // ormLite required no-arg constructor
    }

    public void addPoint(PointF point)
    {
        this.linePoints.add(point);
    }
    /**
     * Removes index 1 and shifts later points down, so [A, B, C] becomes [A, C]; with fewer than
     * two points it does nothing.
     */
    public void removeSecondPoint() {
        if (this.linePoints.size() > 1)
        {
            this.linePoints.remove(1);
        }
    }

    public Board getBoard() {
        return board;
    }
    public int getFrame() {
        return frame;
    }
    public int getLineColor() {
        return lineColor;
    }
    public int getLineDrawingType() {
        return lineDrawingType;
    }
    public int getLineEndingType() {
        return lineEndingType;
    }
    public List<PointF> getLinePoints() {
        return linePoints;
    }
    public int getLineThickness() {
        return lineThickness;
    }
    public ForeignCollection<LinePoint> getPoints() {
        return points;
    }
    public void setBoard(Board board) {
        this.board = board;
    }
    public void setFrame(int frame) {
        this.frame = frame;
    }
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
    public void setLineDrawingType(int lineDrawingType) {
        this.lineDrawingType = lineDrawingType;
    }
    public void setLineEndingType(int lineEndingType) {
        this.lineEndingType = lineEndingType;
    }
    public void setLinePoints(List<PointF> linePoints) {
        this.linePoints = linePoints;
    }
    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }
    public void setPoints(ForeignCollection<LinePoint> points) {
        this.points = points;
    }
}
