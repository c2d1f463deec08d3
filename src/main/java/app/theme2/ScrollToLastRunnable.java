/*
 * Scrolls a chat RecyclerView to its last message when run. The target index is read from the
 * activity's messages list when the runnable runs, not when it is built, so messages added after
 * posting are included.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll recycler view to last position
 */

public final class ScrollToLastRunnable implements Runnable {
    /**
     * Chooses animated or immediate scrolling, as the comment in run describes.
     */
    public final int kind;
    public final RecyclerView recyclerView;
    public final BaseChatActivity activity;

    public ScrollToLastRunnable(final RecyclerView recyclerView, final BaseChatActivity activity, final int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kinds 0 and 3 or above call smoothScrollToPosition, while kinds 1 and 2 call scrollToPosition; all target the last message
        // index.
        switch (this.kind) {
            case 0: {
                // With 12 messages the target is position 11.
                this.recyclerView.smoothScrollToPosition(this.activity.getMessages().size() - 1);
                break;
            }
            case 1: {
                this.recyclerView.scrollToPosition(this.activity.getMessages().size() - 1);
                break;
            }
            case 2: {
                this.recyclerView.scrollToPosition(this.activity.getMessages().size() - 1);
                break;
            }
            default: {
                this.recyclerView.smoothScrollToPosition(this.activity.getMessages().size() - 1);
            }
        }
    }
}
