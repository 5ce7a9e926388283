/*
 * Holds, as string constants, the custom permission names this app declares for push message
 * delivery and push content providers.
 */
package com.hb712.huanguantong;

public final class Manifest {
  /**
   * Each value is the package name followed by .permission. and the constant's name.
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.hb712.huanguantong.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.hb712.huanguantong.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.hb712.huanguantong.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.hb712.huanguantong.permission.PUSH_WRITE_PROVIDER";

    public static final String XGPUSH_RECEIVE = "com.hb712.huanguantong.permission.XGPUSH_RECEIVE";
  }
}
