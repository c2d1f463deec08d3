/*
 * Builds an ordinal-to-case table for ReportType at class load, giving Analysis, AnrReport,
 * CrashReport, CrashShield and ThreadCheck the numbers 1 to 5. Each assignment has its own try
 * block, so a NoSuchFieldError for one absent constant leaves only that slot at 0 and the others
 * are still set.
 */
package crashreport;

// Maps each report type to its case index in switch statements
public abstract class ReportTypeSwitchMapCopy {
    /**
     * One slot per enum constant present when the class loads; unnamed constants keep 0.
     */
    public static final int[] $SwitchMap$crashreport$ReportType = new int[ReportType.values().length];

    static {
        try {
            $SwitchMap$crashreport$ReportType[ReportType.Analysis.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.AnrReport.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.CrashReport.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.CrashShield.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.ThreadCheck.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
