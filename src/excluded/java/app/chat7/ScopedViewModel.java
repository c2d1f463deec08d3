package app.chat7;

import androidx.lifecycle.y0_2;
import androidx.lifecycle.y1_2;
import xr.f0_2;

/**
 * Base view model owning a coroutine scope that e() cancels.
 */
public class ScopedViewModel extends y1_2 {
    public final y0_2 resultData = new y0_2();
    /**
     * Same object as resultData under a second name.
     */
    public final y0_2 result = resultData;
    public final cs.d_2 scope;

    {
        scope = f0_2.B(f0_2.d(), f0_2.e());
    }

    @Override
    public void e() {
        // Cancel the scope
        f0_2.j(scope, null);
    }
}
