package app.video.list;

import androidx.recyclerview.widget.RecyclerView;

import app.folders.FolderListAdapter;
import app.ui.adapters.AbstractFolderItemBinding;

/**
 * Holds the folder adapter and item binding; the binding's root view becomes the item view.
 */
public final class FolderItemViewHolder extends RecyclerView.ViewHolder {
    public final AbstractFolderItemBinding binding;
    public final FolderListAdapter presenter;

    public FolderItemViewHolder(FolderListAdapter presenter, AbstractFolderItemBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
