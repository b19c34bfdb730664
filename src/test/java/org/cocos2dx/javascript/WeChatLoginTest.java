/*
 * Checks the WeChat login round trip. startGameAndLogIn creates AppActivity, so wxApi exists and
 * the stub's getContext points at it, then marks a request pending. answer builds a SendAuth
 * response and delivers it through the SDK's own sending code. The intent that starts shows which
 * entry class receives it; that entry is then run and must reset ReqState and finish. The stub
 * bridge logs every script under one tag, so that log shows what reached the scripts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * The tag the stub bridge logs each evaluated script under.
     */
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startGameAndLogIn() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);
        // Clears intents started so far, so answer's getNextStartedActivity sees only the delivery
        // to the entry class.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Sends WeChat's answer to the package's entry class as WeChat does, and checks its ending. */
    private void answer(String pkg, Class<? extends Activity> entryClass, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pkg;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Marks the bundle with the token of a WeChat message.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send addresses the package's wxapi.WXEntryActivity; the next assert checks that it
        // resolved to entryClass.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(entryClass.getName(), intent.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(entryClass, intent).setup().get();
        // The entry must reset ReqState whatever the answer, including a cancel and an answer with
        // no request pending.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void loginCodeReachesTheScriptsThroughEitherEntryClass() {
        // The first answer resets ReqState, so login_weiXin must arm it again before the second
        // entry class is tried.
        answer("com.dorreria.hrt", com.dorreria.hrt.wxapi.WXEntryActivity.class, 0, "code1");
        AppActivity.login_weiXin();
        answer("com.zensavik.se", com.zensavik.se.wxapi.WXEntryActivity.class, 0, "code2");
        // Exactly two entries show each code was forwarded once, in order.
        assertEquals(2, ShadowLog.getLogsForTag(BRIDGE).size());
        assertEquals("listener_weiXin(\"code1\")", ShadowLog.getLogsForTag(BRIDGE).get(0).msg);
        assertEquals("listener_weiXin(\"code2\")", ShadowLog.getLogsForTag(BRIDGE).get(1).msg);
    }

    @Test
    public void cancelAndAnswerWithoutPendingRequestAreNotForwarded() {
        // errCode -2 is WeChat's user cancel; it resets ReqState, so the code "late" then arrives
        // with nothing pending and must not be forwarded either.
        answer("com.dorreria.hrt", com.dorreria.hrt.wxapi.WXEntryActivity.class, -2, null);
        answer("com.dorreria.hrt", com.dorreria.hrt.wxapi.WXEntryActivity.class, 0, "late");
        assertTrue(ShadowLog.getLogsForTag(BRIDGE).isEmpty());
    }
}
