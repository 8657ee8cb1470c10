/*
 * Groups several unrelated interface implementations on one class with no instance fields, reached
 * through seven static instances that differ only in identity. Its main job is to prepare the
 * Bundle that EventLogger.sendEvents transmits. buildEventBundle records the event name and app id
 * and, for custom events, embeds the JSON array from filterValidEvents. filterValidEvents keeps
 * events whose checksum matches and drops implicit events unless fetched app settings allow them.
 * The other members serialize AES-GCM parameters to a Tink key template, parse AES-CMAC
 * parameters, build a media3 frame processor factory by reflection, find the first strong text
 * direction and act as an always-ready sample stream.
 */
package app.appevents;

import android.os.Bundle;

import collections.CollectionHelpers;

import com.facebook.appevents.AppEventRecord;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.internal.ads.ParametersSerializer;
import com.google.android.gms.internal.ads.FrameProcessorFactorySupplier;
import com.google.android.gms.internal.ads.ParametersParser;
import com.google.android.gms.internal.ads.InvalidProtocolBufferException;
import com.google.android.gms.internal.ads.KeyTemplateBuilder;
import com.google.android.gms.internal.ads.KeyTemplate;
import com.google.android.gms.internal.ads.ProtoParametersSerialization;
import com.google.android.gms.internal.ads.ExtensionRegistry;
import com.google.android.gms.internal.ads.OutputPrefixVariant;
import com.google.android.gms.internal.ads.FrameProcessorFactory;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.AesGcmParameters;
import com.google.android.gms.internal.ads.AesGcmKeyFormat;
import com.google.android.gms.internal.ads.AesCmacParametersBuilder;
import com.google.android.gms.internal.ads.AesGcmKeyType;
import com.google.android.gms.internal.ads.AesGcmKeyFormatBuilder;
import com.google.android.gms.internal.ads.AesCmacKeyFormat;
import com.google.android.gms.internal.ads.NoArgCall;
import com.google.android.gms.internal.ads.AesCmacKeyType;
import com.google.android.gms.internal.ads.ObjectConsumer;
import com.google.android.gms.internal.ads.TypeUrlBytes;

import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.List;

import text.DirectionAlgorithm;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import org.json.JSONArray;

import source.SampleStream;

public final class AppEventsBridge implements NoArgCall, ParametersParser, ParametersSerializer, ObjectConsumer, FrameProcessorFactorySupplier, DirectionAlgorithm, SampleStream {
    /**
     * Each field is a separate instance, and filterValidEvents passes its instance as this to the
     * crash guard; buildEventBundle always calls it through this field.
     */
    public static final AppEventsBridge eventBundleBuilder = new AppEventsBridge();
    public static final AppEventsBridge directionEstimator = new AppEventsBridge();
    public static final AppEventsBridge parameterSerializer = new AppEventsBridge();
    public static final AppEventsBridge frameFactoryProvider = new AppEventsBridge();
    public static final AppEventsBridge eventFilter = new AppEventsBridge();
    public static final AppEventsBridge textDirectionDetector = new AppEventsBridge();
    public static final AppEventsBridge sampleStream = new AppEventsBridge();

    /**
     * Returns null when the crash guard is disabled for this class, when anything throws, or when
     * a custom-events request keeps no valid events; a MOBILE_APP_INSTALL bundle carries only
     * "event" and "app_id".
     */
    public static final Bundle buildEventBundle(AppEventType eventType, String applicationId, List<AppEventRecord> appEvents) {
        if (crashguard.CrashGuard.isDisabled(AppEventsBridge.class)) {
            return null;
        }
        try {
            Bundle intent = new Bundle();
            intent.putString("event", eventType.eventName);
            intent.putString("app_id", applicationId);
            // Only custom events carry a payload, sent as one JSON array string; an empty filtered
            // array yields null instead of a bundle, so EventLogger.sendEvents skips the
            // transaction.
            if (AppEventType.CUSTOM_APP_EVENTS == eventType) {
                JSONArray eventsJson = eventBundleBuilder.filterValidEvents(applicationId, appEvents);
                if (eventsJson.length() == 0) {
                    return null;
                }
                intent.putString("custom_events", eventsJson.toString());
            }
            return intent;
        } catch (Throwable th) {
            crashguard.CrashGuard.handleThrowable(AppEventsBridge.class, th);
            return null;
        }
    }

