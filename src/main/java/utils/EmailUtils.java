/*
 * Builds a SENDTO intent with subject and body extras and starts it through a chooser titled by
 * the caller.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a new mail to one address, through the chooser of mail apps.
 */
public final class EmailUtils {

    public static void sendEmail(Context context, String to, String subject, String body, String chooserTitle) {
        // ACTION_SENDTO with a mailto: uri means only apps that handle mailto appear in the
        // chooser.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
