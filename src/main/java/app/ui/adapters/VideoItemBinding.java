/*
 * Fills a video list row: it loads the thumbnail and sets duration, title, a resolution-and-size
 * line and a folder line built from the video's getSpace text and bucket name. The constructor
 * collects nine view slots, marks the row dirty with 4 and requests a rebind; setThumbnailUrl
 * stores the URL and sets bit 1. executeBindings takes and clears the flags under the lock, tests
 * mask 5 for the image and mask 6 for the text, and replaces each null field with the space
 * string.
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

public final class VideoItemBinding extends AbstractVideoItemBinding {
    /**
     * Slots 6 to 8 are found by id; the root layout handed to the base class comes from slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_main_lay, 6);
        sViewsWithIds.put(R.id.rl_thumb_lay, 7);
        sViewsWithIds.put(R.id.ll_details, 8);
    }

    public VideoItemBinding(View view) {
        this(view, bind(view));
    }

    private VideoItemBinding(View view, Object[] views) {
        // Argument order: thumbnail 1, root 6, duration 2, size 5, title 3, resolution 4.
        super(view, (RoundedImageView) views[1], (RelativeLayout) views[6], (TextView) views[2], (TextView) views[5], (TextView) views[3], (TextView) views[4]);
        LinearLayout detailsLayout = (LinearLayout) views[8];
        RelativeLayout thumbLayout = (RelativeLayout) views[7];
        // Clears the binding tags mapBindings used to find each bound view.
        this.thumbnail.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        this.durationView.setTag(null);
        this.sizeView.setTag(null);
        this.titleView.setTag(null);
        this.resolutionView.setTag(null);
        // Keeps the binding reachable from its root view under the dataBinding tag key.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 sits outside both masks used in executeBindings(), 5 and 6 (4 & 5 = 4 and 4 & 6 = 4), so the
            // first pass refreshes both the thumbnail and the text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private static Object[] bind(View view) {
        SparseIntArray ids = sViewsWithIds;
        // Nine slots cover indices 0 to 8.
        Object[] views = new Object[9];
        mapBindings(view, views, ids, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String bucketName;
        String title;
        String resolution;
        String durationText;
        int durationMissing;
        String size;
        int bucketMissing;
        int sizeMissing;
        String folderText;
        int titleMissing;
        String duration;
        int resolutionMissing;
        String spaceWithBucket;
        // Taking and clearing under the lock keeps a flag set after this point for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String url = this.thumbUrl;
        VideoList videoList = this.video;
        String space = null;
        String resolutionText = null;
        // Only bit 2 or 4 leads here; a URL-only change skips all text work.
        if ((flags & 6) != 0) {
            if (videoList != null) {
                title = videoList.vTitle;
                resolution = videoList.vResolution;
                duration = videoList.vDuration;
                bucketName = videoList.vBucketName;
                size = videoList.vSize;
                // getSpace is called only for a non-null video, so with no video space stays null
                // and the folder line ends up null.
                space = videoList.getSpace();
            } else {
                size = null;
                bucketName = null;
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
            if (bucketName == null) {
                bucketMissing = 1;
            } else {
                bucketMissing = 0;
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
                    flags |= 4096;
                } else {
                    flags |= 2048;
                }
            }
            if ((flags & 6) != 0) {
                if (bucketMissing != 0) {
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
            // With getSpace returning S and the space string P, this makes S + P; the bucket and
            // another P are appended below.
            if (space != null) {
                space = space.concat(this.sizeView.getResources().getString(R.string.space));
            }
        } else {
            size = null;
            sizeMissing = 0;
            title = null;
            duration = null;
            durationMissing = 0;
            titleMissing = 0;
            bucketMissing = 0;
            bucketName = null;
            resolution = null;
            resolutionMissing = 0;
        }
        if ((flags & 6) != 0) {
            if (resolutionMissing != 0) {
                resolution = this.resolutionView.getResources().getString(R.string.space);
            }
            if (titleMissing != 0) {
                title = this.titleView.getResources().getString(R.string.space);
            }
            if (sizeMissing != 0) {
                size = this.resolutionView.getResources().getString(R.string.space);
            }
            if (bucketMissing != 0) {
                // A null bucket becomes P, so a row with getSpace S and no bucket shows S + P + P
                // + P.
                bucketName = this.sizeView.getResources().getString(R.string.space);
            }
            if (durationMissing != 0) {
                duration = this.durationView.getResources().getString(R.string.space);
            }
            // res_size takes resolution then size; either one, if missing, is passed as the space
            // string.
            resolutionText = this.resolutionView.getResources().getString(R.string.res_size, resolution, size);
            if (space != null) {
                // Each concat step is skipped when the previous result is null, so a null space
                // carries through to a null folderText.
                spaceWithBucket = space.concat(bucketName);
            } else {
                spaceWithBucket = null;
            }
            if (spaceWithBucket != null) {
                folderText = spaceWithBucket.concat(this.sizeView.getResources().getString(R.string.space));
            } else {
                folderText = null;
            }
            durationText = duration;
        } else {
            folderText = null;
            durationText = null;
        }
        if ((flags & 5) != 0) {
            // Mask 5 matches bit 1 from setThumbnailUrl or bit 4 from construction; url may be
            // null if no URL was set.
            VideoList.loadImage(this.thumbnail, url);
        }
        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, durationText);
            // The size view shows the folder line; the size itself appears inside the resolution
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, folderText);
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
        notifyPropertyChanged();
        // The rebind touches only the thumbnail, since bit 1 matches mask 5 but not mask 6.
        requestRebind();
    }
}
