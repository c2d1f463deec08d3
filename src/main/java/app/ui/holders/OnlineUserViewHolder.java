/*
 * Holds an online user row's name view, indicator view and current-user checker. The constructor
 * assigns none of these fields, so they stay null until set after construction.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import app.startup.CurrentUserChecker;
import app.theme2.BaseViewHolder;

import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class OnlineUserViewHolder extends BaseViewHolder {
	
	public TextView nameView;
	public OnlineUserIndicatorView indicatorView;
	public CurrentUserChecker currentUserChecker;

	public OnlineUserViewHolder(View view) {
		super (view);
	}
}
