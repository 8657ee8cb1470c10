/*
 * Lists the ad formats as constants, with UNKNOWN for unrecognized formats.
 */
package app.ads2;

public enum AdFormat {
  BANNER,
  INTERSTITIAL,
  REWARDED,
  REWARDED_INTERSTITIAL,
  NATIVE,
  UNKNOWN,
  APP_OPEN_AD;

  private AdFormat() {}
}
