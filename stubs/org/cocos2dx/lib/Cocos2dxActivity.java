/*
 * Stand-in for the Cocos2d-x engine's activity: the engine, its GL view and renderer are not
 * here. It keeps the running activity for getContext and runs GL-thread tasks on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    private static Cocos2dxActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable task) {
        // The real engine queues the task on its GL render thread instead.
        runOnUiThread(task);
    }
}
