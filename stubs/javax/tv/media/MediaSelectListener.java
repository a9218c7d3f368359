// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.media;

public interface MediaSelectListener {
    void selectionComplete(MediaSelectEvent event);
}
