package unnamed;

import java.util.Arrays;

/**
 * Keeps fields that were seen while parsing a message but whose field numbers or wire types were
 * not recognized, so that they can be sized, written back and compared.
 */
public final class UnknownFieldStore {

  /**
   * Immutable with zero capacity, so storeField on it fails; adding fields needs a mutable store.
   */
  public static final UnknownFieldStore DEFAULT_INSTANCE =
      new UnknownFieldStore(0, new int[0], new Object[0], false);

  // Each tag is the field number shifted left by 3, combined with the wire type.
  public int count;
  /**
   * tags[i] and values[i] describe the same field, and only the first count entries are valid.
   */
  public int[] tags;
  public Object[] values;

  public boolean mutable;

  public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /**
   * Grows to 1.5 times count, at least minimumCapacity, and never below 8. With count 10 and
   * length 10, needing 11 gives 15; an empty store needing 1 gets 8.
   */
  public final void ensureCapacity(int minimumCapacity) {
    if (minimumCapacity > tags.length) {
      int newCapacity = count + (count / 2);
      if (newCapacity < minimumCapacity) {
        newCapacity = minimumCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      tags = Arrays.copyOf(tags, newCapacity);
      values = Arrays.copyOf(values, newCapacity);
    }
  }

  /** Memoized result of getSerializedSize(), or -1 if it has not been computed yet. */
  public int memoizedSize = -1;

  /**
   * The result is cached in memoizedSize. Wire types: 0 varint, 1 fixed 64-bit, 2
   * length-delimited, 3 group, 5 fixed 32-bit. Tag 0x0A is field 1, type 2.
   */
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; ++i) {
      int tag = tags[i];
      final int number = tag >>> 3;
      switch (tag & 0x7) {
        case 0:
          size += CodedWriter.tagSize(number) + CodedWriter.varint64Size((Long) values[i]);
          break;
        case 5:
          size += CodedWriter.tagSize(number) + 4;
          break;
        case 1:
          size += CodedWriter.tagSize(number) + 8;
          break;
        case 2:
          size += CodedWriter.bytesFieldSize(number, (ByteSequence) values[i]);
          break;
        case 3:
          // A group costs a start and an end tag of the same number plus its nested fields.
          size += CodedWriter.tagSize(number) * 2 + ((UnknownFieldStore) values[i]).getSerializedSize();
          break;
        default:
          throw new IllegalStateException(Errors.malformedTag());
      }
    }

    memoizedSize = size;
    return size;
  }

  /**
   * A store that is not mutable fails through Invariants.fail and leaves count unchanged.
   */
  public final void storeField(int tag, Object value) {
    if (!mutable) {
      // Dissalow changing any fields in this set.
      Invariants.fail();
    } else {
      // Add the field to the arrays.
      ensureCapacity(count + 1);
      tags[count] = tag;
      values[count] = value;
      ++count;
    }
  }

  /**
   * Fields are written in insertion order, and an empty store writes nothing.
   */
  public final void writeTo(WriterAdapter writer) {
    if (count == 0) {
      return;
    }

    final CodedWriter codedWriter = (CodedWriter) writer.output;
    for (int i = 0; i < count; ++i) {
      final int tag = tags[i];
      final Object value = values[i];
      final int fieldNumber = tag >>> 3;
      switch (tag & 0x7) {
          // Note that this switch statement should cover all valid tags. If it
          // fails to recognize a tag, then it either means that protocol library
          // is buggy or data is corrupt. Either case deserves an exception.
        case 0:
          codedWriter.writeVarint64(fieldNumber, (Long) value);
          break;
        case 5:
          codedWriter.writeFixed32(fieldNumber, (Integer) value);
          break;
        case 1:
          codedWriter.writeFixed64(fieldNumber, (Long) value);
          break;
        case 2:
          codedWriter.writeBytes(fieldNumber, (ByteSequence) value);
          break;
        case 3:
          // A group is written as start tag 3, the nested fields, then end tag 4.
          codedWriter.writeTag(fieldNumber, 3);
          ((UnknownFieldStore) value).writeTo(writer);
          codedWriter.writeTag(fieldNumber, 4);
          break;
        default:
          throw new RuntimeException(Errors.malformedTag());
      }
    }
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UnknownFieldStore)) {
      return false;
    }
    // Equality depends on order: tags and values must match position by position.
    final UnknownFieldStore otherSet = (UnknownFieldStore) other;
    final int count = this.count;
    if (count != otherSet.count) {
      return false;
    }
    final int[] tags = this.tags;
    final int[] otherTags = otherSet.tags;
    for (int i = 0; i < count; i++) {
      if (tags[i] != otherTags[i]) return false;
    }
    final Object[] values = this.values;
    final Object[] otherValues = otherSet.values;
    final int n = this.count;
    for (int i = 0; i < n; i++) {
      if (!values[i].equals(otherValues[i])) return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines count, tags and values in order, consistent with equals.
    int hash = 17;
    hash = 31 * hash + count;
    final int[] tags = this.tags;
    final Object[] values = this.values;
    final int count = this.count;

    int tagsHash = 17;
    for (int i = 0; i < count; ++i) {
      tagsHash = 31 * tagsHash + tags[i];
    }
    hash = 31 * hash + tagsHash;

    int valuesHash = 17;
    for (int i = 0; i < count; ++i) {
      valuesHash = 31 * valuesHash + values[i].hashCode();
    }
    hash = 31 * hash + valuesHash;

    return hash;
  }
}
