/*
 * Holds an optional type string and a required list of strings, means, and moves them across
 * Apache Thrift protocols. read and write use the protocol's scheme class to look up a scheme
 * factory. The standard scheme writes tagged fields, with means as a string list. The tuple scheme
 * writes the list count and elements first, then a one-bit mask, then type when it is set.
 * Presence means non-null for both fields, and validate, which both standard-scheme paths call,
 * rejects a null means; an empty list counts as set and passes.
 */
package com.cyvofen.search.rpc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
public class EnMean implements Serializable, Cloneable, Comparable, TBase  {
  private static final TStruct STRUCT_DESC = new TStruct("EnMean");

  /**
   * means is described with type code 15, a Thrift list; the metadata and the read and write loops
   * treat its elements as strings.
   */
  private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.TField MEANS_FIELD_DESC = new org.apache.thrift.protocol.TField("means", (byte)15, (short)2);

  /**
   * Filled once in the static block with the standard and tuple scheme factories; read and write
   * look up a factory by the protocol's scheme class, and an unregistered class makes the lookup
   * return null.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  public String type; // optional
  public List<String> means; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum EnMeanField implements TFieldIdEnum {
    TYPE((short)1, "type"),
    MEANS((short)2, "means");

    /**
     * Filled from every constant in the static block below, so it maps the names type and means to
     * their constants.
     */
    private static final Map<String, EnMeanField> byName = new HashMap<String, EnMeanField>();

