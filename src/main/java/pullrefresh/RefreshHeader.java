/*
 * Contract for a pull-to-refresh header view. The list feeds it pull distances and the release,
 * and the header tracks its own state and visible height.
 */
package pullrefresh;

import android.view.View;

/**
 * The pull-to-refresh header of a list. States: 0 normal, 1 release to refresh, 2 refreshing.
 */
public interface RefreshHeader {
    View getHeaderView();

    int getVisibleHeight();

    int getState();

    void setState(int state);

    /** Grows (or shrinks) the header by deltaY while the list is pulled down at its top. */
    void onPull(float deltaY);

    /** The finger is lifted; true when a refresh starts. */
    boolean onRelease();

    void setArrowImageView(int resId);

    void setProgressStyle(int style);
}
