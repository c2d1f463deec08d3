/*
 * Builds one shared ConverterTable during class initialisation and fills five converter lists, for
 * instants, extended instants, durations, periods and intervals. Each list is a TaggedHolder over
 * the shared ChronologyConverter and DurationFieldConverter instances. STRING and NULL appear in
 * all five lists.
 */
package chronology;

import app.ui.holder.TaggedHolder;

import text.ConverterTable;

public abstract class ConverterRegistry {

    public static final ConverterTable CONVERTERS;

    static {
        final ConverterTable convertertable = new ConverterTable(21);
        final ChronologyConverter readable_INSTANT = ChronologyConverter.READABLE_INSTANT;
        final ChronologyConverter string = ChronologyConverter.STRING;
        final ChronologyConverter calendar = ChronologyConverter.CALENDAR;
        final ChronologyConverter date = ChronologyConverter.DATE;
        final ChronologyConverter long1 = ChronologyConverter.LONG;
        final ChronologyConverter null1 = ChronologyConverter.NULL;
        final SupportedTypeProvider[] aobj = {
                readable_INSTANT,
                string,
                calendar,
                date,
                long1,
                null1
        };
        convertertable.instantConverters = new TaggedHolder(aobj);
        // The extended instant list is the instant list with PERIOD placed in front.
        convertertable.extendedInstantConverters = new TaggedHolder(new SupportedTypeProvider[] {
                DurationFieldConverter.PERIOD,
                readable_INSTANT,
                string,
                calendar,
                date,
                long1,
                null1
        });
        final DurationFieldConverter duration = DurationFieldConverter.DURATION;
        final DurationFieldConverter interval = DurationFieldConverter.INTERVAL;
        // The duration list accepts LONG but no Calendar or Date converter.
        convertertable.durationConverters = new TaggedHolder(new SupportedTypeProvider[] {
                duration,
                interval,
                string,
                long1,
                null1
        });
        convertertable.periodConverters = new TaggedHolder(new SupportedTypeProvider[] {
                duration,
                DurationFieldConverter.PERIOD_TYPE,
                interval,
                string,
                null1
        });
        convertertable.intervalConverters = new TaggedHolder(new SupportedTypeProvider[] {
                interval,
                string,
                null1
        });
        // The table is published only after all five lists are set, and class initialisation makes
        // it visible fully built.
        CONVERTERS = convertertable;
    }

}
