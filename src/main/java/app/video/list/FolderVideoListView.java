package app.video.list;

/** The screen a VideoListAdapter lists videos for. */
public interface FolderVideoListView {
}
