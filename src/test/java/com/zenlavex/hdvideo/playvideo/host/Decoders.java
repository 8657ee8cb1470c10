package com.zenlavex.hdvideo.playvideo.host;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * The host's decoders: Robolectric lists none, so ExoPlayer would find no codec for the sample
 * videos. This registers a pass-through H.264 and AAC decoder; ExoPlayer's own extractors still
 * read the real files.
 */
public final class Decoders {

    private Decoders() {
    }

    /**
     * This must run before the first player is built.
     */
    public static void register() {
        // ExoPlayer keeps the decoder lists it has seen; a new registration must be read afresh.
        MediaCodecUtil.clearDecoderInfoCache();
        add("host.avc", MediaFormat.MIMETYPE_VIDEO_AVC, true);
        add("host.aac", MediaFormat.MIMETYPE_AUDIO_AAC, false);
    }

    /**
     * Registers one decoder in two places: in the codec list, which ExoPlayer consults, and with
     * MediaCodec, which does the decoding.
     */
    private static void add(String name, String mime, boolean video) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(false);
        if (video) {
            MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
            level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
            // High profile at level 6.2 is advertised so that ExoPlayer's profile and level check
            // accepts the H.264 samples.
            level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel62;
            caps.setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
            caps.setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level});
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(caps.build()).build());
        // Each input buffer is copied unchanged to the output. 100_000 is the size in bytes of
        // both the input and the output buffers.
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
    }
}
