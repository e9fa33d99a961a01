/*
 * The lifecycle and permission-result callbacks that SDKWrapper forwards from the activity to each
 * integrated SDK.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;

public interface SDKInterface {

    void init(Context context);

    void onResume();

    void onPause();

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
