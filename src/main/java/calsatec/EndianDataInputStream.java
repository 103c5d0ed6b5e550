/*
 * Reads primitive values from a byte stream in either byte order, chosen by the public byteOrder
 * field (big-endian by default), while counting consumed bytes in bytesRead. The constructor
 * records available() as totalSize and marks the start, so seekTo can reset and skip to any
 * absolute offset. Most fixed-size readers add their width to the count first and throw
 * EOFException once it passes totalSize. Only the short, int and long readers, and readFloat and
 * readDouble through them, honor byteOrder; readChar, readUTF, readBoolean and readUnsignedByte go
 * straight to DataInputStream.
 */
package calsatec;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

import app.crypto.strings.StringTable;

public class EndianDataInputStream extends InputStream implements DataInput
{
    /**
     * The underlying stream. Reading from it directly would leave bytesRead out of step with the
     * real position.
     */
    public DataInputStream dataStream;
    public final int totalSize;
    /**
     * Position relative to where the stream stood at construction; every read method keeps it in
     * step.
     */
    public int bytesRead;

    public EndianDataInputStream(final byte[] array) throws IOException {
        // ByteArrayInputStream.available() is the array length, so totalSize covers the whole
        // array.
        this(new ByteArrayInputStream(array));
    }

    public EndianDataInputStream(final InputStream in) throws IOException {
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.dataStream = new DataInputStream(in);
        // totalSize is whatever available() reports at this moment, which for a general stream can
        // be less than its full length. Backward seeks need an underlying stream with mark/reset
        // support, as ByteArrayInputStream has.
        this.totalSize = this.dataStream.available();
        this.bytesRead = 0;
        this.dataStream.mark(this.totalSize);
    }

    @Override
    public int available() throws IOException {
        return this.dataStream.available();
    }

    public void seekTo(final long offset) throws IOException {
        long toSkip = offset;
        // Seeking backwards rewinds to the start and skips the full offset; seeking forwards skips
        // only the gap. At position 10, seekTo(4) resets and skips 4; at position 4, seekTo(10)
        // skips 6.
        if (this.bytesRead > offset) {
            this.bytesRead = 0;
            this.dataStream.reset();
            // Re-marking after reset keeps the start reachable for the next backward seek.
            this.dataStream.mark(this.totalSize);
        }
        else {
            toSkip = offset - this.bytesRead;
        }
        final int skipped = this.skipBytes((int)toSkip);
        // skipBytes stops at totalSize, so an offset beyond the data surfaces here as an
        // IOException.
        if (skipped != (int)toSkip) {
            throw new IOException(StringTable.getDecryptedKey12());
        }
    }

    public long readUnsignedInt() throws IOException {
        // Masking reinterprets the signed int as unsigned: -1 becomes 4294967295.
        return this.readInt() & 0xFFFFFFFFL;
    }

    @Override
    public int read() throws IOException {
        // The counter advances only when a byte was read, not when read() returns -1 at end of stream.
        final int value = this.dataStream.read();
        if (value >= 0) {
            ++this.bytesRead;
        }
        return value;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int read = this.dataStream.read(buffer, offset, length);
        // Unlike readFully, this neither checks totalSize nor demands a full buffer; it may return
        // fewer than length bytes.
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }

    @Override
    public boolean readBoolean() throws IOException {
        // No totalSize check here; the count advances before DataInputStream reads or throws.
        ++this.bytesRead;
        return this.dataStream.readBoolean();
    }

    @Override
    public byte readByte() throws IOException {
        // The count is raised before the check: with totalSize 3 and bytesRead 3 it becomes 4, and
        // EOFException is thrown without reading.
        ++this.bytesRead;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        final int byteRead = this.dataStream.read();
        if (byteRead < 0) {
            throw new EOFException();
        }
        return (byte)byteRead;
    }

    @Override
    public char readChar() throws IOException {
        this.bytesRead += 2;
        // Always big-endian whatever byteOrder says, because DataInputStream.readChar is
        // big-endian.
        return this.dataStream.readChar();
    }

