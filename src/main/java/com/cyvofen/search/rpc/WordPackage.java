/*
 * Holds one record (a topic id, a zpk path, size and md5 text, plus an optional tag id and two
 * optional tv paths) and converts it to and from Apache Thrift protocols. Presence is tracked two
 * ways: the two int fields and the long field use bits in one shared byte, while a string counts
 * as present when it is non-null. The setters, equals, compareTo, toString and both schemes all
 * read that presence. read() and write() pick either the standard scheme or the tuple scheme by
 * the scheme class the protocol reports. The standard scheme uses tagged fields, skips unknown
 * ones and checks required ones; the tuple scheme writes required fields by position, then a 3-bit
 * mask for the optionals. The Field enum ties each member to its thrift id and name and backs the
 * generic accessors and the metadata map.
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

import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

public class WordPackage implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    /**
     * The struct name passed to writeStructBegin by the standard scheme, and the prefix that
     * toString also prints.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BBWordPackage");
    /**
     * Each descriptor carries the name, the Thrift type code (8 is I32, 10 is I64, 11 is STRING)
     * and the id; the ids and codes must agree with the Field enum and with the cases in the
     * standard read switch.
     */
    private static final org.apache.thrift.protocol.TField TOPIC_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("topic_id", (byte) 8, (short) 1);
    private static final org.apache.thrift.protocol.TField ZPK_PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("zpk_path", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField ZPK_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("zpk_size", (byte) 10, (short) 3);
    private static final org.apache.thrift.protocol.TField ZPK_MD5_FIELD_DESC = new org.apache.thrift.protocol.TField("zpk_md5", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.TField TAG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("tag_id", (byte) 8, (short) 5);
    private static final org.apache.thrift.protocol.TField TV_PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("tv_path", (byte) 11, (short) 6);
    private static final org.apache.thrift.protocol.TField TV_SNAPSHOT_PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("tv_snapshot_path", (byte) 11, (short) 7);
    /**
     * Keyed by scheme class; read() and write() pick the factory by the key the protocol reports.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap();
    /**
     * Bit positions in __isset_bitfield; the per-field accessors below use the literals 0, 1 and 2
     * directly, so these constants and those literals must stay equal.
     */
    private static final int TOPIC_ID_BIT = 0;
    private static final int ZPK_SIZE_BIT = 1;
    private static final int TAG_ID_BIT = 2;
    /**
     * Read-only per-field metadata built in the static block and also registered with Thrift's
     * global struct metadata registry.
     */
    public static final Map<Field, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;

    static {
        // Registers one factory per scheme class; read() and write() fail to find a factory for
        // any protocol reporting another scheme class.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new WordPackageStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new WordPackageTupleSchemeFactory());
        Map<Field, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(
                Field.class);
        // The second argument is the Thrift requirement type: 1 (required) for the first four
        // fields, 2 (optional) for tag_id, tv_path and tv_snapshot_path.
        tmpMap.put(Field.TOPIC_ID, new org.apache.thrift.meta_data.FieldMetaData("topic_id", (byte) 1,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(Field.ZPK_PATH, new org.apache.thrift.meta_data.FieldMetaData("zpk_path", (byte) 1,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.ZPK_SIZE, new org.apache.thrift.meta_data.FieldMetaData("zpk_size", (byte) 1,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(Field.ZPK_MD5, new org.apache.thrift.meta_data.FieldMetaData("zpk_md5", (byte) 1,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.TAG_ID, new org.apache.thrift.meta_data.FieldMetaData("tag_id", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(Field.TV_PATH, new org.apache.thrift.meta_data.FieldMetaData("tv_path", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Field.TV_SNAPSHOT_PATH, new org.apache.thrift.meta_data.FieldMetaData("tv_snapshot_path", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        // Wrapped read-only so callers of the public map cannot change it after the class is
        // initialized.
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Makes the same map available through
        // FieldMetaData.getStructMetaDataMap(WordPackage.class).
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(WordPackage.class, META_DATA_MAP);
    }

    // Set flags of the primitive fields, at the bits TOPIC_ID_BIT, ZPK_SIZE_BIT and TAG_ID_BIT.
    private byte __isset_bitfield = 0;
    private Field[] optionals = new Field[]{Field.TAG_ID, Field.TV_PATH, Field.TV_SNAPSHOT_PATH};
    /**
     * The fields are public, so assigning a primitive here directly leaves its set bit unchanged;
     * the setters exist to update value and bit together.
     */
    public int topic_id;
    public String zpk_path;
    public long zpk_size;
    public String zpk_md5;
    public int tag_id;
    public String tv_path;
    public String tv_snapshot_path;

    /**
     * These TBase bridge methods cast the generic field id to Field, so passing another enum's
     * constant throws ClassCastException.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        return getField((Field) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        setField((Field) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int thriftId) {
        return findField(thriftId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        return isSetField((Field) field);
    }

    @Override
    public int compareTo(Object other) {
        // Casting here means comparing against a non-WordPackage object throws ClassCastException
        // before the class-name check in compareTo(WordPackage) is reached.
        return compareTo((WordPackage) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
        // Returns a new instance through the copy constructor.
        return copy();
    }

    public WordPackage() {
    }

    /**
     * Marks topic_id and zpk_size as set; the two strings are stored as given, and a null one is
     * only caught later by validate().
     */
    public WordPackage(int topic_id, String zpk_path, long zpk_size, String zpk_md5) {
        this();
        this.topic_id = topic_id;
        setTopicIdIsSet(true);
        this.zpk_path = zpk_path;
        this.zpk_size = zpk_size;
        setZpkSizeIsSet(true);
        this.zpk_md5 = zpk_md5;
    }

    public WordPackage(WordPackage other) {
        // Copying the whole byte first carries over the presence of topic_id, zpk_size and tag_id
        // in one step; strings are immutable, so sharing the references is enough.
        this.__isset_bitfield = other.__isset_bitfield;
        this.topic_id = other.topic_id;
        if (other.isSetZpkPath()) {
            this.zpk_path = other.zpk_path;
        }
        this.zpk_size = other.zpk_size;
        if (other.isSetZpkMd5()) {
            this.zpk_md5 = other.zpk_md5;
        }
        this.tag_id = other.tag_id;
        if (other.isSetTvPath()) {
            this.tv_path = other.tv_path;
        }
        if (other.isSetTvSnapshotPath()) {
            this.tv_snapshot_path = other.tv_snapshot_path;
        }
    }

    /**
     * Copies field by field through the copy constructor, so the result is equal to this object
     * but independent of later changes to it.
     */
    public WordPackage copy() {
        return new WordPackage(this);
    }

    @Override
    public void clear() {
        // Returns the object to the state of the no-arg constructor: all three bits cleared,
        // primitives zero, strings null.
        setTopicIdIsSet(false);
        this.topic_id = 0;
        this.zpk_path = null;
        setZpkSizeIsSet(false);
        this.zpk_size = 0;
        this.zpk_md5 = null;
        setTagIdIsSet(false);
        this.tag_id = 0;
        this.tv_path = null;
        this.tv_snapshot_path = null;
    }

    public int getTopicId() {
        return this.topic_id;
    }

    /**
     * Sets the value and the presence bit together, and returns this so setter calls can be
     * chained.
     */
    public WordPackage setTopicId(int topic_id) {
        this.topic_id = topic_id;
        setTopicIdIsSet(true);
        return this;
    }

    public void unsetTopicId() {
        // Clears only the presence bit; the old value stays in topic_id and is still returned by
        // getTopicId() and written by the standard scheme.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 0);
    }

    public boolean isSetTopicId() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public void setTopicIdIsSet(boolean value) {
        // For example, with tag_id already set (byte 4), setting this bit gives 5, and clearing it
        // returns to 4.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    public String getZpkPath() {
        return this.zpk_path;
    }

    public WordPackage setZpkPath(String zpk_path) {
        this.zpk_path = zpk_path;
        return this;
    }

    /**
     * For strings, null is the only "absent" state, so unsetting discards the value.
     */
    public void unsetZpkPath() {
        this.zpk_path = null;
    }

    public boolean isSetZpkPath() {
        return this.zpk_path != null;
    }

    /**
     * Passing true does nothing because a string becomes present only by holding a non-null value;
     * only false has an effect.
     */
    public void setZpkPathIsSet(boolean value) {
        if (!value) {
            this.zpk_path = null;
        }
    }

    public long getZpkSize() {
        return this.zpk_size;
    }

    /**
     * Sets the value and bit 1 together and returns this for chaining.
     */
    public WordPackage setZpkSize(long zpk_size) {
        this.zpk_size = zpk_size;
        setZpkSizeIsSet(true);
        return this;
    }

    public void unsetZpkSize() {
        // Clears bit 1 only; zpk_size keeps its number.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 1);
    }

    public boolean isSetZpkSize() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public void setZpkSizeIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 1, value);
    }

    public String getZpkMd5() {
        return this.zpk_md5;
    }

    public WordPackage setZpkMd5(String zpk_md5) {
        this.zpk_md5 = zpk_md5;
        return this;
    }

    public void unsetZpkMd5() {
        this.zpk_md5 = null;
    }

    public boolean isSetZpkMd5() {
        return this.zpk_md5 != null;
    }

    public void setZpkMd5IsSet(boolean value) {
        if (!value) {
            this.zpk_md5 = null;
        }
    }

    public int getTagId() {
        return this.tag_id;
    }

    /**
     * Sets the value and bit 2 together and returns this; only with this bit set do toString,
     * equals and both schemes include tag_id.
     */
    public WordPackage setTagId(int tag_id) {
        this.tag_id = tag_id;
        setTagIdIsSet(true);
        return this;
    }

    public void unsetTagId() {
        // Clears bit 2, which makes both schemes omit tag_id on write even though the number stays
        // in the field.
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(this.__isset_bitfield, 2);
    }

    public boolean isSetTagId() {
        return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 2);
    }

    public void setTagIdIsSet(boolean value) {
        this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 2, value);
    }

    public String getTvPath() {
        return this.tv_path;
    }

    public WordPackage setTvPath(String tv_path) {
        this.tv_path = tv_path;
        return this;
    }

    public void unsetTvPath() {
        this.tv_path = null;
    }

    public boolean isSetTvPath() {
        return this.tv_path != null;
    }

    public void setTvPathIsSet(boolean value) {
        if (!value) {
            this.tv_path = null;
        }
    }

    public String getTvSnapshotPath() {
        return this.tv_snapshot_path;
    }

    public WordPackage setTvSnapshotPath(String tv_snapshot_path) {
        this.tv_snapshot_path = tv_snapshot_path;
        return this;
    }

    public void unsetTvSnapshotPath() {
        this.tv_snapshot_path = null;
    }

    public boolean isSetTvSnapshotPath() {
        return this.tv_snapshot_path != null;
    }

    public void setTvSnapshotPathIsSet(boolean value) {
        if (!value) {
            this.tv_snapshot_path = null;
        }
    }

    /**
     * Gives generic, Field-keyed write access: a null value unsets the field, and any other value
     * is cast to the field's boxed type, so a wrong type throws ClassCastException.
     */
    public void setField(Field field, Object value) {
        switch (field) {
            case TOPIC_ID:
                if (value == null) {
                    unsetTopicId();
                } else {
                    // Unboxing the Integer goes through setTopicId, so the presence bit is set as
                    // well.
                    setTopicId((Integer) value);
                }
                return;
            case ZPK_PATH:
                if (value == null) {
                    unsetZpkPath();
                } else {
                    setZpkPath((String) value);
                }
                return;
            case ZPK_SIZE:
                if (value == null) {
                    unsetZpkSize();
                } else {
                    setZpkSize((Long) value);
                }
                return;
            case ZPK_MD5:
                if (value == null) {
                    unsetZpkMd5();
                } else {
                    setZpkMd5((String) value);
                }
                return;
            case TAG_ID:
                if (value == null) {
                    unsetTagId();
                } else {
                    setTagId((Integer) value);
                }
                return;
            case TV_PATH:
                if (value == null) {
                    unsetTvPath();
                } else {
                    setTvPath((String) value);
                }
                return;
            case TV_SNAPSHOT_PATH:
                if (value == null) {
                    unsetTvSnapshotPath();
                } else {
                    setTvSnapshotPath((String) value);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the stored value boxed whether or not the field is set, so an unset topic_id reads
     * as 0 rather than null.
     */
    public Object getField(Field field) {
        switch (field) {
            case TOPIC_ID:
                return Integer.valueOf(getTopicId());
            case ZPK_PATH:
                return getZpkPath();
            case ZPK_SIZE:
                return Long.valueOf(getZpkSize());
            case ZPK_MD5:
                return getZpkMd5();
            case TAG_ID:
                return Integer.valueOf(getTagId());
            case TV_PATH:
                return getTvPath();
            case TV_SNAPSHOT_PATH:
                return getTvSnapshotPath();
        }
        // The switch has no default, so Java requires a statement after it; every Field constant
        // returns above.
        throw new IllegalStateException();
    }

    /**
     * Dispatches to the per-field presence test, throwing IllegalArgumentException for a null
     * field instead of failing inside the switch.
     */
    public boolean isSetField(Field field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case TOPIC_ID:
                return isSetTopicId();
            case ZPK_PATH:
                return isSetZpkPath();
            case ZPK_SIZE:
                return isSetZpkSize();
            case ZPK_MD5:
                return isSetZpkMd5();
            case TAG_ID:
                return isSetTagId();
            case TV_PATH:
                return isSetTvPath();
            case TV_SNAPSHOT_PATH:
                return isSetTvSnapshotPath();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts only WordPackage instances; anything else, including null, is unequal.
     */
    public boolean equals(Object that) {
        if ((that instanceof WordPackage)) {
            return equalsTo((WordPackage) that);
        }
        return false;
    }

    public boolean equalsTo(WordPackage that) {
        if (that == null) {
            return false;
        }
        // topic_id and zpk_size are compared by value only, so two objects with equal numbers are
        // equal even when one has the presence bit cleared.
        if (this.topic_id != that.topic_id) {
            return false;
        }
        // For each optional or string field, both sides must agree on presence; only when both are
        // present are the values compared. Absent on both sides counts as equal.
        boolean this_present_zpk_path = isSetZpkPath();
        boolean that_present_zpk_path = that.isSetZpkPath();
        if ((this_present_zpk_path) || (that_present_zpk_path)) {
            if ((!this_present_zpk_path) || (!that_present_zpk_path)) {
                return false;
            }
            if (!this.zpk_path.equals(that.zpk_path)) {
                return false;
            }
        }
        if (this.zpk_size != that.zpk_size) {
            return false;
        }
        boolean this_present_zpk_md5 = isSetZpkMd5();
        boolean that_present_zpk_md5 = that.isSetZpkMd5();
        if ((this_present_zpk_md5) || (that_present_zpk_md5)) {
            if ((!this_present_zpk_md5) || (!that_present_zpk_md5)) {
                return false;
            }
            if (!this.zpk_md5.equals(that.zpk_md5)) {
                return false;
            }
        }
        // tag_id is compared like the strings: by presence first, then by value, so an unset
        // tag_id with a leftover number equals another unset one.
        boolean this_present_tag_id = isSetTagId();
        boolean that_present_tag_id = that.isSetTagId();
        if ((this_present_tag_id) || (that_present_tag_id)) {
            if ((!this_present_tag_id) || (!that_present_tag_id)) {
                return false;
            }
            if (this.tag_id != that.tag_id) {
                return false;
            }
        }
        boolean this_present_tv_path = isSetTvPath();
        boolean that_present_tv_path = that.isSetTvPath();
        if ((this_present_tv_path) || (that_present_tv_path)) {
            if ((!this_present_tv_path) || (!that_present_tv_path)) {
                return false;
            }
            if (!this.tv_path.equals(that.tv_path)) {
                return false;
            }
        }
        boolean this_present_tv_snapshot_path = isSetTvSnapshotPath();
        boolean that_present_tv_snapshot_path = that.isSetTvSnapshotPath();
        if ((this_present_tv_snapshot_path) || (that_present_tv_snapshot_path)) {
            if ((!this_present_tv_snapshot_path) || (!that_present_tv_snapshot_path)) {
                return false;
            }
            if (!this.tv_snapshot_path.equals(that.tv_snapshot_path)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, presence is
     * compared before value; since false sorts before true, an object without zpk_path sorts
     * before one with it, whatever the other fields hold.
     */
    public int compareTo(WordPackage other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;

        // Unlike equalsTo, this compares the presence bits of topic_id and zpk_size too, so two
        // objects can be equal yet compare as non-zero.
        lastComparison = Boolean.valueOf(isSetTopicId()).compareTo(Boolean.valueOf(other.isSetTopicId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTopicId()) {
            // Values are compared only when this side has the field; the earlier presence
            // comparison has already returned if the two sides differ.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.topic_id, other.topic_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZpkPath()).compareTo(Boolean.valueOf(other.isSetZpkPath()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZpkPath()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.zpk_path, other.zpk_path);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZpkSize()).compareTo(Boolean.valueOf(other.isSetZpkSize()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZpkSize()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.zpk_size, other.zpk_size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetZpkMd5()).compareTo(Boolean.valueOf(other.isSetZpkMd5()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetZpkMd5()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.zpk_md5, other.zpk_md5);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTagId()).compareTo(Boolean.valueOf(other.isSetTagId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTagId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tag_id, other.tag_id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTvPath()).compareTo(Boolean.valueOf(other.isSetTvPath()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTvPath()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tv_path, other.tv_path);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTvSnapshotPath()).compareTo(Boolean.valueOf(other.isSetTvSnapshotPath()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTvSnapshotPath()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tv_snapshot_path, other.tv_snapshot_path);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for an id outside 1 to 7, through Field.findByThriftId.
     */
    public Field findField(int fieldId) {
        return Field.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // The protocol reports its scheme class (StandardScheme for field-tagged protocols,
        // TupleScheme for TTupleProtocol), and the matching factory builds a scheme object that
        // fills this struct.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        // Writing goes through the same factory lookup as read, so both directions use the same
        // encoding for a given protocol.
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        // Required fields are printed with their stored values even when unset or null; optional
        // fields appear only when present.
        StringBuilder sb = new StringBuilder("BBWordPackage(");

        sb.append("topic_id:");
        sb.append(this.topic_id);
        sb.append(", ");
        sb.append("zpk_path:");
        if (this.zpk_path == null) {
            sb.append("null");
        } else {
            sb.append(this.zpk_path);
        }
        sb.append(", ");
        sb.append("zpk_size:");
        sb.append(this.zpk_size);
        sb.append(", ");
        sb.append("zpk_md5:");
        if (this.zpk_md5 == null) {
            sb.append("null");
        } else {
            sb.append(this.zpk_md5);
        }
        // The three optional fields are each prefixed with their own separator, so the output has
        // no stray comma when they are absent.
        if (isSetTagId()) {
            sb.append(", ");
            sb.append("tag_id:");
            sb.append(this.tag_id);
        }
        if (isSetTvPath()) {
            sb.append(", ");
            sb.append("tv_path:");
            if (this.tv_path == null) {
                sb.append("null");
            } else {
                sb.append(this.tv_path);
            }
        }
        if (isSetTvSnapshotPath()) {
            sb.append(", ");
            sb.append("tv_snapshot_path:");
            if (this.tv_snapshot_path == null) {
                sb.append("null");
            } else {
                sb.append(this.tv_snapshot_path);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the two required strings; the required primitives can only be checked by their
     * bits, and only the standard read does that.
     */
    public void validate() throws TException {
        if (this.zpk_path == null) {
            throw new TProtocolException("Required field 'zpk_path' was not present! Struct: " + toString());
        }
        if (this.zpk_md5 == null) {
            throw new TProtocolException("Required field 'zpk_md5' was not present! Struct: " + toString());
        }
    }

    // Writes this struct to the stream with the compact protocol.
    private void writeCompact(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // Reads this struct from the stream with the compact protocol.
    private void readCompact(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands out a fresh scheme object on every getScheme call.
     */
    private static class WordPackageStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private WordPackageStandardSchemeFactory() {
        }


        public WordPackage.WordPackageStandardScheme getScheme() {
            return new WordPackage.WordPackageStandardScheme();
        }
    }

    private static class WordPackageStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private WordPackageStandardScheme() {
        }

        // The scheme's write() writes a struct and its read() reads one.
        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
            write(oprot, (WordPackage) struct);
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
            read(iprot, (WordPackage) struct);
        }

        /**
         * Reads fields in whatever order they arrive until the stop marker, storing each known id
         * whose type code matches and skipping everything else.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, WordPackage struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                // Type code 0 is Thrift's STOP marker, written last by the standard write.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // If the id is known but the type code does not match, the value is
                        // skipped rather than read, so the field stays absent.
                        if (schemeField.type == 8) {
                            struct.topic_id = iprot.readI32();
                            struct.setTopicIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.zpk_path = iprot.readString();
                            // This call has no effect for a string; the non-null value read above
                            // is what marks zpk_path present.
                            struct.setZpkPathIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.zpk_size = iprot.readI64();
                            struct.setZpkSizeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.zpk_md5 = iprot.readString();
                            struct.setZpkMd5IsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.tag_id = iprot.readI32();
                            struct.setTagIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.tv_path = iprot.readString();
                            struct.setTvPathIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.tv_snapshot_path = iprot.readString();
                            struct.setTvSnapshotPathIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 7 are skipped whole by TProtocolUtil.skip, so data with
                        // extra fields still parses.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Primitive fields can be checked only through their bits, because a missing I32 or
            // I64 would still hold 0; validate() then checks the two required strings.
            if (!struct.isSetTopicId()) {
                throw new TProtocolException("Required field 'topic_id' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetZpkSize()) {
                throw new TProtocolException("Required field 'zpk_size' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, WordPackage struct) throws TException {
            // Validates before anything is written, so a missing required string fails without
            // emitting a partial struct.
            struct.validate();

            oprot.writeStructBegin(WordPackage.STRUCT_DESC);
            // topic_id and zpk_size are written unconditionally, even when their bits are clear,
            // using whatever number the field holds.
            oprot.writeFieldBegin(WordPackage.TOPIC_ID_FIELD_DESC);
            oprot.writeI32(struct.topic_id);
            oprot.writeFieldEnd();
            // After validate() this test always passes; the required strings are still guarded the
            // same way as the optional ones.
            if (struct.zpk_path != null) {
                oprot.writeFieldBegin(WordPackage.ZPK_PATH_FIELD_DESC);
                oprot.writeString(struct.zpk_path);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(WordPackage.ZPK_SIZE_FIELD_DESC);
            oprot.writeI64(struct.zpk_size);
            oprot.writeFieldEnd();
            if (struct.zpk_md5 != null) {
                oprot.writeFieldBegin(WordPackage.ZPK_MD5_FIELD_DESC);
                oprot.writeString(struct.zpk_md5);
                oprot.writeFieldEnd();
            }
            // Optional fields are written only when present, so a reader sees no id 5, 6 or 7 for
            // them.
            if (struct.isSetTagId()) {
                oprot.writeFieldBegin(WordPackage.TAG_ID_FIELD_DESC);
                oprot.writeI32(struct.tag_id);
                oprot.writeFieldEnd();
            }
            // For strings, presence is the same non-null test, so both conditions test one thing.
            if ((struct.tv_path != null) && (struct.isSetTvPath())) {
                oprot.writeFieldBegin(WordPackage.TV_PATH_FIELD_DESC);
                oprot.writeString(struct.tv_path);
                oprot.writeFieldEnd();
            }
            if ((struct.tv_snapshot_path != null) && (struct.isSetTvSnapshotPath())) {
                oprot.writeFieldBegin(WordPackage.TV_SNAPSHOT_PATH_FIELD_DESC);
                oprot.writeString(struct.tv_snapshot_path);
                oprot.writeFieldEnd();
            }
            // Ends the field list with type 0, which stops the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class WordPackageTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private WordPackageTupleSchemeFactory() {
        }


        public WordPackage.WordPackageTupleScheme getScheme() {
            return new WordPackage.WordPackageTupleScheme();
        }
    }

    /**
     * Writes a compact positional form without field ids, so reader and writer must use the same
     * field order and the same mask width.
     */
    private static class WordPackageTupleScheme extends org.apache.thrift.scheme.TupleScheme<WordPackage> {
        private WordPackageTupleScheme() {
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, WordPackage struct) throws TException {
            // This scheme works only on a TTupleProtocol; any other protocol throws
            // ClassCastException here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The four required fields go first, by position and without ids; no presence check or
            // validate() runs on this path.
            oprot.writeI32(struct.topic_id);
            oprot.writeString(struct.zpk_path);
            oprot.writeI64(struct.zpk_size);
            oprot.writeString(struct.zpk_md5);
            // One bit per optional field in id order. For example, with only tv_path set, bit 1 is
            // on, and after the mask only the tv_path string follows.
            BitSet optionals = new BitSet();
            if (struct.isSetTagId()) {
                optionals.set(0);
            }
            if (struct.isSetTvPath()) {
                optionals.set(1);
            }
            if (struct.isSetTvSnapshotPath()) {
                optionals.set(2);
            }
            // The width of 3 must match the readBitSet(3) call in read.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetTagId()) {
                oprot.writeI32(struct.tag_id);
            }
            if (struct.isSetTvPath()) {
                oprot.writeString(struct.tv_path);
            }
            if (struct.isSetTvSnapshotPath()) {
                oprot.writeString(struct.tv_snapshot_path);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, WordPackage struct) throws TException {
            // Mirrors write exactly: four required fields, then a 3-bit mask, then each optional
            // whose bit is on, in the same order.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.topic_id = iprot.readI32();
            // The tuple form carries no presence data for required fields, so they are marked set
            // as soon as they are read.
            struct.setTopicIdIsSet(true);
            struct.zpk_path = iprot.readString();
            struct.setZpkPathIsSet(true);
            struct.zpk_size = iprot.readI64();
            struct.setZpkSizeIsSet(true);
            struct.zpk_md5 = iprot.readString();
            // The IsSet calls for strings have no effect; the non-null values read above are what
            // mark them present.
            struct.setZpkMd5IsSet(true);
            // Each bit decides whether the next value belongs to that field; reading in any other
            // order would misalign every value after it.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.tag_id = iprot.readI32();
                struct.setTagIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.tv_path = iprot.readString();
                struct.setTvPathIsSet(true);
            }
            if (incoming.get(2)) {
                struct.tv_snapshot_path = iprot.readString();
                struct.setTvSnapshotPathIsSet(true);
            }
        }
    }

    /**
     * Maps each field to its thrift id, through getThriftFieldId(), and to its name, through getFieldName(). The ids must
     * match the descriptors and the read cases.
     */
    public static enum Field implements TFieldIdEnum {
        /**
         * Each constant holds its thrift id and its name; the ids 1 to 7 must match the
         * descriptors and the standard read cases.
         */
        TOPIC_ID((short) 1, "topic_id"),
        ZPK_PATH((short) 2, "zpk_path"),
        ZPK_SIZE((short) 3, "zpk_size"),
        ZPK_MD5((short) 4, "zpk_md5"),
        TAG_ID((short) 5, "tag_id"),
        TV_PATH((short) 6, "tv_path"),
        TV_SNAPSHOT_PATH((short) 7, "tv_snapshot_path");

        /**
         * Name-to-constant index filled in the static block and read by findByName.
         */
        private static final Map<String, Field> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        static {
            // Runs after all constants are built, so each one is indexed under its own field name.
            for (Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps an id to its constant by a fixed switch and returns null for any id outside 1 to 7.
         */
        public static Field findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TOPIC_ID;
                case 2:
                    return ZPK_PATH;
                case 3:
                    return ZPK_SIZE;
                case 4:
                    return ZPK_MD5;
                case 5:
                    return TAG_ID;
                case 6:
                    return TV_PATH;
                case 7:
                    return TV_SNAPSHOT_PATH;
            }
            return null;
        }

        /**
         * Same lookup as findByThriftId, but throws IllegalArgumentException naming the id instead
         * of returning null.
         */
        public static Field findByThriftIdOrThrow(int fieldId) {
            Field field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        /**
         * Looks the name up in byName; an unknown or null name returns null.
         */
        public static Field findByName(String name) {
            return (Field) byName.get(name);
        }

        private Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }
    }
}
