// Stand-in for the puzzle-layout library's view: draws one photo per layout area; tap selects a piece.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);

        /** No piece is selected any more. */
        void onPieceUnselected();
    }

    public PuzzleLayout puzzleLayout;
    public final List<PuzzlePiece> pieces = new ArrayList<>();
    public PuzzlePiece handlingPiece;
    public OnPieceSelectedListener onPieceSelectedListener;
    public boolean touchEnable = true;
    public boolean needDrawLine;
    public boolean needDrawOuterLine;
    public int lineSize = 4;
    public int lineColor = Color.WHITE;
    public int selectedLineColor = Color.BLUE;
    public int handleBarColor = Color.BLUE;
    /** Kept for the callers; changes here are drawn at once, without animation. */
    public int animateDuration;
    public float piecePadding;
    public float pieceRadian;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        handlingPiece = null;
        relayout();
    }

    /** Lays the layout out inside the view's padding and fits every piece to its area again. */
    private void relayout() {
        if (puzzleLayout == null) {
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            puzzleLayout.setOuterBounds(new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
        }
        List<Area> areas = puzzleLayout.getAreas();
        puzzleLayout.setPadding(piecePadding);
        puzzleLayout.setRadian(pieceRadian);
        for (int i = 0; i < pieces.size(); i++) {
            pieces.get(i).area = areas.get(i);
            pieces.get(i).fit();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    /** Adds a piece for the next empty area; ignored once every area has one. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        pieces.add(new PuzzlePiece(new BitmapDrawable(getResources(), bitmap), null,
                puzzleLayout.getAreas().get(pieces.size())));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            addPiece(bitmap);
        }
    }

    /** Flips the selected piece horizontally. */
    public void flipHorizontally() {
        if (handlingPiece != null) {
            handlingPiece.flipHorizontal = !handlingPiece.flipHorizontal;
            handlingPiece.fit();
            invalidate();
        }
    }

    public void flipVertically() {
        if (handlingPiece != null) {
            handlingPiece.flipVertical = !handlingPiece.flipVertical;
            handlingPiece.fit();
            invalidate();
        }
    }

    /** Rotates the selected piece by degrees. */
    public void rotate(float degrees) {
        if (handlingPiece != null) {
            handlingPiece.rotation = (handlingPiece.rotation + degrees) % 360;
            handlingPiece.fit();
            invalidate();
        }
    }

    /** Replaces the selected piece's photo; the new one starts unrotated and unflipped. */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece != null) {
            handlingPiece.drawable = new BitmapDrawable(getResources(), bitmap);
            handlingPiece.path = path;
            handlingPiece.rotation = 0;
            handlingPiece.flipHorizontal = false;
            handlingPiece.flipVertical = false;
            handlingPiece.fit();
            invalidate();
        }
    }

    /** Whether a piece is selected. */
    public boolean hasHandlingPiece() {
        return handlingPiece != null;
    }

    /** Drops the selection. */
    public void clearHandlingPiece() {
        handlingPiece = null;
        invalidate();
    }

    /** Sets the outer border (the view's padding) and lays the areas out inside it. */
    public void setBorder(int border, boolean redraw) {
        setPadding(border, border, border, border);
        relayout();
        if (redraw) {
            invalidate();
        }
    }

    public PuzzlePiece getHandlingPiece() {
        return handlingPiece;
    }

    public int getHandlingPiecePosition() {
        return handlingPiece == null ? -1 : pieces.indexOf(handlingPiece);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        // Only a finished tap counts here; the library's PuzzleView also drags and zooms pieces,
        // swaps them and moves lines by touch, and this stub does none of that.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            PuzzlePiece tapped = null;
            for (PuzzlePiece piece : pieces) {
                if (piece.area.containsPoint(event.getX(), event.getY())) {
                    tapped = piece;
                }
            }
            if (tapped != null && tapped != handlingPiece) {
                handlingPiece = tapped;
                if (onPieceSelectedListener != null) {
                    onPieceSelectedListener.onPieceSelected(tapped, pieces.indexOf(tapped));
                }
            } else if (handlingPiece != null) {
                handlingPiece = null;
                if (onPieceSelectedListener != null) {
                    onPieceSelectedListener.onPieceUnselected();
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PuzzlePiece piece : pieces) {
            piece.draw(canvas);
        }
        if (puzzleLayout == null) {
            return;
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawLine) {
            for (Line line : puzzleLayout.lines) {
                canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
            }
        }
        if (needDrawOuterLine) {
            for (Line line : puzzleLayout.outerLines) {
                canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, linePaint);
            }
        }
        if (handlingPiece != null) {
            RectF bounds = handlingPiece.area.getBounds();
            linePaint.setColor(selectedLineColor);
            canvas.drawRect(bounds, linePaint);
            // a short bar in the middle of each side that is an inner line
            linePaint.setColor(handleBarColor);
            linePaint.setStrokeWidth(lineSize * 3);
            float barX = bounds.width() / 8, barY = bounds.height() / 8;
            for (Line line : handlingPiece.area.getLines()) {
                if (!puzzleLayout.lines.contains(line)) {
                    continue;
                }
                if (line == handlingPiece.area.left || line == handlingPiece.area.right) {
                    float x = line == handlingPiece.area.left ? bounds.left : bounds.right;
                    canvas.drawLine(x, bounds.centerY() - barY, x, bounds.centerY() + barY, linePaint);
                } else {
                    float y = line == handlingPiece.area.top ? bounds.top : bounds.bottom;
                    canvas.drawLine(bounds.centerX() - barX, y, bounds.centerX() + barX, y, linePaint);
                }
            }
        }
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        relayout();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        relayout();
    }
}
