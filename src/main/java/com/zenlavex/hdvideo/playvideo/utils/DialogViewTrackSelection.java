package com.zenlavex.hdvideo.playvideo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.video.list.TrackPagerAdapter;

import com.videotool.allvideoplayer.hdvideoplayer.R;

import androidx.appcompat.app.AppCompatDialog;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;

import tabs.TabState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Shows one tab per renderer that has at least one track group of a supported type. Edits stay in
 * each tab's TabState and reach the player only when OK runs onClickListener.
 */
public final class DialogViewTrackSelection extends DialogFragment {
    private static final String TAG = "TrackSelectionDialog";

    private int titleId;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Keyed by renderer index. Renderers without a tab have no entry, so this array can be sparse.
     */
    private final SparseArray<TabState> tabFragments;
    /**
     * Track types in the order tabs were added. A list position is a tab position, not a renderer
     * index.
     */
    private final ArrayList<Integer> tabTrackTypes;

    /**
     * Creates a dialog for the given track selector and its current parameters. Confirming the
     * dialog applies the selected disabled flags and overrides to the track selector.
     *
     * @param context The context used to build the new parameters.
     * @param trackSelector The track selector.
     * @param onDismissListener Called when the dialog is dismissed.
     * @return The dialog.
     */
    public static DialogViewTrackSelection createForTrackSelector(
            Context context,
            DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        // This must be non-null before calling; check willHaveContent(trackSelector) first,
        // because init reads rendererCount from it.
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DialogViewTrackSelection dialog = new DialogViewTrackSelection();
        dialog.init(
                R.string.track_selection_title,
                mappedTrackInfo,
                trackSelector.getParameters(),
                true,
                false,
                (dialogInterface, which) -> {
                    new HashMap<>();
                    new HashSet<>();
                    Parameters.Builder builder = new Parameters.Builder(context);
                    // Every renderer is visited, including those without a tab. Those get no
                    // override and have their disabled flag cleared, because getIsDisabled returns
                    // false for them.
                    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                        // Drop any overrides already present for this renderer.
                        builder.clearSelectionOverrides(i);
                        boolean isDisabled = dialog.getIsDisabled(i);
                        // A disabled renderer is stored as true; an enabled one is stored as an
                        // absent key, which SparseBooleanArray reads back as false.
                        builder.setRendererDisabled(i, isDisabled);
                        List<SelectionOverride> overrides = dialog.getOverrides(i);
                        if (!overrides.isEmpty()) {
                            // Only the first override is applied. This dialog is built with
                            // multiple overrides disallowed, so the list holds at most one.
                            builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
                        }
                    }
                    // The parameters are applied once, after every renderer has been processed.
                    trackSelector.setParameters(builder.build());
                },
                onDismissListener);
        return dialog;
    }

    /**
     * Static bridges let DialogClickListener reach the private click handlers.
     */
    public static void onOkClicked(DialogViewTrackSelection fragment1, View view) {
        fragment1.onOkClicked(view);
    }

    public static void onCloseClicked(DialogViewTrackSelection fragment, View view) {
        fragment.onCloseClicked(view);
    }

    public static void onCancelClicked(DialogViewTrackSelection fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public DialogViewTrackSelection() {
        tabFragments = new SparseArray<>();
        tabTrackTypes = new ArrayList<>();
        // Retaining this fragment prevents selection progress from being lost on rotation.
        setRetainInstance(true);
    }

    /**
     * Initializes the dialog.
     *
     * @param title The dialog's title.
     * @param mappedTrackInfo The info of the tracks to display.
     * @param initialParameters The initial selection parameters.
     * @param allowAdaptiveSelections Whether adaptive selections (consisting of more than one track)
     *     can be made.
     * @param allowMultipleOverrides Whether tracks from multiple track groups can be selected.
     * @param onClickListener Called when the OK button is clicked.
     * @param onDismissListener Called when the dialog is dismissed.
     */
    private void init(
            int title,
            MappedTrackInfo mappedTrackInfo,
          Parameters initialParameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
           DialogInterface.OnClickListener onClickListener,
            DialogInterface.OnDismissListener onDismissListener) {
        this.titleId = title;
        this.onClickListener = onClickListener;
        this.onDismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // We only want to show a tab for the renderer if the renderer type is supported and
            // if it has at least one group.
            if (showTabForRenderer(mappedTrackInfo, i)) {
                int trackType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                TabState tabFragment = new TabState();
                // A renderer with no stored flag reads as enabled.
                boolean isDisabled = initialParameters.getRendererDisabled(i);
                // Only an override keyed by this renderer's own group list is picked up; overrides
                // for any other group list are ignored.
                SelectionOverride override = initialParameters.getSelectionOverride(i, trackGroupArray);
                tabFragment.isDisabled = isDisabled;
                // Each tab starts with zero or one override.
                tabFragment.overrides =
                        override == null ? Collections.emptyList() : Collections.singletonList(override);

                tabFragment.allowAdaptiveSelections = allowAdaptiveSelections;
                tabFragment.allowMultipleOverrides = allowMultipleOverrides;
                tabFragment.mappedTrackInfo = mappedTrackInfo;
                tabFragment.rendererIndex = i;
                tabFragments.put(i, tabFragment);
                // Added in the same iteration as the put above, so tab order follows renderer
                // index.
                tabTrackTypes.add(trackType);
            }
        }
    }

    /** Returns whether a tab should be shown in the dialog for the specified renderer. */
    public static boolean showTabForRenderer(MappedTrackInfo mappedTrackInfo, int rendererIndex) {
        // rendererIndex must be below rendererCount. A renderer with zero groups never gets a tab,
        // whatever its type.
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (trackGroupArray.length == 0) {
            return false;
        }
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        return isSupportedTrackType(trackType);
    }

    /**
     * Returns whether the track selection dialog will contain any tabs for the current track info
     * of the given track selector.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Returns false when no track info is available yet, for example before any media is
        // prepared.
        return mappedTrackInfo != null && willHaveContent(mappedTrackInfo);
    }

    /**
     * Returns whether the track selection dialog will contain any tabs for the provided track info.
     */
    public static boolean willHaveContent(MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a dialog for the given track info, selection parameters and customization parameters.
     *
     * @param title The dialog's title.
     * @param mappedTrackInfo The info of the tracks to display.
     * @param initialParameters The initial selection parameters.
     * @param allowAdaptiveSelections Whether adaptive selections (consisting of more than one track)
     *     can be made.
     * @param allowMultipleOverrides Whether tracks from multiple track groups can be selected.
     * @param onClickListener Called when the OK button is clicked.
     * @param onDismissListener Called when the dialog is dismissed.
     * @return The dialog that has been created.
     */
    public static DialogViewTrackSelection createForMappedTrackInfoAndParameters(
            int title,
             MappedTrackInfo mappedTrackInfo,
             Parameters initialParameters,
            boolean allowAdaptiveSelections,
            boolean allowMultipleOverrides,
           DialogInterface.OnClickListener onClickListener,
            DialogInterface.OnDismissListener onDismissListener) {
        DialogViewTrackSelection dialog = new DialogViewTrackSelection();
        dialog.init(
                title,
                mappedTrackInfo,
                initialParameters,
                allowAdaptiveSelections,
                allowMultipleOverrides,
                onClickListener,
                onDismissListener);
        return dialog;
    }

    /** Returns the list of selection overrides for the given renderer index. */
    public List<SelectionOverride> getOverrides(int rendererIndex) {
        // Renderers without a tab report no overrides.
        TabState tabFragment = tabFragments.get(rendererIndex);
        return tabFragment == null ? Collections.emptyList() : tabFragment.overrides;
    }

    /** Returns whether the renderer is disabled for the given renderer index. */
    public boolean getIsDisabled(int rendererIndex) {
        // Renderers without a tab report enabled.
        TabState tabFragment = tabFragments.get(rendererIndex);
        return tabFragment != null && tabFragment.isDisabled;
    }


    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        // The dialog has a transparent background, is centred, fills the window and has the blur
        // flag cleared.
        Dialog dialog = new AppCompatDialog(getActivity(),R.style.CustomDialog3);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);
        dialog.getWindow().setLayout(1024, 1024);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        int orientation=getResources().getConfiguration().orientation;
        // The layout is picked from the orientation each time the view is created. The fragment is
        // retained, so tab state survives while the layout switches.
        View dialogView = inflater.inflate(orientation == Configuration.ORIENTATION_PORTRAIT?R.layout.view_dialog_screen_track_selection_port:R.layout.view_dialog_screen_track_selection_land, container, false);
        CustomViewPagerNoSwipe viewPager= dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton= dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton=  dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        ImageView ivClose  = dialogView.findViewById(R.id.iv_close);
        LinearLayout llEmpty  = dialogView.findViewById(R.id.ll_empty);


        TrackPagerAdapter adapter = new TrackPagerAdapter(getChildFragmentManager(), requireContext(), tabFragments,tabTrackTypes);
        viewPager.setAdapter(adapter);
        // Opens on the second tab rather than the first.
        viewPager.setCurrentItem( 1);


        // The codes 0, 1 and 2 must match the switch in DialogClickListener.
        ivClose.setOnClickListener(new DialogClickListener(this,0));
        cancelButton.setOnClickListener(new DialogClickListener(this,1));
        okButton.setOnClickListener(new DialogClickListener(this,2));

        return dialogView;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onOkClicked(View view) {
        // The listener runs before dismissal, so it sees the tab state while the dialog is still
        // showing.
        onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        dismiss();
    }


    /**
     * Only track types 1 to 3 get a tab; any other value, including negative ones, gets none.
     */
    private static boolean isSupportedTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
            case C.TRACK_TYPE_VIDEO:
            case C.TRACK_TYPE_TEXT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDismiss( DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // onDismissListener must be non-null. It runs on every dismissal, whether by OK, cancel,
        // close or outside touch.
        onDismissListener.onDismiss(dialogInterface);
    }
}
