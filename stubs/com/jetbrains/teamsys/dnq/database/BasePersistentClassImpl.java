package com.jetbrains.teamsys.dnq.database;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's base of every persistent-class handler.
 */
public class BasePersistentClassImpl {

  /**
   * Creates a new entity of the given type in the in-memory store.
   */
  protected Entity _constructor(String entityType) {
    return new Entity(entityType);
  }

  /**
   * The entity's type; a handler overrides this to give a name of its own.
   */
  public String getDisplayName(Entity entity) {
    return entity.getType();
  }
}
