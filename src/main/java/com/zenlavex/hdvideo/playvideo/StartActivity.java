/*
 * Home screen offering start, share, rate and policy entries, each wired to a
 * PermissionDialogClickHandler with codes 0 to 3. onResume shows a native ad each time. When
 * pendingPermissionCheck has been set, it also checks the video read permission once and opens
 * FolderListActivity if that permission is granted. Back opens an exit popup in the same way as
 * the folder list, with the exit button using code 4.
 */
package com.zenlavex.hdvideo.playvideo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import listeners.CancelOrExpandClickListener;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.player.listeners.StatusBarActivity;
import app.player.listeners.PermissionDialogClickHandler;

import compat.PermissionCompat;

import app.ads.AdDisplayManager;

import common.ExitPopupDialog;

public class StartActivity extends StatusBarActivity {
    /**
     * Only onResume reads and clears this flag; it starts false, so no check runs until something
     * sets it to true.
     */
    public boolean pendingPermissionCheck = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getActionBarCompat() != null) {
            getActionBarCompat().hide();
        }

        applyTransparentBars();
        setContentView(R.layout.activity_start);
        // Transparent bars are applied before the layout is set and opaque bars right after it.
        applyOpaqueBars();

        findViewById(R.id.ll_start).setOnClickListener(new PermissionDialogClickHandler(this, 0));
        findViewById(R.id.tv_share).setOnClickListener(new PermissionDialogClickHandler(this, 1));
        findViewById(R.id.tv_rate).setOnClickListener(new PermissionDialogClickHandler(this, 2));
        findViewById(R.id.tv_policy).setOnClickListener(new PermissionDialogClickHandler(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdDisplayManager.showStartNative(this, (ViewGroup) findViewById(R.id.ll_ads_container));

        if (pendingPermissionCheck) {
            // The flag is cleared before the check, so one request gives exactly one check even if
            // the permission is still missing.
            pendingPermissionCheck = false;

            boolean hasPermission;
            // From API 33 videos need READ_MEDIA_VIDEO; earlier levels check READ_EXTERNAL_STORAGE
            // instead.
            if (Build.VERSION.SDK_INT >= 33) {
                hasPermission = PermissionCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            }

            // If the permission is denied, nothing happens and the user stays on this screen with
            // the flag already cleared.
            if (hasPermission) {
                startActivity(new Intent(this, FolderListActivity.class));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        ExitPopupDialog dialog = new ExitPopupDialog(this);
        dialog.setContentView(R.layout.layout_exit_popup);
        dialog.setCancelable(true);
        // The exit popup uses the same native ad call as onResume, placed in the popup's own ads
        // container.
        AdDisplayManager.showStartNative(this, (ViewGroup) dialog.findViewById(R.id.ll_ads_container));
        ((TextView) dialog.findViewById(R.id.tv_cancel)).setOnClickListener(new CancelOrExpandClickListener(4, this, dialog));
        ((TextView) dialog.findViewById(R.id.tv_exit)).setOnClickListener(new PermissionDialogClickHandler(this, 4));
        dialog.show();
    }
}
