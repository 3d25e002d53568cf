package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.VersionResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 版本检查; the common params already carry version and version_code.
 */
public class VersionApis extends HttpApiBase {

    public static void checkVersion(ResponseCallbackImpl<VersionResult> callback) {
        BaseRequestParams params = new BaseRequestParams("check_version");
        post(getBaseUrl(), params, callback);
    }
}
