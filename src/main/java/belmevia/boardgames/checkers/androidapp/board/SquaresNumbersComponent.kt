/*
 * Draws the board's square labels into cached bitmaps and fades them in and out over the board. In
 * Numeric mode there is a label on each square, and in Alphanumeric mode there are row numbers and
 * column letters. Two bitmaps are rendered lazily, one for each board orientation, using the
 * numbering mode read on first access. draw() picks the bitmap matching the current rotation and
 * paints it through bitmapPaint, whose alpha only the fade animator changes after construction.
 * show(), hide() and rotateIfNeeded() post animator runs to the view's queue, and each animation
 * frame invalidates the view so draw() runs again.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.replayNewValues
import app.hilt.preferences.InputMode as SquaresNumberingMode

internal class SquaresNumbersComponent(
    private val context: Context,
    private val boardView: BoardView
) {

    /**
     * Computed once, by SquaresNumbersBitmapSize, on first access.
     */
    internal val bitmapSize: Int by lazy(SquaresNumbersBitmapSize(boardView))
    /**
     * Lazy because it receives this component, so it is not evaluated while the constructor is
     * still running.
     */
    private val bitmapOffset: Float by lazy(SquaresNumbersBitmapOffset(boardView, this))
    /**
     * Mutable bitmap rendered once, the first time draw() needs it. Any numbering mode other than
     * Numeric or Alphanumeric leaves it fully transparent. A later change of squaresNumberingMode
     * does not re-render it.
     */
    private val normalBitmap: Bitmap by lazy {
        Bitmap
            .createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888, true)
            .also {
                val canvas = Canvas(it)
                when (boardView.squaresNumberingMode) {
                    SquaresNumberingMode.Numeric -> drawNumericSquaresNumbers(
                        canvas = canvas,
                        boardRotated = false
                    )

                    SquaresNumberingMode.Alphanumeric -> drawAlphanumericSquaresNumbers(
                        canvas = canvas,
                        boardRotated = false
                    )

                    else -> { /*nop*/ }
                }
            }
    }
    /**
     * Same as normalBitmap but rendered with boardRotated = true, so labels are numbered from the
     * opposite end.
     */
    private val rotatedBitmap: Bitmap by lazy {
        Bitmap
            .createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888, true)
            .also {
                val canvas = Canvas(it)
                when (boardView.squaresNumberingMode) {
                    SquaresNumberingMode.Numeric -> drawNumericSquaresNumbers(
                        canvas = canvas,
                        boardRotated = true
                    )

                    SquaresNumberingMode.Alphanumeric -> drawAlphanumericSquaresNumbers(
                        canvas = canvas,
                        boardRotated = true
                    )

                    else -> { /*nop*/ }
                }
            }
    }

    // Numbers start hidden, except in the layout editor preview.
    internal val bitmapPaint: Paint = Paint().apply {
        // While alpha is 0, draw() returns without painting, so labels stay invisible until show()
        // animates this value.
        alpha =
            if (boardView.isInEditMode && boardView.useSquareHighlight) 255 else 0
    }
    /**
     * Paint for the label text itself; the fade is applied separately through bitmapPaint when the
     * bitmap is blitted.
     */
    private val numbersPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Paint.color assigned below also carries an alpha channel, so the colour resource
            // decides the final text alpha.
            alpha = 0
            // The numeric text size is used in Numeric mode or on a compact board. Otherwise,
            // which means non-compact Alphanumeric with labels in the padding, the alphanumeric
            // size is used.
            textSize =
                context.resources
                    .getDimensionPixelSize(
                        when (boardView.squaresNumberingMode == SquaresNumberingMode.Numeric ||
                                boardView.boardCompact) {
                            true -> R.dimen.playing_numeric_squares_numbers_text_size
                            else -> R.dimen.playing_alphanumeric_squares_numbers_text_size
                        }
                    )
                    .toFloat()
            // Dark-square label colour if any one holds: the board is square, or squares are
            // mirrored and colours are not, or the mode is not Numeric on a non-compact board.
            // Otherwise the light-square colour is used.
            color = context.getColor(
                when (boardView.rows == boardView.columns ||
                        boardView.squaresMirrored &&
                        !boardView.colorsMirrored ||
                        boardView.squaresNumberingMode != SquaresNumberingMode.Numeric &&
                        !boardView.boardCompact) {
                    true -> R.color.board_dark_squares_numbers
                    else -> R.color.board_light_squares_numbers
                }
            )
        }
    }
    /**
     * Each frame copies the animated value into bitmapPaint.alpha and invalidates the view. The
     * cast requires the animator resource to produce Int values.
     */
    private val fadeAnimator: ValueAnimator by lazy {
        (AnimatorInflater.loadAnimator(
            context,
            R.animator.playing_squares_numbers_fading
        ) as ValueAnimator).apply {
            // The listener is added once, when the lazy value is created, so replays do not stack
            // listeners.
            addUpdateListener {
                bitmapPaint.alpha = it.animatedValue as Int
                boardView.invalidate()
            }
        }
    }
    /**
     * Read eagerly at construction, unlike the lazily measured text metrics below.
     */
    private val numericSquaresNumbersMargin = context.resources
        .getDimension(R.dimen.playing_numeric_squares_numbers_margin)
    /**
     * Width of "1", used as the width of every one-character label.
     */
    private val singleDigitSquaresNumbersWidth: Float by lazy {
        numbersPaint.measureText(SINGLE_DIGIT_SQUARE_NUMBER_SAMPLE)
    }
    /**
     * Width of "10", used for every label longer than one character.
     */
    private val doubleDigitSquaresNumbersWidth: Float by lazy {
        numbersPaint.measureText(DOUBLE_DIGITS_SQUARE_NUMBER_SAMPLE)
    }
    /**
     * Pixel height of the bounds of "1", used as the label height for vertical placement of every
     * label.
     */
    private val squaresNumbersHeight: Int by lazy {
        Rect().run {
            numbersPaint.getTextBounds(
                SINGLE_DIGIT_SQUARE_NUMBER_SAMPLE,
                0,
                SINGLE_DIGIT_SQUARE_NUMBER_SAMPLE.length,
                this
            )

            height()
        }
    }

    /**
     * Rows are labelled with numbers and columns with letters. Each label is passed with the top
     * or left offset of its square, not including the board padding. Example with 8 rows: row
     * index 0 gets "1", or "8" when rotated.
     */
    internal fun drawAlphanumericSquaresNumbers(
        canvas: Canvas,
        boardRotated: Boolean
    ) {
        for (i in 0 until boardView.rows) {
            val y = boardView.squaresSize * i

            (if (boardRotated) boardView.rows - i else i + 1)
                .toString()
                .let {
                    when (boardView.boardCompact) {
                        true -> drawCompactAlphanumericRowsSquaresNumbers(
                            canvas = canvas,
                            numberText = it,
                            squareTop = y.toFloat()
                        )

                        else -> drawCenteredAlphanumericRowsSquaresNumbers(
                            canvas = canvas,
                            numberText = it,
                            squareTop = y.toFloat()
                        )
                    }
                }
        }

        // Column labels are letters counted from 'A'.
        for (i in 0 until boardView.rows) {
            // Example with 8 rows: index 0 gives 65 + 0 = 'A', or 65 + 8 - 0 - 1 = 72 = 'H' when
            // rotated.
            val x = boardView.squaresSize * i

            (if (boardRotated) (LETTER_A_CODE + boardView.rows - i - 1).toChar() else (LETTER_A_CODE + i).toChar())
                .toString()
                .let {
                    when (boardView.boardCompact) {
                        true -> drawCompactAlphanumericColumnsSquaresNumbers(
                            canvas = canvas,
                            numberText = it,
                            squareLeft = x.toFloat()
                        )

                        else -> drawCenteredAlphanumericColumnsSquaresNumbers(
                            canvas = canvas,
                            numberText = it,
                            squareLeft = x.toFloat()
                        )
                    }
                }
        }
    }

    /**
     * Horizontally, the label is centred on the square: padding plus half a square, minus half the
     * single-character width. It is drawn twice, once in the top padding strip and once in the
     * bottom one.
     */
    private fun drawCenteredAlphanumericColumnsSquaresNumbers(
        canvas: Canvas,
        numberText: String,
        squareLeft: Float
    ) {
        val numberLeft = squareLeft +
                boardView.boardPadding +
                boardView.squaresSize / 2f -
                singleDigitSquaresNumbersWidth / 2f
        // Vertically centered in the top and bottom padding.
        val topNumberTop = (boardView.boardPadding / 2 + squaresNumbersHeight / 2).toFloat()
        // drawText takes a baseline, so adding half the text height moves the glyph's centre onto
        // the middle of the padding strip.
        val bottomNumberTop =
            (boardView.height - boardView.boardPadding / 2 + squaresNumbersHeight / 2).toFloat()

        canvas.drawText(
            numberText,
            numberLeft,
            topNumberTop,
            numbersPaint
        )
        canvas.drawText(
            numberText,
            numberLeft,
            bottomNumberTop,
            numbersPaint
        )
    }

    /**
     * Vertically, the baseline is half a text height below the square's centre, so the glyph is
     * centred on the row. The label is drawn in both the left and right padding strips.
     */
    private fun drawCenteredAlphanumericRowsSquaresNumbers(
        canvas: Canvas,
        numberText: String,
        squareTop: Float
    ) {
        val numberTop = squareTop +
                boardView.boardPadding +
                boardView.squaresSize / 2f +
                squaresNumbersHeight / 2
        // Horizontally centered in the left and right padding.
        val leftNumberLeft = boardView.boardPadding / 2 - singleDigitSquaresNumbersWidth / 2f
        val rightNumberLeft = boardView.width -
                boardView.boardPadding / 2 -
                singleDigitSquaresNumbersWidth / 2f

        canvas.drawText(
            numberText,
            leftNumberLeft,
            numberTop,
            numbersPaint
        )
        canvas.drawText(
            numberText,
            rightNumberLeft,
            numberTop,
            numbersPaint
        )
    }

    /**
     * Compact boards have no label strips, so each letter goes inside a square. It sits in the
     * top-left corner of the first row and the bottom-right corner of the last row, (rows - 1) *
     * squaresSize from the top.
     */
    private fun drawCompactAlphanumericColumnsSquaresNumbers(
        canvas: Canvas,
        numberText: String,
        squareLeft: Float
    ) {
        drawNumberAtSquareTopLeftCorner(
            canvas = canvas,
            numberText = numberText,
            squareTop = 0f,
            squareLeft = squareLeft
        )
        drawNumberAtSquareBottomRightCorner(
            canvas = canvas,
            numberText = numberText,
            squareTop = (boardView.rows - 1) * boardView.squaresSize.toFloat(),
            squareLeft = squareLeft
        )
    }

    /**
     * Each row number is drawn in the bottom-left corner of the first column and the top-right
     * corner of the column at (rows - 1) * squaresSize.
     */
    private fun drawCompactAlphanumericRowsSquaresNumbers(
        canvas: Canvas,
        numberText: String,
        squareTop: Float
    ) {
        drawNumberAtSquareBottomLeftCorner(
            canvas = canvas,
            numberText = numberText,
            squareTop = squareTop,
            squareLeft = 0f
        )
        drawNumberAtSquareTopRightCorner(
            canvas = canvas,
            numberText = numberText,
            squareTop = squareTop,
            squareLeft = (boardView.rows - 1) * boardView.squaresSize.toFloat()
        )
    }

    private fun drawNumberAtSquareBottomLeftCorner(
        canvas: Canvas,
        numberText: String,
        squareTop: Float,
        squareLeft: Float
    ) {
        // The baseline sits one margin above the square's bottom edge, and the text starts one
        // margin from its left edge.
        canvas.drawText(
            numberText,
            squareLeft + numericSquaresNumbersMargin,
            squareTop + boardView.squaresSize - numericSquaresNumbersMargin,
            numbersPaint
        )
    }

    internal fun drawNumberAtSquareBottomRightCorner(
        canvas: Canvas,
        numberText: String,
        squareTop: Float,
        squareLeft: Float
    ) {
        // Right-aligned: the label's measured width, from getSquareNumberWidth, is subtracted so
        // its right end stops one margin inside the square.
        canvas.drawText(
            numberText,
            squareLeft +
                    boardView.squaresSize -
                    numericSquaresNumbersMargin -
                    getSquareNumberWidth(numberText),
            squareTop + boardView.squaresSize - numericSquaresNumbersMargin,
            numbersPaint
        )
    }

    private fun drawNumberAtSquareTopLeftCorner(
        canvas: Canvas,
        numberText: String,
        squareTop: Float,
        squareLeft: Float
    ) {
        // The baseline is the label height plus one margin below the top, so the glyph's top sits
        // about one margin inside the square.
        canvas.drawText(
            numberText,
            squareLeft + numericSquaresNumbersMargin,
            squareTop + squaresNumbersHeight + numericSquaresNumbersMargin,
            numbersPaint
        )
    }

    private fun drawNumberAtSquareTopRightCorner(
        canvas: Canvas,
        numberText: String,
        squareTop: Float,
        squareLeft: Float
    ) {
        // Combines the right alignment of the bottom-right variant with the top baseline of the
        // top-left variant.
        canvas.drawText(
            numberText,
            squareLeft +
                    boardView.squaresSize -
                    numericSquaresNumbersMargin -
                    getSquareNumberWidth(numberText),
            squareTop + squaresNumbersHeight + numericSquaresNumbersMargin,
            numbersPaint
        )
    }

    /**
     * Iteration and the per-square drawing are delegated to forEachSquare with a
     * DrawNumericSquaresNumbers callback that receives this component and the canvas.
     * squaresMirrored is passed straight through.
     */
    internal fun drawNumericSquaresNumbers(canvas: Canvas, boardRotated: Boolean) {
        boardView.forEachSquare(
            boardView.squaresMirrored,
            DrawNumericSquaresNumbers(
                boardRotated,
                boardView,
                this,
                canvas
            )
        )
    }

    /**
     * Chosen on each read from the current rotation, so rotating switches between the two cached
     * bitmaps without re-rendering either.
     */
    private val bitmap: Bitmap
        get() = when (boardView.boardRotated) {
            true -> rotatedBitmap
            else -> normalBitmap
        }

    /**
     * Any length other than 1, including 0 or 3 characters, uses the "10" width.
     */
    private fun getSquareNumberWidth(numberText: String) = when (numberText.length) {
        1 -> singleDigitSquaresNumbersWidth
        else -> doubleDigitSquaresNumbersWidth
    }

    /**
     * Skipped when already invisible. Otherwise the animator is run on the view's message queue
     * with values 255 then 0.
     */
    fun hide() {
        if (bitmapPaint.alpha == 0) return

        boardView.post { fadeAnimator.replayNewValues(255, 0) }
    }

    /**
     * Only acts when the labels are visible. It then replays the fade-in from 0, so the bitmap for
     * the new orientation fades in. Hidden labels stay hidden.
     */
    fun rotateIfNeeded() {
        if (bitmapPaint.alpha == 0) return

        show()
    }

    /**
     * No visibility check: calling it while shown restarts the fade-in from 0.
     */
    fun show() {
        boardView.post { fadeAnimator.replayNewValues(0, 255) }
    }

    /**
     * The same offset is used for x and y, so the square bitmap is placed symmetrically inside the
     * view.
     */
    fun draw(canvas: Canvas) {
        if (bitmapPaint.alpha == 0) return

        canvas.drawBitmap(
            bitmap,
            bitmapOffset,
            bitmapOffset,
            bitmapPaint
        )
    }

    companion object {

        /**
         * Code point of 'A'; column letters are this value plus the column index.
         */
        private const val LETTER_A_CODE = 65
        private const val SINGLE_DIGIT_SQUARE_NUMBER_SAMPLE = "1"
        private const val DOUBLE_DIGITS_SQUARE_NUMBER_SAMPLE = "10"
    }
}
