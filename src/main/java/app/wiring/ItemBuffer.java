/*
 * Mutable holder pairing a list of items with an int index.
 */
package app.wiring;

import java.util.ArrayList;

public final class ItemBuffer {
    public ArrayList items;
    public int index;
}
