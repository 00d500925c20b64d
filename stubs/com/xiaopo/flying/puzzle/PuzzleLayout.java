// Stand-in for the puzzle-layout library's layout: a rectangle cut by straight lines into areas.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PuzzleLayout {

    public final RectF outer = new RectF(0, 0, 1, 1);
    /** Areas, kept sorted by top, then left, after every cut. */
    public final List<Area> areas = new ArrayList<>();
    /** The lines cut inside the outer rectangle. */
    public final List<Line> lines = new ArrayList<>();
    public final List<Line> outerLines = new ArrayList<>();
    public float padding;
    public float radius;
    private boolean built;

    /** Style (family) id. */
    public abstract int getStyleId();

    /** Theme id within the family. */
    public abstract int getThemeId();

    /** Cuts the outer rectangle (area 0) with the builder calls below. */
    public abstract void layout();

    /** Area count. */
    public int getAreaCount() {
        return getAreas().size();
    }

    public void setOuterBounds(RectF bounds) {
        outer.set(bounds);
        built = false;
    }

    public List<Area> getAreas() {
        if (!built) {
            built = true;
            areas.clear();
            lines.clear();
            outerLines.clear();
            Line left = line(outer.left, outer.top, outer.left, outer.bottom, Line.Direction.VERTICAL);
            Line top = line(outer.left, outer.top, outer.right, outer.top, Line.Direction.HORIZONTAL);
            Line right = line(outer.right, outer.top, outer.right, outer.bottom, Line.Direction.VERTICAL);
            Line bottom = line(outer.left, outer.bottom, outer.right, outer.bottom, Line.Direction.HORIZONTAL);
            Collections.addAll(outerLines, left, top, right, bottom);
            areas.add(new Area(left, top, right, bottom));
            layout();
            setPadding(padding);
            setRadian(radius);
        }
        return areas;
    }

    public void setPadding(float padding) {
        this.padding = padding;
        for (Area area : areas) {
            area.padding = padding;
        }
    }

    public void setRadian(float radius) {
        this.radius = radius;
        for (Area area : areas) {
            area.radius = radius;
        }
    }

    /** Adds a line across the area at the given ratio of its height (horizontal) or width. */
    protected void addLine(int position, Line.Direction direction, float ratio) {
        Area area = areas.remove(position);
        Line cut = across(area, direction, ratio);
        areas.addAll(split(area, cut));
        sort();
    }

    /** Cuts the area into equal parts with lines of the given direction. */
    protected void cutAreaEqualPart(int position, int part, Line.Direction direction) {
        areas.addAll(equalParts(areas.remove(position), part, direction));
        sort();
    }

    /** Cuts the area into a grid by hSize horizontal and vSize vertical lines. */
    protected void cutAreaGrid(int position, int hSize, int vSize) {
        for (Area row : equalParts(areas.remove(position), hSize + 1, Line.Direction.HORIZONTAL)) {
            areas.addAll(equalParts(row, vSize + 1, Line.Direction.VERTICAL));
        }
        sort();
    }

    /** Adds a cross: a horizontal line at hRatio of the height and a vertical one at vRatio of the width. */
    protected void addCross(int position, float hRatio, float vRatio) {
        Area area = areas.remove(position);
        Line horizontal = across(area, Line.Direction.HORIZONTAL, hRatio);
        Line vertical = across(area, Line.Direction.VERTICAL, vRatio);
        areas.add(new Area(area.left, area.top, vertical, horizontal));
        areas.add(new Area(vertical, area.top, area.right, horizontal));
        areas.add(new Area(area.left, horizontal, vertical, area.bottom));
        areas.add(new Area(vertical, horizontal, area.right, area.bottom));
        sort();
    }

    protected void addCross(int position, float ratio) {
        addCross(position, ratio, ratio);
    }

    /** Cuts the area into a spiral: four arms turning round a centre of a third of its size. */
    protected void cutSpiral(int position) {
        Area area = areas.remove(position);
        RectF r = area.getOuterBounds();
        float x1 = r.left + r.width() / 3, x2 = r.left + r.width() * 2 / 3;
        float y1 = r.top + r.height() / 3, y2 = r.top + r.height() * 2 / 3;
        Line h1 = line(r.left, y1, x2, y1, Line.Direction.HORIZONTAL);
        Line v2 = line(x2, r.top, x2, y2, Line.Direction.VERTICAL);
        Line h2 = line(x1, y2, r.right, y2, Line.Direction.HORIZONTAL);
        Line v1 = line(x1, y1, x1, r.bottom, Line.Direction.VERTICAL);
        Collections.addAll(lines, h1, v2, h2, v1);
        areas.add(new Area(area.left, area.top, v2, h1));
        areas.add(new Area(v2, area.top, area.right, h2));
        areas.add(new Area(v1, h2, area.right, area.bottom));
        areas.add(new Area(area.left, h1, v1, area.bottom));
        areas.add(new Area(v1, h1, v2, h2));
        sort();
    }

    private Line line(float x0, float y0, float x1, float y1, Line.Direction direction) {
        return new Line(new PointF(x0, y0), new PointF(x1, y1), direction);
    }

    private Line across(Area area, Line.Direction direction, float ratio) {
        RectF r = area.getOuterBounds();
        Line cut;
        if (direction == Line.Direction.HORIZONTAL) {
            float y = r.top + r.height() * ratio;
            cut = line(r.left, y, r.right, y, direction);
        } else {
            float x = r.left + r.width() * ratio;
            cut = line(x, r.top, x, r.bottom, direction);
        }
        lines.add(cut);
        return cut;
    }

    private static List<Area> split(Area area, Line cut) {
        List<Area> parts = new ArrayList<>();
        if (cut.direction == Line.Direction.HORIZONTAL) {
            parts.add(new Area(area.left, area.top, area.right, cut));
            parts.add(new Area(area.left, cut, area.right, area.bottom));
        } else {
            parts.add(new Area(area.left, area.top, cut, area.bottom));
            parts.add(new Area(cut, area.top, area.right, area.bottom));
        }
        return parts;
    }

    private List<Area> equalParts(Area area, int part, Line.Direction direction) {
        List<Area> parts = new ArrayList<>();
        Area rest = area;
        for (int i = part; i > 1; i--) {
            List<Area> two = split(rest, across(rest, direction, 1f / i));
            parts.add(two.get(0));
            rest = two.get(1);
        }
        parts.add(rest);
        return parts;
    }

    private void sort() {
        final float epsilon = Math.max(outer.width(), outer.height()) / 1000f;
        Collections.sort(areas, (a, b) -> {
            RectF ra = a.getOuterBounds(), rb = b.getOuterBounds();
            if (Math.abs(ra.top - rb.top) > epsilon) {
                return Float.compare(ra.top, rb.top);
            }
            return Float.compare(ra.left, rb.left);
        });
    }
}
