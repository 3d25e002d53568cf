/*
 * Builds the parameter set that every API call shares. Each instance gets device, channel, version
 * and source fields, and also user_id and token when a user is logged in. The command string is
 * stored twice: as a "command" parameter and in a field that HttpApiBase appends to the base URL.
 */
package com.bravero.lqjs.liequnet;

import android.text.TextUtils;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.net.http.RequestParams;
import com.bravero.ymsdk.utility.AuthUtils;

public class BaseRequestParams extends RequestParams {
    private static final long serialVersionUID = -4007166086516290789L;
    private String command;

    public BaseRequestParams() {
        addCommonParams();
    }

    public BaseRequestParams(boolean addCommon) {
        if (addCommon) {
            addCommonParams();
        }
    }

    public BaseRequestParams(String cmd) {
        put("command", cmd);
        setCommand(cmd);
        addCommonParams();
    }

    /**
     * Login state is read when the object is built, so params created before login carry no token.
     * An empty user id or token is left out rather than sent blank.
     */
    private void addCommonParams() {
        put("client_id", SysConstant.DEVICEID);
        put("channel", SysConstant.CHANNEL);
        put("version", SysConstant.VERSION_NAME);
        put("version_code", SysConstant.VERSION_CODE);
        put("source", "android_jishi");
        String userId = LoginUserManager.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(userId)) {
            put("user_id", userId);
        }
        String token = LoginUserManager.getInstance().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            put("token", token);
        }
    }

    public void doAuthSigh() {
        AuthUtils.addMd5Sign(this);
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
