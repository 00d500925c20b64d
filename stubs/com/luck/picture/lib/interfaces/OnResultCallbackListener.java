// Stand-in for the PictureSelector library's result callback (the library is not served).
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    /** The picked items, in the order they were tapped. */
    void onResult(ArrayList<T> result);

    /** The picker was closed without a pick. */
    void onCancel();
}
