package app.video.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.AbstractVideoItemBinding;
import adapter.PlaylistAdapter;

/**
 * Holds the VideoItemAdapter and item binding; the binding's root view becomes the item view.
 */
public final class AdCardViewHolder extends RecyclerView.ViewHolder {
    public final AbstractVideoItemBinding binding;
    public final PlaylistAdapter ad;

    public AdCardViewHolder(PlaylistAdapter nativeAd, AbstractVideoItemBinding binding) {
        super(binding.root);
        this.ad = nativeAd;
        this.binding = binding;
    }
}
