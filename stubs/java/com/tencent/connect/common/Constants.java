// Stand-in for the QQ SDK's constants (com.tencent.connect.common.Constants): its request codes.
package com.tencent.connect.common;

public final class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10102;

    private Constants() {
    }
}
