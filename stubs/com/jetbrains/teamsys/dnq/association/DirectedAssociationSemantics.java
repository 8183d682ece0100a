package com.jetbrains.teamsys.dnq.association;

import java.util.List;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's link writer, over the links of the in-memory Entity.
 */
public class DirectedAssociationSemantics {

  public static void setToOne(Entity entity, String link, Entity target) {
    List<Entity> targets = entity.getLinks(link);
    targets.clear();
    if (target != null) {
      targets.add(target);
    }
  }

  public static void createToMany(Entity entity, String link, Entity target) {
    entity.getLinks(link).add(target);
  }
}
