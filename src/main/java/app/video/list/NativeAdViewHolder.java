/*
 * Wraps a ContainerBinding whose root must be a CardView: that root becomes the item view, and the
 * view with id cardLayout is kept together with the owning VideoListAdapter.
 */
package app.video.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ContainerBinding;

import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final VideoListAdapter adapter;

    public NativeAdViewHolder(VideoListAdapter adapter, ContainerBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        // findViewById searches the root and its descendants and returns null when no cardLayout
        // view exists.
        this.cardView = (CardView) ((CardView) binding.root).findViewById(R.id.cardLayout);
    }
}
