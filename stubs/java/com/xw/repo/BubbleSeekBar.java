// Stand-in for BubbleSeekBar (com.xw.repo), which is served by no registry here: a SeekBar over the float range bsb_min..bsb_max.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Reads {@code app:bsb_min}, {@code app:bsb_max} and {@code app:bsb_progress} (floats, declared in stubs/res) straight
 * from the layout's attributes; the range is cut into steps of 0.01.
 */
public class BubbleSeekBar extends SeekBar {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final int STEPS_PER_UNIT = 100;

    private float min = 0f;
    private float max = 100f;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        float progress = min;
        if (attrs != null) {
            min = attrs.getAttributeFloatValue(NS, "bsb_min", min);
            max = attrs.getAttributeFloatValue(NS, "bsb_max", max);
            progress = attrs.getAttributeFloatValue(NS, "bsb_progress", min);
        }
        if (max < min) {
            max = min;
        }
        setMax(Math.max(1, Math.round((max - min) * STEPS_PER_UNIT)));
        setProgress(Math.round((Math.max(min, Math.min(max, progress)) - min) * STEPS_PER_UNIT));
    }

    /** The current value in bsb_min..bsb_max. */
    public float getProgressFloat() {
        return min + getProgress() * (max - min) / getMax();
    }
}
