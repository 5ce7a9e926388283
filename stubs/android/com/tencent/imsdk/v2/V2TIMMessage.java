package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMMessage: no member of it is called. */
public class V2TIMMessage {
}