    @Override
    public double readDouble() throws IOException {
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public void readFully(final byte[] buffer) throws IOException {
        this.bytesRead += buffer.length;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        // A single read call must fill the buffer; a short read throws IOException even if more
        // data would follow.
        if (this.dataStream.read(buffer, 0, buffer.length) != buffer.length) {
            throw new IOException(StringTable.decryptString367());
        }
    }

    @Override
    public void readFully(final byte[] buffer, final int offset, final int byteCount) throws IOException {
        this.bytesRead += byteCount;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        if (this.dataStream.read(buffer, offset, byteCount) != byteCount) {
            throw new IOException(StringTable.decryptedValue19());
        }
    }

    @Override
    public int readInt() throws IOException {
        this.bytesRead += 4;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        final int byte1 = this.dataStream.read();
        final int byte2 = this.dataStream.read();
        final int byte3 = this.dataStream.read();
        final int byte4 = this.dataStream.read();
        // read() returns -1 at end of stream, and -1 has every bit set, so any missing byte makes
        // the OR negative.
        if ((byte1 | byte2 | byte3 | byte4) < 0) {
            throw new EOFException();
        }
        // Bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304 big-endian. Each byte is
        // 0-255, so adding the shifted values equals ORing them.
        if (this.byteOrder == EndianDataInputStream.LITTLE_ENDIAN_ORDER) {
            return (byte4 << 24) + (byte3 << 16) + (byte2 << 8) + byte1;
        }
        if (this.byteOrder == EndianDataInputStream.BIG_ENDIAN_ORDER) {
            return (byte1 << 24) + (byte2 << 16) + (byte3 << 8) + byte4;
        }
        // ByteOrder has only the two instances compared above, so this is reached only when
        // byteOrder is null.
        throw new IOException(StringUtil.builder(StringTable.getSecret44()).append(this.byteOrder).toString());
    }

    @Override
    public String readLine() {
        // Always returns null and consumes nothing.
        return null;
    }

    @Override
    public long readLong() throws IOException {
        this.bytesRead += 8;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        final int byte1 = this.dataStream.read();
        final int byte2 = this.dataStream.read();
        final int byte3 = this.dataStream.read();
        final int byte4 = this.dataStream.read();
        final int byte5 = this.dataStream.read();
        final int byte6 = this.dataStream.read();
        final int byte7 = this.dataStream.read();
        final int byte8 = this.dataStream.read();
        if ((byte1 | byte2 | byte3 | byte4 | byte5 | byte6 | byte7 | byte8) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == EndianDataInputStream.LITTLE_ENDIAN_ORDER) {
            // Each byte is widened to long before shifting; an int shift by 32 or more would wrap
            // modulo 32.
            return ((long)byte8 << 56) + ((long)byte7 << 48) + ((long)byte6 << 40) + ((long)byte5 << 32) + ((long)byte4 << 24) + ((long)byte3 << 16) + ((long)byte2 << 8) + byte1;
        }
        if (this.byteOrder == EndianDataInputStream.BIG_ENDIAN_ORDER) {
            return ((long)byte1 << 56) + ((long)byte2 << 48) + ((long)byte3 << 40) + ((long)byte4 << 32) + ((long)byte5 << 24) + ((long)byte6 << 16) + ((long)byte7 << 8) + byte8;
        }
        throw new IOException(StringUtil.builder(StringTable.decryptString9()).append(this.byteOrder).toString());
    }

    @Override
    public short readShort() throws IOException {
        this.bytesRead += 2;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        final int byte1 = this.dataStream.read();
        final int byte2 = this.dataStream.read();
        if ((byte1 | byte2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == EndianDataInputStream.LITTLE_ENDIAN_ORDER) {
            // The short cast makes FF FF read as -1, while readUnsignedShort returns 65535 for the
            // same bytes.
            return (short)((byte2 << 8) + byte1);
        }
        if (this.byteOrder == EndianDataInputStream.BIG_ENDIAN_ORDER) {
            return (short)((byte1 << 8) + byte2);
        }
        throw new IOException(StringUtil.builder(StringTable.readShortErrorPrefix()).append(this.byteOrder).toString());
    }

    @Override
    public String readUTF() throws IOException {
        this.bytesRead += 2;
        final String value = this.dataStream.readUTF();
        // The string's modified UTF-8 bytes follow the 2-byte length: one byte for U+0001..U+007F,
        // two for U+0000 and up to U+07FF, three above.
        for (final char c : value.toCharArray()) {
            // For example "é" (U+00E9) adds 2 for the length plus 2 for the char, 4 in all.
            this.bytesRead += (c >= 0x0001 && c <= 0x007F) ? 1 : (c <= 0x07FF ? 2 : 3);
        }
        return value;
    }

    @Override
    public int readUnsignedByte() throws IOException {
        ++this.bytesRead;
        // Like readBoolean, this skips the totalSize check.
        return this.dataStream.readUnsignedByte();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        this.bytesRead += 2;
        if (this.bytesRead > this.totalSize) {
            throw new EOFException();
        }
        final int byte1 = this.dataStream.read();
        final int byte2 = this.dataStream.read();
        if ((byte1 | byte2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == EndianDataInputStream.LITTLE_ENDIAN_ORDER) {
            return (byte2 << 8) + byte1;
        }
        if (this.byteOrder == EndianDataInputStream.BIG_ENDIAN_ORDER) {
            return (byte1 << 8) + byte2;
        }
        throw new IOException(StringUtil.builder(StringTable.decodeString5()).append(this.byteOrder).toString());
    }

    @Override
    public int skipBytes(int toSkip) throws IOException {
        int totalSkipped = 0;
        // Clamps the request to the bytes left before totalSize, so a skip past the end returns
        // fewer than asked. The loop repeats because DataInputStream.skipBytes may skip less than
        // requested.
        toSkip = Math.min(toSkip, this.totalSize - this.bytesRead);
        while (totalSkipped < toSkip) {
            totalSkipped += this.dataStream.skipBytes(toSkip - totalSkipped);
        }
        this.bytesRead += totalSkipped;
        return totalSkipped;
    }

    /**
     * Public and mutable, so the order can change between reads; the readers compare it by
     * identity against the two constants.
     */
    public ByteOrder byteOrder;
    public static final ByteOrder BIG_ENDIAN_ORDER = ByteOrder.BIG_ENDIAN;
    public static final ByteOrder LITTLE_ENDIAN_ORDER = ByteOrder.LITTLE_ENDIAN;
}
