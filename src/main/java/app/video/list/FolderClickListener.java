/*
 * Handles a tap on a folder row by passing the hosting FolderListActivity and an OpenItemAction
 * for the stored position to AdDisplayManager.showExitAd. The folder passed to the constructor is
 * not kept.
 */
package app.video.list;

import android.view.View;

import app.actions.OpenItemAction;
import app.ads.AdDisplayManager;

import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.zenlavex.hdvideo.playvideo.models.FolderList;

public final class FolderClickListener implements View.OnClickListener {
    public final int position;
    public final FolderItemViewHolder holder;

    public FolderClickListener(FolderItemViewHolder holder, FolderList folder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs the presenter's listener to be a FolderListActivity; any other type
        // throws ClassCastException.
        FolderListActivity activity = (FolderListActivity) holder.presenter.listener;
        AdDisplayManager.showExitAd(activity, new OpenItemAction(activity, position, 1));
    }
}
