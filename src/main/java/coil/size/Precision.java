/*
 * Three precision options, EXACT, INEXACT and AUTOMATIC, plus an entries list.
 */
package coil.size;

public enum Precision {
   EXACT,
   INEXACT,
   AUTOMATIC;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
