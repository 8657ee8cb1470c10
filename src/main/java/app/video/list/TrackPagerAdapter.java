package app.video.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import java.util.ArrayList;

/**
 * Pager adapter with one page per tabSparseArray entry; titleTypes supplies each page's title type
 * by position.
 */
public final class TrackPagerAdapter extends androidx.viewpager.widget.a_2 {
    public final SparseArray tabSparseArray;
    public final Context context;
    public final u0_2 fragmentManager;
    public final ArrayList titleTypes;
    public androidx.fragment.app.a_2 currentTransaction;
    public Fragment currentPrimaryItem;
    public boolean dirty;

    public TrackPagerAdapter(
            u0_2 fragmentManager,
            Context context,
            SparseArray tabSparseArray,
            ArrayList titleTypes) {
        super();
        this.currentTransaction = null;
        this.currentPrimaryItem = null;
        this.fragmentManager = fragmentManager;
        // The application context is kept so the adapter never holds the activity passed in.
        this.context = context.getApplicationContext();
        this.tabSparseArray = tabSparseArray;
        this.titleTypes = titleTypes;
    }

    @Override
    public final void a(Fragment fragment) {
        // The transaction is created on first use and reused while currentTransaction stays set.
        if (this.currentTransaction == null) {
            u0_2 manager = this.fragmentManager;
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }

        this.currentTransaction.f(fragment);
        // Clears the primary reference when that same fragment is passed here.
        if (fragment.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final int b() {
        return this.tabSparseArray.size();
    }

    @Override
    public final String c(int position) {
        // Types 1, 2 and 3 map to the audio, video and text titles; any other value throws
        // IllegalArgumentException.
        int titleType = (Integer) this.titleTypes.get(position);
        Resources resources;
        int titleRes;
        if (titleType != 1) {
            if (titleType != 2) {
                if (titleType != 3) {
                    throw new IllegalArgumentException();
                }
                resources = this.context.getResources();
                titleRes = R.string.exo_track_selection_title_text;
            } else {
                resources = this.context.getResources();
                titleRes = R.string.exo_track_selection_title_video;
            }
        } else {
            resources = this.context.getResources();
            titleRes = R.string.exo_track_selection_title_audio;
        }

        return resources.getString(titleRes);
    }

    @Override
    public final void e(ViewGroup container) {
        // The container needs an id other than -1 (View.NO_ID), else this throws.
        if (container.getId() != -1) {
            return;
        }

        throw new IllegalStateException(
                "ViewPager with adapter " + this + " requires a view id");
    }
}
