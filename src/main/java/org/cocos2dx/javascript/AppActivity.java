/*
 * Hosts the game and its WeChat login. onCreate builds and registers the shared WeChat API.
 * login_weiXin marks a request pending and sends an auth request through that API. listener_weiXin
 * takes the returned code into the scripts on the GL thread. onCreate must have run before
 * login_weiXin, since wxApi stays null until then.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's screen on the Cocos2d-x engine. It holds the WeChat API that the game's scripts log
 * in through and that WXEntryActivity hands WeChat's answers to.
 */
public class AppActivity extends Cocos2dxActivity {

    public static IWXAPI wxApi;
    /** 0 while a WeChat login request is pending, -1 otherwise. */
    public static int ReqState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, AppUrlConfig.WXAppId, true);
        wxApi.registerApp(AppUrlConfig.WXAppId);
    }

    /** Called by the game's scripts: asks WeChat for a login code. */
    public static void login_weiXin() {
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat gives this state back unchanged in its response.
        req.state = "login_weiXin";
        wxApi.sendReq(req);
    }

    /** Hands WeChat's login code to the game's script function of the same name. */
    public static void listener_weiXin(final String code) {
        ((Cocos2dxActivity) getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For code abc the script run is listener_weiXin("abc"); the cast above needs
                // getContext to be the running Cocos2dxActivity.
                Cocos2dxJavascriptJavaBridge.evalString("listener_weiXin(\"" + code + "\")");
            }
        });
    }
}
