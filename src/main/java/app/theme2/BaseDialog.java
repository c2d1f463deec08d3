/*
 * Dialog base that stays registered with the EventBus singleton while started. onStart registers
 * and onStop unregisters, and both are final, so subclasses cannot break that pairing.
 */
package app.theme2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import events.EventBus;
import events.EventPoster;

public abstract class BaseDialog extends Dialog implements EventPoster {

    public BaseDialog(final Context context) {
        super(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getInstance().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getInstance().unregister(this);
    }
}
