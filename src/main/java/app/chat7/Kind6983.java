package app.chat7;

/**
 * Singleton section kind; ProfileViewModel.kindCode maps it to the code "6983".
 */
public final class Kind6983 extends SectionKind {
    public static final Kind6983 INSTANCE = new Kind6983();
}
