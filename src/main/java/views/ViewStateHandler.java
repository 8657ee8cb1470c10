package views;

/** material Snackbar's swipe state. */
public interface ViewStateHandler {
    /**
     * state is one of the swipe states the behavior reports.
     */
    void setState(int state);
}
