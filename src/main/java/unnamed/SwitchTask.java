/*
 * One g70 implementation whose a() runs one of the actions numbered 0 to 27, or a default action
 * for any other state, and casts target to the type that case needs. Some cases produce a value: a
 * c31 compiled from a BLE name regex, an InputMethodManager, a BaseInputConnection or a fraction
 * clamped to [0, 1]. Others act, for example closing a resource, passing null to putEntry for an
 * InstallationIdentity entry, starting GATT service discovery or a characteristic read, flushing
 * observer callbacks or sending a RemoteAction's intent, and most of these return Unit.INSTANCE.
 * The vi constructor fixes state 2 and does not keep its long.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.security.KeyStore;

import kotlin.Unit;

public final class SwitchTask implements g70 {
   public final int state;
   public final Object target;

   public SwitchTask(vi target, long value) {
      this.state = 2;
      this.target = target;
   }

   public SwitchTask(int state, Object target) {
      this.state = state;
      this.target = target;
   }

   @Override
   public final Object a() {
      switch (this.state) {
         case 0:
            cl.v((z7)this.target);
            return Unit.INSTANCE;
         case 1:
            return ((gh1)this.target).r0();
         case 2:
            return ((wi)this.target).c;
         case 3:
            // A new c31 is compiled from advertisedNameRegex on every call. Nothing is cached
            // between calls.
            return new c31(((BleScanRules)this.target).advertisedNameRegex);
         case 4:
            Context requestContext = ((nh)this.target).i;
            requestContext.getClass();
            KeyParserKt.z(ac0.w(requestContext));
            return Unit.INSTANCE;
         case 5:
            // Returns target itself, and the cast to s21 makes a target of another type fail with
            // ClassCastException.
            return (s21)this.target;
         case 6:
            return ((ui0)this.target).d();
         case 7:
            return new xi1((bv0)this.target, 0.0F);
         case 8:
            ((re)this.target).close();
            return Unit.INSTANCE;
         case 9:
            return RetryRunner.u(((ys)this.target).f());
         case 10:
            // getSystemService returns an Object. The getClass call makes a missing input-method
            // service fail with NullPointerException before the cast.
            Object systemService = ((View)((WrapKeySpec)this.target).view).getContext().getSystemService("input_method");
            systemService.getClass();
            return (InputMethodManager)systemService;
         case 11:
            vi0 owner = (vi0)this.target;
            // false is BaseInputConnection's fullEditor flag, so the connection is a plain,
            // non-full editor bound to the owner's view a.
            return new BaseInputConnection(owner.a, false);
         case 12:
            FirmwareFlasher flasher = (FirmwareFlasher)this.target;
            Object outcome;
            // Any failure while creating the identity, reading its store or updating the entry
            // becomes FALSE, so callers see only a success flag. putEntry is called only when
            // findEntry returns an entry.
            try {
               InstallationIdentity identity = new InstallationIdentity(flasher.appContext);
               // The lookup and the putEntry call both run under identity.lock, so other code
               // locking that same object cannot interleave between them.
               synchronized (identity.lock) {
                  KeyStore store = (KeyStore)identity.keyStoreProvider.a();
                  if (InstallationIdentity.findEntry(store) != null) {
                     identity.putEntry(store, null);
                  }
               }
               outcome = Boolean.TRUE;
            } catch (Throwable e) {
               outcome = kotlin.ResultKt.createFailure(e);
            }

            // TRUE from the try block passes through, and a captured failure is turned into FALSE.
            return (Boolean)(outcome instanceof kotlin.Result.Failure ? Boolean.FALSE : outcome);
         case 13:
            Context context = ((AttestationClient)this.target).appContext;
            context.getClass();
            KeyParserKt.z(ac0.w(context));
            return Unit.INSTANCE;
         case 14:
            return new ListenerRegistry((Session)this.target);
         case 15:
            return new kx(Checks.z(24.0F, 16.0F, ((ki1)this.target).b()));
         case 16:
            float value = ((Number)((g70)this.target).a()).floatValue();
            float clamped = value;
            // Clamps to [0, 1]: -0.5 gives 0, 1.7 gives 1 and 0.3 passes through. NaN fails both
            // tests and is returned as NaN.
            if (value < 0.0F) {
               clamped = 0.0F;
            }

            if (clamped > 1.0F) {
               clamped = 1.0F;
            }

            return clamped;
         case 17:
            l61 holder = (l61)this.target;
            a71 policy = holder.e;
            Object current = holder.h;
            Object merged;
            // An unset h is reported through throwIllegalArgumentMessage. Otherwise the policy e
            // combines the holder with its current value, and that result is returned.
            if (current != null) {
               merged = policy.m(holder, current);
            } else {
               ExceptionThrower.throwIllegalArgumentMessage("Value should be initialized");
               merged = null;
            }

            return merged;
         case 18:
            lj0 listener = (x61)this.target;
            listener.d().a(new r21(0, listener));
            return Unit.INSTANCE;
         case 19:
            w71 node = (w71)this.target;
            // The found r5 is stored in C, and a separate q5 built from its four fields is stored
            // in D. If nothing is found, both become null.
            r5 found = (r5)PermissionUtilsKt.r(node, rv0.a);
            node.C = found;
            q5 copy;
            if (found != null) {
               copy = new q5(found.a, found.b, found.c, found.d);
            } else {
               copy = null;
            }

            node.D = copy;
            return Unit.INSTANCE;
         case 20:
            return this.target;
         case 21:
            GattConnection session = ((BleConnection)this.target).getGattSession();
            BluetoothGatt openGatt;
            // gatt is read under the lock, and only while the session is not closed.
            // discoverServices then runs outside the lock, and a RuntimeException or a missing
            // gatt counts as not started.
            synchronized (session.lock) {
               if (session.closed) {
                  openGatt = null;
               } else {
                  openGatt = session.gatt;
               }
            }

            Boolean discovering = null;
            if (openGatt != null) {
               try {
                  discovering = openGatt.discoverServices();
               } catch (RuntimeException ignored) {
               }
            }

            boolean started;
            if (discovering != null) {
               started = discovering.booleanValue();
            } else {
               started = false;
            }

            return started;
         case 22:
            GattConnection connection = (GattConnection)this.target;
            boolean readStarted;
            // Unlike case 21, the read starts while connection.lock is held. It needs a gatt, a
            // current characteristic and an open connection, and any miss or RuntimeException
            // returns false.
            synchronized (connection.lock) {
               BluetoothGatt gatt = connection.gatt;
               if (gatt != null) {
                  BluetoothGattCharacteristic characteristic = connection.currentCharacteristic;
                  if (characteristic != null && !connection.closed) {
                     try {
                        readStarted = gatt.readCharacteristic(characteristic);
                     } catch (RuntimeException e) {
                        readStarted = false;
                     }
                  } else {
                     readStarted = false;
                  }
               } else {
                  readStarted = false;
               }
            }

            return readStarted;
         case 23:
            lb1 sizeHolder = (lb1)this.target;
            uw0 sizeState = sizeHolder.g;
            // Null is returned unless the packed size is neither the unspecified marker nor empty
            // or unspecified as judged by isEmptyOrUnspecified. In that case the value comes from
            // e.c.
            Object result = null;
            // 9205357640488583168L is the packed "unspecified" size
            if (((PackedSize)sizeState.getValue()).packedValue != 9205357640488583168L && !PackedSize.isEmptyOrUnspecified(((PackedSize)sizeState.getValue()).packedValue)) {
               wi sizeSource = sizeHolder.e;
               result = sizeSource.c;
            }

            return result;
         case 24:
            md1 observer = (md1)this.target;

            // The flush repeats while observer.b() returns true. The flag c marks a flush in
            // progress, so a nested call on the same thread re-enters the lock, sees c set and
            // skips. The finally block clears c even when a callback throws.
            do {
               synchronized (observer.g) {
                  if (!observer.c) {
                     observer.c = true;
                     try {
                        zp0 entries = observer.f;
                        Object[] items = entries.e;
                        int size = entries.g;

                        // For each entry, its callback i receives every element of the entry's
                        // pending set, and pending.b() then runs for that set.
                        for (int index = 0; index < size; ++index) {
                           ld1 entry = (ld1)items[index];
                           tp0 pending = entry.g;
                           r70 callback = entry.a;
                           Object[] elements = pending.b;
                           long[] metadata = pending.a;
                           int lastGroup = metadata.length - 2;
                           if (lastGroup >= 0) {
                              int group = 0;

                              // walk the occupied slots of each 8-slot metadata group
                              while (true) {
                                 long word = metadata[group];
                                 // -9187201950435737472L equals 0x8080808080808080L. The group is
                                 // skipped only when every byte has its top bit set and its lowest
                                 // bit clear.
                                 if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // group - lastGroup is never positive here, so this gives 7
                                    // slots for the last group and 8 for every earlier one.
                                    // Example: with lastGroup 1, group 0 scans 8 slots and group 1
                                    // scans 7.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);

                                    for (int slot = 0; slot < slots; ++slot) {
                                       // A byte below 128 has its top bit clear. That marks an
                                       // occupied slot, whose element sits at group × 8 + slot.
                                       if ((word & 0xffL) < 128L) {
                                          callback.i(elements[(group << 3) + slot]);
                                       }

                                       word >>= 8;
                                    }

                                    if (slots != 8) {
                                       break;
                                    }
                                 }

                                 if (group == lastGroup) {
                                    break;
                                 }

                                 ++group;
                              }
                           }

                           pending.b();
                        }
                     } finally {
                        observer.c = false;
                     }
                  }
               }
            } while (observer.b());

            return Unit.INSTANCE;
         case 25:
            RemoteAction action = (RemoteAction)this.target;
            PendingIntent actionIntent = action.getActionIntent();
            // On API 34 and later the intent is sent with basic ActivityOptions passed through
            // z90.f, and a cancelled intent is only logged. On older versions the
            // CanceledException is rethrown unchecked.
            if (Build.VERSION.SDK_INT >= 34) {
               try {
                  actionIntent.send(z90.f(ActivityOptions.makeBasic()).toBundle());
               } catch (PendingIntent.CanceledException e) {
                  Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
               }
            } else {
               try {
                  actionIntent.send();
               } catch (PendingIntent.CanceledException e) {
                  throw sneakyThrow(e);
               }
            }

            return Unit.INSTANCE;
         case 26:
            FocusTargetNode focusNode = (FocusTargetNode)this.target;
            Object focusResult;
            // The MiscUtils.f result is used only while focusNode is attached. Otherwise fh1.b is
            // returned.
            if (focusNode.attached) {
               focusResult = MiscUtils.f(focusNode);
            } else {
               focusResult = fh1.b;
            }

            return focusResult;
         case 27:
            // Clears C, then calls KeyParserKt.t, MiscUtils.n and cl.v on the node in that order,
            // and reports TRUE.
            rk1 detached = (rk1)this.target;
            detached.C = null;
            KeyParserKt.t(detached);
            MiscUtils.n(detached);
            cl.v(detached);
            return Boolean.TRUE;
         default:
            // Passes the negation of R to S.i, so each call requests the opposite of the value R
            // holds at that moment.
            ml1 toggle = (ml1)this.target;
            toggle.S.i(!toggle.R);
            return Unit.INSTANCE;
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
