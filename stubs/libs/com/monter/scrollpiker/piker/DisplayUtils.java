// Stand-in for the scrollpiker library (com.monter.scrollpiker), written for this project: only the members the app uses.
package com.monter.scrollpiker.piker;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
