/*
 * View holder for the final feed row, which shows a title, a message, a main action button and a
 * secondary button. The two buttons are checked with getClass(), so a layout missing either id
 * throws NullPointerException at construction.
 */
package app.helpers.feed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class HelpersFeedLastHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView messageView;
    public final AppCompatButton mainActionButton;
    public final TextView secondaryButton;

    /**
     * Set by the adapter on each LAST bind so the holder carries the item it shows.
     */
    public LastItemUI item;

    public HelpersFeedLastHolder(View view) {
        super(view);

        view.getClass();

        titleView = (TextView) view.findViewById(R.id.lihfiTitleTv);
        messageView = (TextView) view.findViewById(R.id.lihfiMessageTv);

        View findViewById = view.findViewById(R.id.lihfiMainActionButton);
        findViewById.getClass();
        mainActionButton = (AppCompatButton) findViewById;

        View findViewById2 = view.findViewById(R.id.lihfiSecondaryButton);
        findViewById2.getClass();
        secondaryButton = (TextView) findViewById2;
    }
}
