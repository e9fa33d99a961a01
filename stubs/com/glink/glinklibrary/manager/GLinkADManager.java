package com.glink.glinklibrary.manager;

import android.content.Context;
import android.util.Log;

import com.glink.glinklibrary.base.listener.ADListener;

/**
 * Stand-in for the GLink ad SDK's manager. It reaches no network; each call is logged.
 */
public class GLinkADManager {

    private static final String TAG = "GLinkADManager";

    public static void init(Context context, ADListener listener) {
        Log.d(TAG, "init");
        listener.Success();
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onDestory(Context context) {
        Log.d(TAG, "onDestory");
    }
}
