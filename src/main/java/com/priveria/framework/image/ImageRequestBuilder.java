/*
 * Each overload hands its argument to the matching Glide.with overload, so the returned
 * RequestManager follows that activity's, fragment's or context's lifecycle.
 */
package com.priveria.framework.image;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to Glide requests: {@code with(..)} gives Glide's RequestManager to chain load/into on. */
public class ImageRequestBuilder {

    /**
     * The overload is picked at compile time, so an activity passed as a Context arrives here
     * rather than at the Activity overloads.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
