/*
 * View holder for the intro row that holds its title and message views. Both lookups are checked
 * with getClass(), so a layout missing either id throws NullPointerException at construction.
 */
package app.helpers.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class HelpersFeedIntroHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView messageView;

    public HelpersFeedIntroHolder(View view) {
        super(view);

        view.getClass();

        View findViewById = view.findViewById(R.id.lihfiTitleTv);
        findViewById.getClass();
        titleView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.lihfiMessageTv);
        findViewById2.getClass();
        messageView = (TextView) findViewById2;
    }
}
