/*
 * Abstract RecyclerView adapter base that adds the EventPoster interface.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import events.EventPoster;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter implements EventPoster {
}
