/*
 * Defines a data record for one dictionary entry and moves it across Apache Thrift protocols. The
 * entry always carries a word and a meaning; a word variant, example sentence and phrase pairs,
 * synonym and antonym lists, English meanings and an accent are each optional, and a field counts
 * as set only when it is non-null. read and write pick a codec by the protocol's scheme class.
 * StandardScheme writes tagged fields and skips unknown ones. TupleScheme writes the two required
 * strings, then a 7-bit presence mask, then only the optional fields that are set. Both sides must
 * agree on field ids and on bit order.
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

import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

/**
 * Implements the raw TBase and Comparable interfaces, so the generic overrides below cast their
 * arguments to Field or WordDict and fail with ClassCastException on any other type.
 */
public class WordDict implements org.apache.thrift.TBase, Serializable, Cloneable, Comparable {
  /**
   * Struct header that the StandardScheme writer emits; only the field descriptors below carry ids
   * on the wire.
   */
  private static final TStruct STRUCT_DESC = new TStruct("WordDict");
  /**
   * Each descriptor pairs a name with a Thrift type code and a field id: 11 is a string, 12 is a
   * struct and 15 is a list. The ids 1 to 9 must match the Field enum and the case labels in
   * readFields.
   */
  private static final org.apache.thrift.protocol.TField WORD_FIELD_DESC = new org.apache.thrift.protocol.TField("word", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.TField MEAN_FIELD_DESC = new org.apache.thrift.protocol.TField("mean", (byte)11, (short)2);
  /**
   * Field 3 is encoded as a nested struct, so WordVariant writes its own fields between these
   * headers.
   */
  private static final org.apache.thrift.protocol.TField VARIANT_FIELD_DESC = new org.apache.thrift.protocol.TField("variant", (byte)12, (short)3);
  /**
   * Fields 4 to 8 are lists; the element type goes into the list header that writeFields emits,
   * not into this descriptor.
   */
  private static final org.apache.thrift.protocol.TField SENTENCES_FIELD_DESC = new org.apache.thrift.protocol.TField("sentences", (byte)15, (short)4);
  private static final org.apache.thrift.protocol.TField PHRASES_FIELD_DESC = new org.apache.thrift.protocol.TField("phrases", (byte)15, (short)5);
  private static final org.apache.thrift.protocol.TField SYNONYMS_FIELD_DESC = new org.apache.thrift.protocol.TField("synonyms", (byte)15, (short)6);
  private static final org.apache.thrift.protocol.TField ANTONYMS_FIELD_DESC = new org.apache.thrift.protocol.TField("antonyms", (byte)15, (short)7);
  private static final org.apache.thrift.protocol.TField EN_MEANS_FIELD_DESC = new org.apache.thrift.protocol.TField("enMeans", (byte)15, (short)8);
  private static final org.apache.thrift.protocol.TField ACCENT_FIELD_DESC = new org.apache.thrift.protocol.TField("accent", (byte)11, (short)9);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(). Only StandardScheme and
   * TupleScheme are registered, so a protocol reporting any other scheme class finds no factory
   * and read or write fails.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_BY_CLASS = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    SCHEME_BY_CLASS.put(org.apache.thrift.scheme.StandardScheme.class, new WordDictStandardSchemeFactory());
    SCHEME_BY_CLASS.put(org.apache.thrift.scheme.TupleScheme.class, new WordDictTupleSchemeFactory());
  }

  /**
   * Required by validate(): a null word makes both reading and writing through StandardScheme
   * throw TProtocolException.
   */
  public String word; // required
  /**
   * Also checked by validate(), in the same way as word.
   */
  public String mean; // required
  /**
   * Nested struct; validate() recurses into it when it is non-null.
   */
  public WordVariant variant; // optional
  /**
   * Optional lists are left null until they are assigned, filled by an addTo method, or read from
   * the wire; null means unset, while an empty list counts as set.
   */
  public List<EnChnPair> sentences; // optional
  public List<EnChnPair> phrases; // optional
  public List<String> synonyms; // optional
  public List<String> antonyms; // optional
  public List<EnMean> enMeans; // optional
  public String accent; // optional

