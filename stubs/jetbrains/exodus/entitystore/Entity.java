package jetbrains.exodus.entitystore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the entity store's entity: an in-memory entity with a type, properties and links.
 * Every entity made is kept in one store, in the order it was made, for the life of the process.
 */
public class Entity {

  private static final List<Entity> STORE = new ArrayList<Entity>();

  private final String type;

  private final Map<String, Object> properties = new HashMap<String, Object>();

  private final Map<String, List<Entity>> links = new HashMap<String, List<Entity>>();

  public Entity(String type) {
    this.type = type;
    STORE.add(this);
  }

  public static List<Entity> getAll() {
    return STORE;
  }

  public String getType() {
    return type;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }

  /**
   * The entities linked by the given name, as a live list; empty when there are none.
   */
  public List<Entity> getLinks(String link) {
    return links.computeIfAbsent(link, name -> new ArrayList<Entity>());
  }
}