    static {
      for (EnMeanField field : EnumSet.allOf(EnMeanField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the field constant that matches fieldId, or null if its not found.
     */
    public static EnMeanField findByThriftId(int fieldId) {
      // Any id other than 1 or 2 yields null, letting callers skip fields they do not know.
      switch(fieldId) {
        case 1: // TYPE
          return TYPE;
        case 2: // MEANS
          return MEANS;
        default:
          return null;
      }
    }

    /**
     * Find the field constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static EnMeanField findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an IllegalArgumentException that names the id.
      EnMeanField fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the field constant that matches name, or null if its not found.
     */
    public static EnMeanField findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    EnMeanField(short thriftId, String fieldName) {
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

  private EnMeanField[] optionals = new EnMeanField[]{EnMeanField.TYPE};

  public static final Map<EnMeanField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new EnMeanStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new EnMeanTupleSchemeFactory());

    Map<EnMeanField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<EnMeanField, org.apache.thrift.meta_data.FieldMetaData>(EnMeanField.class);
    // Requirement byte 2 marks type optional and byte 1 marks means required, which matches
    // validate checking only means; means gets list metadata with string elements.
    tmpMap.put(EnMeanField.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(EnMeanField.MEANS, new org.apache.thrift.meta_data.FieldMetaData("means", (byte)1, 
        new org.apache.thrift.meta_data.ListMetaData((byte)15, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte)11))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EnMean.class, metaDataMap);
  }

  public EnMean() {
  }

  /**
   * Stores the caller's list itself, so later changes to that list show in this struct.
   */
  public EnMean(
    List<String> means)
  {
    this();
    this.means = means;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public EnMean(EnMean other) {
    if (other.isSetType()) {
      this.type = other.type;
    }
    if (other.isSetMeans()) {
      // The list is copied element by element into a new ArrayList, so adding to or removing from
      // the copy leaves other untouched; the strings are shared, which is harmless because String
      // is immutable.
      List<String> meansCopy = new ArrayList<String>();
      for (String other_element : other.means) {
        meansCopy.add(other_element);
      }
      this.means = meansCopy;
    }
  }

  public EnMean deepCopy() {
    return new EnMean(this);
  }


  @Override
  public void clear() {
    this.type = null;
    this.means = null;
  }

  public String getType() {
    return this.type;
  }

  public EnMean setType(String type) {
    this.type = type;
    return this;
  }

  public void unsetType() {
    this.type = null;
  }

  /** Returns true if field type is set (has been assigned a value) and false otherwise */
  public boolean isSetType() {
    return this.type != null;
  }

  public void setTypeIsSet(boolean value) {
    if (!value) {
      this.type = null;
    }
  }

  public int getMeansSize() {
    // An unset list reports size 0, the same as an empty one; only isSetMeans tells the two apart.
    return (this.means == null) ? 0 : this.means.size();
  }

  public Iterator<String> getMeansIterator() {
    // Returns null rather than an empty iterator when means is unset, so callers must check before
    // iterating.
    return (this.means == null) ? null : this.means.iterator();
  }

  public void addToMeans(String elem) {
    // Creates the list on the first add, so adding to an unset struct makes means set. On a fresh
    // EnMean, addToMeans("run") gives a one-element list and isSetMeans becomes true.
    if (this.means == null) {
      this.means = new ArrayList<String>();
    }
    this.means.add(elem);
  }

  public List<String> getMeans() {
    // Returns the live list, not a copy, so changes made through it alter this struct.
    return this.means;
  }

  public EnMean setMeans(List<String> means) {
    this.means = means;
    return this;
  }

  public void unsetMeans() {
    this.means = null;
  }

  /** Returns true if field means is set (has been assigned a value) and false otherwise */
  public boolean isSetMeans() {
    return this.means != null;
  }

  /**
   * Only false has an effect, and true leaves means as it is; readers therefore assign the list
   * before calling this with true.
   */
  public void setMeansIsSet(boolean value) {
    if (!value) {
      this.means = null;
    }
  }

  /**
   * A null value unsets the field. A non-String value for type throws ClassCastException. The
   * unchecked list cast accepts any List, and a non-String element fails only when it is later
   * used as a String.
   */
  public void setFieldValue(EnMeanField field, Object value) {
    switch (field) {
    case TYPE:
      if (value == null) {
        unsetType();
      } else {
        setType((String)value);
      }
      break;

    case MEANS:
      if (value == null) {
        unsetMeans();
      } else {
        setMeans((List<String>)value);
      }
      break;

    }
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    setFieldValue((EnMeanField) field, value);
  }

  public Object getFieldValue(EnMeanField field) {
    switch (field) {
    case TYPE:
      return getType();

    case MEANS:
      return getMeans();

    }
    // Reached only for a constant the switch does not list; a null field throws
    // NullPointerException at the switch instead.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    return getFieldValue((EnMeanField) field);
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(EnMeanField field) {
    // Checked before the switch so that a null field fails with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TYPE:
      return isSetType();
    case MEANS:
      return isSetMeans();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    return isSet((EnMeanField) field);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EnMean)
      return this.equalsPair((EnMean)that);
    return false;
  }

  public boolean equalsPair(EnMean that) {
    if (that == null)
      return false;

    boolean this_present_type = true && this.isSetType();
    boolean that_present_type = true && that.isSetType();
    // A field unset on both sides counts as equal, and a field set on one side only counts as
    // unequal.
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (!this.type.equals(that.type))
        return false;
    }

    boolean this_present_means = true && this.isSetMeans();
    boolean that_present_means = true && that.isSetMeans();
    if (this_present_means || that_present_means) {
      if (!(this_present_means && that_present_means))
        return false;
      // List.equals compares sizes and then elements in order, so [a, b] and [b, a] are unequal;
      // an empty list already differs from an unset one through the presence check above.
      if (!this.means.equals(that.means))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Every instance returns 0, so equal objects always share a hash code.
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    return compareTo((EnMean) other);
  }

  /**
   * type is compared before means. For either field, unset sorts before set. The lists are then
   * compared by TBaseHelper.compareTo.
   */
  public int compareTo(EnMean other) {
    // Only a subclass instance can differ in class, since the bridge casts to EnMean; such pairs
    // are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetType()) {
      lastComparison = TBaseHelper.compareTo(this.type, other.type);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeans()).compareTo(other.isSetMeans());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeans()) {
      lastComparison = TBaseHelper.compareTo(this.means, other.means);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public EnMeanField findByThriftId(int fieldId) {
    return EnMeanField.findByThriftId(fieldId);
  }

  @Override
  public TFieldIdEnum fieldForId(int fieldId) {
    return findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory builds a new scheme object on each call, so no state carries over between reads
    // or writes.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EnMean(");
    // first records whether a separator is needed, because type appears only when set while means
    // always appears. With type unset and means [run, go], the result is EnMean(means:[run, go]).
    boolean first = true;

    if (isSetType()) {
      sb.append("type:");
      if (this.type == null) {
        sb.append("null");
      } else {
        sb.append(this.type);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("means:");
    if (this.means == null) {
      sb.append("null");
    } else {
      sb.append(this.means);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (means == null) {
      throw new TProtocolException("Required field 'means' was not present! Struct: " + toString());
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

  private static class EnMeanTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }

    public EnMeanTupleScheme newScheme()
    {
      return new EnMeanTupleScheme();
    }
  }

  private static class EnMeanTupleScheme extends org.apache.thrift.scheme.TupleScheme<EnMean> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, EnMean struct)
      throws TException 
    {
      // The tuple layout carries no field ids or types. It writes the means count as a 32-bit
      // integer, then each element, then a one-bit mask whose bit 0 says whether type follows, and
      // the reader consumes in this same order.
      TTupleProtocol oprot_ = (TTupleProtocol)oprot;
      {
        oprot_.writeI32(struct.means.size());
        for (String mean : struct.means)
        {
          oprot_.writeString(mean);
        }
      }
      BitSet optionals = new BitSet();
      if (struct.isSetType()) {
        optionals.set(0);
      }
      oprot_.writeBitSet(optionals, 1);
      if (struct.isSetType())
      {
        oprot_.writeString(struct.type);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, EnMean struct)
      throws TException
    {
      TTupleProtocol iprot_ = (TTupleProtocol)iprot;
      {
        // The element type 11 is fixed here and only the count comes from the wire; a negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)11, iprot_.readI32());
        struct.means = new ArrayList<String>(list.size);
        String elem;
        for (int index = 0; index < list.size; ++index)
        {
          elem = iprot_.readString();
          struct.means.add(elem);
        }
      }
      struct.setMeansIsSet(true);
      // Bit 0 mirrors the writer's type flag; when the bit is clear, type keeps whatever value the
      // struct already held.
      BitSet incoming = iprot_.readBitSet(1);
      if (incoming.get(0))
      {
        struct.type = iprot_.readString();
        struct.setTypeIsSet(true);
      }
    }
  }

  private static class EnMeanStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public org.apache.thrift.scheme.IScheme getScheme() {
      return newScheme();
    }

    public EnMeanStandardScheme newScheme()
    {
      return new EnMeanStandardScheme();
    }
  }

  private static class EnMeanStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(TProtocol oprot, TBase struct) throws TException {
      // Bridges the untyped entry point to the typed overload; a struct of another class throws
      // ClassCastException.
      write(oprot, (EnMean) struct);
    }

    @Override
    public void read(TProtocol iprot, TBase struct) throws TException {
      read(iprot, (EnMean) struct);
    }

    public void read(TProtocol prot, EnMean struct)
      throws TException {
      prot.readStructBegin();
      while (true) {
        org.apache.thrift.protocol.TField field = prot.readFieldBegin();
        // Type 0 is the stop marker written by writeFieldStop. A field with an unknown id or an
        // unexpected type is skipped through TProtocolUtil.skip, so extra fields from a peer do
        // not break the read.
        if (field.type ==0) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == 11) {
              struct.type = prot.readString();
              struct.setTypeIsSet(true);
            } else {
              TProtocolUtil.skip(prot, field.type);
            }
            break;
          case 2:
            if (field.type == 15) {
              org.apache.thrift.protocol.TList list = prot.readListBegin();
              // The list header's count serves both as the initial capacity and as the loop bound,
              // and each element is read with readString.
              struct.means = new ArrayList<String>(list.size);
              String elem;
              for (int index = 0; index < list.size; ++index)
              {
                elem = prot.readString();
                struct.means.add(elem);
              }
              prot.readListEnd();
              struct.setMeansIsSet(true);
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
      // Runs only after the struct end has been read, so a missing means fails with
      // TProtocolException after this struct has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, EnMean struct)
      throws TException 
    {
      // Validation comes before writeStructBegin so that a null means throws before any bytes of
      // this struct are written.
      struct.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // type is written only when non-null, so it is absent from the stream when unset.
      if (struct.type != null) {
        if (struct.isSetType()) {
          oprot.writeFieldBegin(TYPE_FIELD_DESC);
          oprot.writeString(struct.type);
          oprot.writeFieldEnd();
        }
      }
      if (struct.means != null) {
        oprot.writeFieldBegin(MEANS_FIELD_DESC);
        {
          // The header records string elements and the exact size, which the reader uses as its
          // loop bound; an empty list writes a header of size 0 and no elements.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)11, struct.means.size()));
          for (String mean : struct.means)
          {
            oprot.writeString(mean);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field list so that the reader's loop exits.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

}
