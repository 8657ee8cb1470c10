package com.zenlavex.hdvideo.playvideo.utils;

import com.zenlavex.hdvideo.playvideo.models.VideoList;

import java.util.ArrayList;
import java.util.List;

/** The videos of the folder being browsed, set by the code that opens the player. */
public final class VideoListHolder {
    /**
     * Starts as an empty list, so reads made before any folder opens find no videos.
     */
    public static List<VideoList> videos = new ArrayList<>();
}
