/*
 * Persistent-class hook for the "BaseUserGroup" entity type: run() registers this instance, and
 * constructor() later looks it up by type name and creates a plain entity of that type, so run()
 * must come first.
 */
package jetbrains.mps.webr.userManagement.runtime.security;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

public class BaseUserGroupImpl extends BasePersistentClassImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "BaseUserGroup";

  public BaseUserGroupImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  public static Entity constructor() {
    return ((BaseUserGroupImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }
}
