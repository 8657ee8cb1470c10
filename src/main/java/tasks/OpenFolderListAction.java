package tasks;

import android.content.Intent;

import app.ads.AdCompletionCallback;
import app.player.listeners.PermissionDialogClickHandler;

import com.zenlavex.hdvideo.playvideo.FolderListActivity;

/** Work run once an ad is done, by kind: 21 opens the folder list from the start screen. */
public final class OpenFolderListAction implements AdCompletionCallback {
    public final int kind;
    public final Object host;

    /**
     * For kind 21, host must be the start screen's permission dialog handler.
     */
    public OpenFolderListAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onComplete() {
        // Kinds other than 21 finish without doing anything.
        switch (kind) {
            case 21:
                PermissionDialogClickHandler handler = (PermissionDialogClickHandler) host;
                // Started from the handler's activity, so no NEW_TASK flag is needed.
                handler.activity.startActivity(new Intent(handler.activity, FolderListActivity.class));
                return;
        }
    }
}
