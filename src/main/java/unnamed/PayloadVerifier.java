/*
 * Takes the payload in chunks over repeated write calls, with position carrying progress from one
 * call to the next, and expects one verify call after the last chunk. Each write adds to a running
 * word sum, validates the header once the 1024th byte arrives, and routes later bytes into the CRC
 * or the padding count. close wipes the buffered header and resets every counter, so the same
 * instance can take a new payload with its format and expected padding unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Streaming check of one payload: the first 1024 bytes are kept as the header, bytes up to the
 * declared end feed the CRC, and after that only zero padding is accepted. verify() then compares
 * the totals.
 */
public final class PayloadVerifier implements ByteSink {
   public final String format;
   public final int expectedPaddingCount;
   public final byte[] buffer;
   public final CRC32 crc;
   public long position;
   public long payloadEnd;
   public int expectedCrc;
   public long checksumAccumulator;
   public int paddingCount;
   public boolean headerValid;

   public PayloadVerifier(String format, int expectedPaddingCount) {
      this.format = format;
      this.expectedPaddingCount = expectedPaddingCount;
      this.buffer = new byte[1024];
      this.crc = new CRC32();
   }

   @Override
   public void write(int length, byte[] bytes) {
      // Chunks must be whole 4-byte words within the array, so the total written is always a
      // multiple of 4.
      if (length < 0 || length > bytes.length || length % 4 != 0) {
         throw new PayloadException(FrameSection.DECLARED_LENGTH);
      }

      // Every word, header and padding included, is read little-endian as unsigned and summed into
      // a long, so carries above 32 bits remain until verify.
      for (int i = 0; i < length; i += 4) {
         long value = 0xFFFFFFFFL & ComposeHelpers.readLittleEndianInt(i, bytes);
         this.checksumAccumulator += value;
      }

      for (int i = 0; i < length; i++) {
         int currentByte = bytes[i];
         if (this.position < 1024L) {
            this.buffer[(int) this.position] = (byte) currentByte;
            this.position++;

            // Header checks run exactly once, when the 1024th byte lands.
            if (this.position == 1024L) {
               byte[] expectedHeader = ProvcCodec.HEADER;
               byte[] actualHeader = ArrayOps.copyOfRange(0, expectedHeader.length, this.buffer);
               boolean valid = switch (this.format) {
                  // RAW_MZPROVC1 needs an exact match with ProvcCodec.HEADER. RAW_PROVC1 needs
                  // "RAW " at bytes 0-3, PROVC1 at bytes 6-11 and an alphanumeric label at bytes
                  // 4-5. Any other format string fails.
                  case "RAW_MZPROVC1" -> Arrays.equals(actualHeader, expectedHeader);
                  case "RAW_PROVC1" -> {
                     if (actualHeader.length != expectedHeader.length) {
                        yield false;
                     }

                     byte[] firstFour = ArrayOps.copyOfRange(0, 4, actualHeader);
                     if (!Arrays.equals(
                        firstFour,
                        "RAW ".getBytes(CharsetHolder.ASCII)
                     )) {
                        yield false;
                     }

                     byte[] last6Bytes = ArrayOps.copyOfRange(6, 12, actualHeader);
                     if (!Arrays.equals(
                        last6Bytes,
                        "PROVC1".getBytes(CharsetHolder.ASCII)
                     )) {
                        yield false;
                     }

                     // the two label bytes must be ASCII letters or digits
                     byte[] labelBytes = ArrayOps.copyOfRange(4, 6, actualHeader);
                     boolean labelValid = true;
                     for (byte labelByte : labelBytes) {
                        int c = labelByte & 255;
                        // ASCII digits 48-57, uppercase 65-90, lowercase 97-122.
                        boolean isValid = 48 <= c && c < 58 || 65 <= c && c < 91 || 97 <= c && c < 123;
                        if (!isValid) {
                           labelValid = false;
                           break;
                        }
                     }

                     yield labelValid;
                  }
                  default -> false;
               };
               // The header copy is zeroed whether or not the check passed.
               Arrays.fill(actualHeader, 0, actualHeader.length, (byte) 0);
               if (!valid) {
                  throw new PayloadException(FrameSection.HEADER);
               }

               // Fields are unsigned little-endian words: metaLength at offset 12, CRC at 16,
               // block size at 24, which must equal 1024 while metaLength must be at least 8.
               long metaLength = 0xFFFFFFFFL & ComposeHelpers.readLittleEndianInt(12, this.buffer);
               long firstBlockSize = 0xFFFFFFFFL & ComposeHelpers.readLittleEndianInt(24, this.buffer);
               if (firstBlockSize != 1024L || metaLength < 8L) {
                  throw new PayloadException(FrameSection.DECLARED_LENGTH);
               }

               // payloadEnd counts from the stream start: metaLength 8 gives 1032, so bytes
               // 1024-1031 feed the CRC.
               this.payloadEnd = metaLength + firstBlockSize;
               if (this.payloadEnd < firstBlockSize) {
                  throw new PayloadException(FrameSection.DECLARED_LENGTH);
               }

               this.expectedCrc = ComposeHelpers.readLittleEndianInt(16, this.buffer);
               this.headerValid = true;
            }
         } else {
            // Getting here with headerValid false means an earlier write threw on the header, so
            // further writes keep failing.
            if (!this.headerValid) {
               throw new PayloadException(FrameSection.HEADER);
            }

            if (this.position < this.payloadEnd) {
               this.crc.update(currentByte & 255);
               this.position++;
            } else if (currentByte == 0) {
               this.paddingCount++;
               if (this.paddingCount > 7) {
                  throw new PayloadException(FrameSection.PADDING);
               }

               this.position++;
            } else {
               throw new PayloadException(FrameSection.PADDING);
            }
         }
      }
   }

   @Override
   public void verify(int wordChecksum) {
      // Writing must have reached payloadEnd; the padding count is then checked before the CRC and
      // the word sum.
      if (!this.headerValid || this.position < this.payloadEnd) {
         throw new PayloadException(FrameSection.DECLARED_LENGTH);
      }

      if (this.paddingCount != this.expectedPaddingCount) {
         throw new PayloadException(FrameSection.METADATA);
      }

      // The CRC is compared as a signed int, matching how expectedCrc was read.
      if ((int) this.crc.getValue() != this.expectedCrc) {
         throw new PayloadException(FrameSection.PAYLOAD_CRC);
      }

      // swap the 16-bit halves of the accumulated word sum
      int packed = ((int) (this.checksumAccumulator & 65535L) << 16) | (int) (this.checksumAccumulator >>> 16 & 65535L);
      if (packed != ~wordChecksum) {
         throw new PayloadException(FrameSection.CHECKSUM);
      }
   }

   @Override
   public void close() {
      // Clearing the buffer removes the stored header bytes; format and expectedPaddingCount are
      // kept.
      Arrays.fill(this.buffer, 0, this.buffer.length, (byte) 0);
      this.crc.reset();
      this.position = 0L;
      this.payloadEnd = 0L;
      this.expectedCrc = 0;
      this.checksumAccumulator = 0L;
      this.paddingCount = 0;
      this.headerValid = false;
   }
}
