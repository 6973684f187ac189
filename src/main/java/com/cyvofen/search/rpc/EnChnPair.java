/*
 * Holds a pair of strings, a required en and an optional chn, and moves the pair across Apache
 * Thrift protocols. read and write use the protocol's scheme class to pick a factory from the
 * static schemes map. The standard scheme writes tagged fields and skips fields it does not know.
 * The tuple scheme writes en, then a one-bit presence mask, then chn when it is present. A field
 * counts as set exactly when it is non-null, so clear, the unset methods and setXIsSet(false) all
 * work by nulling it, and validate, which both standard-scheme paths call, rejects a null en.
 */
package com.cyvofen.search.rpc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

@SuppressWarnings("all")
public class EnChnPair implements Serializable, Cloneable, Comparable, TBase  {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("EnChnPair");

  /**
   * Each descriptor carries a name, Thrift type code 11 (string) and a field id; the standard
   * scheme writes it ahead of the value, and ids 1 and 2 must match the cases in its read switch.
   */
  private static final org.apache.thrift.protocol.TField EN_FIELD_DESC = new org.apache.thrift.protocol.TField("en", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.TField CHN_FIELD_DESC = new org.apache.thrift.protocol.TField("chn", (byte)11, (short)2);

  /**
   * Maps each scheme base class to its factory. It is filled once in the static block below, and
   * read() and write() look it up on every read and write.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  public String en; // required
  public String chn; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum EnChnPairField implements TFieldIdEnum {
    EN((short)1, "en"),
    CHN((short)2, "chn");

    /**
     * Filled once from every constant by the static block below; findByName answers from it, so
     * any name other than en or chn yields null.
     */
    private static final Map<String, EnChnPairField> byName = new HashMap<String, EnChnPairField>();

    static {
      for (EnChnPairField field : EnumSet.allOf(EnChnPairField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the field constant that matches fieldId, or null if its not found.
     */
    public static EnChnPairField findByThriftId(int fieldId) {
      // Ids come from the wire; any id other than 1 or 2 yields null so callers can skip that
      // field.
      switch(fieldId) {
        case 1: // EN
          return EN;
        case 2: // CHN
          return CHN;
        default:
          return null;
      }
    }

    /**
     * Find the field constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static EnChnPairField findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException that names the id.
      EnChnPairField fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the field constant that matches name, or null if its not found.
     */
    public static EnChnPairField findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    EnChnPairField(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public String getFieldName() {
      return _fieldName;
    }
  }

  private EnChnPairField[] optionals = new EnChnPairField[]{EnChnPairField.CHN};

  public static final Map<EnChnPairField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static {
    // Only these two keys are registered. If iprot.getScheme() or oprot.getScheme() returns any other key,
    // schemes.get yields null and the read or write fails with a NullPointerException.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new EnChnPairStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new EnChnPairTupleSchemeFactory());

    Map<EnChnPairField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<EnChnPairField, org.apache.thrift.meta_data.FieldMetaData>(EnChnPairField.class);
    // Requirement byte 1 marks en required and byte 2 marks chn optional, which matches validate
    // checking only en.
    tmpMap.put(EnChnPairField.EN, new org.apache.thrift.meta_data.FieldMetaData("en", (byte)1, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(EnChnPairField.CHN, new org.apache.thrift.meta_data.FieldMetaData("chn", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map under this class so library code can look up the field metadata
    // by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EnChnPair.class, metaDataMap);
  }

  public EnChnPair() {
  }

  public EnChnPair(
    String en)
  {
    this();
    this.en = en;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EnChnPair(EnChnPair other) {
    // Strings are immutable, so copying the references gives an independent pair; a field unset in
    // other stays null here.
    if (other.isSetEn()) {
      this.en = other.en;
    }
    if (other.isSetChn()) {
      this.chn = other.chn;
    }
  }

  public EnChnPair deepCopy() {
    return new EnChnPair(this);
  }


  @Override
  public void clear() {
    this.en = null;
    this.chn = null;
  }

  public String getEn() {
    return this.en;
  }

  /**
   * Returns this so calls can be chained; passing null has the same effect as unsetEn.
   */
  public EnChnPair setEn(String en) {
    this.en = en;
    return this;
  }

  public void unsetEn() {
    this.en = null;
  }

  /** Returns true if field en is set (has been assigned a value) and false otherwise */
  public boolean isSetEn() {
    return this.en != null;
  }

  /**
   * Only false has an effect, because true cannot make a null field set; readers therefore assign
   * the value before calling this with true.
   */
  public void setEnIsSet(boolean value) {
    if (!value) {
      this.en = null;
    }
  }

  public String getChn() {
    return this.chn;
  }

  public EnChnPair setChn(String chn) {
    this.chn = chn;
    return this;
  }

  public void unsetChn() {
    this.chn = null;
  }

  /** Returns true if field chn is set (has been assigned a value) and false otherwise */
  public boolean isSetChn() {
    return this.chn != null;
  }

  public void setChnIsSet(boolean value) {
    if (!value) {
      this.chn = null;
    }
  }

  /**
   * A null value unsets the field; a value that is not a String throws ClassCastException from the
   * cast.
   */
  public void setFieldValue(EnChnPairField field, Object value) {
    switch (field) {
    case EN:
      if (value == null) {
        unsetEn();
      } else {
        setEn((String)value);
      }
      break;

    case CHN:
      if (value == null) {
        unsetChn();
      } else {
        setChn((String)value);
      }
      break;

    }
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // A constant from another struct's field enum throws ClassCastException at this cast.
    setFieldValue((EnChnPairField) field, value);
  }

  public Object getFieldValue(EnChnPairField field) {
    switch (field) {
    case EN:
      return getEn();

    case CHN:
      return getChn();

    }
    // Reached only for a constant the switch does not list, and each current constant returns
    // above; a null field throws NullPointerException at the switch instead.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    return getFieldValue((EnChnPairField) field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(EnChnPairField field) {
    // Checked before the switch so that a null field fails with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case EN:
      return isSetEn();
    case CHN:
      return isSetChn();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    return isSet((EnChnPairField) field);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EnChnPair)
      return this.equalsPair((EnChnPair)that);
    return false;
  }

  public boolean equalsPair(EnChnPair that) {
    if (that == null)
      return false;

    boolean this_present_en = true && this.isSetEn();
    boolean that_present_en = true && that.isSetEn();
    // A field unset on both sides counts as equal, and a field set on one side only counts as
    // unequal. For example, en "cat" with chn unset equals another en "cat" with chn unset, but
    // not one with chn "mao".
    if (this_present_en || that_present_en) {
      if (!(this_present_en && that_present_en))
        return false;
      if (!this.en.equals(that.en))
        return false;
    }

    boolean this_present_chn = true && this.isSetChn();
    boolean that_present_chn = true && that.isSetChn();
    if (this_present_chn || that_present_chn) {
      if (!(this_present_chn && that_present_chn))
        return false;
      if (!this.chn.equals(that.chn))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal objects always share a hash code, as equals requires.
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    return compareTo((EnChnPair) other);
  }

  public int compareTo(EnChnPair other) {
    // Only a subclass instance can differ in class here, since the bridge method casts to
    // EnChnPair; such pairs are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because Boolean false compares below true. Example: two pairs both
    // have en "a", one has chn unset and the other has chn "x". They tie on en, then chn presence
    // gives false.compareTo(true) = -1, so the first pair sorts earlier.
    lastComparison = Boolean.valueOf(isSetEn()).compareTo(other.isSetEn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEn()) {
      lastComparison = TBaseHelper.compareTo(this.en, other.en);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChn()).compareTo(other.isSetChn());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChn()) {
      lastComparison = TBaseHelper.compareTo(this.chn, other.chn);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public EnChnPairField findByThriftId(int fieldId) {
    return EnChnPairField.findByThriftId(fieldId);
  }

  @Override
  public TFieldIdEnum fieldForId(int fieldId) {
    return findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory's getScheme builds a new scheme object on each call, so no state carries over
    // between reads or writes.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // en is always printed, even when null, while chn appears only when set; en "cat" with chn
    // unset prints EnChnPair(en:cat).
    StringBuilder sb = new StringBuilder("EnChnPair(");

    sb.append("en:");
    if (this.en == null) {
      sb.append("null");
    } else {
      sb.append(this.en);
    }
    if (isSetChn()) {
      sb.append(", ");
      sb.append("chn:");
      if (this.chn == null) {
        sb.append("null");
      } else {
        sb.append(this.chn);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * A null en throws TProtocolException, whose message embeds toString; chn is never checked.
   */
  public void validate() throws TException {
    // check for required fields
    if (en == null) {
      throw new TProtocolException("Required field 'en' was not present! Struct: " + toString());
    }
  }

  // Writes this struct to the stream with the compact protocol
  private void writeCompact(ObjectOutputStream out) throws IOException {
    // Any TException is wrapped in IOException so the method fits the java.io stream signatures.
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Reads this struct from the stream with the compact protocol
  private void readCompact(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class EnChnPairTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }

    public EnChnPairTupleScheme newScheme()
    {
      return new EnChnPairTupleScheme();
    }
  }

  private static class EnChnPairTupleScheme extends org.apache.thrift.scheme.TupleScheme<EnChnPair> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, EnChnPair struct)
      throws TException 
    {
      // The tuple layout carries no field ids or types. en is written first with no presence flag,
      // then a one-bit mask whose bit 0 says whether chn follows, so the reader must consume
      // fields in this same order.
      TTupleProtocol oprot_ = (TTupleProtocol)oprot;
      oprot_.writeString(struct.en);
      BitSet optionals = new BitSet();
      if (struct.isSetChn()) {
        optionals.set(0);
      }
      oprot_.writeBitSet(optionals, 1);
      if (struct.isSetChn())
      {
        oprot_.writeString(struct.chn);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, EnChnPair struct)
      throws TException
    {
      TTupleProtocol iprot_ = (TTupleProtocol)iprot;
      {
        // en is read unconditionally because the writer always puts it first.
        struct.en = iprot_.readString();
        struct.setEnIsSet(true);
      }
      // Bit 0 of the width-1 mask mirrors the writer's chn flag; when the bit is clear, chn keeps
      // whatever value the struct already held.
      BitSet incoming = iprot_.readBitSet(1);
      if (incoming.get(0))
      {
        struct.chn = iprot_.readString();
        struct.setChnIsSet(true);
      }
    }
  }

  private static class EnChnPairStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }

    public EnChnPairStandardScheme newScheme()
    {
      return new EnChnPairStandardScheme();
    }
  }

  private static class EnChnPairStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      // Bridges the untyped scheme entry point to the typed overload; a struct of another class
      // throws ClassCastException.
      write(oprot, (EnChnPair) struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      read(iprot, (EnChnPair) struct);
    }

    public void read(TProtocol prot, EnChnPair struct)
      throws TException {
      prot.readStructBegin();
      // Reads fields until one has type 0. A field with an unknown id, or with a type code other
      // than 11, is skipped through TProtocolUtil.skip, so newer or older peers can still be read.
      while (true) {
        org.apache.thrift.protocol.TField field = prot.readFieldBegin();
        // Type 0 is Thrift's stop marker, which writeFieldStop puts after the last field.
        if (field.type ==0) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == 11) {
              struct.en = prot.readString();
              struct.setEnIsSet(true);
            } else {
              TProtocolUtil.skip(prot, field.type);
            }
            break;
          case 2:
            if (field.type == 11) {
              struct.chn = prot.readString();
              struct.setChnIsSet(true);
            } else {
              TProtocolUtil.skip(prot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(prot, field.type);
        }
        prot.readFieldEnd();
      }
      prot.readStructEnd();
      // Runs only after the whole struct has been consumed, so a missing en surfaces as
      // TProtocolException with the stream already past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, EnChnPair struct)
      throws TException 
    {
      // Validating before writeStructBegin means a null en throws before any bytes of this struct
      // are written.
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.en != null) {
        oprot.writeFieldBegin(EN_FIELD_DESC);
        oprot.writeString(struct.en);
        oprot.writeFieldEnd();
      }
      // chn is written only when non-null, so an unset optional field is absent from the stream
      // rather than written as an empty string.
      if (struct.chn != null) {
        if (struct.isSetChn()) {
          oprot.writeFieldBegin(CHN_FIELD_DESC);
          oprot.writeString(struct.chn);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field list so that the reader's loop terminates.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

}
