package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter class (only its name is used, as an extras key). */
public final class AdMobAdapter {
}
