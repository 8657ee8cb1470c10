package com.zenlavex.hdvideo.playvideo.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.internal.ads.bf1;
import com.zenlavex.hdvideo.playvideo.StartActivity;

import base.BasePlayerActivity;

import permissions.PermissionHelper;

/**
 * Action 0 handles a permission prompt; any other action opens this app's settings page.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final BasePlayerActivity activity;

    public PermissionClickListener(StartActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i=action;
        BasePlayerActivity permissionContext=activity;
        switch (i) {
            case 0:
                bf1.a.dismiss();
                // Media access is checked under READ_MEDIA_VIDEO on API 33 and up, and under
                // READ_EXTERNAL_STORAGE below that.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionHelper.checkPermission(permissionContext, "android.permission.READ_MEDIA_VIDEO") == 0) {
                        bf1.a.dismiss();
                        return;
                    }
                } else if (PermissionHelper.checkPermission(permissionContext, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    bf1.a.dismiss();
                    return;
                }
                return;
            default:
                bf1.a.dismiss();
                final String pkgName = permissionContext.getPackageName();
                try {
                    Intent appSettings = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI targets the details page for this app alone.
                    appSettings.setData(Uri.parse("package:" + pkgName));
                    permissionContext.startActivity(appSettings);
                } catch (ActivityNotFoundException activityNotFound) {
                    // Fall back to the list of installed applications in Settings
                    Intent settings = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    // Some devices have no activity for the details page, so the general
                    // applications list is opened instead.
                    permissionContext.startActivity(settings);
                }

        }
    }
}
