// Stand-in for Luban (top.zibin.luban), written for this project: only the members the app uses.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
