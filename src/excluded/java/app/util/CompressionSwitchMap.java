/*
 * Maps each ArchiveType ordinal to a small case number: ZIP to 1, GZIP to 2, every other constant
 * 0.
 */
package app.util;

public abstract class CompressionSwitchMap {
   public static final int[] sSwitchMap = new int[ArchiveType.values().length];

   static {
      try {
         sSwitchMap[ArchiveType.ZIP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         sSwitchMap[ArchiveType.GZIP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
