/*
 * Data-binding base for a video grid cell that keeps the thumbnail, root layout and three text
 * views given to its constructor, plus the thumbnail URL and video model a subclass renders.
 * setThumbnailUrl is abstract so the subclass can store the URL and schedule the image reload
 * itself.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlavex.hdvideo.playvideo.models.VideoList;

public abstract class AbstractVideoGridItemBinding extends ViewDataBinding {
    public final RoundedImageView thumbnail;
    public final RelativeLayout rootLayout;
    public final TextView durationView;
    public final TextView titleView;
    public final TextView resolutionView;
    public String thumbUrl;
    public VideoList video;

    public AbstractVideoGridItemBinding(View view, RoundedImageView thumbnail, RelativeLayout rootLayout, TextView durationView, TextView titleView, TextView resolutionView) {
        super(view);
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
        this.durationView = durationView;
        this.titleView = titleView;
        this.resolutionView = resolutionView;
    }

    public abstract void setThumbnailUrl(String url);
}
