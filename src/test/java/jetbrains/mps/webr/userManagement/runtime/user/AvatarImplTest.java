/*
 * Tests avatar URLs: the base avatar handler, the Gravatar handler working from the linked user's
 * email, and the file handler working from the linked file.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.jetbrains.teamsys.dnq.association.DirectedAssociationSemantics;
import com.jetbrains.teamsys.dnq.association.PrimitiveAssociationSemantics;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.mps.webr.userManagement.example.Example;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

import org.junit.BeforeClass;
import org.junit.Test;

public class AvatarImplTest {

  @BeforeClass
  public static void start() {
    Example.start();
  }

  private static String url(Integer dimension, Entity avatar) {
    // Looked up by the avatar entity's own type, so this one helper serves both kinds; a null
    // dimension selects the one-argument, default-size call.
    AvatarImpl handler = (AvatarImpl) DnqUtils.getPersistentClassInstance(avatar, "Avatar");
    return dimension == null ? handler.getAvatarUrl(avatar) : handler.getAvatarUrl(dimension, avatar);
  }

  @Test
  public void baseAvatarUrlRejectsNullThenEveryEntity() {
    AvatarImpl avatar = new AvatarImpl();
    Entity entity = new Entity("Avatar");
    // Null entities fail with NullPointerException before the unsupported case.
    assertThrows(NullPointerException.class, () -> avatar.getAvatarUrl(null));
    assertThrows(NullPointerException.class, () -> avatar.getAvatarUrl(60, null));
    assertThrows(UnsupportedOperationException.class, () -> avatar.getAvatarUrl(entity));
    assertThrows(UnsupportedOperationException.class, () -> avatar.getAvatarUrl(60, entity));
  }

  @Test
  public void gravatarUrlHashesTheLowercasedEmailAtTheGivenOrDefaultSize() {
    Entity user = BaseUserImpl.constructor();
    Entity gravatar = GRAvatarImpl.constructor();
    DirectedAssociationSemantics.setToOne(gravatar, "user", user);
    // No email is set yet, so there is no URL.
    assertNull(url(null, gravatar));
    PrimitiveAssociationSemantics.set(user, "email", "John.Doe@Example.com");
    // The hex digest is fixed for this exact address, and the URL ends in .jpg.
    String avatar = "https://www.gravatar.com/avatar/8eb1b522f60d11fa897de1dc6351b7e8.jpg";
    // Without a size 60 is used; d=monsterid is sent in both cases.
    assertEquals(avatar + "?s=60&d=monsterid", url(null, gravatar));
    assertEquals(avatar + "?s=80&d=monsterid", url(80, gravatar));
  }

  @Test
  public void fileAvatarUrlAsksForTheSizeOnlyWhenGiven() {
    Entity fileAvatar = FileAvatarImpl.constructor(new Entity("File"));
    String stored = url(null, fileAvatar);
    // The one-argument call gives no sizes, so no query is added.
    assertFalse(stored.contains("width") || stored.contains("height"));
    // A given size is used for both width and height and appended as the query, as in
    // "?width=48&height=48".
    assertEquals(stored + "?width=48&height=48", url(48, fileAvatar));
  }
}
