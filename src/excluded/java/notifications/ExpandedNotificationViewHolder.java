/*
 * Holds the views of an expanded row. The constructor sets none of its public view fields, so
 * whoever creates it must assign container and the others before calling setCallback. setCallback
 * puts a click listener on container and casts the callback to UserListAdapter.StepType. It does
 * not call super.setCallback.
 */
package notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.startup.CurrentUserChecker;
import app.theme2.BaseViewHolder;
import app.theme2.PositionCallback;
import app.ui.userlist.UserListAdapter;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import parcel.PerCollaborator;

public final class ExpandedNotificationViewHolder extends BaseViewHolder {

    public CurrentUserChecker blockChecker;
    public PerCollaborator imageLoader;

    public RelativeLayout container;
    public LinearLayout background;
    public ImageView avatar;
    public SpanTextView spanText;
    public TextView text;
    public OnlineUserIndicatorView indicator;

    @Override
    public final void setCallback(PositionCallback callback) {
        // Throws ClassCastException unless the callback is a UserListAdapter.StepType.
        container.setOnClickListener(new NavigationMenuClickListener(20, this, (UserListAdapter.StepType) callback));
    }


    public ExpandedNotificationViewHolder(View itemView) {
        super(itemView);
    }

}
