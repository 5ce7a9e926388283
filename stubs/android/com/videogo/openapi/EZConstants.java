package com.videogo.openapi;

/** Stand-in for the EZVIZ SDK's EZConstants: the pan-tilt commands and actions. */
public class EZConstants {
    public enum EZPTZCommand {
        EZPTZCommandLeft, EZPTZCommandRight, EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandZoomIn, EZPTZCommandZoomOut
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }
}
