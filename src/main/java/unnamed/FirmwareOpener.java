/*
 * Holds two coroutine bodies, selected by kind. Kind 0 is built from a session controller and
 * launches two child tasks in the scope it receives: one collects state and one runs a security
 * check. Kind 1 opens a one-shot firmware payload. It checks the client, the manifest expiry and
 * the sizes, claims the job id once, unwraps the data key, and starts the payload request with a
 * task holding the key, tracker and sink. invoke builds a fresh instance through create and runs
 * it at once. The unwrapped key is zeroed whether the request call returns or throws.
 */
package unnamed;

import kotlin.Unit;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

public final class FirmwareOpener extends SuspendingLambda implements Callback4 {
   /**
    * 0 selects the session body and 1 the firmware body; the constructor used fixes the value.
    */
   public final int kind;
   /**
    * Kind 0 receives its scope here through create, while kind 1 keeps its client here.
    */
   public Object L$0;
   public final Object first;
   public final Object second;
   public final Object third;

   public FirmwareOpener(SessionController controller, StateHolder stateHolder, EventHolder eventHolder, CoroutineContinuation completion) {
      super(2, completion);
      this.kind = 0;
      this.first = controller;
      this.second = stateHolder;
      this.third = eventHolder;
   }

   public FirmwareOpener(FirmwareServiceClient client, FlashJobManifest manifest, ProgressTracker tracker, ProgressSink sink, CoroutineContinuation completion) {
      super(2, completion);
      this.kind = 1;
      this.L$0 = client;
      this.first = manifest;
      this.second = tracker;
      this.third = sink;
   }

   /**
    * The state of this instance beyond its fields is not reused. A new instance is created for the
    * given scope and completion and run with a unit result. Unit is returned whatever
    * invokeSuspend gave back.
    */
   public final Object invoke(Object scope, Object completion) {
      switch (this.kind) {
         case 0:
            ((FirmwareOpener)this.create((CoroutineContinuation)completion, (TaskScope)scope)).invokeSuspend(UnitMarker.INSTANCE);
            return UnitMarker.INSTANCE;
         default:
            ((FirmwareOpener)this.create((CoroutineContinuation)completion, (TaskScope)scope)).invokeSuspend(UnitMarker.INSTANCE);
            return UnitMarker.INSTANCE;
      }
   }

   public final CoroutineContinuation create(CoroutineContinuation completion, Object value) {
      switch (this.kind) {
         case 0:
            // Only kind 0 stores the scope value, because its body launches children in it; kind 1
            // drops the value.
            FirmwareOpener opener = new FirmwareOpener((SessionController)this.first, (StateHolder)this.second, (EventHolder)this.third, completion);
            opener.L$0 = value;
            return opener;
         default:
            return new FirmwareOpener((FirmwareServiceClient)this.L$0, (FlashJobManifest)this.first, (ProgressTracker)this.second, (ProgressSink)this.third, completion);
      }
   }

