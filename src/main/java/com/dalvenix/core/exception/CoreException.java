/*
 * Base checked exception for this package, carrying an integer error code beside the usual message
 * and cause. The code starts at 0, and only the code-taking constructors or setErrorCode change
 * it.
 */
package com.dalvenix.core.exception;

/**
 * 错误事件基类
 */
public class CoreException extends Exception {

    private int errorCode = 0;

    public CoreException() {
        super();
    }

    public CoreException(int errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    public CoreException(String detailMessage) {
        super(detailMessage);
    }

    public CoreException(Throwable throwable) {
        super(throwable);
    }

    public CoreException(int errorCode, String detailMessage) {
        this(errorCode, detailMessage, null);
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Example: new CoreException(404, "x") prints as the class name, then ": x", then
        // ",errorCode:404".
        return super.toString() + ",errorCode:" + errorCode;
    }

}
