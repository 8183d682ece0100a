package jetbrains.exodus.entitystore;

/**
 * Stand-in for the entity store's sort key: gives the value an entity is sorted by.
 */
public interface ComparableGetter {

  public Comparable select(Entity entity);
}
