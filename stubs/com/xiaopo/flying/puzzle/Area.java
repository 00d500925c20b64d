// Stand-in for the puzzle-layout library's area: a rectangle between four lines, the shape a piece fills.
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

import app.puzzle.geometry.PieceGeometry;

/**
 * A concrete rectangle between four lines; in the puzzle-layout library Area is an interface with
 * slanted areas as well as straight ones, so the zero degree and rotation below hold only here.
 */
public class Area implements PieceGeometry {

    public final Line left;
    public final Line top;
    public final Line right;
    public final Line bottom;
    public float padding;
    public float radius;
    public float translateX;
    public float translateY;
    private final RectF bounds = new RectF();
    private final Path path = new Path();

    public Area(Line left, Line top, Line right, Line bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The rectangle between the four lines, before padding. */
    public RectF getOuterBounds() {
        return new RectF(left.position() + translateX, top.position() + translateY,
                right.position() + translateX, bottom.position() + translateY);
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public PointF getCenter() {
        RectF r = getBounds();
        return new PointF(r.centerX(), r.centerY());
    }

    @Override
    public float getDegree() {
        return 0;
    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public boolean containsPoint(float x, float y) {
        return getBounds().contains(x, y);
    }

    @Override
    public boolean containsLine(Line line) {
        return line == left || line == top || line == right || line == bottom;
    }

    @Override
    public PointF[] getIntersections(Line line) {
        RectF r = getBounds();
        if (line == left) {
            return new PointF[]{new PointF(r.left, r.top), new PointF(r.left, r.bottom)};
        } else if (line == top) {
            return new PointF[]{new PointF(r.left, r.top), new PointF(r.right, r.top)};
        } else if (line == right) {
            return new PointF[]{new PointF(r.right, r.top), new PointF(r.right, r.bottom)};
        } else if (line == bottom) {
            return new PointF[]{new PointF(r.left, r.bottom), new PointF(r.right, r.bottom)};
        }
        return new PointF[0];
    }

    @Override
    public List<Line> getLines() {
        return Arrays.asList(left, top, right, bottom);
    }

    @Override
    public void setTranslateX(float distance) {
        translateX = distance;
    }

    @Override
    public void setTranslateY(float distance) {
        translateY = distance;
    }

    @Override
    public Path getPath() {
        path.reset();
        path.addRoundRect(getBounds(), radius, radius, Path.Direction.CW);
        return path;
    }

    @Override
    public RectF getBounds() {
        bounds.set(getOuterBounds());
        bounds.inset(padding, padding);
        return bounds;
    }

    @Override
    public float getHeight() {
        return getBounds().height();
    }

    @Override
    public float getWidth() {
        return getBounds().width();
    }

    @Override
    public float getPadding() {
        return padding;
    }
}
