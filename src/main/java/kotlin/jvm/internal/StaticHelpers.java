/*
 * Independent static helpers that share only the public lookup tables declared here. The AAC path
 * reads an AudioSpecificConfig from a BitReader in strict bitstream order, calls
 * getSamplingFrequency for each rate field and ends with a channel count table lookup.
 * readFrameDuration moves the position of the array it is given, and getAc3SyncframeSize maps two
 * codes to a size through the AC-3 tables. The tables are mutable arrays, so editing one changes
 * every caller's result.
 */
package kotlin.jvm.internal;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.lp0;

import audio.AacConfig;
import bits.BitReader;
import logging.Logger;
import looper.LooperHandler;
import text.TextUtil;

/**
 * Static helpers for thread and null checks, AAC and frame header parsing, and error code names.
 */
public abstract class StaticHelpers {
    public static final int[] BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD = {1, 2, 3, 6};
    /**
     * Sampling rates indexed by the first argument of getAc3SyncframeSize(); only three indices are
     * valid.
     */
    public static final int[] SAMPLE_RATE_BY_FSCOD = {48000, 44100, 32000};
    public static final int[] SAMPLE_RATE_BY_FSCOD2 = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNT_BY_ACMOD = {2, 1, 2, 3, 3, 4, 4, 5};

