package app.chat7;

/**
 * Singleton section kind; ProfileViewModel.kindCode maps it to the code "2646".
 */
public final class Kind2646 extends SectionKind {
    public static final Kind2646 INSTANCE = new Kind2646();
}
