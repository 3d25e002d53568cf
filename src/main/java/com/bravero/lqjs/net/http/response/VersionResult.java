/*
 * Carries an update type and a URL returned with a BaseResponse.
 */
package com.bravero.lqjs.net.http.response;

/**
 * 版本 异步http 接口返回
 */
public class VersionResult extends BaseResponse {

    /**
     * These constants name the values 0, 1 and 2 meant for updateType.
     */
    public static final int DONT_UPDATE = 0;
    public static final int NEED_UPDATE = 1;
    public static final int FORCE_UPDATE = 2;
    private static final long serialVersionUID = 6205637857877932409L;

    /**
     * updateType is a plain int, so setUpdateType accepts any value, including ones outside 0 to
     * 2. It equals DONT_UPDATE (0) until set.
     */
    public int updateType;
    public String url;

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
