/*
 * Holds one permission name as a string constant, nested under the permission class.
 */
package com.tortelin.boc_juke;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.tortelin.boc_juke.permission.JPUSH_MESSAGE";
  }
}
