/*
 * Queries MediaStore for video rows and turns each into a VideoList. Depending on kind, it then
 * builds either a folder list or one folder's video list, adding ad placeholder rows when the
 * saved ads flag is on. The query and grouping run on whatever thread calls run; the finished list
 * is posted to the handler, which updates the activity's fields, adapter and loading views. Any
 * kind other than 9 takes the video branch, so activity must be the matching screen type.
 */
package videolist;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.AppPrefs;
import com.videotool.allvideoplayer.hdvideoplayer.R;
import com.zenlavex.hdvideo.playvideo.FolderListActivity;
import com.zenlavex.hdvideo.playvideo.FolderVideoListActivity;
import com.zenlavex.hdvideo.playvideo.models.FolderList;
import com.zenlavex.hdvideo.playvideo.models.VideoList;
import com.zenlavex.hdvideo.playvideo.utils.FormatUtils;

import app.video.list.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Loads the device's videos from MediaStore off the main thread, by kind: 9 the folders (one row
 * per bucket) of a FolderListActivity, 10 the videos of a FolderVideoListActivity's bucket. The
 * lists get an ad placeholder row after every {@link #AD_EVERY} rows while ads are on; the result
 * is handed to the screen on the main handler.
 */
public final class LoaderRunnable implements Runnable {
    /**
     * Placeholders land at positions 4, 9, 14 and so on. A placeholder is added only when the list
     * size modulo 5 is 4 and a real row is about to follow, so a placeholder never ends the list.
     */
    public static final int AD_EVERY = 4;
    /**
     * The column order is fixed: query reads the cursor by index 0 to 8 in exactly this order.
     */
    public static final String[] PROJECTION = {
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION};

    public final int kind;
    public final Activity activity;
    public final Handler handler;

    public LoaderRunnable(int kind, Activity activity, Handler handler) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A missing preference counts as ads on.
        boolean ads = AppPrefs.readBoolean(activity, "key_is_ad", true);
        if (kind == 9) {
            FolderListActivity screen = (FolderListActivity) activity;
            // Keeps buckets in first-seen order. Because rows arrive newest first, folders are
            // ordered by their newest video, and each folder takes that video's path and date.
            LinkedHashMap<String, FolderList> buckets = new LinkedHashMap<>();
            for (VideoList video : query(null, null)) {
                FolderList folder = buckets.get(video.vBucketId);
                if (folder == null) {
                    folder = new FolderList();
                    folder.fBucketId = video.vBucketId;
                    folder.fBucketName = video.vBucketName;
                    folder.fData = video.vData;
                    folder.fDate = video.vDate;
                    folder.fLocation = new File(video.vData).getParent();
                    folder.fCount = "0";
                    buckets.put(video.vBucketId, folder);
                }
                // The count is kept as text, so each video parses it, adds one and writes it back;
                // three videos in a bucket give "3".
                folder.fCount = String.valueOf(Integer.parseInt(folder.fCount) + 1);
            }
            ArrayList folders = new ArrayList();
            for (FolderList folder : buckets.values()) {
                // Example with six folders: the rows are folders 1 to 4, a placeholder, then
                // folders 5 and 6.
                if (ads && folders.size() % (AD_EVERY + 1) == AD_EVERY) {
                    FolderList ad = new FolderList();
                    ad.isNativeAd = true;
                    folders.add(ad);
                }
                folders.add(folder);
            }
            handler.post(() -> {
                screen.folders = folders;
                screen.folderAdapter.items = folders;
                screen.folderAdapter.notifyDataSetChanged();
                screen.findViewById(R.id.rl_loading).setVisibility(View.GONE);
                // Placeholders only come before real folders, so the list is empty exactly when no
                // video was found.
                screen.findViewById(R.id.rl_empty_lay).setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
            });
        } else {
            FolderVideoListActivity screen = (FolderVideoListActivity) activity;
            ArrayList videos = new ArrayList();
            // The bucket id is passed as a selection argument, not written into the SQL text.
            for (VideoList video : query(MediaStore.Video.Media.BUCKET_ID + "=?", new String[]{screen.bucketId})) {
                if (ads && videos.size() % (AD_EVERY + 1) == AD_EVERY) {
                    VideoList ad = new VideoList();
                    ad.setNativeAd(true);
                    videos.add(ad);
                }
                videos.add(video);
            }
            handler.post(() -> {
                screen.videos = videos;
                // Each load sets a new adapter and layout manager instead of updating the existing
                // adapter.
                screen.videoAdapter = new VideoListAdapter(screen, videos, screen);
                RecyclerView list = screen.findViewById(R.id.rv_video_list);
                list.setLayoutManager(new LinearLayoutManager(screen));
                list.setAdapter(screen.videoAdapter);
                screen.findViewById(R.id.rl_loading).setVisibility(View.GONE);
            });
        }
    }

    /** The videos MediaStore holds, newest first, with the given selection (values as arguments). */
    private ArrayList<VideoList> query(String selection, String[] selectionArgs) {
        ArrayList<VideoList> videos = new ArrayList<>();
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // try-with-resources closes the cursor; a null cursor is allowed there, and the loop below
        // then adds nothing.
        try (Cursor cursor = activity.getContentResolver().query(collection, PROJECTION, selection, selectionArgs,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                videos.add(new VideoList((int) id, cursor.getString(1),
                        ContentUris.withAppendedId(collection, id).toString(), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), FormatUtils.formatFileSize(cursor.getString(5)),
                        FormatUtils.formatDate(cursor.getString(6)), formatDuration(cursor.getLong(7)),
                        cursor.getString(8)));
            }
        }
        return videos;
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Examples: 65,000 ms gives "01:05" and 3,725,000 ms gives "1:02:05"; integer division
        // drops the leftover milliseconds.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
