package com.google.android.gms.internal.ads;

import android.app.Dialog;

/** The start screen's "go to settings" dialog, shared with its button listeners. */
public final class DialogHolder {
    /**
     * A single static slot; assigning a new dialog drops the reference to the previous one.
     */
    public static Dialog dialog;
}
