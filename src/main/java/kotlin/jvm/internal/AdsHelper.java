/*
 * Groups static helpers for two separate jobs: fetching font descriptions from a content provider
 * once the provider package's signing certificates have been checked, and building or parsing the
 * headers of an audio frame format. queryFontProvider resolves the provider and compares its
 * sorted signatures with each sorted certificate set the request supplies. Only when a set matches
 * does it query the provider and turn each row into a FontInfo. writeFrameHeader, getFrameLength
 * and parseAudioHeader do not call each other; they rely on the static int tables declared beside
 * them.
 */
package kotlin.jvm.internal;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.ContentResolverCompat;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.android.gms.internal.ads.AdPool;
import com.google.android.gms.internal.ads.FontFetchResult;
import com.google.android.gms.internal.ads.FontCache;
import com.google.android.gms.internal.ads.MainLock;
import com.google.android.gms.internal.ads.ParsableByteArray;

import audio.AudioHeader;
import compat.ByteArrayComparator;
import text.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AdsHelper {

    /**
     * Shared instances created once when the class loads; what they hold is defined in their own
     * classes.
     */
    public static final FontCache fontCache = new FontCache(16);

    public static final AdPool adPool = new AdPool(13);
    public static final MainLock mainLock = new MainLock(1);

    /**
     * Writes a fixed four-byte prefix, then frameSize as a 24-bit big-endian value, so only the
     * low 24 bits are kept; for example, 1000 is stored as 0x00, 0x03, 0xE8.
     */
    public static void writeFrameHeader(int frameSize, ParsableByteArray scratchBytes) {
        scratchBytes.reset(7);
        byte[] data = scratchBytes.data;
        data[0] = (byte) -84;
        data[1] = (byte) 64;
        data[2] = (byte) -1;
        data[3] = (byte) -1;
        data[4] = (byte) ((frameSize >> 16) & 255);
        data[5] = (byte) ((frameSize >> 8) & 255);
        data[6] = (byte) (frameSize & 255);
    }

    public static final int[] frameSizes = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    /**
     * Used to sort signature byte arrays so that two sets can be compared position by position,
     * whatever order they were listed in.
     */
    public static final ByteArrayComparator signatureComparator = new ByteArrayComparator(0);

    /**
     * Returns status 1 with no fonts when no listed certificate set matches the provider's
     * signatures, or status 0 with the rows found otherwise; an unknown authority or a package
     * mismatch throws instead.
     */
    public static FontFetchResult queryFontProvider(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        PackageManager package_manager = context.getPackageManager();
        Resources resources = context.getResources();
        String str_provider_authority = request.getProviderAuthority();
        ProviderInfo resolved_provider_info = package_manager.resolveContentProvider(str_provider_authority, 0);
        if (resolved_provider_info == null)
            throw new PackageManager.NameNotFoundException(TextUtil.concat("No package found for authority: ", str_provider_authority));

        String str_expected_package = request.getProviderPackage();
        if (!resolved_provider_info.packageName.equals(str_expected_package)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + str_provider_authority + ", but package was not " + str_expected_package);
        }
        // Flag 64 asks the package manager to fill in the signatures array read on the next line.
        PackageInfo package_info = package_manager.getPackageInfo(resolved_provider_info.packageName, 64);
        Signature[] raw_signatures = package_info.signatures;
        ArrayList installed_signatures = new ArrayList();
        for (Signature raw_signature : raw_signatures) {
            installed_signatures.add(raw_signature.toByteArray());
        }
        ByteArrayComparator signature_comparator = signatureComparator;
        Collections.sort(installed_signatures, signature_comparator);
        List list = request.getCertificates();
        // The certificate sets come from the request itself or, when it holds none, from the array
        // resource whose id it carries.
        if (list == null)
            list = FontResourcesParserCompat.readCerts(resources, request.getCertificatesArrayResId());
        // look for a trusted certificate set equal to the provider's signatures
        int i = 0;
        boolean signatures_matched = false;
        while (true) {
            if (i >= list.size()) break;
            ArrayList trusted_signatures = new ArrayList((Collection) list.get(i));
            Collections.sort(trusted_signatures, signature_comparator);

            // Sets of different sizes never match; sets of equal size match only when every sorted
            // entry is byte-for-byte equal.
            if (installed_signatures.size() == trusted_signatures.size()) {
                boolean is_match = true;
                for (int j = 0; j < installed_signatures.size(); j++) {
                    if (!Arrays.equals((byte[]) installed_signatures.get(j), (byte[]) trusted_signatures.get(j))) {
                        is_match = false;
                        break;
                    }
                }

                if (is_match) {
                    signatures_matched = true;
                    break;
                }
            }
            i++;
        }
        resolved_provider_info = signatures_matched ? resolved_provider_info : null;
        // The provider is not queried at all when no certificate set matched.
        if (resolved_provider_info == null) return new FontFetchResult(1, null, 1);

        String authority = resolved_provider_info.authority;

        List fontinfos = new ArrayList();
        Uri root_uri = new Uri.Builder().scheme("content").authority(authority).build();
        // A row is addressed under this "file" path when the cursor has a file_id column, and
        // under the root URI by its _id otherwise.
        Uri file_base_uri = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
        Cursor cursor = null;

        try {
            String[] projection = {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
            cursor = ContentResolverCompat.query(
                    context.getContentResolver(),
                    root_uri,
                    projection,
                    "query = ?",
                    new String[]{request.getQuery()},
                    null,
                    null
            );
            // A null or empty cursor leaves the list empty, so the result is still status 0 but
            // with a zero-length array.
            if (cursor != null && cursor.getCount() > 0) {
                int resultCodeColumnIndex = cursor.getColumnIndex("result_code");
                fontinfos = new ArrayList();
                int idColumnIndex = cursor.getColumnIndex("_id");
                int fileIdColumnIndex = cursor.getColumnIndex("file_id");
                int ttcIndexColumnIndex = cursor.getColumnIndex("font_ttc_index");
                int weightColumnIndex = cursor.getColumnIndex("font_weight");
                int italicColumnIndex = cursor.getColumnIndex("font_italic");

                while (cursor.moveToNext()) {
                    // Absent columns fall back to defaults: result code 0, TTC index 0, weight 400
                    // and non-italic; italic is true only when the stored value is exactly 1.
                    int resultCode = resultCodeColumnIndex != -1 ? cursor.getInt(resultCodeColumnIndex) : 0;
                    int ttcIndex = ttcIndexColumnIndex != -1 ? cursor.getInt(ttcIndexColumnIndex) : 0;

                    Uri uri = fileIdColumnIndex == -1
                            ? ContentUris.withAppendedId(root_uri, cursor.getLong(idColumnIndex))
                            : ContentUris.withAppendedId(file_base_uri, cursor.getLong(fileIdColumnIndex));

                    int weight = weightColumnIndex != -1 ? cursor.getInt(weightColumnIndex) : 400;
                    boolean italic = italicColumnIndex != -1 && cursor.getInt(italicColumnIndex) == 1;

                    fontinfos.add(new FontInfo(uri, ttcIndex, weight, italic, resultCode));
                }
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return new FontFetchResult(0, (FontInfo[]) fontinfos.toArray(new FontInfo[0]), 1);
    }

    public static final int[] blockCountTable = {1, 2, 3, 6};
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] lowSampleRates = {24000, 22050, 16000};
    public static final int[] channelCountTable = {2, 1, 2, 3, 3, 4, 4, 5};

    public static final int[] bitrateTable = new int[]{32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] bitrateTableAlt = new int[]{69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    /**
     * The low bit of word adds one unit of padding at 44100 Hz, and the rest of word indexes the
     * bitrate tables. For example, flag 1 with word 3 gives (87 + 1) * 2 = 176, and flag 0 with
     * word 4 gives 48 * 4 = 192.
     */
    public static int getFrameLength(int samplesRateFlag, int word) {
        int bitrateIndex = word / 2;
        boolean stuffing = word % 2 != 0;
        // Rejects rate flags outside 0..2, negative words and indices past the 19-entry tables;
        // for example, word 38 gives index 19 and so returns -1.
        if (samplesRateFlag < 0 || samplesRateFlag >= 3 || word < 0 || bitrateIndex >= 19) {
            return -1;
        }
        int sampleRate = sampleRates[samplesRateFlag];
        int bitrate;

        if (sampleRate == 44100) {
            bitrate = bitrateTableAlt[bitrateIndex] + (stuffing ? 1 : 0);
            return bitrate * 2;
        }

        bitrate = bitrateTable[bitrateIndex];
        // At 32000 Hz the table value is multiplied by 6, and at 48000 Hz it is multiplied by 4.
        return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
    }

    public static AudioHeader parseAudioHeader(com.google.android.gms.internal.ads.ParsableBitArray data) {
        int format = data.readBits(16);
        int headerSize = 4;
        int frameSize = data.readBits(16);
        // A 16-bit size of 65535 is an escape: the real size follows in 24 bits, and the header is
        // counted as 7 bytes instead of 4.
        if (frameSize == 65535) {
            frameSize = data.readBits(24);
            headerSize = 7;
        }
        int frameSize2 = frameSize + headerSize;
        // For example, format 44097 with a size of 1000 and a 4-byte header yields 1006.
        if (format == 44097) {
            frameSize2 += 2;
        }
        // variable-length field: read 2-bit groups while the continuation bit is set
        if (data.readBits(2) == 3) {
            do {
                data.readBits(2);
            } while (data.readBit());
        }
        int sequenceCounter = data.readBits(10);
        // The 2 bits are skipped only when the flag bit is set and the following 3-bit value is
        // nonzero.
        if (data.readBit() && data.readBits(3) > 0) {
            data.skipBits(2);
        }
        int sampleRate;
        if (true == data.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        int bit_rate = data.readBits(4);

        // At 44100 Hz only index 13 gives a value (2048), and at 48000 Hz indices 14 and 15 leave
        // 0. The remainder of sequenceCounter divided by 5 adds 1 for certain indices; for
        // example, counter 6 (remainder 1) with index 3 gives 1601 + 1 = 1602, while remainder 0
        // never adjusts the value.
        int sampleRate2 = 0;
        if (sampleRate == 44100 && bit_rate == 13) {
            sampleRate2 = frameSizes[13];
        } else if (sampleRate == 48000 && bit_rate < 14) {
            sampleRate2 = frameSizes[bit_rate];

            if (sequenceCounter % 5 == 1) {
                if (bit_rate == 3 || bit_rate == 8) {
                    sampleRate2 += 1;
                }
            } else if (sequenceCounter % 5 == 2) {
                if (bit_rate == 8 || bit_rate == 11) {
                    sampleRate2 += 1;
                }
            } else if ((sequenceCounter % 5 == 3) && (bit_rate == 3 || bit_rate == 8)) {
                sampleRate2 += 1;
            } else if (sequenceCounter % 5 == 4) {
                if (bit_rate == 3 || bit_rate == 8 || bit_rate == 11) {
                    sampleRate2 += 1;
                }
            }
        }
        return new AudioHeader(sampleRate, frameSize2, sampleRate2, 0);
    }
}
