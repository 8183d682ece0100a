package jetbrains.mps.internal.collections.runtime;

/**
 * Stand-in for the maker's collection helpers.
 */
public class Sequence {

  /**
   * An Iterable over the same items.
   */
  public static <T> Iterable<T> fromIterable(Iterable<T> iterable) {
    return iterable;
  }
}
