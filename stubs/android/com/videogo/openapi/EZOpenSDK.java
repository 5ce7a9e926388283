package com.videogo.openapi;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;

/**
 * Stand-in for the EZVIZ Open SDK (cameras are devices: plain stand-in). Calls need an access token
 * (else error 110002, "accessToken missing") and a device serial (else 120002, "device not found"): codes as the
 * screen's YingShiErrCodeToMessage table names them.
 * Pan-tilt and quality commands are accepted and answered true.
 */
public class EZOpenSDK {
    public static final int ERROR_NO_TOKEN = 110002;
    public static final int ERROR_NO_DEVICE = 120002;
    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private volatile String accessToken;

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    /**
     * cameraNo is ignored here, while the EZVIZ SDK uses it to choose the device's channel.
     */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        check(deviceSerial);
        return true;
    }

    /**
     * Command, action and speed are dropped, so no camera turns, unlike in the EZVIZ SDK.
     */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        check(deviceSerial);
        return true;
    }

    /** The error a call on this device would meet now, or null. */
    ErrorInfo errorFor(String deviceSerial) {
        if (accessToken == null || accessToken.isEmpty()) {
            return new ErrorInfo(ERROR_NO_TOKEN, "accessToken missing");
        }
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            return new ErrorInfo(ERROR_NO_DEVICE, "device not found");
        }
        return null;
    }

    private void check(String deviceSerial) throws BaseException {
        ErrorInfo error = errorFor(deviceSerial);
        if (error != null) {
            throw new BaseException(error);
        }
    }
}
