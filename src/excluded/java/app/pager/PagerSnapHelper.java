/*
 * Snap helper bound to a ViewPager2; choosing which view to snap to is left entirely to the
 * inherited logic.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.o0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelper extends o0_2 {

    public final ViewPager2 pager;

    public PagerSnapHelper(ViewPager2 viewPager2) {
        super();
        this.pager = viewPager2;
    }

    @Override 
    public final View findSnapView(e1_2 layoutManager) {
        ViewPager2 viewPager2 = this.pager;
        Object dragState = viewPager2.z.b;
        // The snap view comes unchanged from the superclass.
        return super.findSnapView(layoutManager);
    }
}
