package actions;

import app.ads.AdCompletionCallback;

import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;

/** Work run once the back ad is done, by kind: 18 goes back from the video list. */
public final class BackPressCallback implements AdCompletionCallback {
    public final int kind;
    public final Object host;

    public BackPressCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onComplete() {
        // Kinds other than 18 do nothing; for kind 18 the host must be a FolderVideoListActivity,
        // or the cast throws.
        switch (kind) {
            case 18:
                FolderVideoListActivity.callSuperBackPressed((FolderVideoListActivity) host);
                return;
        }
    }
}
