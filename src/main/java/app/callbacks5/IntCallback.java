package app.callbacks5;

/**
 * Single-method listener that receives the position of a selected item.
 */
public interface IntCallback
{

    void onItemSelected(int whichItem);
}
