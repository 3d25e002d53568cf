/*
 * Common parent of the HTTP responses: it holds the server's error code, message, command name and
 * an UnReadMsgCount, and subclasses add their payload fields. isSucceeded turns the error code
 * into a yes or no. Fields are public and also have accessors, so they can be filled directly or
 * through setters.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.ymsdk.net.model.BaseObject;

/**
 * http响应基类
 * 
 */
public class BaseResponse extends BaseObject {
    private static final long serialVersionUID = 2286540374357600822L;

    /**
     * 是否成功的错误编码，0 - 成功，非0表示失败
     */
    public int errorCode;

    /**
     * 服务器的提示信息
     */
    public String serverMsg;

    /**
     * 服务器的请求命令
     */
    public String command;

    public UnReadMsgCount unReadMsgCount;

    /**
     * A response built this way has errorCode 0, which isSucceeded reports as success until a
     * failure code is set.
     */
    public BaseResponse() {
    }

    /**
     * Sets all four status fields at once; the count object is stored as passed.
     */
    public BaseResponse(int errorCode, String serverMsg, String command, UnReadMsgCount count) {
        this.errorCode = errorCode;
        this.serverMsg = serverMsg;
        this.command = command;
        this.unReadMsgCount = count;
    }

    public String getCommand() {
        return command;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getServerMsg() {
        return serverMsg;
    }

    /**
     * 获取未读消息数目
     */
    public UnReadMsgCount getUnReadMsgCount() {
        return unReadMsgCount;
    }

    /**
     * Success means exactly errorCode == 0; for example -1 or 500 both give false. Being final, no
     * subclass can change this rule.
     */
    public final boolean isSucceeded() {
        return errorCode == 0;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setServerMsg(String serverMsg) {
        this.serverMsg = serverMsg;
    }

    public void setUnReadMsgCount(UnReadMsgCount unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    @Override
    public String toString() {
        // Prints only these four status fields; subclass payloads do not appear in the output.
        return "BaseResponse{" +
                "errorCode=" + errorCode +
                ", serverMsg='" + serverMsg + '\'' +
                ", command='" + command + '\'' +
                ", unReadMsgCount=" + unReadMsgCount +
                '}';
    }
}
