/*
 * Queries an operation entity for its edit flag and its ordinal number.
 */
package jetbrains.mps.webr.userManagement.runtime.security;

import jetbrains.exodus.entitystore.Entity;

public interface IOperationIFace {

  public boolean isEditOperation(Entity operation);

  public int getOrdinal(Entity operation);
}
