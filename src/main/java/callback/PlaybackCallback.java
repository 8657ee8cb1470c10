package callback;

/** Told which playlist item the user chose, so that item plays. */
public interface PlaybackCallback {
    /**
     * position is the chosen item's index in the playlist.
     */
    void playItem(int position);
}
