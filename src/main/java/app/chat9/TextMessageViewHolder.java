/*
 * A RecyclerView holder that keeps its item view as rootView and the TextView found under
 * R.id.lipcthMessage as textView.
 */
package app.chat9;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class TextMessageViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView textView;

    public TextMessageViewHolder(View view) {
        super(view);
        this.rootView = view;
        View findViewById = view.findViewById(R.id.lipcthMessage);
        // Throws NullPointerException when the layout has no view with that id, rather than
        // failing later during binding.
        findViewById.getClass();
        this.textView = (TextView) findViewById;
    }
}
