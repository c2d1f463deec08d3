/*
 * Keeps a table from each ReportType constant's ordinal to a fixed case number, from 1 for
 * Analysis to 5 for ThreadCheck, filled once when the class loads. Each entry is set in its own
 * try block, so a constant missing at run time raises NoSuchFieldError, which is caught and leaves
 * that slot at 0 while the rest are still filled.
 */
package crashreport;

// Maps each report type to its case index in switch statements
public abstract class ReportTypeSwitchMap {
    /**
     * Sized by the enum's current constant count; slots for constants not named below stay 0.
     */
    public static final int[] $SwitchMap$crashreport$ReportType = new int[ReportType.values().length];

    static {
        try {
            $SwitchMap$crashreport$ReportType[ReportType.Analysis.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.AnrReport.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.CrashReport.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.CrashShield.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$crashreport$ReportType[ReportType.ThreadCheck.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
