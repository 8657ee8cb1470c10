/*
 * Backs a pager of track tabs. Each page's fragment is taken by position from a SparseArray, and
 * its title from a parallel list of track types. Because valueAt walks the SparseArray in
 * ascending key order, titleTypes has to list its types in that same order and hold at least as
 * many entries as there are fragments.
 */
package app.video.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.exoplayer2.C;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import java.util.ArrayList;

public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final SparseArray tabSparseArray;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ArrayList titleTypes;

    public TrackPagerAdapter(
            FragmentManager fragmentManager,
            Context context,
            SparseArray tabSparseArray,
            ArrayList titleTypes) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page currently shown reach the
        // resumed state, while the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        // Only the application context is kept, which is all that getPageTitle needs in order to
        // read string resources.
        this.context = context.getApplicationContext();
        this.tabSparseArray = tabSparseArray;
        this.titleTypes = titleTypes;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.tabSparseArray.valueAt(position);
    }

    @Override
    public final int getCount() {
        return this.tabSparseArray.size();
    }

    @Override
    public final String getPageTitle(int position) {
        int titleType = (Integer) this.titleTypes.get(position);
        Resources resources;
        int titleRes;
        // Only the audio, video and text track types have titles; any other value throws
        // IllegalArgumentException.
        if (titleType != C.TRACK_TYPE_AUDIO) {
            if (titleType != C.TRACK_TYPE_VIDEO) {
                if (titleType != C.TRACK_TYPE_TEXT) {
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
}
