/*
 * Listener for pager page changes: subclasses must handle page selection, while the scroll
 * callbacks do nothing unless overridden.
 */
package app.pager;

public abstract class PageChangeCallback {
    public abstract void onPageSelected(int position);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
