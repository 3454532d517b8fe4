package app.push2;

/**
 * Maps a long key and an int value to a long; the rule is left to each implementation.
 */
public interface LongIntMapper {

  /**
   * Apply a transformation
   *
   * @param key first parameter
   * @param value second parameter
   * @return the transformed value
   */
  long transform(long key, int value);

}
