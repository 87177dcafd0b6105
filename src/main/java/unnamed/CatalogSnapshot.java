/*
 * Immutable value pairing a generation number with a FirmwareServiceClient and a VehicleSession;
 * equals and hashCode both use all three fields.
 */
package unnamed;

public final class CatalogSnapshot {

  public final long generation;
  public final FirmwareServiceClient api;
  public final VehicleSession auth;

  /**
   * The getClass calls throw NullPointerException for a null api or auth before any field is set.
   * Generation may be any long.
   */
  public CatalogSnapshot(long generation, FirmwareServiceClient api, VehicleSession auth) {
    api.getClass();
    auth.getClass();
    this.generation = generation;
    this.api = api;
    this.auth = auth;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CatalogSnapshot)) {
      return false;
    }
    CatalogSnapshot snapshot = (CatalogSnapshot) other;
    if (generation != snapshot.generation) {
      return false;
    }
    if (!ComparisonUtils.areEqual(api, snapshot.api)) {
      return false;
    }
    if (!ComparisonUtils.areEqual(auth, snapshot.auth)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes (generation hash * 31 + api hash) * 31 + auth hash over the same fields equals
    // compares, so equal snapshots hash alike.
    return auth.hashCode() + ((api.hashCode() + (Long.hashCode(generation) * 31)) * 31);
  }

  @Override
  public final String toString() {
    return "CatalogSnapshot(generation=" + generation + ", api=" + api + ", auth=" + auth + ")";
  }

}
