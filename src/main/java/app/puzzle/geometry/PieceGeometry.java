package app.puzzle.geometry;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/**
 * Shape of one puzzle piece. PieceMatrixUtils reads getBounds() to center and scale content and to
 * test whether content covers the shape.
 */
public interface PieceGeometry {

	/**
	 * @return 半径
	 */
	float getRadius();

	/**
	 * @return 中心点
	 */
	PointF getCenter();

	/**
	 * @return 角度
	 */
	float getDegree();

	/**
	 * @return 旋转角度
	 */
	float getRotation();

	/**
	 * 判断点是否在几何形状中
	 *
	 * @param x x
	 * @param y y
	 * @return 是否在几何形状中
	 */
	boolean containsPoint(float x, float y);

	/**
	 * @param line line
	 * @return 是否包含 line
	 */
	boolean containsLine(com.xiaopo.flying.puzzle.Line line);

	/**
	 * 获取与 line 相关的顶点
	 *
	 * @param line line
	 * @return PointF[] array point
	 */
	PointF[] getIntersections(com.xiaopo.flying.puzzle.Line line);

	/**
	 * @return array of line
	 */
	List<com.xiaopo.flying.puzzle.Line> getLines();

	/**
	 * @param distance 距离
	 */
	void setTranslateX(float distance);

	/**
	 * @param distance 距离
	 */
	void setTranslateY(float distance);


	/**
	 * 几何形状目前的 Path
	 *
	 * @return Path
	 */
	Path getPath();

	/**
	 * 几何形状的边界
	 *
	 * @return rect
	 */
	RectF getBounds();

	float getHeight();

	float getWidth();

	float getPadding();
}
