/*
 * Tests the role handler's permission logic on permissions and operations made through the example
 * handlers. The helpers build a permission with a fresh operation, a role holding the given
 * permissions over its "permissions" link, and the list of permissions a role could still add.
 * Every entity stays in one process-wide store, so each test also sees those from earlier tests
 * and checks membership, not whole lists.
 */
package jetbrains.mps.webr.userManagement.runtime.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jetbrains.teamsys.dnq.association.DirectedAssociationSemantics;

import java.util.ArrayList;
import java.util.List;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.example.Example;
import jetbrains.mps.webr.userManagement.example.OperationImpl;
import jetbrains.mps.webr.userManagement.example.PermissionImpl;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

import org.junit.BeforeClass;
import org.junit.Test;

public class BaseRoleImplTest {

  private static BaseRoleImpl roles;

  @BeforeClass
  public static void start() {
    Example.start();
    // With a null entity the lookup keys on "BaseRole" itself.
    roles = (BaseRoleImpl) DnqUtils.getPersistentClassInstance(null, "BaseRole");
  }

  private static Entity permission(String entityType, String operation) {
    return PermissionImpl.constructor(entityType, OperationImpl.constructor(operation));
  }

  private static Entity role(Entity... permissions) {
    Entity role = BaseRoleImpl.constructor();
    for (Entity permission : permissions) {
      DirectedAssociationSemantics.createToMany(role, "permissions", permission);
    }
    return role;
  }

  private static List<Entity> possible(Entity role) {
    List<Entity> result = new ArrayList<Entity>();
    roles.getPossiblePermissionsToAdd(role).forEach(result::add);
    return result;
  }

  @Test
  public void possiblePermissionsAreThoseTheRoleDoesNotHold() {
    Entity held = permission(PermissionImpl.READ, "view");
    Entity other = permission(PermissionImpl.WRITE, "edit");
    List<Entity> possible = possible(role(held));
    assertTrue(possible.contains(other));
    assertFalse(possible.contains(held));
    // A role with no permissions can add any permission, both of these included.
    assertTrue(possible(role()).containsAll(List.of(held, other)));
  }

  @Test
  public void hasPermissionOnlyForAHeldOne() {
    Entity held = permission(PermissionImpl.READ, "view");
    Entity role = role(held);
    assertTrue(roles.hasPermission(held, role));
    // A fresh permission with the same type and operation name is a different entity; Entity does
    // not override equals, so the role does not hold it.
    assertFalse(roles.hasPermission(permission(PermissionImpl.READ, "view"), role));
  }

  @Test
  public void permissionsAsStringSortsByTypeThenOperationName() {
    Entity role = role(permission(PermissionImpl.WRITE, "b1"), permission(PermissionImpl.READ, "a2"), permission(PermissionImpl.READ, "a1"));
    // Grouped by type, ReadPermission first, and sorted by operation name within each group; only
    // operation names appear, joined by ", ", with "<br/>" between groups.
    assertEquals("a1, a2<br/>b1", roles.getPermissionsAsString(role));
    // Read comes first although its name b1 sorts after a1, so the type is compared before the
    // name.
    assertEquals("b1<br/>a1", roles.getPermissionsAsString(role(permission(PermissionImpl.WRITE, "a1"), permission(PermissionImpl.READ, "b1"))));
    assertEquals("", roles.getPermissionsAsString(role()));
  }

  @Test
  public void addAndRemoveRejectNullThenEveryRole() {
    Entity permission = permission(PermissionImpl.READ, "view");
    Entity role = role();
    // A null role gives NullPointerException before the unsupported case is reached.
    assertThrows(NullPointerException.class, () -> roles.addPermission(permission, null));
    assertThrows(NullPointerException.class, () -> roles.removePermission(permission, null));
    assertThrows(UnsupportedOperationException.class, () -> roles.addPermission(permission, role));
    assertThrows(UnsupportedOperationException.class, () -> roles.removePermission(permission, role));
  }
}
