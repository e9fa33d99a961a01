package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's JS bridge. No JS engine runs here: the script is logged.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
