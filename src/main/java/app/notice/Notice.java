package app.notice;

/** A notice decoded by app.parcelable.ParcelCreator case 27: a number and its text. */
public final class Notice {
    public final int id;
    public final String text;

    public Notice(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
