package webr.framework.url;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the web framework's URL helper. A file is named by its place in the in-memory
 * store. The last flag is accepted and has no effect in the stand-in.
 */
public class UrlUtil {

  /**
   * Width and height appear in the URL only when they are given.
   */
  public static String getPersistentFileUrl(Entity file, Integer width, Integer height, boolean flag) {
    StringBuilder url = new StringBuilder("/persistentFile/").append(Entity.getAll().indexOf(file));
    char separator = '?';
    if (width != null) {
      url.append(separator).append("width=").append(width);
      separator = '&';
    }
    if (height != null) {
      url.append(separator).append("height=").append(height);
    }
    return url.toString();
  }
}
