// Stand-in for enviews (moe.codeest.enviews), written for this project: only the members the app uses.
// Keeps the play/pause state and draws a plain play triangle or pause bars instead of the library's animation.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private int mCurrentState = STATE_PAUSE;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a white fill is set. The library reads its line colours and widths from its own XML
        // attributes, but this stub reads none of them.
        mPaint.setColor(Color.WHITE);
    }

    public void play() {
        mCurrentState = STATE_PLAY;
        invalidate();
    }

    public void pause() {
        mCurrentState = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mCurrentState == STATE_PLAY) {
            canvas.drawRect(cx - s / 2, cy - s / 2, cx - s / 6, cy + s / 2, mPaint);
            canvas.drawRect(cx + s / 6, cy - s / 2, cx + s / 2, cy + s / 2, mPaint);
        } else {
            Path path = new Path();
            path.moveTo(cx - s / 3, cy - s / 2);
            path.lineTo(cx + s / 2, cy);
            path.lineTo(cx - s / 3, cy + s / 2);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }
}
