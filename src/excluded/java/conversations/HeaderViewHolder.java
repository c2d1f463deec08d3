package conversations;

import android.view.View;

import androidx.recyclerview.widget.u1_2;

import com.bralador.bralador.R;

public final class HeaderViewHolder extends u1_2 {
  /**
   * Id of the view in the header layout that hosts the header fragment.
   */
  public final int containerId;

  public HeaderViewHolder(View itemView) {
    super(itemView);

    containerId = R.id.headerFragmentContainer;
  }
}
