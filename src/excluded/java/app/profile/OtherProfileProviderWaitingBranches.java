// Not compiled. The default branch of app.profile.OtherProfileProvider (kind 1: the fragment's
// util.date.DateFormatter, fetched from the fragment's Koin scope). util/date/DateFormatter.java waits in
// src/excluded/java (obfuscated joda-time internals), so the branch waits too; OtherProfileObserver formats
// the join date with joda-time directly. Verbatim:
            default:
                return EventParams.get(DateFormatter.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
