/*
 * Shows a list of VideoList items in a RecyclerView, where each item is either a native ad slot or
 * a video row. Positions serve as both stable ids and view types, so onCreateViewHolder reads the
 * item at the viewType index to pick a layout, and onBindViewHolder repeats the same check before
 * casting the holder. An ad holder gets a native ad shown in its card, sized by a stored
 * preference. A video holder gets the item bound to it along with a click listener that opens it.
 */
package app.video.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdDisplayManager;
import base.BasePlayerActivity;
import app.bindings.ContainerBinding;
import app.ui.adapters.AbstractVideoGridItemBinding;
import app.ui.adapters.VideoGridItemBinding;

import com.google.android.gms.internal.ads.AppPrefs;
import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final FolderVideoListView host;
    public final ArrayList boundPositions;

    public VideoListAdapter(FolderVideoListActivity context, ArrayList items, FolderVideoListActivity host) {
        this.boundPositions = new ArrayList();
        this.context = context;
        this.items = items;
        this.host = host;
        // Stable ids come from getItemId, which returns the position itself, so an id follows its
        // position rather than its item when the list changes.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the position itself, so onCreateViewHolder can look the item up by
        // viewType and each position gets its own holder type.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Relies on viewType being a position, as returned by getItemViewType.
        if (((VideoList) items.get(viewType)).isNativeAd()) {
            // attachToRoot is false so that the RecyclerView adds the inflated view itself.
            View adView = LayoutInflater.from(context).inflate(R.layout.ads_adapter_native_container, parent, false);
            if (adView == null) {
                throw new NullPointerException("rootView");
            }
            CardView cardView = (CardView) adView;
            // The inflated CardView is passed as the binding's root, which NativeAdViewHolder then
            // searches for cardLayout.
            ContainerBinding binding = new ContainerBinding(25, cardView, cardView);
            return new NativeAdViewHolder(this, binding);
        } else {
            // Video rows are inflated through data binding with the parent's context, from the
            // row_view_video_list layout.
            AbstractVideoGridItemBinding binding = (AbstractVideoGridItemBinding) androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.row_view_video_list, parent);
            return new VideoViewHolder(this, binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must agree with the choice in onCreateViewHolder for the same position, or the holder
        // cast below throws.
        if (((VideoList) items.get(position)).isNativeAd()) {
            NativeAdViewHolder adsViewHolder = (NativeAdViewHolder) holder;
            // The key_native_list_large preference is read with false as its default when unset
            // and is passed on as the size flag for the native ad.
            boolean listLargeAd = AppPrefs.readBoolean(adsViewHolder.adapter.context, "key_native_list_large", false);
            // The adapter's context is cast to BasePlayerActivity, so the adapter has to be built
            // with an activity of that type.
            AdDisplayManager.showNativeWithFallback((BasePlayerActivity) adsViewHolder.adapter.context, adsViewHolder.cardView, listLargeAd);
        } else {
            VideoList videoList = (VideoList) items.get(position);
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            VideoGridItemBinding binding = (VideoGridItemBinding) videoHolder.binding;
            binding.video = videoList;
            // Bit 2 is set in dirtyFlags under the binding's lock, so the following rebind treats
            // the newly assigned video as changed.
            synchronized (binding) {
                binding.dirtyFlags |= 2L;
            }
            binding.notifyPropertyChanged();
            binding.requestRebind();
            // executePendingBindings applies the new video right away instead of on the next
            // frame, so the row is filled in before the thumbnail and the listener are set.
            videoHolder.binding.executePendingBindings();
            videoHolder.binding.setThumbnailUrl(videoList.getvData());
            // A new listener is created on every bind and captures this position, so it opens the
            // item shown at the time of binding.
            videoHolder.binding.rootLayout.setOnClickListener(new VideoClickListener(videoHolder, videoList, position));
            boundPositions.clear();
        }
    }

}
