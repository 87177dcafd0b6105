// Partial copy of pending/unnamed/SwitchTask.java: the kinds whose names compile now (12, which MainActivity
// builds); the pending file replaces it whole once its other kinds' names exist.
package unnamed;

import java.security.KeyStore;

/**
 * Each state expects target to be one specific type, and a() casts it to that type. A mismatched
 * pair fails with ClassCastException when a() runs, not when the task is constructed.
 */
public final class SwitchTask implements g70 {
   public final int state;
   public final Object target;

   public SwitchTask(int state, Object target) {
      this.state = state;
      this.target = target;
   }

   @Override
   public final Object a() {
      switch (this.state) {
         case 12:
            FirmwareFlasher flasher = (FirmwareFlasher)this.target;
            Object outcome;
            // Any Throwable during removal is turned into FALSE instead of propagating. TRUE is
            // returned both when an entry was removed and when none existed.
            try {
               InstallationIdentity identity = new InstallationIdentity(flasher.appContext);
               // The lookup and the removal run under one lock, so code synchronizing on the same
               // object cannot act between the check and putEntry.
               synchronized (identity.lock) {
                  KeyStore store = (KeyStore)identity.keyStoreProvider.a();
                  if (InstallationIdentity.findEntry(store) != null) {
                     identity.putEntry(store, null);
                  }
               }
               outcome = Boolean.TRUE;
            } catch (Throwable e) {
               outcome = new c41(e);
            }

            return (Boolean)(outcome instanceof c41 ? Boolean.FALSE : outcome);
         default:
            throw new IllegalStateException("SwitchTask kind " + this.state + " waits in pending/unnamed/SwitchTask.java");
      }
   }
}
