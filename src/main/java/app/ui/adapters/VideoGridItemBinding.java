/*
 * Fills a video grid cell: it loads the thumbnail from a URL and sets duration, title and a
 * resolution-and-size line from the bound video. The constructor collects ten view slots, sets the
 * dirty flags to 4 and requests a rebind, while setThumbnailUrl stores the URL and sets bit 1.
 * executeBindings takes and clears the flags under the lock. It then tests mask 5 (bits 1 and 4)
 * for the image and mask 6 (bits 2 and 4) for the text, so bit 4 refreshes both and bit 1 alone
 * touches only the image.
 */
package app.ui.adapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class VideoGridItemBinding extends AbstractVideoGridItemBinding {
    /**
     * Slots 5 to 9 hold layout views found by id; slots 0 to 4 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_main, 5);
        sViewsWithIds.put(R.id.rl_box_lay, 6);
        sViewsWithIds.put(R.id.rl_thumb_lay, 7);
        sViewsWithIds.put(R.id.tv_new_label, 8);
        sViewsWithIds.put(R.id.ll_details, 9);
    }

    public VideoGridItemBinding(View view) {
        this(view, bind(view));
    }

    private VideoGridItemBinding(View view, Object[] views) {
        // Slot order for the base constructor: thumbnail 1, root 0, duration 2, title 3,
        // resolution 4.
        super(view, (RoundedImageView) views[1], (RelativeLayout) views[0], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
        LinearLayout detailsLayout = (LinearLayout) views[9];
        RelativeLayout boxLayout = (RelativeLayout) views[6];
        RelativeLayout mainLayout = (RelativeLayout) views[5];
        RelativeLayout thumbLayout = (RelativeLayout) views[7];
        TextView newLabel = (TextView) views[8];
        this.thumbnail.setTag(null);
        this.rootLayout.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        this.resolutionView.setTag(null);
        // Keeps the binding reachable from its root view under the dataBinding tag key.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 matches both 5 and 6 when masked, so the first pass loads the image and writes all
            // three texts.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private static Object[] bind(View view) {
        SparseIntArray ids = sViewsWithIds;
        Object[] views = new Object[10];
        mapBindings(view, views, ids, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        String resolution;
        String size;
        int titleMissing;
        String duration;
        int resolutionMissing;
        int durationMissing;
        int sizeMissing;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are copied to locals after the flags are taken, so the rest of the pass
        // works from one snapshot.
        String url = this.thumbUrl;
        VideoList videoList = this.video;
        String durationText = null;
        String resolutionText = null;
        // With only bit 1 set, this block and the text writes below are skipped and the text views
        // keep their values.
        if ((flags & 6) != 0) {
            // A null video is handled as if every field were null, giving fallback texts.
            if (videoList != null) {
                title = videoList.vTitle;
                resolution = videoList.vResolution;
                duration = videoList.vDuration;
                size = videoList.vSize;
            } else {
                size = null;
                title = null;
                resolution = null;
                duration = null;
            }
            if (title == null) {
                titleMissing = 1;
            } else {
                titleMissing = 0;
            }
            if (resolution == null) {
                resolutionMissing = 1;
            } else {
                resolutionMissing = 0;
            }
            if (duration == null) {
                durationMissing = 1;
            } else {
                durationMissing = 0;
            }
            if (size == null) {
                sizeMissing = 1;
            } else {
                sizeMissing = 0;
            }
            if ((flags & 6) != 0) {
                if (titleMissing != 0) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            if ((flags & 6) != 0) {
                if (resolutionMissing != 0) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            if ((flags & 6) != 0) {
                if (durationMissing != 0) {
                    flags |= 1024;
                } else {
                    flags |= 512;
                }
            }
            if ((flags & 6) != 0) {
                if (sizeMissing != 0) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
        } else {
            duration = null;
            size = null;
            title = null;
            resolution = null;
            sizeMissing = 0;
            titleMissing = 0;
            durationMissing = 0;
            resolutionMissing = 0;
        }
        if ((flags & 6) != 0) {
            if (resolutionMissing != 0) {
                // Each null field becomes the space string before formatting.
                resolution = this.resolutionView.getResources().getString(R.string.space);
            }
            if (titleMissing != 0) {
                title = this.titleView.getResources().getString(R.string.space);
            }
            if (sizeMissing != 0) {
                size = this.resolutionView.getResources().getString(R.string.space);
            }
            if (durationMissing != 0) {
                duration = this.durationView.getResources().getString(R.string.space);
            }
            // res_size takes resolution then size as arguments; with resolution "1920x1080" and a
            // null size, the second argument is the space string.
            resolutionText = this.resolutionView.getResources().getString(R.string.res_size, resolution, size);
            durationText = duration;
        }
        if ((flags & 5) != 0) {
            // url is whatever setThumbnailUrl last stored, or null if it was never called.
            VideoList.loadImage(this.thumbnail, url);
        }
        if ((flags & 6) != 0) {
            // With bit 2 or 4 set, all three views are overwritten, even when they only get
            // fallback text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resolutionView, resolutionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the 4 from construction.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setThumbnailUrl(String url) {
        // The URL is stored before bit 1 is set under the lock, so a pass that takes bit 1 reads
        // this URL.
        this.thumbUrl = url;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The rebind reloads only the thumbnail, since 1 & 5 = 1 but 1 & 6 = 0.
        notifyPropertyChanged();
        requestRebind();
    }
}
