// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which is served by no registry here.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted ({@code all}: every one of them). */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; {@code never}: the system won't ask for one of them again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
