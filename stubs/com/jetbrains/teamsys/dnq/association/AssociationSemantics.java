package com.jetbrains.teamsys.dnq.association;

import java.util.List;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's link reader, over the links of the in-memory Entity.
 */
public class AssociationSemantics {

  public static Iterable<Entity> getToMany(Entity entity, String link) {
    return entity.getLinks(link);
  }

  /**
   * The linked entity, or null when the link is unset.
   */
  public static Entity getToOne(Entity entity, String link) {
    List<Entity> targets = entity.getLinks(link);
    return targets.isEmpty() ? null : targets.get(0);
  }
}
