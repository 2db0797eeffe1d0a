// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves here.
package com.hjq.permissions;

import java.util.List;

/**
 * Result of XXPermissions.request. onGranted gets the granted permissions, with allGranted true
 * when that is every requested one; onDenied gets the refused ones.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
