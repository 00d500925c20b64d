/*
 * Fits a piece's drawable to its area, and checks or measures how far it covers that area. The
 * coverage methods rotate both the drawable corners and the area bounds by the negative angle,
 * then compare axis-aligned bounding rectangles in the image's own orientation. tmpMatrix and
 * tmpValues are static scratch buffers reused by every call, so calls from different threads must
 * not overlap.
 */
package app.puzzle.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.puzzle.Piece;

import java.util.Arrays;

public class PieceMatrixUtils {

    public static final float[] tmpValues = new float[9];
    public static final Matrix tmpMatrix = new Matrix();


    /**
     * 计算内容区域未覆盖边界区域时各边的偏移量，已覆盖的一边为零
     *
     * @return [L, T, R, B] 偏移量（旋转回图片方向）
     */
    public static float[] calculateOffsetsToFit(Piece img) {
        if (img == null) return new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        // Revert pre-rotate image
        tmpMatrix.reset();
        tmpMatrix.setRotate(-img.getMatrixAngle());

        // Get content region after rotation
        float[] imagePoints = img.getCurrentDrawablePoints();
        // mapPoints rewrites its array in place, so the drawable points are copied before
        // rotation.
        float[] contentPoints = Arrays.copyOf(imagePoints, imagePoints.length);
        float[] boundPoints = rectToPoints(img.getArea().getBounds());
        tmpMatrix.mapPoints(contentPoints);
        tmpMatrix.mapPoints(boundPoints);
        RectF contentRegion = getBoundingRect(contentPoints);
        RectF boundRegion = getBoundingRect(boundPoints);

        // Calculate offsets
        float[] offsets = new float[4];

        offsets[0] = contentRegion.left - boundRegion.left;
        // Left and top keep only positive gaps, where the content starts inside the bounds; right
        // and bottom keep only negative ones. Example: content left 10 against bound left 0 gives
        // 10, and content right 90 against bound right 100 gives -10.
        if (!(offsets[0] > 0)) offsets[0] = 0;

        offsets[1] = contentRegion.top - boundRegion.top;
        if (!(offsets[1] > 0)) offsets[1] = 0;

        offsets[2] = contentRegion.right - boundRegion.right;
        if (!(offsets[2] < 0)) offsets[2] = 0;

        offsets[3] = contentRegion.bottom - boundRegion.bottom;
        if (!(offsets[3] < 0)) offsets[3] = 0;

        // Rotate offsets back to original position
        tmpMatrix.reset();
        tmpMatrix.setRotate(img.getMatrixAngle());
        // The four offsets are mapped as two points, (L, T) and (R, B), and each is rotated back
        // to screen orientation.
        tmpMatrix.mapPoints(offsets);

        return offsets;
    }

    /**
     * 将 width * height 的内容居中并缩放到几何形状的边界
     */
    public static Matrix createFitMatrix(PieceGeometry geometry, int width, int height, float padding) {
        RectF bounds = geometry.getBounds();
        Matrix fitMatrix = new Matrix();
        // width / 2 is integer division, so an odd width of 101 shifts by 50.
        fitMatrix.postTranslate(bounds.centerX() - width / 2, bounds.centerY() - height / 2);
        float scale;
        // The cross-multiplied aspect test picks the larger scale so the content covers the
        // bounds. Bounds 100x200 with 50x50 content give 200*50 > 100*50, so the scale is 200/50 =
        // 4 at zero padding.
        if (bounds.height() * width > bounds.width() * height) {
            scale = (bounds.height() + padding) / height;
        } else {
            scale = (bounds.width() + padding) / width;
        }
        fitMatrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
        return fitMatrix;
    }

    public static Matrix createFitMatrixForPiece(Piece piece, float padding) {
        Drawable mainDrawable = piece.getDrawable();
        return createFitMatrixForDrawable(piece.getArea(), mainDrawable, padding);
    }

    public static Matrix createFitMatrixForDrawable(PieceGeometry geometry, Drawable mainDrawable, float padding) {
        return createFitMatrix(geometry, mainDrawable.getIntrinsicWidth(), mainDrawable.getIntrinsicHeight(), padding);
    }

    /**
     * 获取旋转角度
     *
     * @param matrix matrix
     * @return 旋转角度
     */
    public static float getRotation(Matrix matrix) {
        // 57.2957... converts radians to degrees. For a 90-degree rotation, MSCALE_X is 0 and
        // MSKEW_X is -1, so atan2 gives -90 degrees and the negation returns 90.
        return (float) -(Math.atan2(
                getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)) * 57.29577951308232);
    }

    /**
     * 获取缩放比例
     *
     * @param m 矩阵
     * @return 缩放比例
     */
    public static float getScale(Matrix m) {
        // Length of the matrix's first column: a matrix scaled by 2 and rotated 90 degrees has
        // MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(Math.pow(getMatrixValue(m, Matrix.MSCALE_X), 2) +
                Math.pow(getMatrixValue(m, Matrix.MSKEW_Y), 2));
    }

    public static float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(tmpValues);
        return tmpValues[valueIndex];
    }

    /**
     * 计算图片覆盖边界区域所需的最小缩放比例
     *
     * @return minScale
     */
    public static float getMinimumScale(Piece img) {
        if (img == null) return 1.0f;

        tmpMatrix.reset();
        tmpMatrix.setRotate(-img.getMatrixAngle());

        float[] boundPoints = rectToPoints(img.getArea().getBounds());
        tmpMatrix.mapPoints(boundPoints);

        RectF baseRegion = getBoundingRect(boundPoints);

        // The larger of the two ratios is taken so both sides are covered, e.g. rotated bounds of
        // 200x100 over a 100x100 piece give max(2, 1) = 2.
        return Math.max(
                baseRegion.width() / img.getWidth(),
                baseRegion.height() / img.getHeight()
        );
    }

    /**
     * 图片旋转后，判断是否能完全包裹内部矩形区域
     *
     * @param image  image
     * @param rotate rotate
     * @return 是否包裹
     */
    public static boolean isCoveredAfterRotation(Piece image, float rotate) {
        tmpMatrix.reset();
        tmpMatrix.setRotate(-rotate);
        float[] contentPoints = new float[8];
        float[] boundPoints = new float[8];

        // The two-array form of mapPoints leaves the piece's points untouched. rotate is a
        // parameter, so an angle can be tested before it is applied.
        tmpMatrix.mapPoints(contentPoints, image.getCurrentDrawablePoints());
        tmpMatrix.mapPoints(boundPoints, rectToPoints(image.getArea().getBounds()));

        RectF contentRegion = getBoundingRect(contentPoints);
        RectF boundRegion = getBoundingRect(boundPoints);

        // RectF.contains counts equal edges as inside, so an exact fit counts as covered.
        // getBoundingRect rounds to one decimal (12.345 becomes 12.3), which keeps tiny float
        // errors from failing this test.
        return contentRegion.contains(boundRegion);
    }

    public static RectF getBoundingRect(float[] points) {
        // Inverted infinities let the first point set every edge.
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10) / 10f;
            float y = Math.round(points[i] * 10) / 10f;

            rect.left = x < rect.left ? x : rect.left;
            rect.top = y < rect.top ? y : rect.top;
            rect.right = x > rect.right ? x : rect.right;
            rect.bottom = y > rect.bottom ? y : rect.bottom;
        }

        rect.sort();

        return rect;
    }

    public static float[] rectToPoints(RectF rect) {
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }
}
