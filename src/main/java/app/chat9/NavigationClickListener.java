/*
 * One click listener shared by two fragments, chosen by type. Type 0 asks the user service to
 * block the other user of a DeclinePersonalMessageDialog's chat room, and any other value sends a
 * SelectCountryFragment's activity back.
 */
package app.chat9;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks.ResponseHandler;

import retrofit2.Call;

import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog;
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public NavigationClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The fragment must really be the type its branch casts to, or the click throws
                // ClassCastException. The block request runs asynchronously through Retrofit's
                // enqueue, and its outcome goes to ResponseHandler.
                DeclinePersonalMessageDialog dialog = (DeclinePersonalMessageDialog) this.fragment;
                ((Call) dialog.analyticsTracker.getUserService().blockUser(dialog.chatRoom.otherUserId)).enqueue(new ResponseHandler(dialog, 8));
                return;
            default:
                ((SelectCountryFragment) this.fragment).requireActivity().onBackPressed();
                return;
        }
    }
}
