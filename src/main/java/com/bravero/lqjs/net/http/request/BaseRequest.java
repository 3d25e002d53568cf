/*
 * Shared parent for HTTP request parameter objects, adding only a serialization version on top of
 * BaseObject.
 */
package com.bravero.lqjs.net.http.request;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * http请求参数基类
 *
 */
public class BaseRequest extends BaseObject {
    private static final long serialVersionUID = -3192347418016835352L;
}
