package android.support.v4.media;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_folder_video_list; {@code a} is its root. */
public final class d_2 {
    public final RelativeLayout a;

    public d_2(RelativeLayout root, ImageView ivBack, LinearLayout llAdsContainer, LinearLayout llTitlebar,
            ProgressBar progress, RelativeLayout rlLoading, RecyclerView rvVideoList, TextView tvTitle) {
        this.a = root;
    }
}