   public final Object invokeSuspend(Object result) {
      Unit done = null;
      switch (this.kind) {
         case 0: {
            Results.throwOnFailure(result);
            TaskScope scope = (TaskScope)this.L$0;
            SessionController controller = (SessionController)this.first;
            // The two children are launched in the received scope in this order and share the same
            // controller.
            CoroutineBuilders.launch(scope, null, new StateCollectTask(controller, (StateHolder)this.second, null, 0), 1);
            CoroutineBuilders.launch(scope, null, new SecurityCheckCoroutine(controller, (EventHolder)this.third, null, 15), 1);
            return UnitMarker.INSTANCE;
         }
         default: {
            Results.throwOnFailure(result);
            FirmwareServiceClient client = (FirmwareServiceClient)this.L$0;
            // The checks run in this order: the client must not be closed, the manifest must not
            // have expired by the client's clock, the size must lie in range, and the tracker must
            // have exactly that size. Each failed check leads to its Failures call below.
            if (!client.closed.get()) {
               FlashJobManifest manifest = (FlashJobManifest)this.first;
               if (client.clock.instant().isBefore(manifest.expiresAt)) {
                  long size = manifest.size;
                  // The upper bound is 2^31, so an accepted size fits in an int. For example,
                  // 2147483647 passes and 2147483648 is rejected.
                  if (size >= 1L && size < 2147483648L) {
                     ProgressTracker tracker = (ProgressTracker)this.second;
                     if (tracker.size == size) {
                        // Locking openedJobIds makes the check and the add one step for callers
                        // sharing that set, so a second open of the same job id throws even when
                        // two opens race.
                        synchronized (client.openedJobIds) {
                           if (!client.openedJobIds.add(manifest.jobId)) {
                              throw new IllegalStateException("One-shot payload was already opened");
                           }
                        }

                        // Unwrap the data encryption key from a copy that is wiped afterwards.
                        byte[] wrapped = manifest.wrappedDek.ciphertext;
                        // The unwrap works on a copy, so the manifest's own ciphertext array is
                        // not touched. The copy is zeroed in the finally block even if the key id
                        // check or the unwrap throws.
                        byte[] wrappedCopy = Arrays.copyOf(wrapped, wrapped.length);
                        byte[] dek;

                        try {
                           // The wrapped key must name the provider's current key id. A mismatch
                           // throws before unwrap is ever called.
                           if (!manifest.wrappedDek.keyId.equals(client.keyProvider.keyId())) {
                              throw new IllegalArgumentException("Failed requirement.");
                           }

                           dek = client.keyProvider.unwrap(wrappedCopy);
                        } finally {
                           Arrays.fill(wrappedCopy, 0, wrappedCopy.length, (byte)0);
                        }

                        try {
                           // The key must be exactly 32 bytes. Any other length throws into the
                           // catch below, which wipes the key.
                           if (dek.length != 32) {
                              throw new IllegalArgumentException("Manifest DEK length is invalid");
                           }

                           Map headers = client.authorizationHeaders();
                           AttestationClient transport = client.secondaryTransport;
                           String payloadPath = manifest.payloadPath;
                           String contentType = manifest.payloadContentType;
                           // The task holds the same dek array that is zeroed once this call
                           // returns normally.
                           PayloadRequester.request(
                              transport,
                              payloadPath,
                              headers,
                              contentType,
                              new MultiStepTask(
                                 client,
                                 manifest,
                                 dek,
                                 tracker,
                                 (ProgressSink)this.third
                              ),
                              new DispatchLambda(client)
                           );
                        } catch (Throwable e) {
                           // On any failure, the tracker's buffer is zeroed under its lock unless
                           // it was already released. The original throwable is then rethrown, and
                           // the key is wiped in finally.
                           try {
                              // Zero the sensitive buffer before passing the failure on.
                              synchronized (tracker.lock) {
                                 if (!tracker.released) {
                                    // A duplicate shares the content but has its own position and
                                    // limit, so clearing and filling it leaves the tracker's
                                    // buffer markers as they were.
                                    ByteBuffer buffer = tracker.buffer.duplicate();
                                    ((Buffer)buffer).clear();
                                    while (buffer.hasRemaining()) {
                                       buffer.put((byte)0);
                                    }
                                    ((Buffer)buffer).clear();
                                 }
                              }
                              throw e;
                           } finally {
                              ByteArrays.wipe(dek);
                           }
                        }

                        // Reached only when the request call returned normally; the key is zeroed
                        // here because the catch did not run.
                        Arrays.fill(dek, 0, dek.length, (byte)0);
                        done = UnitMarker.INSTANCE;
                     } else {
                        Failures.illegalArgument("Sensitive buffer size differs from manifest");
                     }
                  } else {
                     Failures.illegalArgument("Firmware is too large for direct memory");
                  }
               } else {
                  Failures.illegalArgument("Firmware manifest expired");
               }
            } else {
               Failures.illegalState("Protected requests were cancelled");
            }
            // Stays null unless every check passed and the request call returned.
            return done;
         }
      }
   }
}
