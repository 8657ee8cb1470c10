package app.ads;

import app.ads2.AdError;
import app.ads2.AdListener;

/** A native ad failed to load: its step hears the failure. */
public final class NativeFailListener extends AdListener {
    public final AdActionHandler handler;
    public final int kind;

    public NativeFailListener(AdActionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    /**
     * The pending count drops before the handler runs, since the handler may start the next
     * request at once.
     */
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        // Kinds 0 and 3 are native preloads: the request is no longer pending.
        if (kind == 0 || kind == 3) {
            AdDisplayManager.preloadedNativeCount--;
        }
        handler.onAdFailed();
    }
}
