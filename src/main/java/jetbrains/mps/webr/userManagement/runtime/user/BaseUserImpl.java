/*
 * Persistent class for "BaseUser" entities that also offers a static e-mail format check; run()
 * registers the instance that constructor() looks up.
 */
package jetbrains.mps.webr.userManagement.runtime.user;

import com.jetbrains.teamsys.dnq.database.BasePersistentClassImpl;

import java.util.regex.Pattern;

import jetbrains.exodus.entitystore.Entity;
import jetbrains.teamsys.dnq.runtime.util.DnqUtils;

public class BaseUserImpl extends BasePersistentClassImpl {

  public void run() {
    DnqUtils.setPersistentClassInstance(__ENTITY_TYPE__, this);
  }

  private static String __ENTITY_TYPE__ = "BaseUser";

  public BaseUserImpl() {
    super();
  }

  protected Entity _constructor(String _entityType_) {
    Entity entity = super._constructor(_entityType_);
    
    return entity;
  }

  /**
   * Accepts letters, digits, '_', '-', '.' and '%' before '@', then a domain of word characters,
   * '-' and '.', then a final dot and two or more letters, ignoring case.
   */
  private static Pattern EMAIL_PATTERN = Pattern.compile("^[\\w\\-\\.\\%]+@[\\w\\-\\.]+\\.[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);

  public static Entity constructor() {
    return ((BaseUserImpl)DnqUtils.getPersistentClassInstance(null, __ENTITY_TYPE__))._constructor(__ENTITY_TYPE__);
  }

  /**
   * Matches the whole string; a null address makes matcher() throw NullPointerException.
   */
  public static boolean isValidEmail(String email) {
    return EMAIL_PATTERN.matcher(email).matches();
  }

  public static void main(String[] args) {
    System.out.println(isValidEmail("xxx-xxx@xxx.com"));
  }
}