    /**
     * BITRATE_BY_HALF_FRMSIZECOD and SYNCFRAME_SIZE_WORDS_BY_HALF_FRMSIZECOD_44_1 share indexing by
     * frameSizeCodeIndex / 2, so both must keep 19 entries.
     */
    public static final int[] BITRATE_BY_HALF_FRMSIZECOD = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] SYNCFRAME_SIZE_WORDS_BY_HALF_FRMSIZECOD_44_1 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final jp0 g = new jp0(15);
    public static final e90 h = new e90(12);
    public static final lp0 i = new lp0(0);

    /**
     * On a thread without a looper, myLooper returns null, which never equals the main looper, so
     * that thread fails the check.
     */
    public static void checkMainThread(String errorMessage) {
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (!mainThread) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * A thread with no looper passes this check.
     */
    public static void checkNotMainThread(String errorMessage) {
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        if (mainThread) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Each read consumes bits in stream order, so moving or removing a read shifts every later
     * field. With thisLayoutSidePresent false, only the object type, the rate, the channel
     * configuration and any extension fields are read.
     */
    public static AacConfig parseAudioSpecificConfig(BitReader bitArray, boolean thisLayoutSidePresent) throws ParserException {
        int audioObjectType = bitArray.readBits(5);
        // Escape value: the real type is 32 plus the next six bits, so six bits of 3 give 35.
        if (audioObjectType == 31) {
            audioObjectType = bitArray.readBits(6) + 32;
        }
        int sampleRate = getSamplingFrequency(bitArray);
        int channelConfiguration = bitArray.readBits(4);
        // Built before any extension type replaces audioObjectType, so it names the first type,
        // for example mp4a.40.5 for type 5.
        String codecs = TextUtil.concat("mp4a.40.", audioObjectType);
        // Types 5 and 29 carry a second rate, which replaces the first, and an extension object
        // type that all later checks use.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = getSamplingFrequency(bitArray);
            int extensionAudioObjectType = bitArray.readBits(5);
            if (extensionAudioObjectType == 31) {
                audioObjectType = bitArray.readBits(6) + 32;
            } else {
                audioObjectType = extensionAudioObjectType;
            }
            // Only extension type 22 reads its own channel configuration here; other types keep
            // the earlier one.
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.readBits(4);
            }
        }
        if (thisLayoutSidePresent) {
            // Types 1 to 4, 6, 7 and 17 pass here, 19 to 23 pass through the switch, and any other
            // type throws an unsupported-feature ParserException.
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
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported audio object type: " + audioObjectType);
                }
            }
            if (bitArray.readBit()) {
                Logger.warn("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            if (bitArray.readBit()) {
                bitArray.skipBits(14);
            }
            boolean extensionFlag = bitArray.readBit();
            // A channel configuration of 0 is rejected only on this path; otherwise
            // AUDIO_SPECIFIC_CONFIG_CHANNEL_COUNT_TABLE maps it to 0 channels.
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
            // With no default, types outside the listed cases skip the epConfig read entirely;
            // epConfig values 0 and 1 are accepted.
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = bitArray.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw ParserException.createForUnsupportedContainerFeature("Unsupported epConfig: " + epConfig);
                    }
            }
        }
        // channelConfiguration has four bits, so it always fits the table's 16 entries; the -1
        // entries at 8 to 10, 13 and 15 mark invalid values.
        int channelCount = AUDIO_SPECIFIC_CONFIG_CHANNEL_COUNT_TABLE[channelConfiguration];
        if (channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        // For types 5 and 29 the rate is the second one read, while codecs still names the first
        // type.
        return new AacConfig(sampleRate, channelCount, codecs);
    }

    /**
     * Thirteen entries, so getSamplingFrequency accepts indices 0 to 12, treats 15 as an explicit
     * rate and rejects 13 and 14.
     */
    public static final int[] AUDIO_SPECIFIC_CONFIG_SAMPLING_RATE_TABLE = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    public static final int[] AUDIO_SPECIFIC_CONFIG_CHANNEL_COUNT_TABLE = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Compares the current looper with the handler's by identity; the message names both threads
     * and uses a placeholder when the current thread has no looper.
     */
    public static void checkOnHandlerThread(LooperHandler runnable) {
        Looper looper = Looper.myLooper();
        if (looper != runnable.getLooper()) {
            String currentName = looper != null ? looper.getThread().getName() : "null current looper";
            String expectedName = runnable.getLooper().getThread().getName();
            String message = "Must be called on " + expectedName + " thread, but got " + currentName + ".";
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Same as checkNotNull(Object) but with the caller's message.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Example: four bits 0100 give index 4 and 44100 Hz; 1111 reads the next 24 bits as the rate,
     * but throws first if fewer than 24 bits remain.
     */
    public static int getSamplingFrequency(BitReader bitArray) throws ParserException {
        int frequencyIndex = bitArray.readBits(4);
        if (frequencyIndex == 15) {
            if (bitArray.bitsLeft() < 24) {
                throw ParserException.createForMalformedContainer("AAC header insufficient data", null);
            }
            return bitArray.readBits(24);
        } else if (frequencyIndex < 13) {
            return AUDIO_SPECIFIC_CONFIG_SAMPLING_RATE_TABLE[frequencyIndex];
        } else {
            throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
        }
    }

    /**
     * Runs the parser with the extra validation off, so only the type, rate, channel and extension
     * fields are read.
     */
    public static AacConfig parseAudioSpecificConfig(byte[] audioSpecificConfig) throws ParserException {
        return parseAudioSpecificConfig(new BitReader(audioSpecificConfig, 2), false);
    }

    /**
     * Returns C.TIME_UNSET whenever any check below fails.
     */
    public static long readFrameDuration(ParsableByteArray data, int frameStartPosition, int frameSyncWord) {
        // The position stays wherever reading stopped, including on the TIME_UNSET paths, so
        // callers that need it back must reset it.
        data.setPosition(frameStartPosition);
        // Needs at least 5 bytes left before reading.
        if (data.bytesLeft() < 5) {
            return C.TIME_UNSET;
        }
        int snippet = data.readUnsignedInt24();
        // The highest of the 24 bits must be clear.
        if ((8388608 & snippet) != 0) {
            return C.TIME_UNSET;
        }
        // Bits 8 to 20, a 13-bit field, must equal frameSyncWord.
        if (((snippet >> 8) & 8191) != frameSyncWord) {
            return C.TIME_UNSET;
        }
        boolean crcEnabled = (snippet & 32) != 0;
        // Bit 5 gates the rest: the next byte must be at least 7, at least 7 bytes must then
        // remain, and the byte after that must have bit 4 set. The reads happen inside the
        // condition, so bytes read before a failing test stay consumed.
        if (crcEnabled && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() & 16) == 16) {
            byte[] headerCrc = new byte[6];
            data.readBytes(headerCrc, 0, 6);
            long frameDuration = ((headerCrc[0] & 255L) << 25) | ((headerCrc[1] & 255L) << 17) | ((headerCrc[2] & 255L) << 9) | (headerCrc[3] & 255L) + (headerCrc[3] & 255L) | ((headerCrc[4] & 255L) >> 7);
            return frameDuration;
        }
        return C.TIME_UNSET;
    }

    /**
     * Codes 2 to 8 have names; every other value, including 0, 1 and negatives, maps to
     * WRONG_EXP_SETUP.
     */
    public static String errorCodeName(int errorCode) {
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
     * Valid inputs are a sampling index of 0 to 2 and a code of 0 to 37, since 37 / 2 is the last
     * of the 19 table entries; anything else returns -1.
     */
    public static int getAc3SyncframeSize(int samplingFrequencyIndex, int frameSizeCodeIndex) {
        if (samplingFrequencyIndex >= 0 && samplingFrequencyIndex < SAMPLE_RATE_BY_FSCOD.length && frameSizeCodeIndex >= 0) {
            // Two consecutive codes share one entry in both tables.
            int bitrateIndex = frameSizeCodeIndex / 2;
            int[] rates = BITRATE_BY_HALF_FRMSIZECOD;
            if (bitrateIndex < rates.length) {
                int codedFrameSizeComponent = SAMPLE_RATE_BY_FSCOD[samplingFrequencyIndex];
                // Examples with code 5, which selects entry 2: index 1 (44100 Hz) gives (104 + 1)
                // * 2 = 210, index 2 (32000 Hz) gives 48 * 6 = 288, and index 0 (48000 Hz) gives
                // 48 * 4 = 192.
                return codedFrameSizeComponent == 44100 ? (SYNCFRAME_SIZE_WORDS_BY_HALF_FRMSIZECOD_44_1[bitrateIndex] + (frameSizeCodeIndex % 2)) * 2 : codedFrameSizeComponent == 32000 ? rates[bitrateIndex] * 6 : rates[bitrateIndex] * 4;
            }
        }
        return -1;
    }
}
