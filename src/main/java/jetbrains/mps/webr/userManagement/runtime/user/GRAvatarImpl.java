/*
 * Avatar subtype that derives its picture from the public Gravatar service, using the e-mail of
 * the linked "user" entity. Both getAvatarUrl overrides delegate to getUrl, the one-argument form
 * with size 60. getUrl builds the request URL, or returns null when the user has no e-mail.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import com.jetbrains.teamsys.dnq.association.AssociationSemantics;
import com.jetbrains.teamsys.dnq.association.PrimitiveAssociationSemantics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jetbrains.exodus.core.crypto.MessageDigestUtil;
import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GRAvatarImpl extends AvatarImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "GRAvatar";

  public GRAvatarImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  public static final String GRAVATAR_URL = "https://www.gravatar.com";

  protected static Log log = LogFactory.getLog(GRAvatarImpl.class);

  public String getAvatarUrl(Entity entity) {
    return getUrl(AssociationSemantics.getToOne(entity, "user"), 60);
  }

  public String getAvatarUrl(Integer dimension, Entity entity) {
    return getUrl(AssociationSemantics.getToOne(entity, "user"), dimension);
  }

  public static Entity constructor() {
    return ((GRAvatarImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }

  /**
   * The e-mail is lowercased before hashing, so addresses differing only in case give the same
   * URL. With size 80 the result is GRAVATAR_URL, "/avatar/", the MD5 string and
   * ".jpg?s=80&d=monsterid"; a null dimension is appended as "s=null".
   */
  public static String getUrl(Entity user, Integer dimension) {
    String defaultURL = "monsterid";
    String result = null;
    // A null or empty e-mail skips the building, leaving result null.
    if (isNotEmpty((String)PrimitiveAssociationSemantics.get(user, "email", String.class, null))) {
      StringBuilder builder = new StringBuilder(GRAVATAR_URL);
      builder.append("/avatar/");
      String md5 = MessageDigestUtil.MD5(((String)PrimitiveAssociationSemantics.get(user, "email", String.class, null)).toLowerCase());
      builder.append(md5).append(".jpg");
      builder.append('?');
      builder.append("s=").append(dimension);
      // Every Java platform must support UTF-8, so this catch is not reached in practice; if it
      // were, the URL would end after the size parameter.
      try {
        String defaultEncoded = URLEncoder.encode(defaultURL, "UTF-8");
        builder.append('&');
        builder.append("d=").append(defaultEncoded);
      } catch (UnsupportedEncodingException e) {
        if (log.isErrorEnabled()) {
          log.error("Can't get default", e);
        }
      }
      result = builder.toString();
    }
    return result;
  }

  public static boolean isNotEmpty(String value) {
    return value != null && value.length() > 0;
  }
}
