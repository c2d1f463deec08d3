/*
 * Turns server session groups into feed rows and optionally adds the shared placeholder row. Each
 * SessionGroup becomes one SessionUI, and its live flag is worked out from the start date and
 * length. The regular rows keep their input order. The InsertPosition argument then decides
 * whether the placeholder goes at the front, at the end, or is left out.
 */
package app.feed;

import app.dates.DateUtils2;
import app.errors.ErrorReporter;

import com.bralador.bralador.network.response.SessionGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.z_2;

import org.joda.time.DateTime;

public final class SessionGroupMapper {
    /**
     * The switch reads the raw ordinal of withPlaceholder, so it depends on the declaration order
     * FIRST, LAST, NONE. For example, three groups with FIRST give four items, with the
     * placeholder at index 0 and the groups at 1 to 3. An empty input with LAST gives just the
     * placeholder.
     */
    public static ArrayList buildItems(List<SessionGroup> sessionGroups, InsertPosition withPlaceholder) {
        ArrayList regular = new ArrayList(z_2.n(sessionGroups, 10));
        for (SessionGroup group : sessionGroups) {
            String roomId = group.getRoomId();
            String title = group.getTitle();
            String imageUrl = group.getImageUrl();
            String mentorName = group.getMentor().getName();
            String mentorId = group.getMentor().getId();
            Date sessionDate = group.getDate();
            // The live flag is fixed when the row is built. It is not refreshed later, so it
            // reflects the clock at mapping time.
            boolean isLive = DateUtils2.isLive(new DateTime(group.getDate()), group.getLengthInMinutes());
            String description = group.getDescription();
            regular.add(new SessionUI(roomId, title, mentorName, mentorId, sessionDate, imageUrl, isLive, description, true));
        }

        // The mapped rows are copied into a second list, and the placeholder is inserted into that
        // list.
        ArrayList result = new ArrayList<>();
        result.addAll(regular);

        switch (withPlaceholder.ordinal()) {
            case 0:
                result.add(0, PlaceholderItem.instance);
                break;
            case 1:
                result.add(PlaceholderItem.instance);
                break;
            case 2:
                break;
            default:
                // Only reached if InsertPosition gains a fourth constant. In that case the caller
                // gets null rather than a list.
                ErrorReporter.unreachable();
                return null;
        }

        return result;
    }
}
