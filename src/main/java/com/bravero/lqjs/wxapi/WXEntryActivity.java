/*
 * Activity that receives WeChat SDK results. onCreate and onNewIntent pass the incoming intent to
 * the IWXAPI, which calls back onResp. onResp turns the response into local broadcasts: action
 * "wx" carrying an auth code or "close", or action "wxshare". It then shows a toast if a message
 * was set, clears ThirdpartyLoginActivity.wxFlag and finishes.
 */
package com.bravero.lqjs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.bravero.lqjs.ui.activity.ThirdpartyLoginActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;

  String authCode;
  String resultMessage = "";


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    wxApi.registerApp("YOUR_WX_APP_ID");

    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {

    super.onNewIntent(intent);
    // Replaces the stored intent so later getIntent calls return the newest one, not the launch
    // intent.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }


  @Override
  public void onReq(BaseReq req) {
    switch (req.getType()) {

    }
  }

  @Override
  public void onResp(BaseResp resp) {
    Bundle bundle = new Bundle();

    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        // A successful response is read back as a SendAuth.Resp through a bundle; a non-empty code
        // is sent as a login code, and an empty one is treated as a finished share.
        resp.toBundle(bundle);
        SendAuth.Resp sendResp = new SendAuth.Resp(bundle);
        authCode = sendResp.code;
        if (!TextUtils.isEmpty(authCode)) {
          Intent intent = new Intent("wx");
          intent.putExtra("code", authCode);
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
          Intent intent = new Intent("wxshare");
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
          resultMessage = "发送成功";
        }
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        // Only when wxFlag is set does a cancel send the "close" broadcast; otherwise
        // resultMessage stays as it was (empty on a first response), so no toast appears.
        if (ThirdpartyLoginActivity.wxFlag) {
          Intent intent = new Intent("wx");
          intent.putExtra("code", "close");
          LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
          resultMessage = "取消微信登陆";
        }
        break;
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        resultMessage = "发送被拒绝";
        break;
      default:
        resultMessage = "发送返回";
        break;

    }
    if (!TextUtils.isEmpty(resultMessage)) {
      Toast.makeText(this, resultMessage, Toast.LENGTH_LONG).show();
    }
    // Cleared on every outcome, so a later cancel is treated as a login cancel only if the flag is
    // set again.
    ThirdpartyLoginActivity.wxFlag = false;
    finish();
  }

}
