/*
 * Two scaling options, FILL and FIT, plus an entries list built from values().
 */
package coil.size;

public enum Scale {
   FILL,
   FIT;

   private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
