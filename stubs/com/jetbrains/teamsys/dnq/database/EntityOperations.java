package com.jetbrains.teamsys.dnq.database;

import java.util.Objects;

import jetbrains.exodus.entitystore.Entity;

/**
 * Stand-in for the maker's entity helpers.
 */
public class EntityOperations {

  public static boolean equals(Entity left, Entity right) {
    return Objects.equals(left, right);
  }
}
