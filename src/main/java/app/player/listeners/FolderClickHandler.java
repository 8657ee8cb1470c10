package app.player.listeners;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.IndexedClickListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.IndexedAction;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import snackbar.Snackbar;
import snackbar.SnackbarCallback;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

public final class FolderClickHandler implements View.OnClickListener {

    public final int action;
    public final FolderListActivity activity;

    public FolderClickHandler(FolderListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    View view = activity.findViewById(R.id.rl_parent);
                    final int[] snackbarLayoutResIds = Snackbar.STYLE_ATTRS;
                    ViewGroup viewGroup = null;
                    // Walk up to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
                    while (true) {
                        // A CoordinatorLayout stops the walk at once; a FrameLayout is only
                        // remembered, unless it is the content frame, which also stops it.
                        if (!(view instanceof CoordinatorLayout)) {
                            if (view instanceof FrameLayout) {
                                if (view.getId() == android.R.id.content) {
                                    viewGroup = (ViewGroup) view;
                                    break;
                                } else {
                                    viewGroup = (ViewGroup) view;
                                }
                            }
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                if (parent instanceof View) {
                                    view = (View) parent;
                                } else {
                                    view = null;
                                }
                            }
                            if (view == null) {
                                break;
                            }
                        } else {
                            viewGroup = (ViewGroup) view;
                            break;
                        }
                    }
                    // Reached only when the walk from rl_parent met no CoordinatorLayout or
                    // FrameLayout, including when that id is not in the layout.
                    if (viewGroup == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = viewGroup.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray a = context.obtainStyledAttributes(snackbarLayoutResIds);
                    // Both style attributes must resolve before the newer layout is used; a
                    // missing one falls back to the older layout.
                    boolean hasSnackbarButtonStyleAttr = a.getResourceId(0, -1) != -1;
                    int snackbarStyleAttr = a.getResourceId(1, -1);
                    // The TypedArray is released as soon as both ids are read, so it is not
                    // touched again below.
                    a.recycle();
                    int layoutId = (snackbarStyleAttr != -1 && hasSnackbarButtonStyleAttr) ?
                            R.layout.mtrl_layout_snackbar_include :
                            R.layout.design_layout_snackbar_include;

                    View contentViewCandidate = inflater.inflate(layoutId, viewGroup, false);
                    // The inflated view is cast straight to SnackbarContentLayout, so both
                    // candidate layouts must have that class as their root or this throws
                    // ClassCastException.
                    SnackbarContentLayout contentLayout =  (com.google.android.material.snackbar.SnackbarContentLayout) contentViewCandidate;

                    final Snackbar snackbar = new Snackbar(
                            context,
                            viewGroup,
                            contentLayout,
                            (com.google.android.material.snackbar.SnackbarContentLayout) contentViewCandidate);
                    // The message and action views are read from child 0 of the snackbar view, so
                    // the content layout has to stay its first child.
                    TextView tv = ((com.google.android.material.snackbar.SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
                    tv.setText("Notification blocked");
                    snackbar.duration = 0;

                    final IndexedAction onAction = new IndexedAction(13, this);
                    Button actionButton = ((com.google.android.material.snackbar.SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                    CharSequence actionText = "Settings";
                    // The label is fixed and non-empty, so only the branch that shows the button
                    // runs.
                    if (TextUtils.isEmpty(actionText)) {
                        actionButton.setVisibility(View.GONE);
                        actionButton.setOnClickListener(null);
                        snackbar.hasAction = false;
                    } else {
                        snackbar.hasAction = true;
                        actionButton.setVisibility(View.VISIBLE);
                        actionButton.setText(actionText);
                        actionButton.setOnClickListener(new IndexedClickListener(2, snackbar, onAction));
                    }

                    // What follows repeats the show logic inline: adjust the duration, then
                    // register with the manager under its lock.
                    SnackbarManager manager = SnackbarManager.getInstance();
                    int duration = snackbar.duration;

                    // A duration of -2 skips all accessibility adjustment.
                    if (duration != -2) {
                        int accessibilityTimeout = -2;
                        if (Build.VERSION.SDK_INT >= 29) {
                            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                            // With an action the flags also ask for time to reach controls, so the
                            // recommended timeout can be longer.
                            int flags = (snackbar.hasAction ? 4 : 0) | 1 | 2;
                            int recommended = accessibilityManager.getRecommendedTimeoutMillis(duration, flags);
                            duration = recommended;
                        } else {
                            if (snackbar.hasAction) {
                                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                                if (accessibilityManager.isTouchExplorationEnabled()) {
                                    // Before API 29 an actionable snackbar under touch exploration
                                    // gets -2, the value that skips adjustment above.
                                    duration = accessibilityTimeout;
                                }
                            }
                        }
                    }

                    SnackbarCallback cb = snackbar.managerCallback;
                    int durationFinal = duration;
                    synchronized (manager.lock) {
                        // A snackbar already showing just gets its timeout rescheduled with the
                        // new duration, without being queued again.
                        if (manager.isCurrent(cb)) {
                            SnackbarRecord currentRecord = manager.current;
                            currentRecord.duration = durationFinal;
                            manager.handler.removeCallbacksAndMessages(currentRecord);
                            manager.scheduleTimeout(manager.current);
                        } else {
                            SnackbarRecord record = manager.next;
                            // The pending record is only reused when it holds this same callback;
                            // otherwise it is replaced, so at most one snackbar waits.
                            boolean isQueued = record != null
                                    ? (cb != null && record.callback.get() == cb)
                                    : false;
                            if (isQueued) {
                                manager.next.duration = durationFinal;
                            } else {
                                manager.next = new SnackbarRecord(durationFinal, cb);
                            }

                            SnackbarRecord currentCheck = manager.current;
                            // The next snackbar is shown at once only when nothing is current or
                            // the current one cannot be cancelled; a successful cancel is left to
                            // show it.
                            if (currentCheck == null || !manager.cancel(currentCheck, 4)) {
                                manager.current = null;
                                manager.showNext();
                            }
                        }
                    }

                } else {
                    compat.PermissionCompat.requestPermissions(
                            this.activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            1
                    );
                }
                return;
            // Any action other than 0 or 1 closes every activity in this task.
            default:
                this.activity.finishAffinity();
                return;
        }
    }
}
