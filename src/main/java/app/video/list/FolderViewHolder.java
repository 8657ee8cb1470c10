/*
 * Wraps a ContainerBinding whose root must be a CardView: that root becomes the item view, and the
 * view with id cardLayout is kept alongside the folder adapter.
 */
package app.video.list;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ContainerBinding;
import app.folders.FolderListAdapter;

import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final FolderListAdapter presenter;

    public FolderViewHolder(FolderListAdapter presenter, ContainerBinding binding) {
        super((CardView) binding.root);
        this.presenter = presenter;
        // findViewById searches the root and its descendants and returns null when no cardLayout
        // view exists.
        this.cardView = (CardView) ((CardView) binding.root).findViewById(R.id.cardLayout);
    }
}
