/*
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JavaScript engine
 * here, so the script it is given is written to Android's log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        // The real bridge passes the string to the JavaScript engine to run.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
