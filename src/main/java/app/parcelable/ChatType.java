package app.parcelable;

/** Kind of a chat; ChatRoom reads it from its type name, a ChatThread is always THREAD. */
public enum ChatType {
    PERSONAL,
    GROUP,
    THREAD
}
