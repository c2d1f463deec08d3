/*
 * Dialog button listener whose behaviour depends on kind. Kind 0 passes the dialog to a Function1.
 * Kind 1 maps the chosen index to a crop image source for a Function1. Kind 2 dumps the device log
 * to a file and offers it by email from the activity held in target. Other kinds do nothing.
 * target must match the kind, because it is cast to Function1 or BaseActivity.
 */
package app.feature;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.theme2.BaseActivity;
import app.analytics.events.BlockOtherProfileButton;
import logging.LogFacade;
import app.profile.OtherProfileViewModel;
import app.util.IntentHelper;

import com.canhub.cropper.CropImageActivity;
import kotlin.jvm.functions.Function1;
import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;

import java.io.File;
import java.io.IOException;


import coroutines.CoroutineLauncher;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        int kind;

        Object obj;
        StringBuilder sb;
        kind = this.kind;
        obj = this.target;
        switch (kind) {
            case 0:
                dialog.getClass();
                ((Function1) obj).invoke(dialog);
                break;
            case 1:
                // Index 0 means CAMERA; any other index means GALLERY.
                CropImageActivity.Source source = choice != 0 ? CropImageActivity.Source.GALLERY : CropImageActivity.Source.CAMERA;
                ((Function1) obj).invoke(source);
                break;
            case 2:
                BaseActivity baseActivity = (BaseActivity) obj;
                LogFacade logger = baseActivity.logger;
                RuntimeException cause = new RuntimeException("Custom logging exception");
                // A throwable is recorded through the logger before the log dump starts.
                logger.logThrowable(cause);
                try {
                    // createTempFile reserves a unique name in the cache directory. The file is
                    // then deleted, so the dump command creates it again at that path.
                    File file = File.createTempFile("logcat", ".txt", baseActivity.getCacheDir());

                    if (file.exists()) {
                        file.delete();
                    }
                    Runtime runtime = Runtime.getRuntime();

                    sb = new StringBuilder("logcat -d -f");
                    sb.append(" ");
                    String absolutePath = file.getAbsolutePath();
                    sb.append(absolutePath);
                    // waitFor blocks until the dump ends, so the file is complete before it is
                    // attached.
                    runtime.exec(sb.toString()).waitFor();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("vnd.android.cursor.dir/email");
                    String[] recipients = new String[1];
                    recipients[0] = "support@helpdesk.example";
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    String provider;
                    // The authority is the package name plus a fixed suffix. It must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    provider = baseActivity.getApplicationContext().getPackageName() + ".provider.fileProvider";
                    Uri uri = FileProvider.getUriForFile(baseActivity, provider, file);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Grants the receiving app read access to the attached URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", "Log file");
                    baseActivity.startActivity(Intent.createChooser(intent, "Send email..."));
                } catch (IOException | InterruptedException e) {
                    // A file or exec failure, or an interrupted wait, shows a toast and logs the
                    // error instead of sending.
                    IntentHelper.showToast(R.string.failed_to_send_logs, baseActivity);
                    logger.error(baseActivity.tag, "Failed to send logs", e);
                }
                break;

        }
    }
}
