package jetbrains.teamsys.dnq.runtime.queries;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;
import com.jetbrains.teamsys.dnq.database.EntityOperations;

import java.util.ArrayList;
import java.util.List;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.exodus.query.ComparableGetterSort;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

/**
 * Stand-in for the maker's queries, over the in-memory store of Entity.
 */
public class QueryOperations {

  /**
   * Every entity of the type or of a subtype: one whose handler's class is named typeImpl or
   * implements typeIFace, or extends such a class.
   */
  public static Iterable<Entity> queryGetAll(String entityType) {
    return ofType(Entity.getAll(), entityType);
  }

  public static Iterable<Entity> exclude(Iterable<Entity> items, Iterable<Entity> removed) {
    List<Entity> result = new ArrayList<Entity>();
    for (Entity item : items) {
      if (!(contains(removed, item))) {
        result.add(item);
      }
    }
    return result;
  }

  public static boolean contains(Iterable<Entity> items, Entity entity) {
    for (Entity item : items) {
      if (EntityOperations.equals(item, entity)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The items of the type in the sort's order; the sort is stable.
   */
  public static Iterable<Entity> query(Iterable<Entity> items, String entityType, ComparableGetterSort sort) {
    List<Entity> result = ofType(items, entityType);
    result.sort(sort);
    return result;
  }

  private static List<Entity> ofType(Iterable<Entity> items, String entityType) {
    List<Entity> result = new ArrayList<Entity>();
    for (Entity item : items) {
      if (item.getType().equals(entityType) || isSubtype(DnqUtils.getPersistentClassInstance(item, entityType), entityType)) {
        result.add(item);
      }
    }
    return result;
  }

  private static boolean isSubtype(BasePersistentClassImpl handler, String entityType) {
    for (Class c = handler == null ? null : handler.getClass(); c != null; c = c.getSuperclass()) {
      if (c.getSimpleName().equals(entityType + "Impl")) {
        return true;
      }
      for (Class i : c.getInterfaces()) {
        if (i.getSimpleName().equals(entityType + "IFace")) {
          return true;
        }
      }
    }
    return false;
  }
}
