package kotlin.jvm.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.ld1;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.vn0;
import com.videotool.allvideoplayer.hdvideoplayer.R;

import app.ads.AdContainerCallback;
import app.ads.AdDisplayManager;
import app.ads.AdFullScreenListener;
import app.ads.AdShowTask;
import app.ads.AdxBackCallback;
import app.ads.DelayedShowRunnable;
import app.ads.InterstitialLoadListener;
import ads.NativeInterstitialAdListener;
import app.ads.NativeInterstitialInflater;
import app.ads2.AdHelper;
import app.ads2.AdLoader;
import adloader.AdLoaderBuilder;
import app.ads2.AdRequestHolder;
import adloader.VideoSettings;
import parcel.FlagsParcel;
import parcel.MediaContentWrapper;

import base.BasePlayerActivity;

import java.util.ArrayList;

import adlog.AdLog;
import audio.AacConfig;
import bits.BitReader;
import interstitial.FullScreenAd;
import logging.Logger;
import looper.LooperHandler;
import media.ParseFailureException;
import nativead.NativeAdItem;
import text.TextUtil;
import video.VideoSettingsBuilder;

/**
 * Static helpers for thread checks, AAC and frame header parsing, native ad view binding and
 * interstitial display.
 */
public abstract class i_2 {
    public static final int[] a = {1, 2, 3, 6};
    /**
     * Sampling rates indexed by the first argument of m(); only three indices are valid.
     */
    public static final int[] b = {48000, 44100, 32000};
    public static final int[] c = {24000, 22050, 16000};
    public static final int[] d = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Preloaded interstitial; j() fails at once when prefetch is on and this is still null.
     */
    public static FullScreenAd j;

    /**
     * e and f share indexing by frameSizeCodeIndex / 2, so both must keep 19 entries.
     */
    public static final int[] e = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static boolean k;
    public static final int[] f = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final jp0 g = new jp0(15);
    public static final e90 h = new e90(12);
    public static final lp0 i = new lp0(0);

