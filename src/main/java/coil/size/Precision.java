package coil.size;

public enum Precision {
   EXACT,
   INEXACT,
   AUTOMATIC;

   private static final p8.a_2 entries = p8.b_2.a(values());
}
