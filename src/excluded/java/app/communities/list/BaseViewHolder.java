package app.communities.list;

import android.view.View;

import androidx.recyclerview.widget.u1_2;

/**
 * Common type that lets the adapter bind both row holders through one signature.
 */
public abstract class BaseViewHolder extends u1_2 {
    public BaseViewHolder(View view) {
        super(view);
        view.getClass();
    }
}
