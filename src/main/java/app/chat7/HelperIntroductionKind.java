/*
 * Singleton SectionKind that ProfileViewModel.kindCode maps to "HELPER_INTRODUCTION".
 */
package app.chat7;

public final class HelperIntroductionKind extends SectionKind {
    public static final HelperIntroductionKind INSTANCE = new HelperIntroductionKind();
}
