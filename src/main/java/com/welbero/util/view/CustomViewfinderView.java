package com.welbero.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.welbero.R;

/**
 * zxing's viewfinder with a scan line that moves down the framing rect while the animation runs.
 */
public class CustomViewfinderView extends ViewfinderView {
    /** Delay between two frames of the scan line, in milliseconds. */
    private static final long FRAME_DELAY = 16;
    /** Share of the framing rect's height that the line moves each frame. */
    private static final float STEP = 0.01f;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    /** Where the line stands, from 0 (top of the rect) to 1 (bottom). */
    private float mLinePosition;
    private boolean mAnimating;

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.text_blue));
        // The line is 2dp converted to pixels. For example, density 2 gives 4px.
        mLineHeight = 2 * context.getResources().getDisplayMetrics().density;
    }

    public void startAnimation() {
        mAnimating = true;
        invalidate();
    }

    /** Keeps the line where it is. */
    public void pauseAnimation() {
        mAnimating = false;
    }

    /** Puts the line back at the top. */
    public void stopAnimation() {
        mAnimating = false;
        mLinePosition = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no framing rect yet, only the base view draws.
        if (framingRect == null) {
            return;
        }
        // The line's bottom never passes the rect's bottom. For example, a 500px rect with a 4px
        // line at position 0.5 gives top + 248.
        float top = framingRect.top + mLinePosition * (framingRect.height() - mLineHeight);
        canvas.drawRect(framingRect.left, top, framingRect.right, top + mLineHeight, mLinePaint);
        if (mAnimating) {
            // Position wraps to 0 once a step would pass 1. At 0.01 per 16ms, a sweep takes about
            // 100 frames, roughly 1.6s.
            mLinePosition = mLinePosition + STEP > 1 ? 0 : mLinePosition + STEP;
            // The next frame is posted only while animating, so pausing simply stops scheduling.
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
