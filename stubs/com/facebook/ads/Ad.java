package com.facebook.ads;

/** Stand-in for Audience Network's Ad (no network here). */
public interface Ad {
}
