// Stand-in for enviews (moe.codeest.enviews), written for this project: only the members the app uses.
// Keeps the download state and draws a plain ring (an arc while downloading) instead of the library's animation.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private int mCurrentState = STATE_PRE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // Colour and stroke width are fixed here. The library reads its line colours and widths
        // from its own XML attributes, but this stub reads none of them.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void start() {
        if (mCurrentState == STATE_PRE) {
            mCurrentState = STATE_DOWNLOADING;
            invalidate();
        }
    }

    public void reset() {
        mCurrentState = STATE_PRE;
        invalidate();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mCurrentState == STATE_DOWNLOADING) {
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, 270, false, mPaint);
        } else {
            canvas.drawCircle(cx, cy, r, mPaint);
        }
    }
}
