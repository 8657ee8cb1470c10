/*
 * Handles clicks on the start screen. The action code chosen at construction selects one of five
 * jobs: the video permission flow, sharing the app, opening its store listing, opening a policy
 * link, or exiting. The permission flow combines a stored "asked before" flag with the system
 * rationale check. From these it decides whether to request the permission or send the user to a
 * settings dialog. Once the permission is granted, it continues through an exit ad into the folder
 * list.
 */
package app.player.listeners;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.DialogHolder;
import com.google.android.gms.internal.ads.PrefsReader;
import com.zenlavex.hdvideo.playvideo.StartActivity;
import com.zenlavex.hdvideo.playvideo.utils.SettingsDialogClickListener;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import compat.PermissionCompat;

import app.ads.AdDisplayManager;

import tasks.OpenFolderListAction;

public final class PermissionDialogClickHandler implements View.OnClickListener {

    /**
     * 0 runs the permission flow, 1 shares, 2 opens the store listing, 3 opens the policy link,
     * and any other value exits.
     */
    public final int action;
    public final StartActivity activity;

    public PermissionDialogClickHandler(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StartActivity host = this.activity;
        switch (action) {
            case 0:
                boolean isPermissionGranted = false;
                boolean showSettingsDialog = false;
                // From API 33, video access needs READ_MEDIA_VIDEO, because READ_EXTERNAL_STORAGE
                // no longer grants media access there.
                if (Build.VERSION.SDK_INT >= 33) {
                    String permission = Manifest.permission.READ_MEDIA_VIDEO;
                    if (PermissionCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                    } else {
                        // The flag is stored under the permission name itself and stays false
                        // until the first request is made.
                        boolean askedBefore = host.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).getBoolean(permission, false);
                        boolean shouldShowRationale = host.shouldShowRequestPermissionRationale(permission);
                        // When the stored flag and the rationale disagree, the settings dialog is shown instead of a request
                        showSettingsDialog = (askedBefore != shouldShowRationale);
                        // Example: on the first click, asked is false and rationale is false, so
                        // they match and the app requests. After one denial, both are true, so it
                        // requests again. After a permanent denial, asked is true and rationale is
                        // false, so they differ and the settings dialog opens.
                        if (!showSettingsDialog) {
                            // The flag is saved before the request so that later clicks know a
                            // prompt has already been shown. apply() writes it asynchronously.
                            host.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
                            // Request code 1009 marks this request in the activity's permission
                            // result callback.
                            PermissionCompat.requestPermissions(host, new String[]{permission}, 1009);
                        }
                    }
                } else {
                    // Below API 33 the same decision runs with READ_EXTERNAL_STORAGE.
                    String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    if (PermissionCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = true;
                    } else {
                        boolean askedBefore = host.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).getBoolean(permission, false);
                        boolean shouldShowRationale = host.shouldShowRequestPermissionRationale(permission);
                        showSettingsDialog = (askedBefore != shouldShowRationale);
                        if (!showSettingsDialog) {
                            host.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
                            PermissionCompat.requestPermissions(host, new String[]{permission}, 1009);
                        }
                    }
                }

                if (showSettingsDialog) {
                    // The dialog is kept in the static DialogHolder.dialog field, so each new
                    // dialog replaces the reference to any earlier one.
                    DialogHolder.dialog = new Dialog(host, R.style.CustomDialog);
                    DialogHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogHolder.dialog.setCancelable(true);
                    DialogHolder.dialog.setCanceledOnTouchOutside(true);
                    DialogHolder.dialog.setContentView(R.layout.view_dialog_screen_go_to_settings);
                    // A transparent window background lets the custom layout's own shape show
                    // through.
                    DialogHolder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    TextView cancelText = (TextView) DialogHolder.dialog.findViewById(R.id.tv_cancel);
                    TextView goToSettingsText = (TextView) DialogHolder.dialog.findViewById(R.id.tv_go_to_settings);
                    // Listener code 0 is attached to the cancel text and code 1 to the
                    // go-to-settings text.
                    cancelText.setOnClickListener(new SettingsDialogClickListener(host, 0));
                    goToSettingsText.setOnClickListener(new SettingsDialogClickListener(host, 1));
                    DialogHolder.dialog.show();
                }

                if (isPermissionGranted) {
                    // The exit ad runs first, and OpenFolderListAction with code 21 is passed as
                    // what follows it.
                    AdDisplayManager.showExitAd(host, new OpenFolderListAction(21, this));
                } else {
                    // This flag is set whenever the permission is not yet granted, whether a
                    // request was made or the dialog was shown.
                    host.pendingPermissionCheck = true;
                }
                return;
            case 1:
                try {
                    // Plain-text share with the app name as the subject and the name plus the
                    // store link as the body. The chooser lets the user pick the target app.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, host.getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.videotool.allvideoplayer.hdvideoplayer");
                    host.startActivity(Intent.createChooser(share, "Share App using"));
                } catch (Exception e) {
                    // Any failure is printed and ignored, so the click does nothing.
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    // The market scheme opens the store app directly. When no app handles it,
                    // ActivityNotFoundException switches to the web page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.videotool.allvideoplayer.hdvideoplayer"));
                    host.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If Play Store app is not installed
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.videotool.allvideoplayer.hdvideoplayer"));
                    host.startActivity(intent);
                }
                return;
            case 3:
                try {
                    // The URL is read from preferences and defaults to an empty string, which
                    // leads to the toast below.
                    String policyUrl = PrefsReader.getString(host, "key_policy_url", "");
                    if (!policyUrl.isEmpty()) {
                        Intent policyIntent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK starts the browser in its own task.
                        policyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        policyIntent.setData(Uri.parse(policyUrl));
                        host.startActivity(policyIntent);
                    } else {
                        Toast.makeText(host, "No policy URL found.", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Failures, such as no app able to open the link, are printed and ignored.
                    e.printStackTrace();
                }
                return;
            default:
                // Closes this activity and all activities below it in the task.
                host.finishAffinity();
                return;
        }
    }
}
