/*
 * A click listener whose kind picks the action. Only kind 13 does anything; any other kind leaves
 * the click without effect.
 */
package base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.player.listeners.FolderClickHandler;

/** Snackbar actions, by kind: 13 opens the app's notification settings from the folder list. */
public final class NotificationSettingsAction implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public NotificationSettingsAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13:
                // For kind 13, host must be a FolderClickHandler, or this cast throws. Its
                // activity supplies the package name and starts the settings screen.
                BasePlayerActivity activity = ((FolderClickHandler) host).activity;
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivity(intent);
                return;
        }
    }
}
