/*
 * Checks the storage write permission before calling LoadingActivity.init, requesting it through
 * ActivityCompat when missing and routing the answer back; grant and denial both let the activity
 * continue startup.
 */
package com.zenvafen.tripletranslator;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoadingActivityPermissionsDispatcher {
    /**
     * Request code 0 ties the permission answer to this check; results with other codes are
     * ignored.
     */
    private static final int REQUEST_INIT = 0;

    private static final String[] PERMISSION_INIT = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private LoadingActivityPermissionsDispatcher() {
    }

    static void initWithPermissionCheck(LoadingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
            target.init();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }
    }

    static void onRequestPermissionsResult(LoadingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INIT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.init();
                } else {
                        target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
