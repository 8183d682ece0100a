/*
 * Persistent-class behaviour for the "BaseRole" entity type, whose permissions live in the to-many
 * "permissions" association. After run() registers this instance, the static constructor() finds
 * it and creates a new role entity. The query methods work out which permissions a role lacks or
 * holds and render them as text grouped by permission type. Adding and removing only check for a
 * null entity here and otherwise throw.
 */
package jetbrains.mps.webr.userManagement.runtime.security;

import com.jetbrains.teamsys.dnq.association.AssociationSemantics;
import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;
import com.jetbrains.teamsys.dnq.database.EntityOperations;

import jetbrains.exodus.entitystore.ComparableGetter;
import jetbrains.exodus.entitystore.Entity;
import jetbrains.exodus.query.ComparableGetterSort;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.teamsys.dnq.runtime.queries.QueryOperations;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

public class BaseRoleImpl extends BasePersistentClassImpl {

  /**
   * Registers this object under "BaseRole" so constructor() can look it up, so it has to run
   * before any constructor() call.
   */
  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "BaseRole";

  public BaseRoleImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  private static final String PRINCIPAL_TAKE_MESSAGE = "Can't remove permission, that you haven't: ";

  private static final String PRINCIPAL_DELETE_MESSAGE = "Can't delete role with more permissions, than you have: ";

  /**
   * Every IPermission entity minus those already in this role's "permissions", i.e. the ones an
   * add could still use.
   */
  public Iterable<Entity> getPossiblePermissionsToAdd(Entity entity) {
    Iterable<Entity> all = QueryOperations.queryGetAll("IPermission");
    return QueryOperations.exclude(all, AssociationSemantics.getToMany(entity, "permissions"));
  }

  public boolean hasPermission(Entity permission, Entity entity) {
    return QueryOperations.contains(AssociationSemantics.getToMany(entity, "permissions"), permission);
  }

  /**
   * A null role gives NullPointerException and any other call throws
   * UnsupportedOperationException, so a subtype has to override this to change permissions.
   */
  public void removePermission(Entity permission, Entity entity) {
    if (EntityOperations.equals(entity, null)) {
      throw new NullPointerException("Entity is null. May be it was removed? Ask support!");
    }

    throw new UnsupportedOperationException("Abstract method called.");
  }

  /**
   * Same contract as removePermission: null check, then UnsupportedOperationException unless a
   * subtype overrides it.
   */
  public void addPermission(Entity permission, Entity entity) {
    if (EntityOperations.equals(entity, null)) {
      throw new NullPointerException("Entity is null. May be it was removed? Ask support!");
    }

    throw new UnsupportedOperationException("Abstract method called.");
  }

  // Permissions sorted by operation name, then by type; each type starts a new line.
  public String getPermissionsAsString(Entity entity) {
    StringBuilder sb = new StringBuilder();
    // The type of the last permission written; null until the first permission is seen.
    String lastPermissionType = null;
    boolean firstPermissionInLine = true;
    // The inner query orders by the display name of each permission's operation and the outer one
    // orders by entity type, so permissions of one type sit next to each other.
    for (Entity permission : Sequence.fromIterable(QueryOperations.query(QueryOperations.query(AssociationSemantics.getToMany(entity, "permissions"), "IPermission", ComparableGetterSort.create(null, new ComparableGetter() {
      public Comparable select(final Entity it) {
        return DnqUtils.getPersistentClassInstance(((IPermissionIFace) DnqUtils.getPersistentClassInstance(it, "IPermission")).getOperation(it), "IOperation").getDisplayName(((IPermissionIFace) DnqUtils.getPersistentClassInstance(it, "IPermission")).getOperation(it));
      }
    }, true)), "IPermission", ComparableGetterSort.create(null, new ComparableGetter() {
      public Comparable select(Entity it) {
        return it.getType();
      }
    }, true)))) {
      // A type change starts a new line; types X, X, Y with names a, b, c give "a, b<br/>c".
      if (lastPermissionType != null && lastPermissionType.length() > 0 && !(lastPermissionType.equals(permission.getType()))) {
        sb.append("<br/>");
        lastPermissionType = permission.getType();
        firstPermissionInLine = true;
      }
      // Records the first type seen; an empty type also lands here, so it is replaced by the
      // current type.
      if (lastPermissionType == null || lastPermissionType.length() == 0) {
        lastPermissionType = permission.getType();
      }
      if (!(firstPermissionInLine)) {
        sb.append(", ");
      } else {
        firstPermissionInLine = false;
      }
      sb.append(((IPermissionIFace) DnqUtils.getPersistentClassInstance(permission, "IPermission")).getHumanizedName(permission));
    }
    return sb.toString();
  }

  public static Entity constructor() {
    return ((BaseRoleImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }
}
