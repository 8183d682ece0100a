/*
 * Base persistent class for the "Avatar" entity type; run() registers it so that constructor() can
 * find it and create an entity. Both getAvatarUrl forms only reject a null entity and otherwise
 * throw UnsupportedOperationException, so URLs come from subtypes that override them.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;
import com.jetbrains.teamsys.dnq.database.EntityOperations;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

public class AvatarImpl extends BasePersistentClassImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "Avatar";

  public AvatarImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  public String getAvatarUrl(Entity entity) {
    if (EntityOperations.equals(entity, null)) {
      throw new NullPointerException("Entity is null. May be it was removed? Ask support!");
    }

    throw new UnsupportedOperationException("Abstract method called.");
  }

  public String getAvatarUrl(Integer dimension, Entity entity) {
    if (EntityOperations.equals(entity, null)) {
      throw new NullPointerException("Entity is null. May be it was removed? Ask support!");
    }

    throw new UnsupportedOperationException("Abstract method called.");
  }

  /**
   * Protected, so only this package and subclasses can create avatars through this type name.
   */
  protected static Entity constructor() {
    return ((AvatarImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }
}
