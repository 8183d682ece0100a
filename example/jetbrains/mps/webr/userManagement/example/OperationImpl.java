/*
 * Handles "Operation" entities, whose display name is their "name" property. run registers the
 * instance under "Operation", and the static constructor fetches that registered instance to
 * create the entity and set its name. run must therefore come first, or the lookup yields null and
 * the call fails. Permissions reach getDisplayName through the registry; the ordinal and edit
 * checks throw.
 */
package jetbrains.mps.webr.userManagement.example;

import com.jetbrains.teamsys.dnq.association.PrimitiveAssociationSemantics;
import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.runtime.security.IOperationIFace;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

/**
 * The application's handler for "Operation" entities, each with a "name". The library reads only
 * getDisplayName.
 */
public class OperationImpl extends BasePersistentClassImpl implements IOperationIFace {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "Operation";

  public String getDisplayName(Entity operation) {
    // Null when no name has been set.
    return (String) PrimitiveAssociationSemantics.get(operation, "name", String.class, null);
  }

  public boolean isEditOperation(Entity operation) {
    throw new UnsupportedOperationException("Not used by this example.");
  }

  public int getOrdinal(Entity operation) {
    throw new UnsupportedOperationException("Not used by this example.");
  }

  public static Entity constructor(String name) {
    Entity entity = ((OperationImpl) DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
    PrimitiveAssociationSemantics.set(entity, "name", name);
    return entity;
  }
}
