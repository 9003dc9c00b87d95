// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, v8 API), written for this project: only the members the app uses.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {
    void clearCache(Context context, File cacheDir, String url);
}
