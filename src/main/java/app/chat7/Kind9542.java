package app.chat7;

/**
 * Singleton section kind; ProfileViewModel.kindCode maps it to the code "9542".
 */
public final class Kind9542 extends SectionKind {
    public static final Kind9542 INSTANCE = new Kind9542();
}
