// Stand-in for BackgroundLibrary (com.noober.background), written for this project: only what the app uses (the view type).
// The library draws backgrounds from app:bl_* attributes; the layouts here carry none, so this is the plain view.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLRelativeLayout extends android.widget.RelativeLayout {

    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