  private Field[] OPTIONAL_FIELDS = {Field.VARIANT,Field.SENTENCES,Field.PHRASES,Field.SYNONYMS,Field.ANTONYMS,Field.EN_MEANS,Field.ACCENT};
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public static enum Field implements TFieldIdEnum {
    /**
     * Each constant's short id is the wire field id and its name is the key used by findByName;
     * both must match the descriptors above.
     */
    WORD((short)1, "word"),
    MEAN((short)2, "mean"),
    VARIANT((short)3, "variant"),
    SENTENCES((short)4, "sentences"),
    PHRASES((short)5, "phrases"),
    SYNONYMS((short)6, "synonyms"),
    ANTONYMS((short)7, "antonyms"),
    EN_MEANS((short)8, "enMeans"),
    ACCENT((short)9, "accent");

    /**
     * Built once when the enum class loads; it maps the wire names such as "enMeans", not the
     * constant names such as EN_MEANS.
     */
    private static final Map<String, Field> BY_NAME = new HashMap<String, Field>();

    static {
      // EnumSet.allOf visits the constants in declaration order, and each name is distinct, so no
      // entry overwrites another.
      for (Field field : EnumSet.allOf(Field.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the Field constant that matches fieldId, or null if its not found.
     */
    public static Field findByThriftId(int fieldId) {
      // The ids are contiguous from 1 to 9. Any other value, including 0 or a negative id, falls
      // to null rather than throwing.
      switch(fieldId) {
        case 1: // WORD
          return WORD;
        case 2: // MEAN
          return MEAN;
        case 3: // VARIANT
          return VARIANT;
        case 4: // SENTENCES
          return SENTENCES;
        case 5: // PHRASES
          return PHRASES;
        case 6: // SYNONYMS
          return SYNONYMS;
        case 7: // ANTONYMS
          return ANTONYMS;
        case 8: // EN_MEANS
          return EN_MEANS;
        case 9: // ACCENT
          return ACCENT;
        default:
          return null;
      }
    }

    /**
     * Find the Field constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static Field findByThriftIdOrThrow(int fieldId) {
      // Wraps the null-returning lookup. For example, findByThriftIdOrThrow(10) throws
      // IllegalArgumentException with the message "Field 10 doesn't exist!".
      Field fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the Field constant that matches name, or null if its not found.
     */
    public static Field findByName(String name) {
      return BY_NAME.get(name);
    }

    /**
     * Fixed per constant and returned by getThriftFieldId, which the Thrift library uses to match
     * ids to fields.
     */
    private final short thriftId;
    private final String fieldName;

    Field(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return thriftId;
    }

    @Override
    public String getFieldName() {
      return fieldName;
    }
  }

  /**
   * Describes each field's requirement level and value type to library code that works on structs
   * by reflection. It is unmodifiable once the static block ends.
   */
  public static final Map<Field, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
  static {
    // An EnumMap keeps its entries in Field declaration order, so code that iterates the metadata
    // visits fields 1 to 9 in order.
    Map<Field, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field, org.apache.thrift.meta_data.FieldMetaData>(Field.class);
    // The requirement byte 1 marks word and mean as required, and the value type 11 is a string.
    tmpMap.put(Field.WORD, new org.apache.thrift.meta_data.FieldMetaData("word", (byte)1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    tmpMap.put(Field.MEAN, new org.apache.thrift.meta_data.FieldMetaData("mean", (byte)1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    // From here on the requirement byte 2 marks each field optional; StructMetaData names the
    // nested class so metadata consumers can descend into WordVariant.
    tmpMap.put(Field.VARIANT, new org.apache.thrift.meta_data.FieldMetaData("variant", (byte)2,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, WordVariant.class)));
    // ListMetaData nests the element type: a list (15) of EnChnPair structs (12).
    tmpMap.put(Field.SENTENCES, new org.apache.thrift.meta_data.FieldMetaData("sentences", (byte)2,
        new org.apache.thrift.meta_data.ListMetaData((byte)15,
            new org.apache.thrift.meta_data.StructMetaData((byte)12, EnChnPair.class))));
    tmpMap.put(Field.PHRASES, new org.apache.thrift.meta_data.FieldMetaData("phrases", (byte)2,
        new org.apache.thrift.meta_data.ListMetaData((byte)15,
            new org.apache.thrift.meta_data.StructMetaData((byte)12, EnChnPair.class))));
    // Lists of plain strings use a bare FieldValueMetaData with type 11 for their elements.
    tmpMap.put(Field.SYNONYMS, new org.apache.thrift.meta_data.FieldMetaData("synonyms", (byte)2,
        new org.apache.thrift.meta_data.ListMetaData((byte)15,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte)11))));
    tmpMap.put(Field.ANTONYMS, new org.apache.thrift.meta_data.FieldMetaData("antonyms", (byte)2,
        new org.apache.thrift.meta_data.ListMetaData((byte)15,
            new org.apache.thrift.meta_data.FieldValueMetaData((byte)11))));
    tmpMap.put(Field.EN_MEANS, new org.apache.thrift.meta_data.FieldMetaData("enMeans", (byte)2,
        new org.apache.thrift.meta_data.ListMetaData((byte)15,
            new org.apache.thrift.meta_data.StructMetaData((byte)12, EnMean.class))));
    tmpMap.put(Field.ACCENT, new org.apache.thrift.meta_data.FieldMetaData("accent", (byte)2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    // Wrapping the map makes the published metadata read-only, so a caller cannot change it after
    // registration.
    META_DATA = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata in the library's global table under this class, so it can be looked
    // up later by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(WordDict.class, META_DATA);
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    // Narrows the generic TFieldIdEnum to this struct's Field; an id enum from another struct
    // throws ClassCastException here.
    return getFieldValue((Field) field);
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // A null value unsets the field, and a non-null value must match the field's Java type or the
    // cast in the typed overload fails.
    setFieldValue((Field) field, value);
  }


  @Override
  public boolean isSet(TFieldIdEnum field) {
    // Delegates to isSetField, which throws IllegalArgumentException for a null field.
    return isSetField((Field) field);
  }

  @Override
  public int compareTo(Object other) {
    // Casts to WordDict, so comparing against any other type throws ClassCastException before
    // compareToValue can order by class name.
    return compareToValue((WordDict) other);
  }


  /**
   * Leaves every field null, so a fresh instance fails validate() until word and mean are
   * assigned.
   */
  public WordDict() {
  }

  /**
   * Sets only the two required fields; every optional field stays unset.
   */
  public WordDict(
    String word,
    String mean)
  {
    this();
    this.word = word;
    this.mean = mean;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public WordDict(WordDict other) {
    // Copies only the fields that are set in other, so an unset source field stays null here.
    // Strings are shared because they are immutable.
    if (other.isSetWord()) {
      this.word = other.word;
    }
    if (other.isSetMean()) {
      this.mean = other.mean;
    }
    if (other.isSetVariant()) {
      // The nested variant is copied through its own copy constructor, so the copy does not share
      // that object with other.
      this.variant = new WordVariant(other.variant);
    }
    if (other.isSetSentences()) {
      // Each list gets a new ArrayList sized to the source, and every element is copied through
      // its class's copy constructor, so later changes to either list do not affect the other.
      List<EnChnPair> sentencesCopy = new ArrayList<EnChnPair>(other.sentences.size());
      for (EnChnPair other_element : other.sentences) {
        sentencesCopy.add(new EnChnPair(other_element));
      }
      this.sentences = sentencesCopy;
    }
    if (other.isSetPhrases()) {
      List<EnChnPair> phrasesCopy = new ArrayList<EnChnPair>(other.phrases.size());
      for (EnChnPair other_element : other.phrases) {
        phrasesCopy.add(new EnChnPair(other_element));
      }
      this.phrases = phrasesCopy;
    }
    if (other.isSetSynonyms()) {
      // String lists only need a new ArrayList holding the same immutable strings.
      List<String> synonymsCopy = new ArrayList<String>(other.synonyms);
      this.synonyms = synonymsCopy;
    }
    if (other.isSetAntonyms()) {
      List<String> antonymsCopy = new ArrayList<String>(other.antonyms);
      this.antonyms = antonymsCopy;
    }
    if (other.isSetEnMeans()) {
      List<EnMean> enMeansCopy = new ArrayList<EnMean>(other.enMeans.size());
      for (EnMean other_element : other.enMeans) {
        enMeansCopy.add(new EnMean(other_element));
      }
      this.enMeans = enMeansCopy;
    }
    if (other.isSetAccent()) {
      this.accent = other.accent;
    }
  }

  /**
   * Same as the copy constructor; it exists to satisfy the TBase deep-copy contract.
   */
  public WordDict deepCopy() {
    return new WordDict(this);
  }

  @Override
  public void clear() {
    // Unsets every field, including the required ones, so the instance fails validate() until word
    // and mean are set again.
    this.word = null;
    this.mean = null;
    this.variant = null;
    this.sentences = null;
    this.phrases = null;
    this.synonyms = null;
    this.antonyms = null;
    this.enMeans = null;
    this.accent = null;
  }

  public String getWord() {
    return this.word;
  }

  /**
   * Returns this so setters can be chained, for example new WordDict().setWord(w).setMean(m).
   */
  public WordDict setWord(String word) {
    this.word = word;
    return this;
  }

  /**
   * Unsetting means nulling, because presence is tracked by null alone and there is no separate
   * flag.
   */
  public void unsetWord() {
    this.word = null;
  }

  /** Returns true if field word is set (has been assigned a value) and false otherwise */
  public boolean isSetWord() {
    // Presence is just non-null, so an empty string still counts as set.
    return this.word != null;
  }

  /**
   * Passing true does nothing, because a value can only become set by assigning a non-null field;
   * the readers call this with true right after assigning it.
   */
  public void setWordIsSet(boolean value) {
    if (!value) {
      this.word = null;
    }
  }

  public String getMean() {
    return this.mean;
  }

  public WordDict setMean(String mean) {
    this.mean = mean;
    return this;
  }

  public void unsetMean() {
    this.mean = null;
  }

  /** Returns true if field mean is set (has been assigned a value) and false otherwise */
  public boolean isSetMean() {
    return this.mean != null;
  }

  public void setMeanIsSet(boolean value) {
    if (!value) {
      this.mean = null;
    }
  }

  public WordVariant getVariant() {
    return this.variant;
  }

  public WordDict setVariant(WordVariant variant) {
    this.variant = variant;
    return this;
  }

  public void unsetVariant() {
    this.variant = null;
  }

  /** Returns true if field variant is set (has been assigned a value) and false otherwise */
  public boolean isSetVariant() {
    return this.variant != null;
  }

  public void setVariantIsSet(boolean value) {
    if (!value) {
      this.variant = null;
    }
  }

  /**
   * Reports 0 for an unset list, so callers cannot tell an unset list from an empty one through
   * this method.
   */
  public int getSentencesSize() {
    return (this.sentences == null) ? 0 : this.sentences.size();
  }

  public Iterator<EnChnPair> getSentencesIterator() {
    // Unlike the size method, this returns null rather than an empty iterator when the list is
    // unset, so callers must check before looping.
    return (this.sentences == null) ? null : this.sentences.iterator();
  }

  /**
   * Creates the list on first use, so adding one element also marks the field as set.
   */
  public void addToSentences(EnChnPair elem) {
    if (this.sentences == null) {
      this.sentences = new ArrayList<EnChnPair>();
    }
    this.sentences.add(elem);
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it show up in this struct.
   */
  public List<EnChnPair> getSentences() {
    return this.sentences;
  }

  /**
   * Stores the caller's list without copying it; a null argument unsets the field.
   */
  public WordDict setSentences(List<EnChnPair> sentences) {
    this.sentences = sentences;
    return this;
  }

  public void unsetSentences() {
    this.sentences = null;
  }

  /** Returns true if field sentences is set (has been assigned a value) and false otherwise */
  public boolean isSetSentences() {
    return this.sentences != null;
  }

  public void setSentencesIsSet(boolean value) {
    if (!value) {
      this.sentences = null;
    }
  }

  public int getPhrasesSize() {
    return (this.phrases == null) ? 0 : this.phrases.size();
  }

  public Iterator<EnChnPair> getPhrasesIterator() {
    return (this.phrases == null) ? null : this.phrases.iterator();
  }

  public void addToPhrases(EnChnPair elem) {
    if (this.phrases == null) {
      this.phrases = new ArrayList<EnChnPair>();
    }
    this.phrases.add(elem);
  }

  public List<EnChnPair> getPhrases() {
    return this.phrases;
  }

  public WordDict setPhrases(List<EnChnPair> phrases) {
    this.phrases = phrases;
    return this;
  }

  public void unsetPhrases() {
    this.phrases = null;
  }

  /** Returns true if field phrases is set (has been assigned a value) and false otherwise */
  public boolean isSetPhrases() {
    return this.phrases != null;
  }

  public void setPhrasesIsSet(boolean value) {
    if (!value) {
      this.phrases = null;
    }
  }

  public int getSynonymsSize() {
    return (this.synonyms == null) ? 0 : this.synonyms.size();
  }

  public Iterator<String> getSynonymsIterator() {
    return (this.synonyms == null) ? null : this.synonyms.iterator();
  }

  public void addToSynonyms(String elem) {
    if (this.synonyms == null) {
      this.synonyms = new ArrayList<String>();
    }
    this.synonyms.add(elem);
  }

  public List<String> getSynonyms() {
    return this.synonyms;
  }

  public WordDict setSynonyms(List<String> synonyms) {
    this.synonyms = synonyms;
    return this;
  }

  public void unsetSynonyms() {
    this.synonyms = null;
  }

  /** Returns true if field synonyms is set (has been assigned a value) and false otherwise */
  public boolean isSetSynonyms() {
    return this.synonyms != null;
  }

  public void setSynonymsIsSet(boolean value) {
    if (!value) {
      this.synonyms = null;
    }
  }

  public int getAntonymsSize() {
    return (this.antonyms == null) ? 0 : this.antonyms.size();
  }

  public Iterator<String> getAntonymsIterator() {
    return (this.antonyms == null) ? null : this.antonyms.iterator();
  }

  public void addToAntonyms(String elem) {
    if (this.antonyms == null) {
      this.antonyms = new ArrayList<String>();
    }
    this.antonyms.add(elem);
  }

  public List<String> getAntonyms() {
    return this.antonyms;
  }

  public WordDict setAntonyms(List<String> antonyms) {
    this.antonyms = antonyms;
    return this;
  }

  public void unsetAntonyms() {
    this.antonyms = null;
  }

  /** Returns true if field antonyms is set (has been assigned a value) and false otherwise */
  public boolean isSetAntonyms() {
    return this.antonyms != null;
  }

  public void setAntonymsIsSet(boolean value) {
    if (!value) {
      this.antonyms = null;
    }
  }

  public int getEnMeansSize() {
    return (this.enMeans == null) ? 0 : this.enMeans.size();
  }

  public Iterator<EnMean> getEnMeansIterator() {
    return (this.enMeans == null) ? null : this.enMeans.iterator();
  }

  public void addToEnMeans(EnMean elem) {
    if (this.enMeans == null) {
      this.enMeans = new ArrayList<EnMean>();
    }
    this.enMeans.add(elem);
  }

  public List<EnMean> getEnMeans() {
    return this.enMeans;
  }

  public WordDict setEnMeans(List<EnMean> enMeans) {
    this.enMeans = enMeans;
    return this;
  }

  public void unsetEnMeans() {
    this.enMeans = null;
  }

  /** Returns true if field enMeans is set (has been assigned a value) and false otherwise */
  public boolean isSetEnMeans() {
    return this.enMeans != null;
  }

  public void setEnMeansIsSet(boolean value) {
    if (!value) {
      this.enMeans = null;
    }
  }

  public String getAccent() {
    return this.accent;
  }

  public WordDict setAccent(String accent) {
    this.accent = accent;
    return this;
  }

  public void unsetAccent() {
    this.accent = null;
  }

  /** Returns true if field accent is set (has been assigned a value) and false otherwise */
  public boolean isSetAccent() {
    return this.accent != null;
  }

  public void setAccentIsSet(boolean value) {
    if (!value) {
      this.accent = null;
    }
  }

  /**
   * Generic setter keyed by Field: a null value goes to the matching unset method and anything
   * else to the typed setter.
   */
  public void setFieldValue(Field field, Object value) {
    switch (field) {
    case WORD:
      // A null value is routed to unset rather than cast, which keeps the null-means-unset rule in
      // one place.
      if (value == null) {
        unsetWord();
      } else {
        setWord((String)value);
      }
      break;

    case MEAN:
      if (value == null) {
        unsetMean();
      } else {
        setMean((String)value);
      }
      break;

    case VARIANT:
      if (value == null) {
        unsetVariant();
      } else {
        setVariant((WordVariant)value);
      }
      break;

    case SENTENCES:
      if (value == null) {
        unsetSentences();
      } else {
        // The cast to a generic List is unchecked, so wrong element types pass here and only fail
        // later when an element is read or written.
        setSentences((List<EnChnPair>)value);
      }
      break;

    case PHRASES:
      if (value == null) {
        unsetPhrases();
      } else {
        setPhrases((List<EnChnPair>)value);
      }
      break;

    case SYNONYMS:
      if (value == null) {
        unsetSynonyms();
      } else {
        setSynonyms((List<String>)value);
      }
      break;

    case ANTONYMS:
      if (value == null) {
        unsetAntonyms();
      } else {
        setAntonyms((List<String>)value);
      }
      break;

    case EN_MEANS:
      if (value == null) {
        unsetEnMeans();
      } else {
        setEnMeans((List<EnMean>)value);
      }
      break;

    case ACCENT:
      if (value == null) {
        unsetAccent();
      } else {
        setAccent((String)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, which may be null when the field is unset; it does not copy.
   */
  public Object getFieldValue(Field field) {
    switch (field) {
    case WORD:
      return getWord();

    case MEAN:
      return getMean();

    case VARIANT:
      return getVariant();

    case SENTENCES:
      return getSentences();

    case PHRASES:
      return getPhrases();

    case SYNONYMS:
      return getSynonyms();

    case ANTONYMS:
      return getAntonyms();

    case EN_MEANS:
      return getEnMeans();

    case ACCENT:
      return getAccent();

    }
    // Only reachable if a constant is added to Field without a case above, because every current
    // constant returns inside the switch.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSetField(Field field) {
    // A null field is rejected up front, because switching on a null enum would otherwise throw
    // NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case WORD:
      return isSetWord();
    case MEAN:
      return isSetMean();
    case VARIANT:
      return isSetVariant();
    case SENTENCES:
      return isSetSentences();
    case PHRASES:
      return isSetPhrases();
    case SYNONYMS:
      return isSetSynonyms();
    case ANTONYMS:
      return isSetAntonyms();
    case EN_MEANS:
      return isSetEnMeans();
    case ACCENT:
      return isSetAccent();
    }
    // Reachable only for a Field constant that has no case in the switch above.
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    // Any non-WordDict argument, including null, compares unequal; a WordDict goes to the
    // field-by-field check.
    if (that == null)
      return false;
    if (that instanceof WordDict)
      return this.isEqualTo((WordDict)that);
    return false;
  }

  public boolean isEqualTo(WordDict that) {
    if (that == null)
      return false;

    // For each field, a mismatch in presence means not equal, and two set values are then compared
    // by value. Two unset fields count as equal.
    boolean this_present_word = true && this.isSetWord();
    boolean that_present_word = true && that.isSetWord();
    // The body runs only when at least one side is set; in that case both must be set and equal.
    if (this_present_word || that_present_word) {
      if (!(this_present_word && that_present_word))
        return false;
      if (!this.word.equals(that.word))
        return false;
    }

    boolean this_present_mean = true && this.isSetMean();
    boolean that_present_mean = true && that.isSetMean();
    if (this_present_mean || that_present_mean) {
      if (!(this_present_mean && that_present_mean))
        return false;
      if (!this.mean.equals(that.mean))
        return false;
    }

    boolean this_present_variant = true && this.isSetVariant();
    boolean that_present_variant = true && that.isSetVariant();
    if (this_present_variant || that_present_variant) {
      if (!(this_present_variant && that_present_variant))
        return false;
      // The nested variant is compared with its own isEqualTo rather than equals.
      if (!this.variant.isEqualTo(that.variant))
        return false;
    }

    boolean this_present_sentences = true && this.isSetSentences();
    boolean that_present_sentences = true && that.isSetSentences();
    if (this_present_sentences || that_present_sentences) {
      if (!(this_present_sentences && that_present_sentences))
        return false;
      // List.equals compares sizes and then the elements pairwise with their equals methods, so
      // element order matters.
      if (!this.sentences.equals(that.sentences))
        return false;
    }

    boolean this_present_phrases = true && this.isSetPhrases();
    boolean that_present_phrases = true && that.isSetPhrases();
    if (this_present_phrases || that_present_phrases) {
      if (!(this_present_phrases && that_present_phrases))
        return false;
      if (!this.phrases.equals(that.phrases))
        return false;
    }

    boolean this_present_synonyms = true && this.isSetSynonyms();
    boolean that_present_synonyms = true && that.isSetSynonyms();
    if (this_present_synonyms || that_present_synonyms) {
      if (!(this_present_synonyms && that_present_synonyms))
        return false;
      if (!this.synonyms.equals(that.synonyms))
        return false;
    }

    boolean this_present_antonyms = true && this.isSetAntonyms();
    boolean that_present_antonyms = true && that.isSetAntonyms();
    if (this_present_antonyms || that_present_antonyms) {
      if (!(this_present_antonyms && that_present_antonyms))
        return false;
      if (!this.antonyms.equals(that.antonyms))
        return false;
    }

    boolean this_present_enMeans = true && this.isSetEnMeans();
    boolean that_present_enMeans = true && that.isSetEnMeans();
    if (this_present_enMeans || that_present_enMeans) {
      if (!(this_present_enMeans && that_present_enMeans))
        return false;
      if (!this.enMeans.equals(that.enMeans))
        return false;
    }

    boolean this_present_accent = true && this.isSetAccent();
    boolean that_present_accent = true && that.isSetAccent();
    if (this_present_accent || that_present_accent) {
      if (!(this_present_accent && that_present_accent))
        return false;
      if (!this.accent.equals(that.accent))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareToValue(WordDict other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Fields are compared in id order, and the first non-zero result decides. Later fields only
    // break ties.
    int lastComparison = 0;

    // Presence is compared first, and Boolean orders false before true, so an unset field sorts
    // first. For example, if this word is unset and the other's is set, false.compareTo(true) is
    // negative, and the result is returned at once.
    lastComparison = Boolean.valueOf(isSetWord()).compareTo(other.isSetWord());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWord()) {
      // Reached only when both sides are set, because the presence comparison above already
      // returned when they differ; TBaseHelper then compares the two strings.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.word, other.word);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMean()).compareTo(other.isSetMean());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMean()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mean, other.mean);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetVariant()).compareTo(other.isSetVariant());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVariant()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.variant, other.variant);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSentences()).compareTo(other.isSetSentences());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSentences()) {
      // For lists, TBaseHelper.compareTo orders by size first and then element by element.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sentences, other.sentences);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPhrases()).compareTo(other.isSetPhrases());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPhrases()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.phrases, other.phrases);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSynonyms()).compareTo(other.isSetSynonyms());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSynonyms()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.synonyms, other.synonyms);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAntonyms()).compareTo(other.isSetAntonyms());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAntonyms()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.antonyms, other.antonyms);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEnMeans()).compareTo(other.isSetEnMeans());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEnMeans()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.enMeans, other.enMeans);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccent()).compareTo(other.isSetAccent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccent()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.accent, other.accent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Every field matched in both presence and value, so the two structs sort as equal.
    return 0;
  }

  public Field fieldForId(int fieldId) {
    // Instance form of Field.findByThriftId; it returns null for an unknown id.
    return Field.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Picks a new scheme for each call from the protocol's scheme class, then fills this instance
    // from the stream.
    SCHEME_BY_CLASS.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    // Uses the same lookup as read; both schemes may throw TProtocolException if the struct is
    // invalid.
    SCHEME_BY_CLASS.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Builds "WordDict(word:..., mean:...)" and then appends only the optional fields that are
    // set, each preceded by ", ".
    StringBuilder sb = new StringBuilder("WordDict(");
    boolean first = true;

    // The required fields are always printed, with "null" when unset, so a partly built struct can
    // still be logged.
    sb.append("word:");
    if (this.word == null) {
      sb.append("null");
    } else {
      sb.append(this.word);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("mean:");
    if (this.mean == null) {
      sb.append("null");
    } else {
      sb.append(this.mean);
    }
    first = false;
    // Optional fields are printed only when set, so the inner null branch never runs for them.
    if (isSetVariant()) {
      if (!first) sb.append(", ");
      sb.append("variant:");
      if (this.variant == null) {
        sb.append("null");
      } else {
        sb.append(this.variant);
      }
      first = false;
    }
    if (isSetSentences()) {
      if (!first) sb.append(", ");
      sb.append("sentences:");
      if (this.sentences == null) {
        sb.append("null");
      } else {
        sb.append(this.sentences);
      }
      first = false;
    }
    if (isSetPhrases()) {
      if (!first) sb.append(", ");
      sb.append("phrases:");
      if (this.phrases == null) {
        sb.append("null");
      } else {
        sb.append(this.phrases);
      }
      first = false;
    }
    if (isSetSynonyms()) {
      if (!first) sb.append(", ");
      sb.append("synonyms:");
      if (this.synonyms == null) {
        sb.append("null");
      } else {
        sb.append(this.synonyms);
      }
      first = false;
    }
    if (isSetAntonyms()) {
      if (!first) sb.append(", ");
      sb.append("antonyms:");
      if (this.antonyms == null) {
        sb.append("null");
      } else {
        sb.append(this.antonyms);
      }
      first = false;
    }
    if (isSetEnMeans()) {
      if (!first) sb.append(", ");
      sb.append("enMeans:");
      if (this.enMeans == null) {
        sb.append("null");
      } else {
        sb.append(this.enMeans);
      }
      first = false;
    }
    if (isSetAccent()) {
      if (!first) sb.append(", ");
      sb.append("accent:");
      if (this.accent == null) {
        sb.append("null");
      } else {
        sb.append(this.accent);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Requires non-null word and mean and then validates the nested variant. The exception message
   * embeds toString(), so it shows the whole struct.
   */
  public void validate() throws TException {
    // check for required fields
    if (word == null) {
      throw new TProtocolException("Required field 'word' was not present! Struct: " + toString());
    }
    if (mean == null) {
      throw new TProtocolException("Required field 'mean' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (variant != null) {
      // Only the variant is validated here; list elements are not checked.
      variant.validate();
    }
  }

  // Writes this struct to the stream through a Thrift protocol.
  private void writeToStream(ObjectOutputStream out) throws IOException {
    // Writes in compact protocol over the object stream, wrapping any TException in an IOException
    // so the method keeps the IOException-only signature.
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  // Reads this struct from the stream through a Thrift protocol.
  private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Must use the same compact protocol as writeToStream, or the bytes will not parse.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new scheme on each call; the schemes hold no state.
   */
  private static class WordDictStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public WordDictStandardScheme getScheme() {
      return new WordDictStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field carries an id and type, so readers can skip unknown ids and fields
   * may arrive in any order.
   */
  private static class WordDictStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
      // Narrows the raw TBase to WordDict before writing.
      writeFields(oprot, (WordDict) struct);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
      readFields(iprot, (WordDict) struct);
    }

    /**
     * The struct is not cleared first. A field absent from the input keeps whatever value the
     * struct already held, so reuse an instance only after clearing it with clear().
     */
    public void readFields(org.apache.thrift.protocol.TProtocol iprot, WordDict struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      // Reads fields until a STOP marker appears, so the order of fields on the wire does not
      // matter.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the STOP marker that writeFieldStop emits after the last field.
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // WORD
            // An id whose wire type differs from the expected type is skipped, not rejected, so
            // the field keeps its prior value.
            if (schemeField.type == 11) {
              struct.word = iprot.readString();
              struct.setWordIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // MEAN
            if (schemeField.type == 11) {
              struct.mean = iprot.readString();
              struct.setMeanIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // VARIANT
            if (schemeField.type == 12) {
              // A new WordVariant is allocated before reading, so any earlier variant on the
              // struct is replaced rather than merged.
              struct.variant = new WordVariant();
              struct.variant.read(iprot);
              struct.setVariantIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SENTENCES
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The list is presized from the count in the list header; a fresh list replaces
                // any earlier value.
                struct.sentences = new ArrayList<EnChnPair>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  EnChnPair elem;
                  elem = new EnChnPair();
                  elem.read(iprot);
                  struct.sentences.add(elem);
                }
                iprot.readListEnd();
              }
              // No-op with true, because presence already follows from the non-null list assigned
              // above.
              struct.setSentencesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PHRASES
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.phrases = new ArrayList<EnChnPair>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  EnChnPair elem;
                  elem = new EnChnPair();
                  elem.read(iprot);
                  struct.phrases.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setPhrasesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SYNONYMS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.synonyms = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.synonyms.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setSynonymsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // ANTONYMS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.antonyms = new ArrayList<String>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  String elem;
                  elem = iprot.readString();
                  struct.antonyms.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setAntonymsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // EN_MEANS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                struct.enMeans = new ArrayList<EnMean>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  EnMean elem;
                  elem = new EnMean();
                  elem.read(iprot);
                  struct.enMeans.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setEnMeansIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ACCENT
            if (schemeField.type == 11) {
              struct.accent = iprot.readString();
              struct.setAccentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 9 are skipped, so a struct written with extra fields can still be
          // read here.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every field, whether read or skipped, must be closed before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after every field is consumed, so missing word or mean is reported only
      // once the whole struct has been read.
      struct.validate();
    }

    public void writeFields(org.apache.thrift.protocol.TProtocol oprot, WordDict struct) throws TException {
      // Validation runs before anything is written, so an invalid struct leaves no partial output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Required fields are written whenever they are non-null; validate() has already ensured
      // both are.
      if (struct.word != null) {
        oprot.writeFieldBegin(WORD_FIELD_DESC);
        oprot.writeString(struct.word);
        oprot.writeFieldEnd();
      }
      if (struct.mean != null) {
        oprot.writeFieldBegin(MEAN_FIELD_DESC);
        oprot.writeString(struct.mean);
        oprot.writeFieldEnd();
      }
      if (struct.variant != null) {
        // Each optional field is written only when set, so an unset field leaves no bytes, and
        // readers keep their own prior value for it.
        if (struct.isSetVariant()) {
          oprot.writeFieldBegin(VARIANT_FIELD_DESC);
          struct.variant.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.sentences != null) {
        if (struct.isSetSentences()) {
          oprot.writeFieldBegin(SENTENCES_FIELD_DESC);
          {
            // The list header records element type 12 (struct) and the count, which readFields
            // uses to presize the list and bound its loop.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.sentences.size()));
            for (EnChnPair elem : struct.sentences)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.phrases != null) {
        if (struct.isSetPhrases()) {
          oprot.writeFieldBegin(PHRASES_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.phrases.size()));
            for (EnChnPair elem : struct.phrases)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.synonyms != null) {
        if (struct.isSetSynonyms()) {
          oprot.writeFieldBegin(SYNONYMS_FIELD_DESC);
          {
            // String lists use element type 11 in the header.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)11, struct.synonyms.size()));
            for (String elem : struct.synonyms)
            {
              oprot.writeString(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.antonyms != null) {
        if (struct.isSetAntonyms()) {
          oprot.writeFieldBegin(ANTONYMS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)11, struct.antonyms.size()));
            for (String elem : struct.antonyms)
            {
              oprot.writeString(elem);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.enMeans != null) {
        if (struct.isSetEnMeans()) {
          oprot.writeFieldBegin(EN_MEANS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.enMeans.size()));
            for (EnMean elem : struct.enMeans)
            {
              elem.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.accent != null) {
        if (struct.isSetAccent()) {
          oprot.writeFieldBegin(ACCENT_FIELD_DESC);
          oprot.writeString(struct.accent);
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker ends the field loop in readFields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class WordDictTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public WordDictTupleScheme getScheme() {
      return new WordDictTupleScheme();
    }
  }

  /**
   * Compact positional encoding with no field ids: the writer and reader must follow the same
   * field order and bit layout, and unknown fields cannot be skipped.
   */
  private static class WordDictTupleScheme extends org.apache.thrift.scheme.TupleScheme<WordDict> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, WordDict struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The required strings go first, with no headers or presence bits, so the reader takes them
      // as always present.
      oprot.writeString(struct.word);
      oprot.writeString(struct.mean);
      // Bit i marks the i-th optional field in id order, from variant (0) to accent (6). For
      // example, a struct with only variant and accent set has bits 0 and 6 set.
      BitSet optionals = new BitSet();
      if (struct.isSetVariant()) {
        optionals.set(0);
      }
      if (struct.isSetSentences()) {
        optionals.set(1);
      }
      if (struct.isSetPhrases()) {
        optionals.set(2);
      }
      if (struct.isSetSynonyms()) {
        optionals.set(3);
      }
      if (struct.isSetAntonyms()) {
        optionals.set(4);
      }
      if (struct.isSetEnMeans()) {
        optionals.set(5);
      }
      if (struct.isSetAccent()) {
        optionals.set(6);
      }
      // Exactly 7 bits are written, one per optional field, and readBitSet(7) must read the same
      // width.
      oprot.writeBitSet(optionals, 7);
      if (struct.isSetVariant()) {
        struct.variant.write(oprot);
      }
      if (struct.isSetSentences()) {
        {
          // Lists are sent as a bare i32 count followed by elements, with no element-type byte;
          // the reader rebuilds the TList with a fixed type.
          oprot.writeI32(struct.sentences.size());
          for (EnChnPair elem : struct.sentences)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetPhrases()) {
        {
          oprot.writeI32(struct.phrases.size());
          for (EnChnPair elem : struct.phrases)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetSynonyms()) {
        {
          oprot.writeI32(struct.synonyms.size());
          for (String elem : struct.synonyms)
          {
            oprot.writeString(elem);
          }
        }
      }
      if (struct.isSetAntonyms()) {
        {
          oprot.writeI32(struct.antonyms.size());
          for (String elem : struct.antonyms)
          {
            oprot.writeString(elem);
          }
        }
      }
      if (struct.isSetEnMeans()) {
        {
          oprot.writeI32(struct.enMeans.size());
          for (EnMean elem : struct.enMeans)
          {
            elem.write(oprot);
          }
        }
      }
      if (struct.isSetAccent()) {
        // Accent is the last value on the wire and matches bit 6.
        oprot.writeString(struct.accent);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, WordDict struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads word and mean unconditionally, mirroring the writer, and marks them set.
      struct.word = iprot.readString();
      struct.setWordIsSet(true);
      struct.mean = iprot.readString();
      struct.setMeanIsSet(true);
      // The set bits decide which optional values follow, in the same order the writer used.
      BitSet incoming = iprot.readBitSet(7);
      if (incoming.get(0)) {
        struct.variant = new WordVariant();
        struct.variant.read(iprot);
        struct.setVariantIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The count alone is read from the wire, and the element type 12 comes from this code,
          // not from the stream.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.sentences = new ArrayList<EnChnPair>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            EnChnPair elem;
            elem = new EnChnPair();
            elem.read(iprot);
            struct.sentences.add(elem);
          }
        }
        struct.setSentencesIsSet(true);
      }
      if (incoming.get(2)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.phrases = new ArrayList<EnChnPair>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            EnChnPair elem;
            elem = new EnChnPair();
            elem.read(iprot);
            struct.phrases.add(elem);
          }
        }
        struct.setPhrasesIsSet(true);
      }
      if (incoming.get(3)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)11, iprot.readI32());
          struct.synonyms = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.synonyms.add(elem);
          }
        }
        struct.setSynonymsIsSet(true);
      }
      if (incoming.get(4)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)11, iprot.readI32());
          struct.antonyms = new ArrayList<String>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            String elem;
            elem = iprot.readString();
            struct.antonyms.add(elem);
          }
        }
        struct.setAntonymsIsSet(true);
      }
      if (incoming.get(5)) {
        {
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.enMeans = new ArrayList<EnMean>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            EnMean elem;
            elem = new EnMean();
            elem.read(iprot);
            struct.enMeans.add(elem);
          }
        }
        struct.setEnMeansIsSet(true);
      }
      // Bit 6 is the last optional field. Unlike readFields, this reader does not call validate().
      if (incoming.get(6)) {
        struct.accent = iprot.readString();
        struct.setAccentIsSet(true);
      }
    }
  }

}
