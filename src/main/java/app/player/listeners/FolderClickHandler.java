/*
 * Handles a click on the folder-list screen with one of three behaviours fixed at construction:
 * going back, asking for notification permission, or closing the app's whole task. The handler
 * keeps the host activity, so each click acts directly on that screen.
 */
package app.player.listeners;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.NotificationSettingsAction;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import com.google.android.material.snackbar.Snackbar;

public final class FolderClickHandler implements View.OnClickListener {

    /**
     * Action code: 0 goes back, 1 runs the notification permission flow, and any other value
     * exits.
     */
    public final int action;
    public final FolderListActivity activity;

    public FolderClickHandler(FolderListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // This is true after the user has denied the permission but can still be asked. In
                // that case a snackbar with a Settings button is shown instead of a new system
                // prompt.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    View view = activity.findViewById(R.id.rl_parent);
                    // This action is built with code 13 and this handler. The snackbar runs it
                    // when its Settings button is tapped.
                    final NotificationSettingsAction onAction = new NotificationSettingsAction(13, this);
                    Snackbar.make(view, "Notification blocked", Snackbar.LENGTH_LONG).setAction("Settings", onAction).show();
                } else {
                    // Request code 1 lets the activity's permission result callback recognise the
                    // answer to this request.
                    compat.PermissionCompat.requestPermissions(
                            this.activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            1
                    );
                }
                return;
            default:
                // Finishes this activity and every activity below it in the same task.
                this.activity.finishAffinity();
                return;
        }
    }
}
