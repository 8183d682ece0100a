package jetbrains.teamsys.dnq.runtime.util;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import java.util.HashMap;
import java.util.Map;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's registry of persistent-class handlers, one per entity type.
 */
public class DnqUtils {

  private static final Map<String, BasePersistentClassImpl> HANDLERS = new HashMap<String, BasePersistentClassImpl>();

  public static void setPersistentClassInstance(String entityType, BasePersistentClassImpl handler) {
    HANDLERS.put(entityType, handler);
  }

  /**
   * The handler registered for the entity's own type, or for entityType when the entity is null.
   */
  public static BasePersistentClassImpl getPersistentClassInstance(Entity entity, String entityType) {
    return HANDLERS.get(entity == null ? entityType : entity.getType());
  }
}
