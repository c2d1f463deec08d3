package birthdate;

import java.util.Date;

/**
 * Shows the date picker with given date.
 */
public final class InitWithDate extends DatePickerEvent {

    /**
     * Must not be null: equals and hashCode dereference it.
     */
    public final Date initialPickerDate;

    /**
     * @param initialPickerDate the date to show in the picker
     */
    public InitWithDate(Date initialPickerDate) {

        super();
        this.initialPickerDate = initialPickerDate;
    }

    @Override
    public boolean equals(Object o) {

        if (this != o) {
            // Two events are equal when their dates hold the same instant. A null argument fails
            // instanceof and gives false.
            if ((o instanceof InitWithDate) && initialPickerDate.equals(((InitWithDate) o).initialPickerDate)) return true;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal events hash alike.
        return initialPickerDate.hashCode();
    }

    @Override
    public String toString() {
        return "Init(initialPickerDate=" + initialPickerDate + ")";
    }
}
