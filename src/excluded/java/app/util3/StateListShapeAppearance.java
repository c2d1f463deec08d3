/*
 * Holds a selector of ShapeAppearanceModels keyed by view state, plus optional per-corner
 * StateListShape lists. fromXml resolves a styled attribute to an xml resource, finds its first
 * start tag, and, if that tag is a selector, calls inflate to fill a StateListShapeBuilder with
 * one entry per item; the constructor then takes over the builder's arrays. toShapeAppearanceModel
 * combines the default model with each corner list's default, and isStateful reports whether any
 * list holds more than one entry.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.bralador.bralador.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

import styleable.ShapeStyleables;

public final class StateListShapeAppearance {

    public final ShapeAppearanceModel defaultShape;
    public final StateListShape topLeftCornerState;
    public final StateListShape topRightCornerState;
    public final StateListShape bottomLeftCornerState;
    public final StateListShape bottomRightCornerState;

    public final int[][] stateSpecs;
    public final int stateCount;
    public final ShapeAppearanceModel[] shapes;

    /**
     * Keeps the builder's arrays by reference rather than copying them, while stateCount is fixed
     * at construction.
     */
    public StateListShapeAppearance(StateListShapeBuilder builder) {
        this.stateCount = builder.stateCount;
        defaultShape = builder.defaultShape;
        stateSpecs = builder.stateSpecs;
        shapes = builder.shapes;

        topLeftCornerState = builder.topLeftCornerState;
        topRightCornerState = builder.topRightCornerState;
        bottomLeftCornerState = builder.bottomLeftCornerState;
        bottomRightCornerState = builder.bottomRightCornerState;
    }

    public static void inflate(
            StateListShapeBuilder sb,
            Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme
    ) throws IOException, XmlPullParserException {

        // Child items sit one level below the selector tag; 1, 2 and 3 are END_DOCUMENT, START_TAG
        // and END_TAG.
        int depth = parser.getDepth() + 1;
        final var sr = ShapeStyleables.SHAPE_APPEARANCE_ITEM;
        while (true) {
            int i = parser.next();

            if (i == 1)
                break;

            int j = parser.getDepth();
            if (j < depth && i == 3)
                break;

            if (i == 2 && j <= depth) {
                if (parser.getName().equals("item")) {
                    Resources resources = context.getResources();

                    TypedArray a;

                    if (theme == null)
                        a = resources.obtainAttributes(attrs, sr);
                    else
                        a = theme.obtainStyledAttributes(attrs, sr, 0, 0);

                    // Both resource ids default to 0 when the item does not set them.
                    int appearance = a.getResourceId(0, 0);
                    int appearanceOverlay = a.getResourceId(1, 0);

                    var shape = ShapeAppearanceModel.a(context, appearance, appearanceOverlay).build();

                    // Recycled only after the ids are read; the state loop below uses the raw
                    // AttributeSet.
                    a.recycle();

                    int k = attrs.getAttributeCount();
                    int[] stateSpec = new int[k];
                    int count = 0;

                    // The shapeAppearance and shapeAppearanceOverlay attributes are left out, and
                    // every other attribute becomes a state id, negated when its boolean value is
                    // false; for example, state_checked false gives -checked.
                    for (int n = 0; n < k; ++n) {
                        int attribute = attrs.getAttributeNameResource(n);
                        if (
                                attribute != R.attr.shapeAppearance &&
                                attribute != R.attr.shapeAppearanceOverlay
                        ) {
                            if (attrs.getAttributeBooleanValue(n, false))
                                stateSpec[count] = attribute;
                            else
                                stateSpec[count] = -attribute;
                            count++;
                        }
                    }

                    sb.addState(
                            StateSet.trimStateSet(stateSpec, count),
                            shape
                    );
                }

            }
        }
    }

    /**
     * Returns null when the attribute has no resource id (0), when the resource type is not xml,
     * or when parsing yields no entries.
     */
    public static StateListShapeAppearance fromXml(Context context, TypedArray a, int shapeAppearanceId) {
        final var sb = new StateListShapeBuilder();
        int n = a.getResourceId(shapeAppearanceId, 0);
        if (
                n != 0 &&
                Objects.equals(context.getResources().getResourceTypeName(n), "xml")
        ) {
            // Gives the builder fresh arrays of 10 and a new default model; the no-arg builder has
            // no arrays until this runs.
            sb.reset();
            try {
                var parser = context.getResources().getXml(n);
                try {
                    var attrs = Xml.asAttributeSet(parser);
                    while (true) {
                        var currentState = parser.next();
                        // Skips events until the first START_TAG; an END_DOCUMENT before that
                        // means the file has no elements and leads to an exception.
                        if (currentState == 2 || currentState == 1) {
                            if (currentState != 2) {
                                throw new XmlPullParserException("No start tag found");
                            }

                            // Any other root element adds no entries, so stateCount stays 0 and
                            // the method returns null.
                            if (parser.getName().equals("selector")) {
                                inflate(sb, context, parser, attrs, context.getTheme());
                            }
                            break;
                        }
                    }
                }
                catch (Throwable throwable) {
                    // Closes the parser on any failure, attaches a close failure as a suppressed
                    // exception, then rethrows the first one, the same pattern try-with-resources
                    // uses.
                    try {
                        parser.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                    throw throwable;
                }
                parser.close();
            } catch (XmlPullParserException | IOException | Resources.NotFoundException ignored) {
                // Parse, IO and missing-resource failures are swallowed: the reset clears any
                // partial entries, so the result is null. Exceptions of other types propagate.
                sb.reset();
            }
            return sb.stateCount != 0 ? new StateListShapeAppearance(sb) : null;
        } else {
            return null;
        }
    }

    /**
     * With no corner lists the default model is returned unchanged. Otherwise each non-null corner
     * list's defaultShape replaces that corner's size in a copy made through toBuilder.
     */
    public ShapeAppearanceModel toShapeAppearanceModel() {
        var baseModel = defaultShape;
        var l = bottomRightCornerState;
        var k = bottomLeftCornerState;
        var j = topRightCornerState;
        var i = topLeftCornerState;
        if (i == null && j == null && k == null && l == null) {
            return baseModel;
        } else {
            ShapeAppearanceModelBuilder sb = baseModel.toBuilder();
            if (i != null)
                sb.topLeftCornerSize = i.defaultShape;
            if (j != null)
                sb.topRightCornerSize = j.defaultShape;
            if (k != null)
                sb.bottomLeftCornerSize = k.defaultShape;
            if (l != null)
                sb.bottomRightCornerSize = l.defaultShape;
            return sb.build();
        }
    }

    /**
     * A single-entry selector with no corner lists gives false; two items, or any corner list with
     * two entries, gives true.
     */
    public boolean isStateful() {
        return
                stateCount > 1 ||
                (this.topLeftCornerState != null && this.topLeftCornerState.stateCount > 1) ||
                (this.topRightCornerState != null && this.topRightCornerState.stateCount > 1) ||
                (this.bottomLeftCornerState != null && this.bottomLeftCornerState.stateCount > 1) ||
                (this.bottomRightCornerState != null && this.bottomRightCornerState.stateCount > 1);
    }
}
