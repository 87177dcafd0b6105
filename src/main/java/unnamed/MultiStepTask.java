/*
 * Runs one of three tasks chosen by variant, which each constructor fixes, with the five Object
 * fields holding that variant's arguments. Variant 0 draws a device status card from UI state, two
 * actions and two suppliers. Variant 1 reads an encrypted firmware payload from a stream: it
 * checks the declared length, decrypts AES-GCM records one by one, writes each plaintext chunk to
 * the tracker and reports progress. It then checks the final size, trailing data, SHA-256, two
 * byte sums and the container against the manifest. Variant 2 emits a layout node with a
 * remembered change callback, then composes its content and a stepper inside it.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MultiStepTask implements BiCallback {
    /**
     * Selects the branch of invoke; the constructors set only 0, 1 or 2, and 2 is served by the
     * default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 0 constructor: stores the UI state, the two actions and the two suppliers in the
     * order invoke reads them.
     */
    public MultiStepTask(AppUiState uiState, Callback3 firstAction, Callback3 secondAction, Supplier firstSupplier, Supplier secondSupplier, int i) {
        this.variant = 0;
        this.first = uiState;
        this.second = firstAction;
        this.third = secondAction;
        this.fourth = firstSupplier;
        this.fifth = secondSupplier;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        // Every throwable, checked or not, leaves through sneakyThrow, so cryptographic and I/O
        // exceptions reach the caller unwrapped even though invoke declares none.
        try {
            switch (this.variant) {
                case 0: {
                    AppUiState uiState = (AppUiState) this.first;
                    Callback3 firstAction = (Callback3) this.second;
                    Callback3 secondAction = (Callback3) this.third;
                    Supplier firstSupplier = (Supplier) this.fourth;
                    Supplier secondSupplier = (Supplier) this.fifth;
                    Composer composer = (Composer) input;
                    ComposeUtilsKt.DeviceStatusCard(uiState, firstAction, secondAction, firstSupplier, secondSupplier, composer, BitPacking.spreadBits(1));
                    return TaskModel.INSTANCE;
                }
                case 1: {
                    FirmwareServiceClient client = (FirmwareServiceClient) this.first;
                    FlashJobManifest manifest = (FlashJobManifest) this.second;
                    byte[] key = (byte[]) this.third;
                    ProgressTracker tracker = (ProgressTracker) this.fourth;
                    ProgressListener listener = (ProgressListener) this.fifth;
                    InputStream stream = (InputStream) input;
                    Long contentLength = (Long) extra;
                    AtomicBoolean closed = client.closed;
                    // A request already cancelled is rejected before reading. The flag is checked
                    // again before each record and after each decryption, so a cancel stops the
                    // loop mid-stream.
                    if (!closed.get()) {
                        long size = manifest.size;
                        PayloadContainer chunking = manifest.chunking;
                        int chunkCount = chunking.chunkCount;
                        // every record carries a 4-byte length prefix and a 16-byte GCM tag
                        long expectedLength = Math.addExact(size, Math.multiplyExact(chunkCount, 20L));
                        // Example: a size of 100000 in 2 chunks expects 100000 + 2 × 20 = 100040
                        // bytes. A null Content-Length skips this check, and the overflow-checked
                        // arithmetic throws rather than wraps.
                        if (contentLength != null && contentLength.longValue() != expectedLength) {
                            ExceptionThrower.throwWrapped("Firmware payload Content-Length mismatch", null);
                        } else {
                            MessageDigest hash = MessageDigest.getInstance("SHA-256");
                            long written = 0L;
                            long totalSize = manifest.size;
                            byte[] content = chunking.noncePrefix;
                            // Working copy of the nonce prefix, zeroed in the outer finally;
                            // Arrays.copyOf leaves the manifest's own array untouched.
                            byte[] target = Arrays.copyOf(content, content.length);
                            int index = 0;
                            // Both sums add every plaintext byte as a value from 0 to 255:
                            // checksum in a long, crc in an int that may wrap.
                            long checksum = 0L;
                            int crc = 0;

                            try {
                                while (index < chunkCount) {
                                    if (closed.get()) {
                                        throw new IllegalStateException("Firmware payload request was cancelled");
                                    }

                                    // Chunks are 65536 bytes except the last, which takes the
                                    // remainder; a size of 100000 gives chunks of 65536 and 34464.
                                    // A zero or negative size means chunkCount claims more chunks
                                    // than the payload holds.
                                    int chunkSize = (int) Math.min(65536L, totalSize - written);
                                    if (chunkSize <= 0) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    byte[] lengthBytes = new byte[4];

                                    long recordLength;
                                    try {
                                        FirmwareServiceClient.readFully(stream, lengthBytes);
                                        // The 4-byte prefix is read as an unsigned big-endian int,
                                        // and values above Integer.MAX_VALUE are refused before
                                        // the narrowing cast below.
                                        recordLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.BIG_ENDIAN).getInt() & 0xffffffffL;
                                        if (recordLength > 2147483647L) {
                                            throw new ParseException("Firmware record is too large", null);
                                        }
                                    } finally {
                                        Arrays.fill(lengthBytes, 0, 4, (byte) 0);
                                    }

                                    int recordSize = (int) recordLength;
                                    // A record must be exactly the chunk plus its 16-byte tag, for
                                    // example 65552 bytes for a full chunk.
                                    if (recordSize != chunkSize + 16) {
                                        throw new ParseException("Firmware payload record length mismatch", null);
                                    }

                                    byte[] buffer = new byte[recordSize];
                                    byte[] nonce = new byte[12];
                                    // Associated data built from the manifest, index and chunk
                                    // size must match what the record was sealed with, or doFinal
                                    // fails the tag check.
                                    byte[] aad = FirmwareServiceClient.buildChunkAad(manifest, index, chunkSize);

                                    try {
                                        FirmwareServiceClient.readFully(stream, buffer);
                                        ArrayOps.copyInto(target, nonce, 0, 0, 0, 12);
                                        // Bytes 8 to 11 of the nonce are overwritten with the
                                        // chunk index in big-endian order, so each record gets a
                                        // different nonce; index 1 ends in 00 00 00 01.
                                        ByteBuffer.wrap(nonce, 8, 4).order(ByteOrder.BIG_ENDIAN).putInt(index);
                                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                        // Mode 2 is Cipher.DECRYPT_MODE with a 128-bit tag.
                                        // doFinal verifies the tag and throws before any plaintext
                                        // is returned if the record, nonce or associated data do
                                        // not match.
                                        cipher.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
                                        cipher.updateAAD(aad);
                                        byte[] plain = cipher.doFinal(buffer);
                                        try {
                                            if (closed.get()) {
                                                throw new IllegalStateException("Firmware payload request was cancelled");
                                            }

                                            if (plain.length != chunkSize) {
                                                throw new ParseException("Firmware payload plaintext length mismatch", null);
                                            }

                                            // Each plaintext chunk feeds the digest and both sums,
                                            // then goes to the tracker at offset written.
                                            // toIntExact throws once that offset no longer fits an
                                            // int, and progress is reported with the new total.
                                            hash.update(plain);
                                            int length = plain.length;

                                            for (int position = 0; position < length; ++position) {
                                                int value = plain[position] & 0xff;
                                                crc += value;
                                                checksum += value & 0xffffffffL;
                                            }

                                            tracker.write(Math.toIntExact(written), plain);
                                            written += plain.length;
                                            listener.onProgress(written);
                                        } finally {
                                            Arrays.fill(plain, 0, plain.length, (byte) 0);
                                        }
                                    } finally {
                                        // Ciphertext, nonce and associated data are zeroed here,
                                        // and plaintext in the inner finally, whether the chunk
                                        // succeeds or throws.
                                        Arrays.fill(buffer, 0, recordSize, (byte) 0);
                                        Arrays.fill(nonce, 0, 12, (byte) 0);
                                        Arrays.fill(aad, 0, aad.length, (byte) 0);
                                    }
                                    ++index;
                                }

                                // After the loop, a payload shorter than the manifest size or any
                                // extra byte left on the stream is rejected.
                                if (written != totalSize) {
                                    throw new ParseException("Firmware payload ended at an unexpected size", null);
                                }

                                if (stream.read() != -1) {
                                    throw new ParseException("Firmware payload contains trailing bytes", null);
                                }

                                byte[] actual = hash.digest();

                                try {
                                    actual.getClass();
                                    // The digest is turned into text by ArrayOps.join with a
                                    // HexFormatter and must equal manifest.sha256 as a string.
                                    if (!ArrayOps.join(actual, new HexFormatter(1)).equals(manifest.sha256)) {
                                        throw new ParseException("Firmware SHA-256 mismatch", null);
                                    }
                                } finally {
                                    Arrays.fill(actual, 0, actual.length, (byte) 0);
                                }

                                // Example: plaintext bytes 3 and 7 give crc 10, whose complement
                                // -11 must equal iapCrc, and a checksum of 10 gives (10 + 1) × 17
                                // = 187 mod 100000000 = 187 as the verify code. The unsigned
                                // remainder keeps a wrapped product non-negative.
                                if (~crc != manifest.iapCrc) {
                                    throw new ParseException("Firmware IAP CRC mismatch", null);
                                } else if ((int) Long.remainderUnsigned((checksum + 1L) * 17L, 100000000L) != manifest.verifyCode) {
                                    throw new ParseException("Firmware verify code mismatch", null);
                                } else {
                                    try {
                                        // Last, the data written to the tracker is checked as a
                                        // TEA container, and its failure is rethrown as a
                                        // ParseException with the cause attached.
                                        TeaContainer.validate(tracker, manifest.container);
                                    } catch (TeaContainerException e) {
                                        throw new ParseException("Firmware TEA container validation failed", e);
                                    }

                                    return TaskModel.INSTANCE;
                                }
                            } finally {
                                Arrays.fill(target, 0, target.length, (byte) 0);
                            }
                        }
                    } else {
                        ExceptionThrower.throwIllegalStateMessage("Firmware payload request was cancelled");
                    }

                    return null;
                }
                default: {
                    ShadowStyle modifier = (ShadowStyle) this.first;
                    MutableStateHolder stateHolder = (MutableStateHolder) this.second;
                    ComposableLambda composableLambda = (ComposableLambda) this.third;
                    Stepper stepper = (Stepper) this.fifth;
                    Supplier supplier = (Supplier) this.fourth;
                    Composer composer = (Composer) input;
                    int changed = (Integer) extra;
                    // The group is skipped when the composer reports nothing to do for these
                    // change bits; otherwise the node is emitted.
                    if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        composer.skipToGroupEnd();
                    } else {
                        // The ChangeCallback is created only while the slot is still EMPTY and is
                        // then stored, so later recompositions reuse the same callback in the
                        // modifier.
                        Object remembered = composer.rememberedValue();
                        if (remembered == Composer3.EMPTY) {
                            remembered = new ChangeCallback(stateHolder, 2);
                            composer.updateRememberedValue(remembered);
                        }

                        ShadowStyle withCallback = ListFactory.withCallback(modifier, (Callback3) remembered);
                        // Alignment policy, current locals, key hash and materialized modifier are
                        // all gathered before the node starts, because they are set on it right
                        // after.
                        LayoutPolicy connectionState = Colors.forAlignment(ScreenLayout.topStart, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        ShadowStyle materialized = ComposeHelpers.materialize(composer, withCallback);
                        DefaultsHolder.defaults.getClass();
                        NodeConstructor factory = Defaults.factory;
                        composer.startReusableNode();
                        // While inserting, a new node is made with the factory; otherwise the node
                        // already at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        // Properties are applied to the current node before its children compose,
                        // and everything between startReusableNode and endNode belongs to that
                        // node.
                        ProviderSetter.set(Defaults.setPolicy, composer, connectionState);
                        ProviderSetter.set(Defaults.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        ProviderSetter.set(Defaults.setKeyHash, composer, keyHashValue);
                        ProviderSetter.update(composer, Defaults.finalizer);
                        ProviderSetter.set(Defaults.setModifier, composer, materialized);
                        // The content lambda and then the stepper compose as children of the node,
                        // so the stepper follows the content.
                        composableLambda.invoke(composer, 0);
                        stepper.show(supplier, composer, 6);
                        composer.endNode(true);
                    }

                    return TaskModel.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Variant 2 constructor; the supplier goes in fourth and the stepper in fifth, matching the
     * order the default branch reads them.
     */
    public MultiStepTask(ShadowStyle modifier, MutableStateHolder stateHolder, ComposableLambda composableLambda, Stepper stepper, Supplier supplier) {
        this.variant = 2;
        this.first = modifier;
        this.second = stateHolder;
        this.third = composableLambda;
        this.fifth = stepper;
        this.fourth = supplier;
    }

    /**
     * Variant 1 constructor: the client supplies the closed flag, the manifest describes size,
     * chunking, hashes and container, and the key is the raw AES key.
     */
    public MultiStepTask(FirmwareServiceClient client, FlashJobManifest manifest, byte[] key, ProgressTracker tracker, ProgressListener listener) {
        this.variant = 1;
        this.first = client;
        this.second = manifest;
        this.third = key;
        this.fourth = tracker;
        this.fifth = listener;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
