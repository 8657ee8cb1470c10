/*
 * Fills a folder row's name and count texts from the bound folder model. The constructor collects
 * child views through mapBindings into a four-slot array, marks the row dirty and requests a
 * rebind. executeBindings then takes and clears the dirty flags under the object lock and swaps
 * null fields for the space string. It writes both texts only when bit 1 or 2 of the flags is set.
 */
package app.ui.adapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavex.hdvideo.playvideo.models.FolderList;
import com.videotool.allvideoplayer.hdvideoplayer.R;

public final class FolderItemBinding extends AbstractFolderItemBinding {
    /**
     * Maps the thumbnail view's id to slot 3; mapBindings finds slots 0 to 2 from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final TextView folderNameView;
    public final TextView folderSizeView;

    static {
        sViewsWithIds.put(R.id.iv_folder_thumb, 3);
    }

    public FolderItemBinding(View view) {
        this(view, bind(view));
    }

    private FolderItemBinding(View view, Object[] views) {
        super(view, (RelativeLayout) views[0]);
        ImageView folderThumb = (ImageView) views[3];
        this.folderNameView = (TextView) views[1];
        this.folderNameView.setTag(null);
        this.folderSizeView = (TextView) views[2];
        this.folderSizeView.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 falls within the mask 3 tested in executeBindings, so the first pass writes both
            // texts even if folder is still null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private static Object[] bind(View view) {
        SparseIntArray ids = sViewsWithIds;
        Object[] views = new Object[4];
        mapBindings(view, views, ids, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String bucketName;
        String count;
        int nameMissing;
        String countText;
        int countMissing;
        String sizeText;
        // Reading and clearing under the same lock means a flag set after this point is kept for
        // the next pass instead of being cleared unseen.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderList folderList = this.folder;
        String nameText = null;
        if ((flags & 3) != 0) {
            if (folderList != null) {
                bucketName = folderList.fBucketName;
                count = folderList.fCount;
            } else {
                count = null;
                bucketName = null;
            }
            if (bucketName == null) {
                nameMissing = 1;
            } else {
                nameMissing = 0;
            }
            if (count == null) {
                countMissing = 1;
            } else {
                countMissing = 0;
            }
            if ((flags & 3) != 0) {
                if (nameMissing != 0) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if ((flags & 3) != 0) {
                if (countMissing != 0) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            countText = count;
        } else {
            countText = null;
            bucketName = null;
            countMissing = 0;
            nameMissing = 0;
        }
        if ((flags & 3) != 0) {
            // A missing name or count becomes the space string. For example, a count of "12" is
            // passed as-is as the argument of folder_size, while a null count passes the space
            // string instead.
            if (nameMissing != 0) {
                bucketName = this.folderNameView.getResources().getString(R.string.space);
            }
            if (countMissing != 0) {
                countText = this.folderSizeView.getResources().getString(R.string.space);
            }
            sizeText = this.folderSizeView.getResources().getString(R.string.folder_size, countText);
            nameText = bucketName;
        } else {
            sizeText = null;
        }
        if ((flags & 3) != 0) {
            // Both views are updated together, so with neither bit 1 nor bit 2 set the texts keep
            // their current values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameView, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderSizeView, sizeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the 2 from construction before the first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
