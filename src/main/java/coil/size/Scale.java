package coil.size;

public enum Scale {
   FILL,
   FIT;

   private static final p8.a_2 entries = p8.b_2.a(values());
}
