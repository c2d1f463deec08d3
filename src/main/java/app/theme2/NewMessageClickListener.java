/*
 * Handles taps on a chat's new-message button by clearing the unread count, hiding the button and
 * posting a scroll to the last message. Kind 0 posts ScrollToLastRunnable kind 3, and any other
 * kind posts kind 0.
 */
package app.theme2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.ui.views.NewMessageButton;

public final class NewMessageClickListener implements View.OnClickListener {

    public final int kind;
    public final NewMessageButton button;
    public final BaseChatActivity activity;

    public NewMessageClickListener(final NewMessageButton newMessageButton, final BaseChatActivity activity, final int kind) {
        this.kind = kind;
        this.button = newMessageButton;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Both kinds reset the unread count and hide the button; they differ only in the scroll
        // kind posted, and both of those call smoothScrollToPosition.
        switch (this.kind) {
            case 0: {
                this.button.newMessageCount.set(0);
                this.button.setVisibility(View.GONE);
                final RecyclerView recyclerView = this.activity.getRecyclerView();
                // Posting queues the scroll, so it runs after this click returns and reads the
                // message count only then.
                recyclerView.post(new ScrollToLastRunnable(recyclerView, this.activity, 3));
                break;
            }
            default: {
                this.button.newMessageCount.set(0);
                this.button.setVisibility(View.GONE);
                final RecyclerView recyclerView2 = this.activity.getRecyclerView();
                recyclerView2.post(new ScrollToLastRunnable(recyclerView2, this.activity, 0));
            }
        }
    }
}
