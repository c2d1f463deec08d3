/*
 * Callback that runs work against a FragmentActivity passed in.
 */
package com.bralador.bralador.managers.foreground;

import androidx.fragment.app.FragmentActivity;

public interface ActivityAction {

	void onActivityAction(FragmentActivity activity);
}
