/*
 * Connects a rewarded-video ad library to the game's JavaScript layer. init keeps the activity in
 * a weak reference and starts the ad manager if phone-state and storage permissions are already
 * granted; otherwise it asks for them, and onRequestPermissionsResult starts the manager later.
 * Script code calls the static initRewardAd, reloadRewardBaseVideoAd and showRewardVideoAd, each
 * on the UI thread, and initRewardAd must come first because the other two use the ad object it
 * creates. Ad events return to script as evaluated strings on the GL thread, and the activity
 * lifecycle is forwarded to the ad manager.
 */
package org.cocos2dx.javascript.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.glink.glinklibrary.ads.RewardRewardVideoAD;
import com.glink.glinklibrary.base.listener.ADListener;
import com.glink.glinklibrary.base.listener.RewardVideoListener;
import com.glink.glinklibrary.manager.GLinkADManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class QuickAdSDK extends SDKClass implements SDKInterface {

    /**
     * Static so the static script-called methods can reach the activity, and weak so this holder
     * does not keep it alive; it is set only in init, so init must run before any other method
     * here.
     */
    private static WeakReference<Activity> mainActivity;
    /**
     * Created by initRewardAd and replaced on every call, so load and show act on the most
     * recently created instance.
     */
    private static RewardRewardVideoAD rewardRewardVideoAD;

    @Override
    public void init(Context context) {
        super.init(context);
        // The cast requires an Activity context; any other context throws ClassCastException here,
        // before the try block.
        mainActivity = new WeakReference<Activity>((Activity) context);
        try {
            // All three permissions must be granted; if even one is missing, the manager is not
            // started here and all three are requested together instead.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                GLinkADManager.init(context, new ADListener() {
                    @Override
                    public void Success() {
                        Log.d("QuickAdSDK", "Success: ");
                    }

                    @Override
                    public void Failed(String message) {
                        Log.d("QuickAdSDK", "Failed: " + message);
                    }
                });
            } else {
                SDKWrapper.getInstance().requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        } catch (Exception e) {
            // Failures in the checks, the manager start or the request are only printed, so init
            // returns normally and the manager may stay unstarted.
            e.printStackTrace();
        }
    }

    /**
     * Work is posted to the UI thread, so this can return before the ad object exists; a reload or
     * show queued afterwards still runs after it, in order, on that thread.
     */
    public static void initRewardAd(final String posID) {
        mainActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardRewardVideoAD = new RewardRewardVideoAD(mainActivity.get(), posID);
                rewardRewardVideoAD.init(); // 初始化
                rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
                    // Each callback posts its script call to the GL thread, where the Cocos
                    // JavaScript engine runs, and calls the module's default export.
                    @Override
                    public void onReady() {
                        ((AppActivity) (mainActivity.get())).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // String.format gets no arguments here, so the script text is used
                                // as written: it marks the ad as ready.
                                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.CHINA, "var sdk = __require('QuickAdSDK').default\n" +
                                        "sdk.setReady(true)"));
                            }
                        });
                    }

                    // The failure code and message are dropped; script only learns that loading
                    // failed.
                    @Override
                    public void onFail(String code, String message) {
                        ((AppActivity) (mainActivity.get())).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.CHINA, "var sdk = __require('QuickAdSDK').default\n" +
                                        "sdk.onVideoLoadError()"));
                            }
                        });
                    }

                    // Show and click events are not passed on to script.
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onClose() {
                        ((AppActivity) (mainActivity.get())).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.CHINA, "var sdk = __require('QuickAdSDK').default\n" +
                                        "sdk.videoClosed()"));
                            }
                        });
                    }

                    @Override
                    public void onReward() {
                        ((AppActivity) (mainActivity.get())).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(String.format(Locale.CHINA, "var sdk = __require('QuickAdSDK').default\n" +
                                        "sdk.doRewardFinish()"));
                            }
                        });
                    }
                });
            }
        });
    }

    public static void reloadRewardBaseVideoAd() {
        mainActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relies on the instance from initRewardAd; readiness or failure comes back
                // through the listener, not a return value.
                rewardRewardVideoAD.load();
            }
        });
    }

    public static void showRewardVideoAd() {
        mainActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like reload, this uses the last ad object; close and reward results reach script
                // through the listener callbacks.
                rewardRewardVideoAD.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle method runs the base class first, then passes the stored activity to the
        // ad manager.
        GLinkADManager.onDestory(mainActivity.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        GLinkADManager.onResume(mainActivity.get());
    }

    @Override
    public void onPause() {
        super.onPause();
        GLinkADManager.onPause(mainActivity.get());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4587 starts the manager here; results for any other code are ignored.
        if (requestCode == 4587) {
            GLinkADManager.init(mainActivity.get(), new ADListener() {
                @Override
                public void Success() {
                    Log.d("QuickAdSDK", "Success: ");
                }

                @Override
                public void Failed(String message) {
                    Log.d("QuickAdSDK", "Failed: " + message);
                }
            });
        }
    }
}
