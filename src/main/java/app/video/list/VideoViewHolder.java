package app.video.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AbstractVideoGridItemBinding;

/**
 * Holds the video list adapter and grid item binding; the binding's root view becomes the item view.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final AbstractVideoGridItemBinding binding;
    public final VideoListAdapter adapter;

    public VideoViewHolder(VideoListAdapter adapter, AbstractVideoGridItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
