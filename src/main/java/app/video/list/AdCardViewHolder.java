package app.video.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AbstractVideoItemBinding;
import adapter.PlaylistAdapter;

/**
 * Holds the PlaylistAdapter and item binding; the binding's root view becomes the item view.
 */
public final class AdCardViewHolder extends RecyclerView.ViewHolder {
    public final AbstractVideoItemBinding binding;
    public final PlaylistAdapter adapter;

    public AdCardViewHolder(PlaylistAdapter adapter, AbstractVideoItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
