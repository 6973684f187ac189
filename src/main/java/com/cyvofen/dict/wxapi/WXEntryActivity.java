/*
 * Receives WeChat SDK callbacks. On creation and on each new intent, the intent is handed to the
 * IWXAPI, which calls back onResp. Authorization and share results are forwarded to the
 * ShareSheetController singleton, and the activity then finishes; incoming requests are ignored.
 */
package com.cyvofen.dict.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvofen.dict.control.auth.ShareSheetController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the newest one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // A denial or any unrecognised code shows a short toast and reports failure. A cancel
            // is reported without a toast, and success passes the authorization code on.
            switch (authResp.errCode) {
                // authorize denied by user
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "微信授权被拒绝", Toast.LENGTH_SHORT).show();
                    ShareSheetController.getInstance().onAuthFailed();
                    break;
                // authorize cancel by user
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ShareSheetController.getInstance().onAuthCanceled();
                    break;
                // authorize success
                case BaseResp.ErrCode.ERR_OK:
                    ShareSheetController.getInstance().onAuthSuccess(authResp.code);
                    break;
                // authorize failed
                default:
                    Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
                    ShareSheetController.getInstance().onAuthFailed();
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            // Share results report cancel, success, or failure for any other code, without a
            // toast.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ShareSheetController.getInstance().onShareCanceled();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ShareSheetController.getInstance().onShareSuccess();
                    break;
                default:
                    ShareSheetController.getInstance().onShareFailed();
            }
        }
        // Reached after every response, including types that neither branch handles, so the
        // activity always closes.
        finish();
    }
}
