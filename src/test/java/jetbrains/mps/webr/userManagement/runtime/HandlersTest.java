/*
 * Checks that every handler, once registered through Example.start, makes entities of its own
 * type, and that the file avatar constructor links the file it is given.
 */
package jetbrains.mps.webr.userManagement.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jetbrains.teamsys.dnq.association.AssociationSemantics;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.example.Example;
import jetbrains.mps.webr.userManagement.runtime.security.BaseRoleImpl;
import jetbrains.mps.webr.userManagement.runtime.security.BaseUserGroupImpl;
import jetbrains.mps.webr.userManagement.runtime.security.BaseUserRoleImpl;
import jetbrains.mps.webr.userManagement.runtime.user.BaseUserImpl;
import jetbrains.mps.webr.userManagement.runtime.user.FileAvatarImpl;
import jetbrains.mps.webr.userManagement.runtime.user.FileUserpicImpl;
import jetbrains.mps.webr.userManagement.runtime.user.GRAvatarImpl;
import jetbrains.mps.webr.userManagement.runtime.user.GravatarUserpicImpl;

import org.junit.BeforeClass;
import org.junit.Test;

public class HandlersTest {

  /**
   * Runs once before the tests because each static constructor looks up its handler in the
   * registry and would get null without this call.
   */
  @BeforeClass
  public static void start() {
    Example.start();
  }

  @Test
  public void eachHandlerCreatesEntitiesOfItsType() {
    // Each expected type is the handler class name without its Impl suffix.
    assertEquals("BaseUser", BaseUserImpl.constructor().getType());
    assertEquals("BaseRole", BaseRoleImpl.constructor().getType());
    assertEquals("BaseUserGroup", BaseUserGroupImpl.constructor().getType());
    assertEquals("BaseUserRole", BaseUserRoleImpl.constructor().getType());
    assertEquals("FileUserpic", FileUserpicImpl.constructor().getType());
    assertEquals("GravatarUserpic", GravatarUserpicImpl.constructor().getType());
    assertEquals("GRAvatar", GRAvatarImpl.constructor().getType());
    // The file entity is made here so that its identity can be checked below.
    Entity file = new Entity("File");
    Entity fileAvatar = FileAvatarImpl.constructor(file);
    assertEquals("FileAvatar", fileAvatar.getType());
    // assertSame requires the link to hold the very entity that was passed in.
    assertSame(file, AssociationSemantics.getToOne(fileAvatar, "file"));
  }
}
