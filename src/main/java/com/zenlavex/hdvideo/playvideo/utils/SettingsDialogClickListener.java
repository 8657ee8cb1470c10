/*
 * Handles the two buttons of the permission dialog held in DialogHolder.dialog, using an action
 * code fixed at construction. Code 0 dismisses the dialog and checks the video read permission for
 * the running API level. Any other code dismisses the dialog and opens this app's details page in
 * system Settings, or the installed applications list if that page cannot be opened.
 */
package com.zenlavex.hdvideo.playvideo.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.internal.ads.DialogHolder;
import com.zenlavex.hdvideo.playvideo.StartActivity;

import base.BasePlayerActivity;

import compat.PermissionCompat;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BasePlayerActivity activity;

    /**
     * The StartActivity is stored as a BasePlayerActivity and serves as the context for the
     * permission checks and for starting the Settings intents.
     */
    public SettingsDialogClickListener(StartActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i=action;
        BasePlayerActivity permissionContext=activity;
        switch (i) {
            case 0:
                DialogHolder.dialog.dismiss();
                // API 33 and later check READ_MEDIA_VIDEO, while older versions check
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionCompat.checkSelfPermission(permissionContext, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED) {
                        DialogHolder.dialog.dismiss();
                        return;
                    }
                } else if (PermissionCompat.checkSelfPermission(permissionContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    DialogHolder.dialog.dismiss();
                    return;
                }
                return;
            default:
                DialogHolder.dialog.dismiss();
                final String pkgName = permissionContext.getPackageName();
                try {
                    Intent appSettings = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI built from this app's package name makes Settings open the
                    // details page for this app.
                    appSettings.setData(Uri.parse("package:" + pkgName));
                    permissionContext.startActivity(appSettings);
                } catch (ActivityNotFoundException activityNotFound) {
                    // Fall back to the list of installed applications in Settings
                    Intent settings = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    permissionContext.startActivity(settings);
                }

        }
    }
}
