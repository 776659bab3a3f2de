/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.cyletec.marcosapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cyletec.lovephotoframescollagefree.permission.C2D_MESSAGE";
  }
}
