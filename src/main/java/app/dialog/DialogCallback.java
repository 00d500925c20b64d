package app.dialog;

import android.app.Dialog;

/**
 * @Description Dialog Callback
 */

public interface DialogCallback {

    /**
     * config dialog
     * @param dialog Dialog
     */
    void configure(Dialog dialog);

}
