/*
 * Shows an image with an editable mask on top, using two stacked child views that draw with the
 * same translation (offsetX/offsetY plus panX/panY) and scale (fitScale times userScale), so every
 * coordinate conversion reads those shared fields. A single finger moving past the touch slop
 * builds PathStroke operations in image pixels. On finger up these are rasterized into workBitmap
 * and pushed onto an OperationHistory. Two fingers pan and zoom through a ScaleGestureDetector,
 * and after release the picture animates back inside the view. Undo, redo, reset and automatic
 * detection all change the history and then rebuild workBitmap from it, while fit values come only
 * from onSizeChanged.
 */
package app.matting.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.ixnoria.cut.biz.matting.R
import app.analytics.EditAnalytics
import app.imaging.MaskProcessor
import app.imaging.MatteBuilder
import app.imaging.ScaleDetectorSetup
import app.matting.model.DrawOperation
import app.matting.model.MaskOperation
import app.matting.model.MatteModel as MatteParams
import app.matting.model.PathStroke
import app.matting.model.Snapshot
import app.matting.history.OperationHistory
import display.DpConverter
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * An interactive view that displays an image overlaid with a brush mask used for matting.
 * Handles touch interaction for drawing, panning and pinch zooming.
 */
class MattingView(
    context: Context,
    private var originalBitmap: Bitmap,
    private val initialMask: Bitmap?,
    private val matteParams: MatteParams?
) : FrameLayout(context), MattingControls {

    // Offsets introduced when fitting the image inside the view
    private var offsetX = 0f
    private var offsetY = 0f

    // Manual panning offsets applied by user gestures
    private var panX = 0f // manual panning translation
    private var panY = 0f // manual panning translation

    private var focusX = 0f // pinch zoom focus
    private var focusY = 0f // pinch zoom focus
    /**
     * Focus from the previous onScale call; onScaleBegin sets it to null so the first event of a
     * new pinch does not pan by the distance from the last gesture's focus.
     */
    private var prevFocusX: Float? = null
    private var prevFocusY: Float? = null

    /**
     * Created on the first animateToBounds and reused; only X is animated through its float
     * values, while Y is interpolated by hand from animStartTranY/animEndTranY using the same
     * fraction.
     */
    private var animator: ValueAnimator? = null
    private var animStartTranY = 0f
    private var animEndTranY = 0f

    /**
     * Receives (canUndo, canRedo) from the history callback.
     */
    private var undoRedoListener: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Gets true on every touch event the mask view handles and false when a finger lifts or the
     * gesture is cancelled.
     */
    private var drawingListener: ((Boolean) -> Unit)? = null

    /**
     * Picture size in view pixels at userScale 1, set by computeFit; one of the two always equals
     * the view's width or height.
     */
    private var picWidth = 0f
    private var picHeight = 0f

    // Zoom bounds
    private var maxScale = 6f
    private var minScale = 1f

    /**
     * Reused by getPicBound, so a caller must read it before the next call overwrites it.
     */
    private val picBound = RectF()

    /**
     * Detection result; once non-null, startMatting applies it again instead of running detection.
     */
    private var matteBitmap: Bitmap? = null
    /**
     * Brush and feather sizes are in view pixels; toFitScale turns them into image pixels when a
     * stroke starts.
     */
    private var brushSize: Float = 0f
    private var featherSize: Float = 0f
    /**
     * Example: a 4000x3000 image in a 1000x1000 view gives fitScale 0.25, picWidth 1000, picHeight
     * 750 and offsetY 125.
     */
    private var fitScale = 1f // Scale to fit image to view
    private var userScale = 1f // User-adjusted scale on top of fitScale

    // Pending translation buffers for pinch gestures
    private var pendingDx = 0f // Pending pan offset
    private var pendingDy = 0f // Pending pan offset
    /**
     * Product of scale factors too close to 1 to apply, folded into the next zoom that is applied.
     */
    private var pinchScale = 1f

    /**
     * Copied into each new PathStroke when it starts, so switching tools only affects strokes
     * begun afterwards.
     */
    private var isErasing = false

    /**
     * When true, redrawAll fills workBitmap with the checker pattern first, and the flag is passed
     * to every operation's draw.
     */
    private var showOutline = false
    // Touch mode flag: 0-idle,1-single-touch,2-multi-touch
    private var touchMode: Int = 0
    /**
     * While true, MaskView draws the brush outline at the view centre.
     */
    private var isResetPending = false
    // Hides the centered brush preview once the delay has passed
    private val resetRunnable = Runnable {
        isResetPending = false
        maskView.invalidateView()
    }

    // Current composite mask bitmap
    private var workBitmap: Bitmap = initialMask?.copy(Bitmap.Config.ARGB_8888, true)
        ?: Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)

    // Bounds of the displayed image in view coordinates
    private fun getPicBound(): RectF {
        // picWidth and picHeight already include fitScale, so only userScale is applied; e.g.
        // picWidth 1000, userScale 2 and allTranX -500 give left -500 and right 1500.
        val scaledWidth = picWidth * userScale
        val scaledHeight = picHeight * userScale
        picBound.set(allTranX, allTranY, allTranX + scaledWidth, allTranY + scaledHeight)
        return picBound
    }

    // Composite of fitScale and user scale
    private val allScale: Float
        get() = fitScale * userScale

    /**
     * Total position of the image origin in view pixels.
     */
    private val allTranX: Float
        get() = offsetX + panX

    private val allTranY: Float
        get() = offsetY + panY

    // Internal view drawing the original bitmap
    inner class OriginalView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        /**
         * Callable from any thread: invalidate on the main looper, postInvalidate elsewhere.
         */
        fun refresh() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                invalidate()
            } else {
                postInvalidate()
            }
        }

        /**
         * Same translate and scale as MaskView.onDraw, so the image and the mask line up pixel for
         * pixel.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.translate(allTranX, allTranY)
            val scale = allScale
            canvas.scale(scale, scale)
            canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        }
    }

    /**
     * Created in the init block when added as the bottom child.
     */
    private val originalView: OriginalView by lazy { OriginalView(context) }

    // View overlay where brush strokes are rendered
    inner class MaskView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        // Canvas used for rasterizing the work bitmap
        private val maskCanvas: Canvas by lazy { Canvas(workBitmap) }
        /**
         * Assigned only when detection starts, so onDetachedFromWindow checks isInitialized before
         * disposing.
         */
        private lateinit var matteDisposable: Disposable

        // Strokes drawn but not yet committed to the history
        private val operations = LinkedList<DrawOperation>()

        // History of committed draw operations
        private val history = OperationHistory { canUndo, canRedo ->
            undoRedoListener?.invoke(canUndo, canRedo)
        }

        // True while actively drawing a stroke
        private var isStroking = false
        /**
         * Last move position in view pixels; it is converted to image pixels at draw time, so the
         * cursor follows pan and zoom.
         */
        private var lastX = 0F // Track brush position for preview
        private var lastY = 0F
        // Stroke width of the brush outline
        private val strokeWidth = DpConverter().convert(3)
        // Stroke being constructed on screen
        private var currentStroke: PathStroke? = null

        /**
         * Renders into an offscreen software layer, so blend modes used by operations drawn in
         * onDraw act on this view's own pixels.
         */
        init {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        /**
         * Its stroke width is reset on every cursor draw so the outline keeps the same on-screen
         * thickness at any zoom.
         */
        private val linePaint: Paint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.WHITE
            strokeWidth = this@MaskView.strokeWidth
        }

        // Tiled pattern used to fill the mask background
        private val checkerShader: BitmapShader by lazy {
            // The checker is painted onto maskCanvas in image pixels, so its tiles grow on screen
            // as the user zooms in.
            val tile = MaskProcessor.createChecker(DpConverter().convert(10).toInt(), DpConverter().convert(10).toInt())
            BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        private val fillPaint: Paint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                shader = checkerShader
            }
        }
        // Minimum movement required before drawing is registered
        private val touchSlop: Int by lazy { ViewConfiguration.get(context).scaledTouchSlop }

        /**
         * Position of ACTION_DOWN, the origin for the touch-slop test.
         */
        private var downX = 0F
        private var downY = 0F


        /**
         * Start matting if necessary or apply directly when the result is ready.
         */
        fun startMatting(onFinish: () -> Unit) {
            // Detection runs once on the IO scheduler and is cached in matteBitmap; later calls
            // apply the cached matte and call onFinish at once. Either way onFinish runs once:
            // after success on completion, or after the error toast.
            if (matteBitmap == null) {
                // An exception thrown inside runDetect is routed by Observable.create to the error
                // callback.
                matteDisposable = Observable.create<Boolean> { emitter ->
                    runDetect(this@MattingView, emitter)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // onNext arrives before onComplete, so the matte is applied before
                        // onFinish runs.
                        onMattingSuccess(this, it)
                    }, { throwable ->
                        onMattingError(throwable, onFinish)
                    }, {
                        onMattingDone(onFinish)
                    })
            } else {
                applyMatting()
                onFinish()
            }
        }

        /**
         * Runs on an IO thread and writes matteBitmap there; the main thread reads it only after
         * observeOn delivers onNext. A null build stays null, so applyMatting shows the failure
         * toast.
         */
        private fun runDetect(view: MattingView, emitter: ObservableEmitter<Boolean>) {
            val builtMask = MatteBuilder.build(view.originalBitmap, view.matteParams)
            view.matteBitmap = if (builtMask != null) MaskProcessor.toMatte(builtMask) else null
            emitter.onNext(true)
            emitter.onComplete()
        }

        /**
         * The emitted Boolean is not read; success just applies the matte.
         */
        private fun onMattingSuccess(view: MaskView, result: Boolean) {
            view.applyMatting()
        }

        // A failed detection reports like a detection that found nothing, and still finishes.
        private fun onMattingError(error: Throwable, onFinish: () -> Unit) {
            ToastUtils.showShort(R.string.ve_matting_detect_failed)
            onFinish()
        }

        private fun onMattingDone(onFinish: () -> Unit) {
            onFinish()
        }

        /**
         * Each call with a matte pushes a new MaskOperation, so applying twice adds two history
         * entries. With or without one, workBitmap is rebuilt from the history.
         */
        private fun applyMatting() {
            val matte = matteBitmap
            if (matte != null) {
                history.add(MaskOperation(matte))
            } else {
                ToastUtils.showShort(R.string.ve_matting_detect_failed)
            }
            redrawAll()
            invalidateView()
        }

        /**
         * The snapshot is drawn onto maskCanvas and then pushed as an ordinary history entry, so a
         * reset can itself be undone.
         */
        fun addSnapshot() {
            val snap = Snapshot().also { it.draw(maskCanvas, showOutline) }
            history.add(snap)
            invalidateView()
        }

        /**
         * The history only moves its position; workBitmap is then rebuilt from scratch from the
         * active entries.
         */
        fun undo() {
            history.undo()
            redrawAll()
            invalidateView()
        }

        fun redo() {
            history.redo()
            redrawAll()
            invalidateView()
        }

        /**
         * Counts every undoable entry, including snapshots and detection results, not only brush
         * strokes.
         */
        fun hasOperations(): Boolean {
            return history.undoStack().isNotEmpty()
        }

        // True when the most recent history entry is a committed snapshot
        fun endsWithReset(): Boolean {
            val list = history.undoStack()
            return list.isNotEmpty() && list[list.size - 1] is Snapshot
        }

        /**
         * Replays active history entries in order; entries that are not DrawOperation are skipped
         * here.
         */
        private fun drawOperationsOn(
            canvas: Canvas, inverse: Boolean, edit: Boolean
        ) {
            for (op in history.activeEntries()) {
                if (op is DrawOperation) {
                    op.draw(canvas, edit, inverse)
                }
            }
        }

        /**
         * Clears workBitmap, adds the checker when previewing, draws initialMask while the history
         * reports a base, then replays entries in order so later strokes cover earlier ones.
         */
        fun redrawAll() {
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (showOutline) {
                val rect = RectF(0f, 0f, workBitmap.width.toFloat(), workBitmap.height.toFloat())
                maskCanvas.drawRect(rect, fillPaint)
            }
            if (initialMask != null && history.hasBase()) {
                MaskOperation(initialMask).draw(maskCanvas, showOutline)
            }
            drawOperationsOn(maskCanvas, false, showOutline)
        }

        /**
         * The ALPHA_8 copy only provides size and config; it is cleared and repainted with inverse
         * set to true, then passed to MaskProcessor.threshold. workBitmap is left as it was.
         */
        fun buildMask(): Bitmap {
            val mask = workBitmap.copy(Bitmap.Config.ALPHA_8, true)
            val canvas = Canvas(mask)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (initialMask != null && history.hasBase()) {
                MaskOperation(initialMask).draw(canvas, showOutline, true)
            }
            drawOperationsOn(canvas, true, showOutline)
            return MaskProcessor.threshold(mask, 448.0F)
        }

        /**
         * Callable from any thread: invalidate on the main looper, postInvalidate elsewhere.
         */
        fun invalidateView() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                invalidate()
            } else {
                postInvalidate()
            }
        }

        /**
         * Disposes a running detection so its callbacks do not run after the view is detached.
         */
        override fun onDetachedFromWindow() {
            if (::matteDisposable.isInitialized && !matteDisposable.isDisposed) {
                matteDisposable.dispose()
            }
            super.onDetachedFromWindow()
        }

        /**
         * workBitmap holds committed strokes; strokes still in progress are drawn over it each
         * frame, all clipped to the image rectangle.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.translate(allTranX, allTranY)
            val scale = allScale
            canvas.scale(scale, scale)
            // Draw the current composite within the image bounds
            canvas.save()
            canvas.clipRect(0, 0, workBitmap.width, workBitmap.height)
            canvas.drawBitmap(workBitmap, 0f, 0f, null)
            drawOperations(canvas)
            canvas.restore()

            if (isStroking) {
                drawBrushCursor(
                    canvas, viewToImageX(lastX), viewToImageY(lastY)
                )
            }
            // After onBrushSizeChanged, the brush outline is shown at the view centre until
            // resetRunnable clears the flag.
            if (isResetPending) {
                // The view centre converted to image pixels, so the preview circle sits mid-screen
                // at any pan or zoom.
                val centerX = viewToImageX((canvas.width / 2).toFloat())
                val centerY = viewToImageY((canvas.height / 2).toFloat())
                drawBrushCursor(canvas,centerX, centerY)
            }
        }

        /**
         * Draws only pending strokes, not the history.
         */
        private fun drawOperations(canvas: Canvas) {
            for (op in operations) {
                op.draw(canvas, showOutline)
            }
        }

        /**
         * The canvas is already scaled by allScale, so the line width is divided by it to stay
         * constant on screen. The radius is pulled in by half a line width so the circle's outer
         * edge matches the brush; e.g. brushSize 60, fitScale 0.5, userScale 2, strokeWidth 6 give
         * radius 60 - 3 = 57.
         */
        private fun drawBrushCursor(canvas: Canvas, centerX: Float, centerY: Float) {
            linePaint.strokeWidth = toImageScale(strokeWidth)
            val radius = toFitScale(brushSize) / 2 - toImageScale(strokeWidth) / 2
            canvas.drawCircle(centerX, centerY, radius, linePaint)
        }

        /**
         * More than one pointer always goes to pinch handling first; otherwise down records the
         * slop origin, move extends the stroke, and up or cancel commits it.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            drawingListener?.invoke(true)
            when {
                event.pointerCount >= 2 -> {
                    touchMode = 2
                    // A second finger ends the current stroke and commits it before pinch handling
                    // takes over.
                    if (currentStroke != null) {
                        flushStroke(true)
                        currentStroke = null
                        isStroking = false
                    }
                    return scaleDetector.onTouchEvent(event)
                }

                event.action == MotionEvent.ACTION_DOWN -> {
                    touchMode = 1
                    downX = event.x
                    downY = event.y
                }

                event.action == MotionEvent.ACTION_MOVE -> {
                    // Draws only in single-touch mode; after a pointer-up sets touchMode to 0, the
                    // remaining finger does not draw until a new down.
                    val shouldDraw = touchMode == 1 && isOutsideTouchSlop(event.x, event.y)
                    if (shouldDraw) {
                        if (currentStroke == null) {
                            // Every size is converted from view pixels with toFitScale, so stroke
                            // sizes are fixed in image pixels when the stroke starts.
                            currentStroke = PathStroke(
                                toFitScale(brushSize),
                                toFitScale(featherSize),
                                toFitScale(DpConverter().convert(100)),
                                toFitScale(DpConverter().convert(3)),
                                Path(),
                                isErasing
                            )
                            operations.add(currentStroke!!)
                            // The path starts where the finger left the slop circle, not at the
                            // down point.
                            currentStroke?.path?.moveTo(
                                viewToImageX(event.x), viewToImageY(event.y)
                            )
                        }
                        currentStroke?.path?.lineTo(
                            viewToImageX(event.x), viewToImageY(event.y)
                        )
                        isStroking = true
                    }
                    lastX = event.x
                    lastY = event.y
                    // With false this only invalidates, so the pending stroke is redrawn.
                    flushStroke(false)
                }

                event.action == MotionEvent.ACTION_UP ||
                        event.action == MotionEvent.ACTION_CANCEL -> {
                    flushStroke(true)
                    currentStroke = null
                    isStroking = false
                    // Runs after every lift, including taps, and pulls the picture back inside the
                    // view.
                    animateToBounds()
                    drawingListener?.invoke(false)
                    // Analytics are logged only when the gesture ended in single-touch mode.
                    // isErasing selects which brush event is sent, with feather > 0 as its flag.
                    if (touchMode == 1) {
                        if (isErasing) EditAnalytics.logEraseBrush(featherSize > 0f)
                        else EditAnalytics.logPaintBrush(featherSize > 0f)
                    }
                    touchMode = 0
                }

                event.action == MotionEvent.ACTION_POINTER_DOWN -> {
                    touchMode = 2
                }

                event.action == MotionEvent.ACTION_POINTER_UP -> {
                    touchMode = 0
                }
            }
            return true
        }

        // Commit pending strokes to the history when finished, then redraw
        private fun flushStroke(isFinished: Boolean) {
            // Rasterizes pending strokes into workBitmap once and moves them into the history, so
            // redrawAll can later reproduce the same pixels.
            if (isFinished && operations.size > 0) {
                drawOperations(maskCanvas)
                history.addAll(operations)
                operations.clear()
            }
            invalidateView()
        }

        private fun isOutsideTouchSlop(x: Float, y: Float): Boolean {
            // Euclidean distance from the down point; e.g. down (0,0), move (6,8) gives 10, which
            // draws when the slop is 8.
            return sqrt(((x - downX).toDouble().pow(2.0)).toFloat() + (y - downY).toDouble().pow(2.0).toFloat()) >= touchSlop
        }

        // Pinch listener that translates and scales the bitmap
        private val scaleDetector: ScaleGestureDetector by lazy {
            val detector = ScaleGestureDetector(context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        focusX = detector.focusX
                        focusY = detector.focusY
                        // Pan by how far the focus moved since the last event; e.g. moves of 0.4,
                        // 0.5 then 2 px pan by 2.9 at once.
                        if (prevFocusX != null && prevFocusY != null) {
                            val dx = focusX - prevFocusX!!
                            val dy = focusY - prevFocusY!!
                            if (abs(dx) > 1f || abs(dy) > 1f) {
                                panX += dx + pendingDx
                                panY += dy + pendingDy
                                pendingDx = 0f
                                pendingDy = 0f
                                refreshViews()
                            } else {
                                pendingDx += dx
                                pendingDy += dy
                            }
                        }
                        // Example: factors 1.002 and 1.003 are only collected into pinchScale
                        // (about 1.005); a following 1.01 applies userScale * 1.01 * 1.005.
                        if (abs(1 - detector.scaleFactor) > 0.005f) {
                            val newScale = userScale * detector.scaleFactor * pinchScale
                            // The image point under the focus is taken before userScale changes,
                            // so applyZoom can keep it under the fingers.
                            val imgX = viewToImageX(focusX)
                            val imgY = viewToImageY(focusY)
                            applyZoom(newScale, imgX, imgY)
                            pinchScale = 1f
                            refreshViews()
                        } else {
                            pinchScale *= detector.scaleFactor
                        }
                        prevFocusX = focusX
                        prevFocusY = focusY
                        return true
                    }

                    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                        // Clears the old focus so the first onScale of this pinch does not pan.
                        prevFocusX = null
                        prevFocusY = null
                        return true
                    }

                    override fun onScaleEnd(detector: ScaleGestureDetector) {
                        super.onScaleEnd(detector)
                    }
                })
            ScaleDetectorSetup.configure(detector)
            detector
        }
    }

    /**
     * Created in the init block and added on top.
     */
    private val maskView: MaskView by lazy { MaskView(context) }

    /**
     * maskView is added last, so it draws above the image and receives touches first.
     */
    init {
        addView(originalView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    // Fit the bitmap inside the container
    private fun computeFit() {
        // Picks the scale that fits the whole image and centres it; every size change also
        // discards the user's pan and zoom.
        val oW = originalBitmap.width
        val oH = originalBitmap.height


        val horizontalScale = oW * 1.0f / width
        val verticalScale = oH * 1.0f / height

        if (horizontalScale > verticalScale) {
            // Image is relatively wider than the view
            fitScale = 1 / horizontalScale
            picWidth = width.toFloat()
            picHeight = oH * fitScale
        } else {
            // Image is relatively taller than the view
            fitScale = 1 / verticalScale
            picWidth = oW * fitScale
            picHeight = height.toFloat()
        }
        offsetX = (width - picWidth) / 2
        offsetY = (height - picHeight) / 2
        panX = 0f
        panY = 0f
        userScale = 1f
    }

    // 刷新原始图像和蒙版图像
    private fun refreshViews() {
        // Both layers share one transform, so both must redraw together.
        originalView.refresh()
        maskView.invalidateView()
    }

    // Animate the image back inside the screen bounds if panning went too far
    private fun animateToBounds() {
        // For each axis, a picture that fits is centred; otherwise any edge that leaves a gap is
        // pulled to the view edge.
        val viewWidth = width
        val viewHeight = height
        val startTranX = panX
        val startTranY = panY
        var endTranX = panX
        var endTranY = panY
        val bound = getPicBound()
        // With this, panY = picHeight * (1 - userScale) / 2 puts the top at height/2 - userScale *
        // picHeight / 2, which centres the scaled picture.
        val effectiveHeight = picHeight - userScale * picHeight
        val effectiveWidth = picWidth - userScale * picWidth
        if (bound.height() <= viewHeight) {
            endTranY = effectiveHeight / 2
        } else {
            // Example: view height 1000, top 50 and bottom 1550 move up by 50.
            if (bound.top > 0 && bound.bottom >= viewHeight) {
                endTranY -= bound.top
            } else if (bound.bottom < viewHeight && bound.top <= 0) {
                endTranY += viewHeight - bound.bottom
            }
        }

        if (bound.width() <= viewWidth) {
            endTranX = effectiveWidth / 2
        } else {
            if (bound.left > 0 && bound.right >= viewWidth) {
                endTranX -= bound.left
            } else if (bound.right < viewWidth && bound.left <= 0) {
                endTranX += viewWidth - bound.right
            }
        }
        if (animator == null) {
            animator = ValueAnimator().apply {
                duration = 100L
                addUpdateListener { onAnimationUpdate(it) }
            }
        }
        // animatedValue and animatedFraction come from the same interpolated fraction, so X and Y
        // arrive together.
        animator?.setFloatValues(startTranX, endTranX)
        animStartTranY = startTranY
        animEndTranY = endTranY
        animator?.start()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val curTranX = animation.animatedValue as Float
        val fraction = animation.animatedFraction
        setTranslation(curTranX, animStartTranY + (animEndTranY - animStartTranY) * fraction)
        refreshViews()
    }

    // 缩放后进行平移操作
    private fun applyZoom(targetScale: Float, imgX: Float, imgY: Float) {
        // The focus's view position is read before userScale changes; after clamping to [minScale,
        // maxScale], the pan is solved so the same image point maps back to it.
        val focalX = imageToViewX(imgX)
        val focalY = imageToViewY(imgY)
        val targetZoomScale = when {
            targetScale < minScale -> minScale

            targetScale > maxScale -> maxScale

            else -> targetScale
        }
        userScale = targetZoomScale
        panX = computeTranX(focalX, imgX)
        panY = computeTranY(focalY, imgY)
    }

    private fun imageToViewX(imgX: Float): Float {
        return allTranX + imgX * allScale
    }

    private fun imageToViewY(imgY: Float): Float {
        return allTranY + imgY * allScale
    }

    /**
     * Solves focusX = offsetX + panX + imgX * allScale for panX, using the new userScale.
     */
    private fun computeTranX(focusX: Float, imgX: Float): Float {
        return focusX - allScale * imgX - offsetX
    }

    private fun computeTranY(focusY: Float, imgY: Float): Float {
        return focusY - allScale * imgY - offsetY
    }

    /**
     * Inverse of imageToViewX.
     */
    private fun viewToImageX(viewX: Float): Float {
        return (viewX - allTranX) / allScale
    }

    private fun viewToImageY(viewY: Float): Float {
        return (viewY - allTranY) / allScale
    }

    /**
     * The brush preview stays for this many milliseconds after the last size change.
     */
    private val resetDelay = 500L

    override fun onDetachedFromWindow() {
        // Drops a pending preview timeout so it does not run after detach.
        removeCallbacks(resetRunnable)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeFit()
    }

    /**
     * Turns a view-pixel length at fit scale into image pixels; e.g. fitScale 0.25 turns 40 into
     * 160.
     */
    private fun toFitScale(f: Float): Float {
        return try {
            f / fitScale
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    /**
     * Divides by the full scale, for lengths that must look the same on screen at any zoom.
     */
    private fun toImageScale(f: Float): Float {
        return try {
            f / allScale
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    private fun setTranslation(curTranX: Float, curTranY: Float) {
        panX = curTranX
        panY = curTranY
    }

    // ==== Public API ====

    override fun setPreviewEnabled(visible: Boolean) {
        // Both the checker and each operation's drawing depend on showOutline, so workBitmap is
        // rebuilt.
        showOutline = visible
        maskView.redrawAll()
        maskView.invalidateView()
    }

    override fun setBrushSize(size: Float) {
        // Only stored; used when the next stroke starts and on the next cursor draw.
        brushSize = size
    }

    override fun setFeatherSize(size: Float) {
        featherSize = size
    }

    override fun setUndoRedoListener(listener: ((Boolean, Boolean) -> Unit)) {
        undoRedoListener = listener
    }

    override fun setDrawingListener(listener: ((Boolean) -> Unit)) {
        drawingListener = listener
    }

    override fun onBrushSizeChanged() {
        // Each call restarts the timer, so the centred preview stays visible while the size keeps
        // changing.
        isResetPending = true
        maskView.invalidateView()
        removeCallbacks(resetRunnable)
        postDelayed(resetRunnable, resetDelay)
    }

    override fun useEraser() {
        isErasing = true
    }

    override fun useBrush() {
        isErasing = false
    }

    override fun autoRecognize(onFinish: () -> Unit) {
        // Automatic detection; onFinish runs once when it has succeeded or failed.
        maskView.startMatting(onFinish)
    }

    override fun undo() {
        maskView.undo()
    }

    override fun redo() {
        maskView.redo()
    }

    override fun reset() {
        // Does not clear the history; it adds a snapshot entry, so the reset can be undone.
        maskView.addSnapshot()
    }

    fun getMaskBitmap(): Bitmap {
        return maskView.buildMask()
    }

    fun hasEdits(): Boolean {
        return maskView.hasOperations()
    }

    fun endsWithReset(): Boolean {
        return maskView.endsWithReset()
    }

    fun exportMatte(): Bitmap {
        // Starts from a full copy of the original, then keeps its pixels only where the scaled
        // mask has alpha.
        val bitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        val oldShow = showOutline
        // The flag is forced on while the mask is built and restored afterwards.
        showOutline = true
        val matte = Paint().apply {
            // The matrix zeroes the colour channels and multiplies alpha by 2.5, capped at 255;
            // e.g. mask alpha 100 becomes 250. DST_IN then keeps the original's pixels weighted by
            // that alpha.
            colorFilter = ColorMatrixColorFilter(
                ColorMatrix(
                    floatArrayOf(
                        0f, 0f, 0f, 0f, 0f,
                        0f, 0f, 0f, 0f, 0f,
                        0f, 0f, 0f, 0f, 0f,
                        0f, 0f, 0f, 2.5f, 0f
                    )
                )
            )
            xfermode =
                PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        val maskBitmap = maskView.buildMask()
        // Stretches the mask to the original's size; e.g. a 2000-wide mask over a 4000-wide
        // original scales by 2.
        val matrix = android.graphics.Matrix().apply {
            setScale(
                originalBitmap.width * 1F / maskBitmap.width,
                originalBitmap.height * 1F / maskBitmap.height
            )
        }
        canvas.drawBitmap(maskBitmap, matrix, matte)
        showOutline = oldShow
        return bitmap
    }
}
