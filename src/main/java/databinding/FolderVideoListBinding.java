/*
 * Keeps only the root of the inflated folder video list layout. Every other view passed to the
 * constructor is discarded, so callers must reach child views through root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_folder_video_list; {@code root} is its root. */
public final class FolderVideoListBinding {
    public final RelativeLayout root;

    public FolderVideoListBinding(RelativeLayout root, ImageView ivBack, LinearLayout llAdsContainer, LinearLayout llTitlebar,
            ProgressBar progress, RelativeLayout rlLoading, RecyclerView rvVideoList, TextView tvTitle) {
        this.root = root;
    }
}
