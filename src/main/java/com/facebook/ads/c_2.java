package com.facebook.ads;

import a8.Task;
import a8.n_2;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.k0_2;

import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.ss0;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.wy0;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigationrail.NavigationRailView;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import k.m_2;
import k.o_2;

import k6.c0_2;
import k6.m0_2;
import k6.s0_2;

import l6.w_2;

import q0.b2;
import q0.d2_2;
import q0.e0_2;
import q0.f0_2;
import q0.u_2;

import r0.t_2;

import s8.z_2;

import v4.s_2;
import v4.y0_2;

import app.parcel.q_2;

import x3.l_2;

/**
 * Adapter for many interfaces. a selects the behavior, and b holds the target, which each method
 * casts to the type its mode expects. Calling a method on an instance built for another mode fails
 * with ClassCastException.
 */
public final class c_2 implements AudienceNetworkActivityApi, a5_2, ss0, wy0, l7.b_2, a8.a_2, u_2, t_2, z_2, q8.g_2, s8.d_2, w8.a_2, m_2 {
    public Object b;
    public int a;

    public c_2(int mode) {
        this.a = mode;

        // Mode 4 gets the object whose array m() reads 10-byte headers into. Mode 5 gets the list
        // n() iterates, mode 19 leaves b null, and every other mode gets an empty Bundle.
        if (mode != 4) {

            switch (mode) {
                case 5:
                    b = new CopyOnWriteArrayList();
                    return;
                case 19:
                    return;
                default:
                    b = new Bundle();
            }

        } else {

            b = new w_2(10);

        }
    }

    @Override
    public final l9.a_2 a_7() {
        d7.b_2 provider = (d7.b_2) b;
        // Always asks for the BANNER format, passing the provider's own c field as the first
        // argument.
        return (l9.a_2) provider.A3(provider.c, null, "BANNER", null, null).c.d();
    }

