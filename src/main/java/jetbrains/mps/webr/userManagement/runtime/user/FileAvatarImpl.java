/*
 * Avatar subtype whose image is a stored file: constructor(file) creates a "FileAvatar" entity
 * linked to that file through the to-one "file" association. The getAvatarUrl overrides turn that
 * link into a persistent-file URL.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import com.jetbrains.teamsys.dnq.association.AssociationSemantics;
import com.jetbrains.teamsys.dnq.association.DirectedAssociationSemantics;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

import webr.framework.textBuilder.TBuilderContext;
import webr.framework.url.UrlUtil;

public class FileAvatarImpl extends AvatarImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "FileAvatar";

  public FileAvatarImpl() {
    super();
  }

  /**
   * Links the given file right after the base entity is created; the file is not checked for null
   * here.
   */
  protected Entity _constructor(Entity file, String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    DirectedAssociationSemantics.setToOne(entity, "file", file);

    return entity;
  }

  public String getAvatarUrl(Entity entity) {
    new TBuilderContext();
    return UrlUtil.getPersistentFileUrl(AssociationSemantics.getToOne(entity, "file"), null, null, true);
  }

  /**
   * Passes the requested dimension as both size arguments, where the one-argument form passes null
   * for both.
   */
  public String getAvatarUrl(Integer dimension, Entity entity) {
    new TBuilderContext();
    return UrlUtil.getPersistentFileUrl(AssociationSemantics.getToOne(entity, "file"), dimension, dimension, true);
  }

  public static Entity constructor(Entity file) {
    return ((FileAvatarImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(file, __ENTITY_TYPE__);
  }
}
