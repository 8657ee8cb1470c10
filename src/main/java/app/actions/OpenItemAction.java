/*
 * Runs after an ad step to open what the user tapped. Mode 1 reads the tapped folder from
 * FolderListActivity and starts the folder video screen with its bucket id and name. Any other
 * mode builds the player's list from FolderVideoListActivity's rows and passes the list through
 * VideoListHolder. The tapped row's index is remapped into that list and sent as an extra.
 */
package app.actions;

import android.content.Intent;

import app.ads.AdCompletionCallback;
import app.player.listeners.StatusBarActivity;

import com.zenlavex.hdvideo.playvideo.ActivityScreenExoPlayer;
import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;
import com.zenlavex.hdvideo.playvideo.models.FolderList;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.zenlavex.hdvideo.playvideo.utils.VideoListHolder;

import java.util.ArrayList;

/**
 * Opens a list row once the ad before it is done, by mode: 1 the folder at position (its video
 * list), 2 the video at position (the player, over the folder's videos less the ad rows).
 */
public final class OpenItemAction implements AdCompletionCallback {
    public final StatusBarActivity activity;
    public final int position;
    public final int mode;

    public OpenItemAction(StatusBarActivity activity, int position, int mode) {
        this.activity = activity;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onComplete() {
        // Only mode 1 opens a folder. Every other mode takes the video path, and the activity must
        // be a FolderVideoListActivity there.
        if (mode == 1) {
            FolderList folder = (FolderList) ((FolderListActivity) activity).folders.get(position);
            Intent intent = new Intent(activity, FolderVideoListActivity.class);
            intent.putExtra("BUCKET_ID", folder.fBucketId);
            intent.putExtra("BUCKET_NAME", folder.fBucketName);
            activity.startActivity(intent);
            return;
        }
        // Ad rows are dropped and the tapped position is converted into the filtered list. For
        // rows [v0, ad, v1, v2] with position 3, two non-ad rows come before it, so index is 2,
        // which is v2 in [v0, v1, v2].
        ArrayList<VideoList> videos = new ArrayList<>();
        int index = 0;
        ArrayList rows = ((FolderVideoListActivity) activity).videos;
        for (int row = 0; row < rows.size(); row++) {
            VideoList video = (VideoList) rows.get(row);
            if (!video.isNativeAd()) {
                if (row < position) {
                    index++;
                }
                videos.add(video);
            }
        }
        // The list is handed over through a static field rather than the intent; only the start
        // index goes as an extra.
        VideoListHolder.videos = videos;
        Intent intent = new Intent(activity, ActivityScreenExoPlayer.class);
        intent.putExtra("vdoPosition", index);
        activity.startActivity(intent);
    }
}
