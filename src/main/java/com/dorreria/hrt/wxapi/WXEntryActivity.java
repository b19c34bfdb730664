/*
 * Receives WeChat SDK callbacks for the app: onCreate hands the launching intent to the shared
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. onResp logs the result
 * code and, only for ERR_OK while AppActivity.ReqState is 0, forwards the SendAuth code to
 * AppActivity.listener_weiXin; every branch then resets ReqState to -1 and finishes the activity.
 */
package com.dorreria.hrt.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

//微信为了获取对请求的反馈，会将第三方APP的WXEntryActivity激活
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // An exception here, including a NullPointerException when wxApi is unset, is only
            // printed, so no callback runs and this class never calls finish.
            AppActivity.wxApi.handleIntent(getIntent(), this);
	    }catch(Exception e){
		    e.printStackTrace();
	    }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //这是微信在特殊情况下向第三方发请求。一般情况下用不到这个回调
        Log.d("AD_TAG","onPayFinish, errCode = " );
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("AD_TAG","微信回调"+resp.errCode);
        switch(resp.errCode)
        {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                Log.e("AD_TAG", "发送取消");
                Log.e("AD_TAG", "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only while ReqState is 0 is the response cast to SendAuth.Resp and its code
                // forwarded; with ReqState at -1, as after any earlier response, an ERR_OK result
                // is dropped.
                if(AppActivity.ReqState == 0){
                    SendAuth.Resp authResp = (SendAuth.Resp)resp;
                    String code = authResp.code;
                    AppActivity.listener_weiXin(code);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e("AD_TAG", "请求被拒绝");
                break;
            default:
                Log.e("AD_TAG", "发送返回");
                break;
        }
        AppActivity.ReqState = -1;//复位请求状态
        finish();
    //登录回调中有3个常见的错误码
    //ERR_AUTH_DENIED=-4    用户拒绝授权
    //ERR_OK=0              用户同意授权
    //ERR_USER_CANCEL=-2    用户取消
    }
}
