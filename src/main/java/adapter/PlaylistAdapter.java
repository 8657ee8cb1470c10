/*
 * Binds the player's playlist rows from a list of videos. Each row is inflated through
 * DataBindingUtil into an AbstractVideoItemBinding and held by an AdCardViewHolder. On bind, the
 * video and thumbnail go into a VideoItemBinding, and the row at currentPosition gets its own
 * background. A tap reports the row's position to the PlaybackCallback.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AbstractVideoItemBinding;
import app.ui.adapters.VideoItemBinding;
import app.video.list.AdCardViewHolder;

import callback.PlaybackCallback;

import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

import java.util.List;

/** The player's playlist: one row per video, the playing one marked; a tap plays that row. */
public final class PlaylistAdapter extends RecyclerView.Adapter<AdCardViewHolder> {
    public final Context context;
    public final List<VideoList> videos;
    /**
     * This field is final, so the highlighted row can only change by building a new adapter.
     */
    public final int currentPosition;
    public final PlaybackCallback callback;

    public PlaylistAdapter(Context context, List<VideoList> videos, int currentPosition, PlaybackCallback callback) {
        this.context = context;
        this.videos = videos;
        this.currentPosition = currentPosition;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public AdCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractVideoItemBinding binding = (AbstractVideoItemBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_view_exo_play_list, parent);
        return new AdCardViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(AdCardViewHolder holder, int position) {
        VideoItemBinding binding = (VideoItemBinding) holder.binding;
        binding.video = videos.get(position);
        synchronized (binding) {
            // Bit 2 of the dirty flags is set under the binding's lock before requestRebind. That
            // call runs executeBindings at once when hasPendingBindings reports a change.
            binding.dirtyFlags |= 2L;
        }
        binding.requestRebind();
        binding.setThumbnailUrl(videos.get(position).getvData());
        // Every row sets its background, not just the current one, because recycled holders would
        // otherwise keep a stale highlight.
        binding.rootLayout.setBackgroundResource(position == currentPosition ? R.color.playlist_current : R.color.white);
        // The position is read when the tap happens, not when the row is bound, so rows moved
        // since binding still play the right video. It is -1 (NO_POSITION) while a row is being
        // removed.
        binding.rootLayout.setOnClickListener(view -> callback.playItem(holder.getBindingAdapterPosition()));
    }
}
