// Stand-in for the com.monter.alipay payment library, written for this project: only the members the app uses.
// It never pays: every payment answers as cancelled by the user (Alipay's resultStatus 6001), on the main thread.
package com.monter.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Alipay {

    /** The result in Alipay's form: resultStatus={code};memo={...};result={...}. */
    public interface PayCallback {
        void onResult(String result);
    }

    private static Alipay instance;

    public static synchronized Alipay getInstance() {
        if (instance == null) {
            instance = new Alipay();
        }
        return instance;
    }

    public void pay(String orderInfo, Activity activity, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult("resultStatus={6001};memo={};result={}"));
    }
}