    @Override
    public final Object c(Task task) {
        u7.i_2 client = (u7.i_2) b;

        // Only failed results whose exception is a j7.d_2 are rewritten. Successes and other
        // failures are returned unchanged.
        if (!task.e() && !((n_2) task).d) {
            Exception exception = task.b();
            if (exception instanceof j7.d_2) {

                // Codes 17 and 43001 to 43003 fall back to the task from client.b.a(). Codes 15
                // and 43000 become failures with a readable message, and any other code passes
                // through.
                switch(((j7.d_2) exception).a.b) {
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        task = client.b.a();
                        break;
                    case 15:
                        task = l_2.h(new Exception("The operation to get app set ID timed out. Please try again later."));
                        break;
                    case 43000:
                        task = l_2.h(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        break;
                    default:
                        break;
                }
            }
        }

        return task;
    }

    @Override
    public final void d(int code, long startMillis) {
        u6.e_2 tracker = (u6.e_2) b;
        // Elapsed time is measured against the wall clock: a start of 1000 and a current time of
        // 1250 report 250. A clock change can make the result negative.
        tracker.h.d(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final boolean e(View view) {

        // When s() rejects the view, nothing moves and false is returned.
        if (!((SwipeDismissBehavior) b).s(view)) {
            return false;
        } else {
            boolean isRtl = f0_2.d(view) == 1;

            boolean moveLeft;

            // Direction follows layout direction. d of 0 in RTL or d of 1 in LTR slides left;
            // anything else slides right.
            if (((SwipeDismissBehavior) b).d == 0 && isRtl) {
                moveLeft = true;
            } else moveLeft = ((SwipeDismissBehavior) b).d == 1 && !isRtl;

            int width = view.getWidth();
            if (moveLeft) {
                // A 300-pixel-wide view is shifted by -300 when moving left, so it always moves by
                // its full width.
                width = -width;
            }

            view.offsetLeftAndRight(width);
            // The view is made transparent before the listener is told about it.
            view.setAlpha(0.0F);

            p6.e_2 listener = ((SwipeDismissBehavior) b).b;
            if (listener != null) {
                listener.k(view);
            }

            return true;
        }
    }

    @Override
    public final d2_2 g(View view, d2_2 insets, k0_2 padding) {
        switch(a) {
            case 16:
                BottomAppBar bottomAppBar = (BottomAppBar) b;
                // x0, y0 and z0 each gate whether the stored E0, G0 or F0 follows the new insets.
                if (bottomAppBar.x0) {
                    bottomAppBar.E0 = insets.a();
                }

                BottomAppBar bottomAppBar2 = (BottomAppBar) b;
                boolean leftInsetChanged = false;

                if (bottomAppBar2.y0) {
                    leftInsetChanged = bottomAppBar2.G0 != insets.b();

                    ((BottomAppBar) b).G0 = insets.b();
                }

                BottomAppBar bottomAppBar3 = (BottomAppBar) b;
                boolean rightInsetChanged = false;
                if (bottomAppBar3.z0) {
                    if (bottomAppBar3.F0 != insets.c()) {
                        rightInsetChanged = true;
                    }

                    ((BottomAppBar) b).F0 = insets.c();
                }

                // Only a change in G0 or F0 triggers this work; a change to E0 alone does not.
                // Both animators are cancelled before E() and D() run.
                if (leftInsetChanged || rightInsetChanged) {
                    BottomAppBar bottomAppBar4 = (BottomAppBar) b;
                    Animator animator = bottomAppBar4.t0;
                    if (animator != null) {
                        animator.cancel();
                    }

                    animator = bottomAppBar4.s0;
                    if (animator != null) {
                        animator.cancel();
                    }

                    ((BottomAppBar) b).E();
                    ((BottomAppBar) b).D();
                }

                return insets;

            default:
                NavigationRailView navigationRailView = (NavigationRailView) b;
                // i and j are nullable overrides. When one is null, e0_2.b on the rail decides
                // instead.
                boolean applyInset = navigationRailView.i != null ? navigationRailView.i : e0_2.b(navigationRailView);
                b2 insetsImpl = insets.a;
                if (applyInset) {
                    // Padding is modified in place, so the caller's k0_2 object carries the added
                    // insets.
                    padding.b += insetsImpl.f(7).b;
                }

                navigationRailView = (NavigationRailView) b;
                applyInset = navigationRailView.j != null ? navigationRailView.j : e0_2.b(navigationRailView);
                if (applyInset) {
                    padding.d += insetsImpl.f(7).d;
                }

                boolean isRtl = f0_2.d(view) == 1;
                int start = padding.a;

                int left = insets.b();
                int right = insets.c();

                // Start padding takes the right inset in RTL and the left inset in LTR: 16 plus a
                // 24 left inset gives 40. padding.c is left as it is.
                start += isRtl ? right : left;
                padding.a = start;
                f0_2.k(view, padding.a, padding.b, padding.c, padding.d);

                return insets;
        }
    }

    @Override
    public final void i(int code, long startMillis, String message) {
        u6.e_2 tracker = (u6.e_2) b;
        tracker.h.e(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    @Override
    public final void j(Typeface typeface) {
        s8.b_2 fontHelper = (s8.b_2) b;
        // j(false) runs only when p() returns true for this typeface.
        if (fontHelper.p(typeface)) {
            fontHelper.j(false);
        }
    }

    public final void l(Exception ex) {
        l6.n_2.d("MediaCodecAudioRenderer", "Audio sink error", ex);

        y0_2 renderer = (y0_2) b;

        q2.c_2 dispatcher = renderer.Z0;
        Handler handler = (Handler) dispatcher.b;
        // Without a handler the error is only logged. With one, the dispatch runs on that
        // handler's thread.
        if (handler != null) {
            handler.post(new s_2(dispatcher, ex, 0));
        }

    }

    /**
     * Scans ID3 tags at the start of input. It returns metadata from the first tag whose decoding
     * gives a result, or null when there is none.
     */
    public final m5.b_2 m(z4.m_2 input, d5.b_2 filter) throws EOFException, InterruptedIOException, k6.b_2, c0_2,
            k6.g_2, m0_2, s0_2, k6.z_2 {

        m5.b_2 metadata = null;

        int i = 0;
        while (true) {
            try {
                input.m(((w_2) b).a, 0, 10);
            } catch (EOFException ex) {
                // Running out of input ends the scan without an error.
                break;
            }

            ((w_2) b).G(0);

            // 4801587 is 0x494433, the "ID3" tag marker
            if (((w_2) b).x() != 4801587) {
                break;
            }

            ((w_2) b).H(3);
            // In ID3 the size field excludes the 10-byte header, so a 1000-byte body gives a
            // tagSize of 1010.
            int tagSize = ((w_2) b).u() + 10;

            // Once metadata exists, later tags are passed to input.o by size instead of being read
            // and decoded.
            if (metadata != null) {
                input.o(tagSize - 10);
            } else {
                byte[] bArr = new byte[tagSize];
                // The 10 header bytes already read are copied to the front, so the decoder
                // receives the whole tag.
                System.arraycopy(((w_2) b).a, 0, bArr, 0, 10);
                input.m(bArr, 10, tagSize - 10);
                metadata = new r5.j_2(filter).b0(tagSize, bArr);
            }

            // i sums the full size of every tag seen, and that total goes to input.o after
            // input.g().
            i += tagSize;
        }

        input.g();
        input.o(i);

        return metadata;
    }

    public final void n(u4.a_2 listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) b;

        for (k6.d_2 entry : (CopyOnWriteArrayList<k6.d_2>) copyOnWriteArrayList) {

            // Matching is by identity, and each match is flagged through c before it is removed.
            // The copy-on-write iterator walks a snapshot, so removing during the loop is allowed
            // and every matching entry goes.
            if (entry.b == listener) {

                entry.c = true;
                ((CopyOnWriteArrayList) b).remove(entry);
            }
        }
    }

    @Override
    public final boolean r(o_2 menu, MenuItem menuItem) {
        NavigationBarView navigationBarView = (NavigationBarView) b;
        // getClass() throws NullPointerException when b is null. Otherwise the method always
        // returns false.
        navigationBarView.getClass();
        ((NavigationBarView) b).getClass();

        return false;
    }

    @Override
    public final String toString() {
        switch (a) {
            case 28:
                return ((Field) b).toString();

            default:
                return super.toString();
        }
    }

    @Override
    public final d2_2 x(View view, d2_2 insets) {

        switch (a) {
            case 14:
                AppBarLayout appBarLayout = (AppBarLayout) b;
                appBarLayout.getClass();

                d2_2 appliedInsets;

                // Insets are kept only when e0_2.b holds for the layout; otherwise null is stored.
                if(e0_2.b(appBarLayout)) {
                    appliedInsets = insets;
                } else {
                    appliedInsets = null;
                }

                // State, the drawing flag and layout are touched only when the insets differ.
                // Drawing stays enabled only while r is set and the top inset is positive.
                if(!p0.b_2.a(appBarLayout.g, appliedInsets)) {
                    appBarLayout.g = appliedInsets;
                    appBarLayout.setWillNotDraw(!((appBarLayout.r != null) && (appBarLayout.getTopInset() > 0)));
                    appBarLayout.requestLayout();
                }

                return insets;

            case 17:
                i8.h_2 dialog = (i8.h_2) b;
                // The old callback is removed before a new one is built from these insets, so at
                // most one stays registered.
                i8.b_2 callback = dialog.l;
                if (callback != null) {
                    dialog.e.T.remove(callback);
                }

                dialog = (i8.h_2) b;
                dialog.l = new i8.g_2(dialog.h, insets);

                dialog = (i8.h_2) b;
                BottomSheetBehavior behavior = dialog.e;
                i8.b_2 newCallback = dialog.l;
                ArrayList callbacks = behavior.T;
                // The contains check keeps the callback list free of duplicates.
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback);
                }

                return insets;

            // Stores three inset values, then e() acts on them.
            default:
                ((b9.h_2) b).g = insets.a();
                ((b9.h_2) b).h = insets.b();
                ((b9.h_2) b).i = insets.c();
                ((b9.h_2) b).e();

                return insets;
        }
    }



    public c_2(int mode, Object target) {
        this.a = mode;
        this.b = target;
    }

    public c_2(SwipeDismissBehavior behavior) {
        // This mode only sets the behavior's fields, and b is not assigned here. Both values are
        // clamped to 0..1, so 0.1 and 0.6 pass unchanged.
        a = 27;

        behavior.getClass();
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        behavior.d = 0;
    }

    public c_2(Field field) {
        a = 28;

        // getClass() makes a null field fail here with NullPointerException rather than later in
        // toString.
        field.getClass();
        b = field;
    }

    @Override
    public final int b() {
        // b() and f() both report the collapsed padding.
        return ((ExtendedFloatingActionButton) b).getCollapsedPadding();
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) b, prefix, fileDescriptor, printWriter, args);
    }

