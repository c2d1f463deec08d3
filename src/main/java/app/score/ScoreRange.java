package app.score;

/** Four ints decoded by app.parcelable.ParcelCreator case 20, in their parcel order. */
public final class ScoreRange {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public ScoreRange(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
