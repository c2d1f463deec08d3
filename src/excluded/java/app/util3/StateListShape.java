/*
 * Maps view state sets to ShapeAppearance values, much as a ColorStateList maps states to colors.
 * Entries live in two parallel arrays, stateSpecs and shapes, that grow in blocks of 10; addState
 * appends to them. getShape returns the first entry whose spec matches the given states, falls
 * back to an entry matching the empty wildcard set, and otherwise returns defaultShape. inflate
 * reads the direct item children of the current XML element and turns each one into a state spec
 * plus a shape.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.bralador.bralador.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import styleable.ShapeStyleables;

public final class StateListShape {
    /**
     * Parallel to shapes: index i of both arrays is one entry, and only the first stateCount slots
     * hold entries.
     */
    public int[][] stateSpecs = new int[10][];
    /**
     * Set by the first addState call and replaced by any later entry whose spec is empty, such as
     * WILD_CARD.
     */
    public ShapeAppearance defaultShape;
    public int stateCount;
    public ShapeAppearance[] shapes = new ShapeAppearance[10];

    /**
     * The wildcard entry goes in first, so it also becomes defaultShape and matches any state set.
     */
    public static StateListShape create(final ShapeAppearance defaultShape) {
        final StateListShape list = new StateListShape();
        list.addState(StateSet.WILD_CARD, defaultShape);
        return list;
    }

    public void addState(final int[] set, final ShapeAppearance defaultShape) {
        if (this.stateCount == 0 || set.length == 0) {
            this.defaultShape = defaultShape;
        }
        var stateSpecs = this.stateSpecs;
        // Grows both arrays together when full: with 10 entries in arrays of length 10, both
        // become length 20 and the 10 entries are copied over.
        if (stateCount >= stateSpecs.length) {
            var newSize = this.stateCount + 10;
            var newSpecs = new int[newSize][];
            System.arraycopy(stateSpecs, 0, newSpecs, 0, this.stateCount);
            this.stateSpecs = newSpecs;
            var newShapes = new ShapeAppearance[newSize];
            System.arraycopy(this.shapes, 0, newShapes, 0, this.stateCount);
            this.shapes = newShapes;
        }
        stateSpecs = this.stateSpecs;
        int stateCount = this.stateCount;
        stateSpecs[stateCount] = set;
        this.shapes[stateCount] = defaultShape;
        this.stateCount =stateCount + 1;
    }

    /**
     * Scans in insertion order and the first match wins, so a wildcard entry added before more
     * specific entries hides them.
     */
    public ShapeAppearance getShape(final int[] array) {
        int notFound = -1;
        int index = 0;
        final int[][] stateSpecs = this.stateSpecs;
        int match;
        while (true) {
            match = notFound;
            if (index >= this.stateCount) {
                break;
            }
            if (StateSet.stateSetMatches(stateSpecs[index], array)) {
                match = index;
                break;
            }
            ++index;
        }
        int result = match;
        // No entry matched the given states, so a second scan looks for an entry that matches the
        // empty wildcard state set.
        if (match < 0) {
            // Fall back to the wildcard entry
            final int[] wildCard = StateSet.WILD_CARD;
            final int[][] specs = this.stateSpecs;
            int wildIndex = 0;
            while (true) {
                result = notFound;
                if (wildIndex >= this.stateCount) {
                    break;
                }
                if (StateSet.stateSetMatches(specs[wildIndex], wildCard)) {
                    result = wildIndex;
                    break;
                }
                ++wildIndex;
            }
        }
        // Reached only when neither scan found an entry; defaultShape is still null if addState
        // was never called.
        if (result < 0) {
            return this.defaultShape;
        }
        return this.shapes[result];
    }

    /**
     * Each item becomes one entry: a shape read from the item's attributes plus a state spec built
     * from its other attributes. Entries are appended after any that already exist.
     */
    public void inflate(final Context context, final XmlResourceParser xmlResourceParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final int innerDepth = xmlResourceParser.getDepth() + 1;
        while (true) {
            final int next = xmlResourceParser.next();
            // 1 is END_DOCUMENT; 3 (END_TAG) at a depth shallower than the children ends this
            // element, and only START_TAG (2) events for item elements at child depth are
            // processed.
            if (next == 1) {
                break;
            }
            final int depth = xmlResourceParser.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next != 2 || depth > innerDepth || !xmlResourceParser.getName().equals("item")) {
                continue;
            }
            final Resources resources = context.getResources();
            final int[] attrs = ShapeStyleables.CORNER_SIZE_ITEM;
            TypedArray typedArray;
            // Without a theme the attributes are read from resources alone, so theme attribute
            // references are not resolved.
            if (theme == null) {
                typedArray = resources.obtainAttributes(set, attrs);
            }
            else {
                typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0);
            }
            final ShapeAppearance readShapeAppearance = ShapeAppearanceModel.d(typedArray, 5, new AbsoluteCornerSize(0.0f));
            // The TypedArray is released here; the state loop below reads the raw AttributeSet
            // instead.
            typedArray.recycle();
            final int attributeCount = set.getAttributeCount();
            final int[] array = new int[attributeCount];
            int count = 0;
            // Every attribute except cornerSize counts as a state, positive when its boolean value
            // is true and negated otherwise; for example, state_pressed true and state_enabled
            // false give {pressed, -enabled}. trimStateSet cuts the array down to count.
            for (int i = 0; i < attributeCount; ++i) {
                int attributeNameResource = set.getAttributeNameResource(i);
                if (attributeNameResource != R.attr.cornerSize) {
                    final int nextCount = count + 1;
                    if (!set.getAttributeBooleanValue(i, false)) {
                        attributeNameResource = -attributeNameResource;
                    }
                    array[count] = attributeNameResource;
                    count = nextCount;
                }
            }
            this.addState(StateSet.trimStateSet(array, count), readShapeAppearance);
        }
    }
}
