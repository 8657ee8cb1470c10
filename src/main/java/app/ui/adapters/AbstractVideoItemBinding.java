/*
 * Data-binding base for a video list row, like the grid cell base but with an extra size text
 * view. It keeps the views handed to its constructor, plus the thumbnail URL and video model a
 * subclass renders. setThumbnailUrl is abstract so the subclass can store the URL and schedule the
 * reload.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

public abstract class AbstractVideoItemBinding extends ViewDataBinding {
    public final RoundedImageView thumbnail;
    public final RelativeLayout rootLayout;
    public final TextView durationView;
    public final TextView sizeView;
    public final TextView titleView;
    public final TextView resolutionView;
    public String thumbUrl;
    public VideoList video;

    public AbstractVideoItemBinding(View view, RoundedImageView thumbnail, RelativeLayout rootLayout, TextView durationView, TextView sizeView, TextView titleView, TextView resolutionView) {
        super(view);
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
        this.durationView = durationView;
        this.sizeView = sizeView;
        this.titleView = titleView;
        this.resolutionView = resolutionView;
    }

    public abstract void setThumbnailUrl(String url);
}