    public c_2(y0_2 renderer) {
        // Shorthand for mode 2. The constructor below does the same for mode 3.
        this(2, renderer);
    }

    public c_2(y4.h_2 target) {
        this(3, target);
    }

    @Override
    public final int f() {
        return ((ExtendedFloatingActionButton) b).getCollapsedPadding();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) b).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Width and height both use the collapsed size, so these params are always square.
        return new ViewGroup.LayoutParams(this.getWidth(), this.getHeight());
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) b).getCollapsedSize();
    }

    @Override
    public final void h(c5_2 item) {
        ((rr)b).c(item);
    }

    // The access$ methods reach the activity's superclass implementations.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) b, requestCode, resultCode, data);
    }

    @Override
    public final void S() {
        ((k7.c_2) b).S();
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) b);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) b, newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) b, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) b);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) b);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) b);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) b, outState);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) b);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) b);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) b, event);
    }

    @Override
    public final void Q(int i) {
        ((k7.c_2) b).Q(i);
    }

    /**
     * Does nothing with the menu.
     */
    @Override
    public final void v(o_2 menuBuilder) {
    }

    @Override
    public final void finish(int code) {
        // The code argument is not passed on.
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) b);
    }

    public static void k(Context context, p6.f_2 adRequest, q2.c_2 callback) {
        // The format is always BANNER.
        p6.a_2 adFormat = p6.a_2.BANNER;
        vd.a(context);
        // vd.a(context) runs before either flag is read. Only when both flags are on does the load
        // go to br.b; otherwise cn is created and Q is called on it right away.
        if ((Boolean)ue.j.m() && (Boolean)q_2.d.c.a(vd.h9)) {
            br.b.execute(new r2.t_2(context, adRequest, callback));
        } else {
            new cn(context, adFormat, adRequest.a, null, 0).Q(callback);
        }
    }
}
