/*
 * Serves the video table of a MediaStore-style content provider from an in-memory SQLite database
 * filled from MP4 files on disk. install() sets the static root folder and creates the provider
 * under authority "media". onCreate() then scans each sub-folder of root for .mp4 files, describes
 * each with describe() and inserts it. describe() reads duration and frame size through
 * readMovieHeader(), which walks the MP4's boxes. query, insert, update and delete all go to the
 * one video table, whatever the URI.
 */
package com.zenlavex.hdvideo.playvideo.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ContentProviderController;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * The host's stand-in for the device's media database: a provider for authority "media" that
 * answers queries on MediaStore's video table with the videos found under a folder, one bucket per
 * sub-folder. Durations and sizes are read from the files themselves.
 */
public final class HostMediaStore extends ContentProvider {

    /** The sample videos Maven copies from src/test/resources/media. */
    public static final File SAMPLES = new File("target/test-classes/media").getAbsoluteFile();

    /**
     * Static because onCreate() runs inside Robolectric's provider creation and takes no
     * arguments; install() must set it first.
     */
    private static File root = SAMPLES;
    private SQLiteDatabase db;

    /** Registers the provider over {@code folder} (its sub-folders are the buckets). */
    public static HostMediaStore install(File folder) {
        root = folder;
        ContentProviderController<HostMediaStore> controller =
                Robolectric.buildContentProvider(HostMediaStore.class);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // create(info) registers the provider for the authority and calls onCreate(), which reads
        // root.
        return controller.create(info).get();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, empty at every creation.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " title TEXT, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER,"
                + " duration INTEGER, width INTEGER, height INTEGER, resolution TEXT,"
                + " date_added INTEGER, date_modified INTEGER, mime_type TEXT)");
        // Only directories become buckets; files directly in root are skipped, and a missing root
        // leaves the table empty.
        File[] buckets = root.listFiles(File::isDirectory);
        if (buckets == null) {
            return true;
        }
        for (File bucket : buckets) {
            // The .mp4 suffix is matched case-sensitively.
            File[] videos = bucket.listFiles((dir, name) -> name.endsWith(".mp4"));
            for (File video : videos == null ? new File[0] : videos) {
                insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, describe(video));
            }
        }
        return true;
    }

    private static ContentValues describe(File video) {
        ContentValues values = new ContentValues();
        String name = video.getName();
        File bucket = video.getParentFile();
        long[] header = readMovieHeader(video);
        values.put("_data", video.getAbsolutePath());
        values.put("_display_name", name);
        values.put("title", name.substring(0, name.lastIndexOf('.')));
        // All files of one folder share this id: the hash of its lower-cased absolute path, as
        // text.
        values.put("bucket_id", String.valueOf(bucket.getAbsolutePath().toLowerCase().hashCode()));
        values.put("bucket_display_name", bucket.getName());
        values.put("_size", video.length());
        values.put("duration", header[0]);
        values.put("width", header[1]);
        values.put("height", header[2]);
        values.put("resolution", header[1] + "x" + header[2]);
        // MediaStore dates are in seconds, so milliseconds are divided by 1000.
        values.put("date_added", video.lastModified() / 1000);
        values.put("date_modified", video.lastModified() / 1000);
        values.put("mime_type", "video/mp4");
        return values;
    }

    /** Duration in ms (from mvhd) and the first non-empty track size (from tkhd) of an MP4. */
    static long[] readMovieHeader(File video) {
        // Holds duration in ms, width and height; a value that is not found stays 0.
        long[] result = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(video, "r")) {
            walkBoxes(in, 0, in.length(), result);
        } catch (IOException e) {
            throw new IllegalStateException("unreadable sample " + video, e);
        }
        return result;
    }

    private static void walkBoxes(RandomAccessFile in, long start, long end, long[] result) throws IOException {
        long position = start;
        while (position + 8 <= end) {
            in.seek(position);
            // Each box starts with a 4-byte big-endian size that includes this 8-byte header,
            // followed by a 4-byte type.
            long size = in.readInt() & 0xFFFFFFFFL;
            byte[] type = new byte[4];
            in.readFully(type);
            String name = new String(type, StandardCharsets.US_ASCII);
            // A size below 8 ends the walk at this level.
            if (size < 8) {
                return;
            }
            // Only these containers are entered; their children start after the 8-byte header.
            if (name.equals("moov") || name.equals("trak")) {
                walkBoxes(in, position + 8, position + size, result);
            } else if (name.equals("mvhd")) {
                int version = in.readUnsignedByte();
                // Skips three flag bytes and the creation and modification times, 8 bytes each in
                // version 1 and 4 bytes each otherwise.
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xFFFFFFFFL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                // Example: timescale 600 and duration 3000 give 3000 * 1000 / 600 = 5000 ms.
                result[0] = duration * 1000 / timescale;
            } else if (name.equals("tkhd") && result[1] == 0) {
                in.seek(position + size - 8);
                // Width and height are the box's last 8 bytes in 16.16 fixed point; >>> 16 keeps
                // the integer part, e.g. 0x05000000 becomes 1280.
                result[1] = in.readInt() >>> 16;
                result[2] = in.readInt() >>> 16;
            }
            position += size;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/video";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("video", null, values);
        // The new row id is appended to the given URI.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("video", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("video", values, selection, selectionArgs);
    }
}
