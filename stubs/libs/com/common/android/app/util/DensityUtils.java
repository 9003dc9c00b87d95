// Stand-in for the com.common.android.app.util library, written for this project: only DensityUtils.dp2px, which the app uses.
package com.common.android.app.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
