/*
 * A do-nothing base for SDKInterface. init only keeps the context in a protected field for
 * subclasses, and every other callback is empty, so a subclass overrides just the callbacks it
 * needs.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;

public class SDKClass implements SDKInterface {

    protected Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
