package com.google.android.gms.ads;

/** Stand-in for MediaContent (placeholder ads carry none). */
public interface MediaContent {
}
