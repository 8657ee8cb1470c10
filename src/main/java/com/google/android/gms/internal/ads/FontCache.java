package com.google.android.gms.internal.ads;

import android.util.LruCache;

/** androidx FontProvider's result cache, merged into the SDK's package. */
public final class FontCache extends LruCache<String, Object> {
    public FontCache(int maxSize) {
        // maxSize counts entries, because sizeOf is not overridden here.
        super(maxSize);
    }
}