    @Override
    public Object createVideoFrameProcessorFactory() {
        // Loads the media3 builder by name, so the class is needed only at run time; any lookup,
        // access or invocation failure, or a result that is not a FrameProcessorFactory, is
        // rethrown wrapped in IllegalStateException.
        try {
            Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
            Object builder = builderClass.getConstructor().newInstance();
            Object factory = builderClass.getMethod("build").invoke(builder);
            return (FrameProcessorFactory) factory;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(keys.KeyParameters parameters) throws GeneralSecurityException {
        // Only AesGcmParameters are accepted; any other KeyParameters fails the cast with
        // ClassCastException.
        AesGcmParameters gcmParameters = (AesGcmParameters) parameters;
        TypeUrlBytes registry = AesGcmKeyType.a;
        KeyTemplateBuilder keyTemplate = KeyTemplate.newBuilder();
        // EventLogger.parseParameters requires this same type URL when it reads an AES-GCM
        // template back.
        keyTemplate.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        AesGcmKeyFormatBuilder formatBuilder = AesGcmKeyFormat.newBuilder();
        int keySize = gcmParameters.keySizeBytes;
        // copyOnWrite prepares the builder's message for mutation before the key size is written
        // into formatBuilder.b; the built format's bytes then become the template value.
        formatBuilder.copyOnWrite();
        AesGcmKeyFormat.A((AesGcmKeyFormat) formatBuilder.b, keySize);
        keyTemplate.i(((AesGcmKeyFormat) formatBuilder.c()).c());
        OutputPrefixVariant variant = gcmParameters.i;
        int outputPrefix;
        // Maps the three known prefix variants to template output-prefix numbers; any other
        // variant, null included, ends in GeneralSecurityException.
        if (OutputPrefixVariant.b.equals(variant)) {
            outputPrefix = 2;
        } else if (OutputPrefixVariant.c.equals(variant)) {
            outputPrefix = 5;
        } else {
            if (!OutputPrefixVariant.d.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            outputPrefix = 4;
        }
        keyTemplate.setOutputPrefixType(outputPrefix);
        return ProtoParametersSerialization.a((KeyTemplate) keyTemplate.c());
    }

    /**
     * Returns null when the crash guard is disabled or anything escapes; otherwise an array,
     * possibly empty, of the accepted events' JSON objects in list order.
     */
    public JSONArray filterValidEvents(String applicationId, List<AppEventRecord> events) {
        if (crashguard.CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            JSONArray eventsJSONArray = new JSONArray();
            List<AppEventRecord> appEvents = CollectionHelpers.toMutableList((Collection) events);
            deactivation.EventDeactivation.processEvents(appEvents);
            // Stays false when the crash guard is disabled, the settings are null or the lookup
            // throws, so implicit events are dropped in those cases.
            boolean implicitEventsEnabled = false;
            if (!crashguard.CrashGuard.isDisabled(this)) {
                try {
                    FetchedAppSettings fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false);
                    if (fetchedAppSettings != null) {
                        implicitEventsEnabled = fetchedAppSettings.supportsImplicitLogging();
                    }
                } catch (Throwable th) {
                    crashguard.CrashGuard.handleThrowable(this, th);
                }
            }
            for (AppEventRecord appEvent : appEvents) {
                String checksum = appEvent.checksum;
                boolean checksumValid;
                // A null checksum passes outright; otherwise the value util.Md5Checksum.of derives
                // from the JSON string must equal the stored checksum. Example: checksum null and
                // not implicit gives added; checksum set but unequal gives skipped, whatever
                // isImplicit is.
                if (checksum == null) {
                    checksumValid = true;
                } else {
                    String jsonString = appEvent.jsonObject.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonObject.toString()");
                    checksumValid = Intrinsics.areEqual(util.Md5Checksum.of(jsonString), checksum);
                }
                if (checksumValid) {
                    // Implicit events are only forwarded when the app settings allow them.
                    boolean isImplicit = appEvent.isImplicit;
                    if (!isImplicit || implicitEventsEnabled) {
                        eventsJSONArray.put(appEvent.jsonObject);
                    }
                    continue;
                }
                // Events failing the check are skipped; they never reach the array.
            }
            return eventsJSONArray;
        } catch (Throwable th2) {
            crashguard.CrashGuard.handleThrowable(this, th2);
            return null;
        }
    }

    @Override
    public keys.KeyParameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        TypeUrlBytes registry = AesCmacKeyType.a;
        KeyTemplate keyTemplate = serialization.b;
        // A wrong type URL surfaces as IllegalArgumentException, while unparsable format bytes
        // become GeneralSecurityException, so callers see two exception types.
        if (!keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters: "
                    .concat(String.valueOf(keyTemplate.getTypeUrl())));
        }
        AesCmacKeyFormat format;
        try {
            format = AesCmacKeyFormat.parseFrom(keyTemplate.A(), ExtensionRegistry.b);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
        // Key size and tag size come from the parsed format, and the prefix variant from the
        // template's output-prefix type through AesCmacKeyType.a.
        AesCmacParametersBuilder builder = new AesCmacParametersBuilder();
        builder.d(format.getKeySize());
        builder.setTagSizeBytes(format.getParams().getTagSize());
        builder.d = AesCmacKeyType.a(keyTemplate.getOutputPrefixType());
        return builder.build();
    }

    /**
     * A no-op.
     */
    @Override
    public void call() {
    }

    /**
     * Requires a callbacks.Callback; any other object fails the cast with ClassCastException.
     */
    @Override
    public void accept(Object target) {
        ((callbacks.Callback) target).invoke();
    }

    /**
     * Returns 0 for right-to-left, 1 for left-to-right and 2 when no strong character decides it.
     */
    @Override
    public int checkDirection(CharSequence text, int count) {
        int end = count;
        int result = 2;
        // Scans from index 0 up to count and stops at the first strong character; count must not
        // exceed text.length() or charAt throws. Example: for "12ab" the digits hit the default
        // case and keep 2, then 'a' gives 0 and sets 1, ending the loop.
        for (int index = 0; index < end && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // Codes are Character.getDirectionality values: 0 is LEFT_TO_RIGHT, 1 and 2 are
            // RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 14 and 15 are the left-to-right embedding
            // and override, 16 and 17 the right-to-left ones.
            if (directionality == 0) {
                result = 1;
            } else if (directionality == 1 || directionality == 2) {
                result = 0;
            } else {
                switch (directionality) {
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            }
        }
        // With count 0 the loop never runs and 2 is returned.
        return result;
    }

    @Override
    public boolean isReady() {
        // Reports ready on every call.
        return true;
    }

    @Override
    public int readData(format.FormatHolder holder, decoder.DecoderBuffer buffer, int readFlags) {
        // Each read sets the same buffer flags and result and leaves the holder untouched.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public void maybeThrowError() {
    }

    /**
     * Skips nothing, whatever the position.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }
}
