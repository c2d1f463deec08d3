/*
 * An announcement event that carries generic dialog response data. Its equality, hash and string
 * form all come from that one payload, so two events with equal payloads compare equal.
 */
package app.announcement;

import com.bralador.bralador.network.response.GenericDialogResponse;

public final class AnnouncementDialog extends AnnouncementEvent {
    public final GenericDialogResponse announcementDialogData;

    public AnnouncementDialog(GenericDialogResponse genericDialogResponse) {
        this.announcementDialogData = genericDialogResponse;
    }

    @Override
    public boolean equals(Object other) {
        // Equal references return true at once; otherwise the other object must also be an
        // AnnouncementDialog with an equal payload, which is dereferenced here and in hashCode, so
        // it needs to be non-null.
        if (this != other) {
            return (other instanceof AnnouncementDialog) && this.announcementDialogData.equals(((AnnouncementDialog) other).announcementDialogData);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.announcementDialogData.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("AnnouncementDialog(announcementDialogData=");
        sb2.append(this.announcementDialogData);
        sb2.append(")");
        return sb2.toString();
    }
}
