/*
 * A SectionKind with no state of its own, used through its shared INSTANCE.
 */
package app.chat7;

public final class FondestMemoryKind extends SectionKind {
    public static final FondestMemoryKind INSTANCE = new FondestMemoryKind();
}
