/*
 * Collects state specs and shape models for StateListShapeAppearance, which takes over its arrays.
 * addState follows the same rules as StateListShape: the first entry or an empty spec becomes
 * defaultShape, and the arrays grow by 10 when full. reset must run before addState, because the
 * no-arg constructor leaves both arrays null.
 */
package app.util3;

import android.util.StateSet;

public final class StateListShapeBuilder {

    public ShapeAppearanceModel defaultShape;
    public StateListShape topLeftCornerState;
    public StateListShape topRightCornerState;
    public StateListShape bottomLeftCornerState;
    public StateListShape bottomRightCornerState;

    public int[][] stateSpecs;
    public int stateCount;
    public ShapeAppearanceModel[] shapes;

    public void addState(final int[] stateSpec, final ShapeAppearanceModel defaultShape) {
        int stateCount = this.stateCount;
        if (stateCount == 0 || stateSpec.length == 0) {
            this.defaultShape = defaultShape;
        }
        var stateSpecs = this.stateSpecs;
        // With stateCount 10 and arrays of length 10, both arrays grow to length 20 and the 10
        // entries are copied over.
        if (stateCount >= stateSpecs.length) {
            var newSize = stateCount + 10;
            var newSpecs = new int[newSize][];

            System.arraycopy(stateSpecs, 0, newSpecs, 0, stateCount);
            this.stateSpecs = newSpecs;
            var newShapes = new ShapeAppearanceModel[newSize];
            System.arraycopy(shapes, 0, newShapes, 0, stateCount);
            shapes = newShapes;
        }
        stateSpecs = this.stateSpecs;
        int index = this.stateCount;
        stateSpecs[index] = stateSpec;
        shapes[index] = defaultShape;
        this.stateCount = index + 1;
    }

    /**
     * Discards every entry and replaces the default with a new ShapeAppearanceModel.
     */
    public void reset() {
        defaultShape = new ShapeAppearanceModel();
        stateSpecs = new int[10][];
        shapes = new ShapeAppearanceModel[10];
        stateCount = 0;
    }


    /**
     * The wildcard entry goes in first, so the given model is both entry 0 and the default.
     */
    public StateListShapeBuilder(ShapeAppearanceModel shapeAppearanceModel) {
        reset();
        addState(StateSet.WILD_CARD, shapeAppearanceModel);
    }

    /**
     * Leaves the arrays null; callers must call reset before adding states, as fromXml does.
     */
    public StateListShapeBuilder() {
    }
}