    /**
     * Throws unless called on the main looper's thread.
     */
    public static void b(String errorMessage) {
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (!mainThread) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Throws when called on the main looper's thread.
     */
    public static void c(String errorMessage) {
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (mainThread) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Parses an AAC AudioSpecificConfig; the extra layout fields are read only when
     * thisLayoutSidePresent is true.
     */
    public static AacConfig g(BitReader bitArray, boolean thisLayoutSidePresent) throws ParseFailureException {
        int audioObjectType = bitArray.readBits(5);
        // Type 31 is an escape: the real type is six more bits plus 32, so 0 in those bits gives
        // 32.
        if (audioObjectType == 31) {
            audioObjectType = bitArray.readBits(6) + 32;
        }
        int sampleRate = f(bitArray);
        int channelConfiguration = bitArray.readBits(4);
        // The codecs string uses the type read first, e.g. type 2 gives "mp4a.40.2", even if an
        // extension type replaces it below.
        String codecs = TextUtil.concat("mp4a.40.", audioObjectType);
        // Types 5 and 29 are followed by a second sampling rate and the extension object type,
        // which replace the values read above.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = f(bitArray);
            int extensionAudioObjectType = bitArray.readBits(5);
            if (extensionAudioObjectType == 31) {
                audioObjectType = bitArray.readBits(6) + 32;
            } else {
                audioObjectType = extensionAudioObjectType;
            }
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.readBits(4);
            }
        }
        if (thisLayoutSidePresent) {
            // Types 1 to 4, 6, 7, 17 and 19 to 23 are accepted here; any other type throws.
            boolean isExtendedAudioObjectType = audioObjectType == 1 || audioObjectType == 2 || audioObjectType == 3 || audioObjectType == 4 || audioObjectType == 6 || audioObjectType == 7 || audioObjectType == 17;
            if (!isExtendedAudioObjectType) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw ParseFailureException.unsupported("Unsupported audio object type: " + audioObjectType);
                }
            }
            if (bitArray.readBit()) {
                Logger.warn("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            // When this bit is set, 14 more bits follow and are skipped.
            if (bitArray.readBit()) {
                bitArray.skipBits(14);
            }
            boolean extensionFlag = bitArray.readBit();
            // A channel configuration of 0 is rejected only on this path; otherwise m maps it to 0
            // channels.
            if (channelConfiguration == 0) {
                throw new UnsupportedOperationException();
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitArray.skipBits(3);
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    bitArray.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitArray.skipBits(3);
                }
                bitArray.skipBits(1);
            }
            // Only these object types carry the two-bit epConfig; values 2 and 3 are rejected.
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParseFailureException.unsupported("Unsupported epConfig: " + epConfig);
                    }
            }
        }
        // channelConfiguration has four bits, so it always fits m's 16 entries; the -1 entries at
        // 8 to 10, 13 and 15 mark invalid values.
        int channelCount = m[channelConfiguration];
        if (channelCount == -1) {
            throw ParseFailureException.malformed(null, null);
        }
        return new AacConfig(sampleRate, channelCount, codecs);
    }

    public static final int[] l = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Channel count per channel configuration, e.g. 7 gives 8 channels and 11 gives 7.
     */
    public static final int[] m = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Binds asset views and fills them; a view whose value is null is hidden rather than removed,
     * except the icon, which is set to gone.
     */
    public static void i(NativeAdItem nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        if (nativeAdView.getHeadlineView() != null) {
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            im adBase = (im) nativeAd;
            // getClass() on the cast value throws early if nativeAd is null.
            adBase.getClass();
            String headline = null;
            try {
                headline = adBase.a.s();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            headlineView.setText(headline);
        }
        if (nativeAdView.getMediaView() != null) {
            MediaView mediaView = nativeAdView.getMediaView();
            hh adData = ((im) nativeAd).a;
            MediaContentWrapper mediaContent = null;
            try {
                if (adData.j() != null) {
                    mediaContent = new MediaContentWrapper(adData.j());
                }
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            mediaView.setMediaContent(mediaContent);
        }
        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(4);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(4);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAdView.getIconView() != null) {
            im iconSource = (im) nativeAd;
            if (iconSource.c == null) {
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(iconSource.c.b);
                nativeAdView.getIconView().setVisibility(0);
            }
        }
        if (nativeAdView.getStarRatingView() != null) {
            im ratingSource = (im) nativeAd;
            ratingSource.getClass();
            Double rating = null;
            try {
                double raw = ratingSource.a.c();
                // A rating of -1.0 means no rating and leaves the star view hidden.
                if (raw != -1.0d) {
                    rating = Double.valueOf(raw);
                }
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            if (rating == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                RatingBar ratingBar = (RatingBar) nativeAdView.getStarRatingView();
                im ratingValueSource = (im) nativeAd;
                ratingValueSource.getClass();
                Double ratingValue = null;
                try {
                    double raw = ratingValueSource.a.c();
                    if (raw != -1.0d) {
                        ratingValue = Double.valueOf(raw);
                    }
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                ratingBar.setRating(ratingValue.floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
        }
        if (nativeAdView.getPriceView() != null) {
            im priceSource = (im) nativeAd;
            priceSource.getClass();
            String price = null;
            try {
                price = priceSource.a.H();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            if (price == null) {
                nativeAdView.getPriceView().setVisibility(4);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                TextView priceView = (TextView) nativeAdView.getPriceView();
                im priceTextSource = (im) nativeAd;
                priceTextSource.getClass();
                String priceText = null;
                try {
                    priceText = priceTextSource.a.H();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                priceView.setText(priceText);
            }
        }
        if (nativeAdView.getStoreView() != null) {
            im storeSource = (im) nativeAd;
            storeSource.getClass();
            String store = null;
            try {
                store = storeSource.a.y();
            } catch (RemoteException e) {
                AdLog.logError("", e);
            }
            if (store == null) {
                nativeAdView.getStoreView().setVisibility(4);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                TextView storeView = (TextView) nativeAdView.getStoreView();
                im storeTextSource = (im) nativeAd;
                storeTextSource.getClass();
                String storeText = null;
                try {
                    storeText = storeTextSource.a.y();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                storeView.setText(storeText);
            }
        }
        // Called last so every asset view registered above is already in place.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Decides whether to show an interstitial now and reports the outcome through exactly one
     * callback path.
     */
    public static void j(BasePlayerActivity context, AdxBackCallback callback) {
        // Counted on every call, including calls that end up showing nothing.
        AdDisplayManager.interCounter++;
        boolean isNativeInter = ld1.w(context, "key_is_native_inter", false);
        boolean isPrefetch = ld1.w(context, "key_enable_preload", false);
        // In prefetch mode only the preloaded ad can be shown, so a missing one is a failure
        // rather than a skip.
        if (!isNativeInter && isPrefetch && j == null) {
            callback.onFailed();
        } else if (!ld1.w(context, "key_is_ad", true)) {
            callback.onDismissed();
        } else {
            int interCount = ld1.B(context, "key_inter_count", 3);
            // A count of 0 turns interstitials off and also avoids a modulo by zero below.
            if (interCount == 0) {
                callback.onDismissed();
            } else if (AdDisplayManager.interCounter % interCount != 0) {
                callback.onDismissed();
            } else {
                int totalInter = ld1.B(context, "key_total_inter", 10);
                // Stops once bannerCounter reaches the total cap, 10 by default.
                if (AdDisplayManager.bannerCounter >= totalInter) {
                    callback.onDismissed();
                } else if (AdDisplayManager.skipExtraInterstitial) {
                    callback.onDismissed();
                    AdDisplayManager.skipExtraInterstitial = false;
                } else {
                    if (!isNativeInter && isPrefetch) {
                        j.setCallback(new AdFullScreenListener(callback, 0));
                        boolean isVersion31TouchPopup = ld1.w(context, "key_show_loading_popup", true);
                        if (isVersion31TouchPopup) {
                            callback.showLoadingDialog();
                            // The loading dialog stays up for key_popup_delay milliseconds, 1500
                            // by default, before AdShowTask runs.
                            new Handler(Looper.getMainLooper()).postDelayed(new AdShowTask(0, context, callback), ld1.B(context, "key_popup_delay", 1500));
                            return;
                        }
                        j.show(context);
                        return;
                    }
                    // Ad unit ids are stored as a single string joined by "_-_".
                    String interIdList = ld1.E(context, "key_ads_adx_interstitial", "");
                    if (interIdList.isEmpty()) {
                        callback.onFailed();
                        return;
                    }
                    String[] interIds = interIdList.split("_-_");
                    // Rotates through the ids, wrapping to 0 past the last; e.g. with two ids the
                    // index goes 0, 1, 0. It advances even when the native path below uses its own
                    // counter.
                    if (++AdDisplayManager.interIdIndex >= interIds.length) {
                        AdDisplayManager.interIdIndex = 0;
                    }
                    if (isNativeInter) {
                        AdContainerCallback adContainer = new AdContainerCallback(context, callback);
                        adContainer.show();
                        ArrayList nativeAdCache = AdDisplayManager.nativeAdCache;
                        // Cached native ads are used first, oldest first, before any new load.
                        if (!nativeAdCache.isEmpty()) {
                            NativeAdItem nativeAd = (NativeAdItem) nativeAdCache.remove(0);
                            LayoutInflater inflater = context.getLayoutInflater();
                            RelativeLayout adLayout = (RelativeLayout) inflater.inflate(R.layout.ads_inter_unified, null);
                            NativeAdView adView = (NativeAdView) adLayout.findViewById(R.id.ad_view);
                            i(nativeAd, adView);
                            boolean isVersion312TouchPopup = ld1.w(context, "key_show_loading_popup", true);
                            if (isVersion312TouchPopup) {
                                int delay = ld1.B(context, "key_popup_delay", 1500);
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new DelayedShowRunnable(adContainer, adLayout, 0), delay);
                            } else {
                                adContainer.showLayout(adLayout);
                            }
                        } else {
                            String nativeIds = ld1.E(context, "key_ads_adx_native_inter", "");
                            if (nativeIds.isEmpty()) {
                                callback.onFailed();
                                return;
                            }
                            String[] ids = nativeIds.split("_-_");
                            // Native ids rotate on rewardCounter in the same wrap-around way as
                            // interIdIndex.
                            int index = AdDisplayManager.rewardCounter + 1;
                            AdDisplayManager.rewardCounter = index;
                            if (index >= ids.length) {
                                AdDisplayManager.rewardCounter = 0;
                            }
                            AdLoaderBuilder builder = new AdLoaderBuilder(context, ids[AdDisplayManager.rewardCounter]);
                            VideoSettingsBuilder mediaAdOptions = new VideoSettingsBuilder();
                            mediaAdOptions.startMuted = false;
                            mediaAdOptions.customControlsRequested = true;
                            VideoSettings nativeAdOptions = new VideoSettings(mediaAdOptions);
                            try {
                                builder.delegate.x3(new sf(4, false, -1, false, 1, new FlagsParcel(nativeAdOptions), false, 3, 0, false));
                            } catch (RemoteException e) {
                                AdLog.logFailure("Failed to specify native ad options", e);
                            }
                            builder.setNativeAdListener(new NativeInterstitialInflater(context, adContainer, 0));
                            builder.setAdListener(new NativeInterstitialAdListener(adContainer, callback, 0));
                            AdLoader adLoader = builder.build();
                            AdHelper adHelper = new AdHelper(0);
                            AdRequestHolder adRequest = new AdRequestHolder(adHelper);
                            adLoader.load(adRequest);
                        }
                        return;
                    }
                    // The dialog is shown before loading because InterstitialLoadListener receives
                    // the same callback.
                    callback.showLoadingDialog();
                    AdHelper requestBuilder = new AdHelper(0);
                    AdRequestHolder interRequest = new AdRequestHolder(requestBuilder);
                    // Loads with the application context, while the listener keeps the activity
                    // for showing.
                    FullScreenAd.load(context.getApplicationContext(), interIds[AdDisplayManager.interIdIndex], interRequest, new InterstitialLoadListener(0, context, callback));
                }
            }
        }
    }

    /**
     * Throws unless the current looper is the handler's looper; a thread without a looper is
     * reported as "null current looper".
     */
    public static void a(LooperHandler runnable) {
        Looper looper = Looper.myLooper();
        if (looper != runnable.getLooper()) {
            String currentName = looper != null ? looper.getThread().getName() : "null current looper";
            String expectedName = runnable.getLooper().getThread().getName();
            String message = "Must be called on " + expectedName + " thread, but got " + currentName + ".";
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws NullPointerException with a fixed message when obj is null.
     */
    public static void d(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Same as d() but with the caller's message.
     */
    public static void e(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Reads a four-bit sampling frequency index; 15 means an explicit 24-bit rate follows.
     */
    public static int f(BitReader bitArray) throws ParseFailureException {
        int frequencyIndex = bitArray.readBits(4);
        if (frequencyIndex == 15) {
            // Checked before reading so that a short buffer fails as malformed input.
            if (bitArray.bitsLeft() < 24) {
                throw ParseFailureException.malformed("AAC header insufficient data", null);
            }
            return bitArray.readBits(24);
        } else if (frequencyIndex < 13) {
            // E.g. index 3 gives 48000 and index 4 gives 44100; indices 13 and 14 are rejected.
            return l[frequencyIndex];
        } else {
            throw ParseFailureException.malformed("AAC header wrong Sampling Frequency Index", null);
        }
    }

    /**
     * Parses only the core fields, since thisLayoutSidePresent is false and no object type is
     * rejected.
     */
    public static AacConfig h(byte[] audioSpecificConfig) throws ParseFailureException {
        return g(new BitReader(audioSpecificConfig, 2), false);
    }

    /**
     * Returns -9223372036854775807L whenever any check below fails.
     */
    public static long l(vn0 data, int frameStartPosition, int frameSyncWord) {
        data.e(frameStartPosition);
        // Needs c - b to be at least 5 before reading.
        if (data.c - data.b < 5) {
            return -9223372036854775807L;
        }
        int snippet = data.g();
        // Bit 23 of the snippet must be clear.
        if ((8388608 & snippet) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 must equal frameSyncWord; only its low 13 bits can match.
        if (((snippet >> 8) & 8191) != frameSyncWord) {
            return -9223372036854775807L;
        }
        // Bit 5 must be set for the extra six bytes to be read.
        boolean crcEnabled = (snippet & 32) != 0;
        if (crcEnabled && data.l() >= 7 && data.c - data.b >= 7 && (data.l() & 16) == 16) {
            byte[] headerCrc = new byte[6];
            data.a(headerCrc, 0, 6);
            long frameDuration = ((headerCrc[0] & 255L) << 25) | ((headerCrc[1] & 255L) << 17) | ((headerCrc[2] & 255L) << 9) | (headerCrc[3] & 255L) + (headerCrc[3] & 255L) | ((headerCrc[4] & 255L) >> 7);
            return frameDuration;
        }
        return -9223372036854775807L;
    }

    /**
     * Maps an error code to its name; any code not listed, including 0 and 1, gives
     * "WRONG_EXP_SETUP".
     */
    public static String k(int errorCode) {
        switch (errorCode) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Returns -1 for any index out of range; valid frameSizeCodeIndex values are 0 to 37.
     */
    public static int m(int samplingFrequencyIndex, int frameSizeCodeIndex) {
        if (samplingFrequencyIndex >= 0 && samplingFrequencyIndex < b.length && frameSizeCodeIndex >= 0) {
            // Two consecutive codes share one entry in e and f.
            int bitrateIndex = frameSizeCodeIndex / 2;
            int[] rates = e;
            if (bitrateIndex < rates.length) {
                int codedFrameSizeComponent = b[samplingFrequencyIndex];
                // For code 8 this gives 64 * 4 = 256 at index 0, 64 * 6 = 384 at index 2, and at
                // index 1 with code 9 gives (139 + 1) * 2 = 280; only the 44100 case uses the odd
                // bit.
                return codedFrameSizeComponent == 44100 ? (f[bitrateIndex] + (frameSizeCodeIndex % 2)) * 2 : codedFrameSizeComponent == 32000 ? rates[bitrateIndex] * 6 : rates[bitrateIndex] * 4;
            }
        }
        return -1;
    }
}
