package com.videogo.errorlayer;

/** Stand-in for the EZVIZ SDK's ErrorInfo. */
public class ErrorInfo {
    public int errorCode;
    public String moduleCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.moduleCode = "";
        this.description = description;
    }
}
