/*
 * Read accessors on a permission entity: its operation entity, plain and humanized names, and
 * persistent class string.
 */
package jetbrains.mps.webr.userManagement.runtime.security;

import jetbrains.exodus.entitystore.Entity;

public interface IPermissionIFace {

  public Entity getOperation(Entity permission);

  public String getName(Entity permission);

  public String getHumanizedName(Entity permission);

  public String getPersistentClass(Entity permission);
}
