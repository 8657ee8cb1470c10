/*
 * Handles a tap on a video row by passing the hosting FolderVideoListActivity and an
 * OpenItemAction for the stored position to AdDisplayManager.showExitAd. The video passed to the
 * constructor is not kept.
 */
package app.video.list;

import android.view.View;

import app.actions.OpenItemAction;
import app.ads.AdDisplayManager;

import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

public final class VideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoViewHolder holder;

    public VideoClickListener(VideoViewHolder holder, VideoList video, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs the adapter's host to be a FolderVideoListActivity; any other type throws
        // ClassCastException.
        FolderVideoListActivity context = (FolderVideoListActivity) holder.adapter.host;
        AdDisplayManager.showExitAd(context, new OpenItemAction(context, position, 2));
    }
}
