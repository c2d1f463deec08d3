/*
 * A RecyclerView holder that pairs a StringCallback with the TextView found under
 * R.id.lipcihMessage.
 */
package app.chat9;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks5.StringCallback;

import com.bralador.bralador.R;

public final class MessageHolder extends RecyclerView.ViewHolder {
    public final StringCallback listener;
    public final TextView textView;

    public MessageHolder(View view, StringCallback listener) {
        super(view);
        // getClass() on a null listener or on a missing view throws NullPointerException here, so
        // construction fails at once rather than on first use.
        listener.getClass();
        this.listener = listener;
        View viewById = view.findViewById(R.id.lipcihMessage);
        viewById.getClass();
        this.textView = (TextView) viewById;
    }
}
