/*
 * Holds the views of one user row along with the action listener, current-user checker and
 * collaborator configuration that binding needs. Every field is public and filled after
 * construction by the creating code, so each stays null until set.
 */
package app.ui.userlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.startup.CurrentUserChecker;
import app.theme2.BaseViewHolder;
import com.bralador.bralador.ui.views.ConnectMessageButton;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import parcel.PerCollaborator;

public final class UserViewHolder extends BaseViewHolder {
  public UserActionListener listener;
  public CurrentUserChecker connectionChecker;
  public PerCollaborator collaboratorsConfig;

  public LinearLayout rootItem;
  public TextView titleView;
  public TextView subtitleView;
  public OnlineUserIndicatorView onlineIndicator;
  public ConnectMessageButton connectButton;

  public UserViewHolder(View itemView) {
    super(itemView);
  }
}
