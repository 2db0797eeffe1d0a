// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves here.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission request: XXPermissions.with(activity).permission(a).permission(b).request(cb).
 * When every permission is already held, cb.onGranted(all, true) is called at once. Otherwise
 * Android is asked for all of them, and the answer is reported as described in PermissionFragment.
 * The activity must be a FragmentActivity.
 */
public final class XXPermissions {
    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(mPermissions);
        boolean allGranted = true;
        for (String permission : requested) {
            // Only checkSelfPermission decides here; XXPermissions handles special permissions,
            // such as drawing over other apps or managing all files, with their own checks and
            // settings pages.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onGranted(requested, true);
            return;
        }
        PermissionFragment.request((FragmentActivity) mActivity, requested, callback);
    }
}
