package app.theme2;

import androidx.recyclerview.widget.u0_2;

import events.EventPoster;

/**
 * Adapter base that adds only the EventPoster interface.
 */
public abstract class BaseRecyclerAdapter extends u0_2 implements EventPoster {
}
