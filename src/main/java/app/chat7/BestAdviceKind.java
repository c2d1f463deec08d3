/*
 * A SectionKind with no state of its own, used through its shared INSTANCE.
 */
package app.chat7;

public final class BestAdviceKind extends SectionKind {
    public static final BestAdviceKind INSTANCE = new BestAdviceKind();
}
