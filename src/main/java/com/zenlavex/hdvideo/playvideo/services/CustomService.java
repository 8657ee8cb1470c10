package com.zenlavex.hdvideo.playvideo.services;

/** The sleep timer's length in milliseconds, as set by the last timer choice. */
public class CustomService {
    /**
     * Static, so it starts at 0 and lasts only as long as the process.
     */
    public static long timerMillis;
}
