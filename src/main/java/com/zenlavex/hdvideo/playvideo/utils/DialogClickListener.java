/*
 * Forwards a button click to one of the track selection dialog's static handlers, chosen by an
 * integer code fixed when the listener is built.
 */
package com.zenlavex.hdvideo.playvideo.utils;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final DialogViewTrackSelection selection;

    public DialogClickListener(DialogViewTrackSelection trackSelection, int i) {
        this.action = i;
        this.selection = trackSelection;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogViewTrackSelection trackSelection = this.selection;
        // Code 0 runs the close handler and 1 runs the cancel handler, and both only dismiss; any
        // other value, including 2, runs the OK handler, which applies the selection before
        // dismissing.
        switch (i) {
            case 0:
                DialogViewTrackSelection.onCloseClicked(trackSelection, view);
                return;
            case 1:
                DialogViewTrackSelection.onCancelClicked(trackSelection, view);
                return;
            default:
                DialogViewTrackSelection.onOkClicked(trackSelection, view);


        }
    }
}
