package app.ads;

import android.view.View;
import android.view.ViewGroup;

import base.BasePlayerActivity;

/** A native slot's step (0: AdMob, 1: Ad Manager, 2: Audience Network): failed, the next network of this pass, else the slot hides. */
public final class NativeAdCallback implements AdActionHandler {
    public final BasePlayerActivity activity;
    public final ViewGroup holder;
    public final boolean isLarge;
    public final int network;

    public NativeAdCallback(BasePlayerActivity activity, ViewGroup holder, boolean isLarge, int network) {
        this.activity = activity;
        this.holder = holder;
        this.isLarge = isLarge;
        this.network = network;
    }

    @Override
    public final void onAdFailed() {
        // Retries only while a later network remains in this pass.
        if (AdDisplayManager.nativeOrderIndex < AdDisplayManager.getNetworkCount(activity) - 1) {
            // The retry is this slot's turn again, not another turn of the native counter.
            AdDisplayManager.nativeCounter--;
            AdDisplayManager.showNativeWithFallback(activity, holder, isLarge);
        } else {
            // GONE, not INVISIBLE, so the empty slot takes no room; on the last network the chain
            // ends here.
            holder.setVisibility(View.GONE);
        }
    }
}
