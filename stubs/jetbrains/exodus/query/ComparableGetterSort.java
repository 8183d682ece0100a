package jetbrains.exodus.query;

import java.util.Comparator;

import jetbrains.exodus.entitystore.ComparableGetter;
import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the query engine's sort: orders entities by the value a ComparableGetter gives.
 */
public class ComparableGetterSort implements Comparator<Entity> {

  private final ComparableGetter getter;

  private final boolean ascending;

  private ComparableGetterSort(ComparableGetter getter, boolean ascending) {
    this.getter = getter;
    this.ascending = ascending;
  }

  /**
   * The stand-in takes no source: every caller passes null.
   */
  public static ComparableGetterSort create(Object source, ComparableGetter getter, boolean ascending) {
    return new ComparableGetterSort(getter, ascending);
  }

  @SuppressWarnings("unchecked")
  public int compare(Entity left, Entity right) {
    int result = getter.select(left).compareTo(getter.select(right));
    return ascending ? result : -result;
  }
}
