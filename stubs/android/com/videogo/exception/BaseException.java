package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

/** Stand-in for the EZVIZ SDK's BaseException. */
public class BaseException extends Exception {
    private final ErrorInfo errorInfo;

    public BaseException(ErrorInfo errorInfo) {
        super(errorInfo.description);
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
