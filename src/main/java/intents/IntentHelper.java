/*
 * Starts a mail app on a new message to one address, with the subject and body already filled in.
 */
package intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the user's mail app on a new message. */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static void sendEmail(Context context, String email, String subject, String body) {
        try {
            // Only mail apps answer a mailto SENDTO; with none installed, the exception is dropped
            // and nothing opens.
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, body));
        } catch (ActivityNotFoundException e) {
        }
    }
}
