/*
 * A process-wide singleton that fans activity lifecycle and permission-result calls out to a fixed
 * array holding one QuickAdSDK. init must come first: it records the activity that
 * requestPermissions passes to ActivityCompat, and until then that field is null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import org.cocos2dx.javascript.service.QuickAdSDK;
import org.cocos2dx.javascript.service.SDKInterface;

public class SDKWrapper {

    private static final SDKWrapper instance = new SDKWrapper();
    /**
     * To add an SDK, append an instance here; every forwarding loop below walks this array in
     * order.
     */
    private final SDKInterface[] sdkClasses = {new QuickAdSDK()};
    /**
     * Set by init and reachable for the whole process through the static instance.
     */
    private Activity activity;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        for (SDKInterface sdk : sdkClasses) {
            sdk.init(activity);
        }
    }

    // QuickAdSDK.onRequestPermissionsResult waits for this request code.
    public void requestPermissions(String[] permissions) {
        // The answer arrives through the activity's onRequestPermissionsResult, which AppActivity
        // routes to onRequestPermissionsResult below.
        ActivityCompat.requestPermissions(activity, permissions, 4587);
    }

    public void onResume() {
        for (SDKInterface sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKInterface sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onDestroy() {
        for (SDKInterface sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SDKInterface sdk : sdkClasses) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
