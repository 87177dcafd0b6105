/*
 * Runnable that runs a text layout pass inside a nested mutable snapshot, wrapped in a
 * "BackgroundTextMeasurement" trace section. run requires the current snapshot to be mutable,
 * makes a nested child current, and adjusts the layout input for the layout direction. It then
 * builds an IntrinsicsConstraints from the label, that input, two empty lists, the listener and
 * the density, and calls prepare and then layout. After measuring, the previous snapshot is
 * restored. On success, w().g() is called on the nested snapshot before c(); on failure, only c()
 * is called.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundTextMeasurer implements Runnable {
  public final sk1 layoutInput;
  public final nh0 layoutDirection;
  public final String label;
  public final ev callback;
  public final CompletionListener onComplete;

  public BackgroundTextMeasurer(sk1 textLayoutInput, nh0 layoutDirection, String str, ev density, CompletionListener completionListener) {
    this.layoutInput = textLayoutInput;
    this.layoutDirection = layoutDirection;
    this.label = str;
    this.callback = density;
    this.onComplete = completionListener;
  }

  @Override // java.lang.Runnable
  public final void run() {
    sk1 input = this.layoutInput;
    nh0 direction = this.layoutDirection;
    String text = this.label;
    ev density = this.callback;
    CompletionListener listener = this.onComplete;
    // The outer finally ends this section on every path, including the failure rethrow.
    Trace.beginSection("BackgroundTextMeasurement");
    try {
      tc1 current = ad1.h();
      MutableSnapshot mutableSnapshot = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
      MutableSnapshot nestedSnapshot;
      // Fails when the current snapshot is not a MutableSnapshot or when C(null, null) yields no
      // nested snapshot.
      if (mutableSnapshot == null || (nestedSnapshot = mutableSnapshot.C(null, null)) == null) {
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
      }
      try {
        // The value j() returns goes back to tc1.q in the finally block, so the prior snapshot
        // state is restored even when prepare or layout throws.
        tc1 snapshotMakeCurrent = nestedSnapshot.j();
        try {
          sk1 layoutInputWithDirection = IndexUtils.withDirection(input, direction);
          IntrinsicsConstraints intrinsicsConstraints =
              new IntrinsicsConstraints(
                  text,
                  layoutInputWithDirection,
                  kotlin.collections.CollectionsKt.emptyList(),
                  kotlin.collections.CollectionsKt.emptyList(),
                  listener,
                  density);
          intrinsicsConstraints.prepare();
          intrinsicsConstraints.layout();
        } finally {
          tc1.q(snapshotMakeCurrent);
        }
      } catch (Throwable t) {
        // Discard the nested snapshot without applying it when measuring failed
        nestedSnapshot.c();
        // After the nested snapshot is discarded, the original failure propagates unchanged to the
        // caller of run.
        throw t;
      }
      // Reached only after measuring succeeded; on failure the catch has already called c() and
      // rethrown.
      nestedSnapshot.w().g();
      nestedSnapshot.c();
    } finally {
      Trace.endSection();
    }
  }
}
