/*
 * Backs a RecyclerView of folders in which some entries are ad slots: items flagged isNativeAd get
 * view type 1, all others 0. Ad rows inflate a card container, and binding one draws a native ad
 * into it, sized by a stored preference. Folder rows use a data binding: binding sets the folder,
 * marks it dirty and runs the bindings at once, then attaches a click listener. The public items
 * list must hold only FolderList objects.
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdDisplayManager;
import app.bindings.ContainerBinding;
import app.ui.adapters.AbstractFolderItemBinding;
import app.ui.adapters.FolderItemBinding;
import app.video.list.FolderClickListener;
import app.video.list.FolderItemViewHolder;
import app.video.list.FolderViewHolder;

import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.zenlavex.hdvideo.playvideo.models.FolderList;

import java.util.ArrayList;

import videolist.FolderListView;

/** The folder list: folder rows, and native-ad rows for the items marked isNativeAd. */
public final class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FolderListActivity context;
    public final FolderListView listener;
    public ArrayList items = new ArrayList();

    public FolderListAdapter(FolderListActivity context, FolderListView listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An element that is not a FolderList throws ClassCastException here; the value 1 must
        // match the ad branch in onCreateViewHolder.
        return ((FolderList) items.get(position)).isNativeAd ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            CardView cardView = (CardView) inflater.inflate(R.layout.ads_adapter_native_container, parent, false);
            // The same card is passed as both root and cardLayout; 25 is stored as the binding's
            // kind.
            return new FolderViewHolder(this, new ContainerBinding(25, cardView, cardView));
        }
        return new FolderItemViewHolder(this,
                (AbstractFolderItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_view_folder_list, parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderList folder = (FolderList) items.get(position);
        if (folder.isNativeAd) {
            // Falls back to false, the smaller layout, when the preference was never written.
            boolean large = AppPrefs.readBoolean(context, "key_native_list_large", false);
            AdDisplayManager.showNativeWithFallback(context, ((FolderViewHolder) holder).cardView, large);
            return;
        }
        FolderItemViewHolder folderHolder = (FolderItemViewHolder) holder;
        FolderItemBinding binding = (FolderItemBinding) folderHolder.binding;
        binding.folder = folder;
        // Bit 1 is the folder variable's dirty bit.
        synchronized (binding) {
            // Set under the binding's own lock before the rebind calls, so the pending bindings
            // treat the folder as changed.
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged();
        binding.requestRebind();
        // Runs the bindings now instead of on the next frame, so the row shows this folder as soon
        // as it is bound.
        binding.executePendingBindings();
        // A new listener on each bind captures the holder, the folder and the position as it was
        // at bind time.
        binding.rootLayout.setOnClickListener(new FolderClickListener(folderHolder, folder, position));
    }
}
