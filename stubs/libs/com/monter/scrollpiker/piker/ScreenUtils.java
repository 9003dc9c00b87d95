// Stand-in for the scrollpiker library (com.monter.scrollpiker), written for this project: only the members the app uses.
package com.monter.scrollpiker.piker;

import android.content.res.Resources;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
