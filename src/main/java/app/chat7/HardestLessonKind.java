/*
 * A SectionKind with no state of its own, used through its shared INSTANCE.
 */
package app.chat7;

public final class HardestLessonKind extends SectionKind {
    public static final HardestLessonKind INSTANCE = new HardestLessonKind();
}
