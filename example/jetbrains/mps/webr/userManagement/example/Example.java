/*
 * Runs the user-management handlers end to end on one sample user. start calls run on a fresh
 * instance of each handler; that puts the instance in the shared registry the static constructors
 * look handlers up in, so start must come before any constructor. main builds a user with an
 * email, a Gravatar avatar linked to that user, a file avatar, and one role holding three of four
 * permissions. It then prints the email check, the avatar URLs at the default and at a given size,
 * and the role's permission results.
 */
package jetbrains.mps.webr.userManagement.example;

import com.jetbrains.teamsys.dnq.association.DirectedAssociationSemantics;
import com.jetbrains.teamsys.dnq.association.PrimitiveAssociationSemantics;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.runtime.security.BaseRoleImpl;
import jetbrains.mps.webr.userManagement.runtime.security.BaseUserGroupImpl;
import jetbrains.mps.webr.userManagement.runtime.security.BaseUserRoleImpl;
import jetbrains.mps.webr.userManagement.runtime.user.AvatarImpl;
import jetbrains.mps.webr.userManagement.runtime.user.BaseUserImpl;
import jetbrains.mps.webr.userManagement.runtime.user.FileAvatarImpl;
import jetbrains.mps.webr.userManagement.runtime.user.FileUserpicImpl;
import jetbrains.mps.webr.userManagement.runtime.user.GRAvatarImpl;
import jetbrains.mps.webr.userManagement.runtime.user.GravatarUserpicImpl;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

/**
 * Does the host's part: registers every handler, then creates entities for the user whose email
 * is the first argument and prints what the library computes for them.
 */
public class Example {

  public static void start() {
    new BaseUserImpl().run();
    new BaseRoleImpl().run();
    new BaseUserGroupImpl().run();
    new BaseUserRoleImpl().run();
    new FileUserpicImpl().run();
    new GravatarUserpicImpl().run();
    new GRAvatarImpl().run();
    new FileAvatarImpl().run();
    new OperationImpl().run();
    new PermissionImpl().run();
  }

  public static void main(String[] args) {
    start();
    // With no argument the fixed sample address is used.
    String email = (args.length > 0 ? args[0] : "someone@example.com");
    Entity user = BaseUserImpl.constructor();
    PrimitiveAssociationSemantics.set(user, "email", email);
    Entity gravatar = GRAvatarImpl.constructor();
    DirectedAssociationSemantics.setToOne(gravatar, "user", user);
    // The File entity goes to the file avatar's "file" link, and its place in the entity store
    // names it in the file URL.
    Entity fileAvatar = FileAvatarImpl.constructor(new Entity("File"));
    BaseUserGroupImpl.constructor();
    BaseUserRoleImpl.constructor();
    FileUserpicImpl.constructor();
    GravatarUserpicImpl.constructor();

    Entity view = OperationImpl.constructor("view");
    Entity comment = OperationImpl.constructor("comment");
    // Four permissions over three operations: both comment permissions share one operation entity.
    Entity writeEdit = PermissionImpl.constructor(PermissionImpl.WRITE, OperationImpl.constructor("edit"));
    Entity readView = PermissionImpl.constructor(PermissionImpl.READ, view);
    Entity readComment = PermissionImpl.constructor(PermissionImpl.READ, comment);
    Entity writeComment = PermissionImpl.constructor(PermissionImpl.WRITE, comment);
    Entity role = BaseRoleImpl.constructor();
    // writeComment is left out, so it stays addable and hasPermission reports false for it.
    for (Entity permission : new Entity[]{writeEdit, readView, readComment}) {
      DirectedAssociationSemantics.createToMany(role, "permissions", permission);
    }

    // The entity is non-null, so the handler is found by the entity's own type, "GRAvatar", and
    // the "Avatar" argument is not used; the same holds below for "FileAvatar", "BaseRole" and
    // "WritePermission".
    AvatarImpl avatars = (AvatarImpl) DnqUtils.getPersistentClassInstance(gravatar, "Avatar");
    AvatarImpl files = (AvatarImpl) DnqUtils.getPersistentClassInstance(fileAvatar, "Avatar");
    BaseRoleImpl roles = (BaseRoleImpl) DnqUtils.getPersistentClassInstance(role, "BaseRole");
    PermissionImpl permissions = (PermissionImpl) DnqUtils.getPersistentClassInstance(writeComment, "IPermission");
    StringBuilder possible = new StringBuilder();
    for (Entity permission : roles.getPossiblePermissionsToAdd(role)) {
      // Writes ", " before each name except the first, as in "A, B"; each name is the type, a dot
      // and the operation, such as "WritePermission.comment".
      possible.append(possible.length() > 0 ? ", " : "").append(permissions.getName(permission));
    }
    System.out.println("email valid: " + BaseUserImpl.isValidEmail(email));
    System.out.println("gravatar url: " + avatars.getAvatarUrl(gravatar));
    System.out.println("gravatar url, size 80: " + avatars.getAvatarUrl(80, gravatar));
    System.out.println("file avatar url: " + files.getAvatarUrl(fileAvatar));
    System.out.println("file avatar url, size 48: " + files.getAvatarUrl(48, fileAvatar));
    System.out.println("role permissions: " + roles.getPermissionsAsString(role));
    System.out.println("permissions to add: " + possible);
    System.out.println("has ReadPermission.view: " + roles.hasPermission(readView, role));
    System.out.println("has WritePermission.comment: " + roles.hasPermission(writeComment, role));
  }
}
