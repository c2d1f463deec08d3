package contact;

/** Four contact strings, read by ParcelableModelCreator kind 23 in this order. */
public final class ContactDetails {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public ContactDetails(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
