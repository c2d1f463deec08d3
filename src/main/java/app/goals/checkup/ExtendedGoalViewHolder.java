/*
 * RecyclerView holder for the extended goal item layout. It resolves the root card, the first time
 * and extended containers, and the shared users text once at creation, so binding code can use the
 * fields without repeated lookups.
 */
package app.goals.checkup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class ExtendedGoalViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final LinearLayout extendedContainer;
    public final LinearLayout firstTimeContainer;
    public final CardView rootCardView;
    public final TextView sharedUsers;

    public ExtendedGoalViewHolder(View view) {
        super(view);
        // If an id is missing from the inflated layout, findViewById returns null and the field is
        // null. A view of a different type makes the cast throw.
        View findViewById = view.findViewById(R.id.ligafRootCardView);
        this.rootCardView = (CardView) findViewById;
        View findViewById2 = view.findViewById(R.id.ligafFirstTimeContainer);
        this.firstTimeContainer = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.ligafExtendedContainer);
        this.extendedContainer = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.ligafSharedUsers);
        this.sharedUsers = (TextView) findViewById4;
        // The Context comes from the item view and is used for resources when binding.
        this.context = view.getContext();
    }
}
