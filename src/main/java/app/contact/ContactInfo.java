package app.contact;

/** Five strings decoded by app.parcelable.ParcelCreator case 19, in their parcel order. */
public final class ContactInfo {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public ContactInfo(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
