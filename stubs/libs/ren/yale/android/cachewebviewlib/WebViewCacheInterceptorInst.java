// Stand-in for CacheWebView (ren.yale.android.cachewebviewlib), written for this project: only the members the app uses.
// The library caches only after init(builder), which the app never calls; then, as in the library, there is no
// interceptor and no cache, and clearCache() has nothing to delete.
package ren.yale.android.cachewebviewlib;

public class WebViewCacheInterceptorInst {

    private static WebViewCacheInterceptorInst webViewCacheInterceptorInst;

    public static synchronized WebViewCacheInterceptorInst getInstance() {
        if (webViewCacheInterceptorInst == null) {
            webViewCacheInterceptorInst = new WebViewCacheInterceptorInst();
        }
        return webViewCacheInterceptorInst;
    }

    public void clearCache() {
    }
}
