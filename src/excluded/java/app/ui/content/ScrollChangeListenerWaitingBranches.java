// Not compiled. Kind 2 of app/ui/content/ScrollChangeListener.java (src/main/java), moved here verbatim:
// its target, MyProfileFragment, waits in src/excluded/java. Its AppBar/ToolbarHostActivity are
// androidx.appcompat's ActionBar/AppCompatActivity, as in the built class. It goes back when that screen builds.
package app.ui.content;

final class ScrollChangeListenerWaitingBranches {
    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Fragment fragment = (MyProfileFragment) target;
                if (scrollY == 0) {
                    ToolbarHostActivity activity3 = (ToolbarHostActivity) fragment.getActivity();
                    if (activity3 != null) {
                        supportActionBar = activity3.getSupportActionBar();
                    }
                    if (supportActionBar != null) {
                        supportActionBar.setElevation(0.0f);
                    }
                } else {
                    // Any event other than the first one leaving the top is ignored.
                    if (oldScrollY != 0 || scrollY <= 0) return;
                    ToolbarHostActivity activity4 = (ToolbarHostActivity) fragment.getActivity();
                    if (activity4 != null) {
                        supportActionBar = activity4.getSupportActionBar();
                    }
                    if (supportActionBar == null) return;
                    supportActionBar.setElevation(fragment.getResources().getDimension(R.dimen.default_toolbar_elevation));
                }
    }
}
