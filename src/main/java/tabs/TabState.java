/*
 * Shows one renderer's track groups in a TrackSelectionView and stores the user's choice in plain
 * fields. onCreateView turns the mapped track info and the stored SelectionOverride list into the
 * view's group list and override map. The view then calls onTrackSelectionChanged, which turns its
 * map back into SelectionOverride entries by group index. The public fields must be set before
 * onCreateView runs, because it reads them without null checks.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the track selection dialog: lists one renderer's tracks and keeps the user's choice
 * (disabled flag and overrides) until the dialog's OK applies it.
 */
public final class TabState extends Fragment implements TrackSelectionView.TrackSelectionListener {
    /**
     * Gives the renderer's track groups, the support for each track and the adaptive support; both
     * methods read it.
     */
    public MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public boolean isDisabled;
    /**
     * Each entry names a group by its index in this renderer's TrackGroupArray, plus the chosen
     * track indices; each selection change replaces the whole list.
     */
    public List<SelectionOverride> overrides;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        List<Tracks.Group> groups = new ArrayList<>();
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup group = trackGroups.get(g);
            int[] support = new int[group.length];
            for (int t = 0; t < group.length; t++) {
                support[t] = mappedTrackInfo.getTrackSupport(rendererIndex, g, t);
            }
            // A group counts as adaptive when the renderer can switch between its tracks; the
            // false argument leaves out tracks that exceed the renderer's capabilities.
            boolean adaptive = mappedTrackInfo.getAdaptiveSupport(rendererIndex, g, false)
                    != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
            // The selected flags are all false; the current choice reaches the view through the
            // override map instead.
            groups.add(new Tracks.Group(group, adaptive, support, new boolean[group.length]));
        }
        Map<TrackGroup, TrackSelectionOverride> selected = new HashMap<>();
        // The map is keyed by TrackGroup, so when two overrides name the same group index, only
        // the later one is kept.
        for (SelectionOverride override : overrides) {
            TrackGroup group = trackGroups.get(override.groupIndex);
            selected.put(group, new TrackSelectionOverride(group, Ints.asList(override.tracks)));
        }
        TrackSelectionView view = new TrackSelectionView(requireContext());
        view.setShowDisableOption(true);
        view.setAllowAdaptiveSelections(allowAdaptiveSelections);
        view.setAllowMultipleOverrides(allowMultipleOverrides);
        // The null comparator leaves tracks unsorted; this fragment listens for changes.
        view.init(groups, isDisabled, selected, null, this);
        return view;
    }

    @Override
    public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
        this.isDisabled = isDisabled;
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        List<SelectionOverride> chosen = new ArrayList<>();
        for (TrackSelectionOverride override : overrides.values()) {
            // indexOf maps the view's TrackGroup back to its position in this renderer's array,
            // the form SelectionOverride uses.
            chosen.add(new SelectionOverride(trackGroups.indexOf(override.mediaTrackGroup), Ints.toArray(override.trackIndices)));
        }
        this.overrides = chosen;
    }
}
