/*
 * Singleton SectionKind that ProfileViewModel.kindCode maps to "BIO".
 */
package app.chat7;

public final class BioKind extends SectionKind {
    public static final BioKind INSTANCE = new BioKind();
}
