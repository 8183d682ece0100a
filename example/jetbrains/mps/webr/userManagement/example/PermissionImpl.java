/*
 * Handles permission entities of the two types READ and WRITE with a single instance, which run
 * registers under both names. Because the class implements IPermissionIFace, type queries for
 * "IPermission" match entities of either type. constructor fetches the handler registered for the
 * chosen type and links the new entity to its operation. getHumanizedName reads the operation's
 * display name through that link, and getName puts the entity type in front of it.
 */
package jetbrains.mps.webr.userManagement.example;

import com.jetbrains.teamsys.dnq.association.AssociationSemantics;
import com.jetbrains.teamsys.dnq.association.DirectedAssociationSemantics;
import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.runtime.security.IPermissionIFace;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

/**
 * The application's handler for permissions of two types, each linked to its operation by
 * "operation".
 */
public class PermissionImpl extends BasePersistentClassImpl implements IPermissionIFace {

  public static final String READ = "ReadPermission";

  public static final String WRITE = "WritePermission";

  public void run() {
    DnqUtils.setPersistentClassInstance(READ, this);
    DnqUtils.setPersistentClassInstance(WRITE, this);
  }

  public Entity getOperation(Entity permission) {
    return AssociationSemantics.getToOne(permission, "operation");
  }

  public String getName(Entity permission) {
    // For example, a READ permission on "view" gives "ReadPermission.view".
    return permission.getType() + "." + getHumanizedName(permission);
  }

  /**
   * The operation's name.
   */
  public String getHumanizedName(Entity permission) {
    Entity operation = getOperation(permission);
    // The handler is found by the operation's own type, "Operation"; the "IOperation" key would
    // apply only to a null entity.
    return DnqUtils.getPersistentClassInstance(operation, "IOperation").getDisplayName(operation);
  }

  public String getPersistentClass(Entity permission) {
    return permission.getType();
  }

  public static Entity constructor(String entityType, Entity operation) {
    Entity entity = ((PermissionImpl) DnqUtils.getPersistentClassInstance(null, entityType))._constructor(entityType);
    DirectedAssociationSemantics.setToOne(entity, "operation", operation);
    return entity;
  }
}
