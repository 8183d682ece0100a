/*
 * Registers itself under "FileUserpic" in run(); constructor() depends on that registration to
 * find this instance and create an entity with no extra fields set.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

public class FileUserpicImpl extends BasePersistentClassImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "FileUserpic";

  public FileUserpicImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  public static Entity constructor() {
    return ((FileUserpicImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }
}
