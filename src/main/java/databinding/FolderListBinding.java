/*
 * Keeps two views of the inflated folder-list layout. The constructor accepts every view of the
 * layout but stores only the root and the recycler view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_folder_list, whose root also carries the id rl_parent. */
public final class FolderListBinding {
    public final RelativeLayout root;
    /**
     * The only child view a caller can reach through this binding.
     */
    public final RecyclerView rvFolderList;

    public FolderListBinding(RelativeLayout root, ImageView ivBack, ImageView ivNotification,
            LinearLayout llAdsContainer, LinearLayout llTitlebar, ProgressBar progress, ProgressBar progressLoader,
            RelativeLayout rlEmptyLay, RelativeLayout rlLoading, RelativeLayout rlParent, RecyclerView rvFolderList,
            TextView tvTitle) {
        this.root = root;
        this.rvFolderList = rvFolderList;
    }
}
