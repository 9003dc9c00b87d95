// Stand-in for Luban (top.zibin.luban), written for this project: only the members the app uses.
// launch() compresses each loaded image on a background thread as Luban does: files not above ignoreBy KB, or
// refused by the filter, come back as they are; others are decoded with Luban's sample size and written to the
// target dir (default <external cache>/luban_disk_cache) as JPEG quality 60 (PNG with focusAlpha). The listener
// hears onStart, then onSuccess(file) or onError on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int leastCompressSize = 100;
        private boolean focusAlpha;
        private String targetDir;
        private CompressionPredicate compressionPredicate;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.compressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (paths.isEmpty()) {
                if (compressListener != null) {
                    compressListener.onError(new NullPointerException("image file cannot be null"));
                }
                return;
            }
            for (String path : paths) {
                EXECUTOR.execute(() -> {
                    main.post(() -> {
                        if (compressListener != null) {
                            compressListener.onStart();
                        }
                    });
                    try {
                        File result = compress(path);
                        main.post(() -> {
                            if (compressListener != null) {
                                compressListener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        });
                    }
                });
            }
            paths.clear();
        }

        private File compress(String path) throws IOException {
            if (path == null) {
                throw new IOException("image file cannot be null");
            }
            File source = new File(path);
            boolean needCompress = leastCompressSize <= 0 || (source.exists() && source.length() > ((long) leastCompressSize << 10));
            if (compressionPredicate != null && !compressionPredicate.apply(path) || !needCompress) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = computeSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = TextUtils.isEmpty(targetDir) ? new File(context.getExternalCacheDir(), "luban_disk_cache") : new File(targetDir);
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (focusAlpha ? ".png" : ".jpg"));
            try (OutputStream stream = new FileOutputStream(out)) {
                // Luban turns a JPEG upright by its EXIF orientation before writing it. This stub
                // writes the decoded pixels as they are stored, so a rotated photo stays sideways.
                bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        /** Luban's sample size for a width x height image. */
        private static int computeSize(int srcWidth, int srcHeight) {
            srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
            srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
            int longSide = Math.max(srcWidth, srcHeight);
            int shortSide = Math.min(srcWidth, srcHeight);
            if (longSide <= 0) {
                return 1;
            }
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide < 10240) {
                    return 4;
                }
                return Math.max(1, longSide / 1280);
            } else if (scale <= 0.5625 && scale > 0.5) {
                return Math.max(1, longSide / 1280);
            }
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }
}
