package ru.lordevik.partyrun;

/**
 * Holds permission names; C2D_MESSAGE is the package-scoped C2DM permission string.
 */
public final class Manifest {
  public static final class permission {
    /**
     * разрешение для использования API C2DM
     */
    public static final String C2D_MESSAGE="ru.lordevik.partyrun.permission.C2D_MESSAGE";
  }
}
