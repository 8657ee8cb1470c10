package videolist;

/** The screen a FolderListAdapter lists folders for. */
public interface FolderListView {
}
