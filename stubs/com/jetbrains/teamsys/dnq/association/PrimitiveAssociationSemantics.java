package com.jetbrains.teamsys.dnq.association;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's property access, over the properties of the in-memory Entity.
 */
public class PrimitiveAssociationSemantics {

  /**
   * The stored value, or nullValue when there is none or the entity is null.
   */
  public static Object get(Entity entity, String property, Class type, Object nullValue) {
    Object value = entity == null ? null : entity.getProperties().get(property);
    return value == null ? nullValue : type.cast(value);
  }

  public static void set(Entity entity, String property, Object value) {
    entity.getProperties().put(property, value);
  }
}
