// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, v8 API), written for this project: only the members the app uses.
// The cache manager deletes the play cache folder (<cache>/video-cache unless a folder is given).
package com.shuyu.gsyvideoplayer.cache;

import java.io.File;

public class CacheFactory {

    private static final ICacheManager CACHE_MANAGER = (context, cacheDir, url) -> {
        File dir = cacheDir != null ? cacheDir : new File(context.getApplicationContext().getCacheDir(), "video-cache");
        delete(dir);
    };

    public static ICacheManager getCacheManager() {
        return CACHE_MANAGER;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
