/*
 * Holds up to thirteen optional string values, each tied to a fixed Thrift field id from 1 to 13,
 * and moves them to and from Thrift protocols. A value counts as present exactly when its slot is
 * non-null, and the accessors, equality, ordering, string form and both serializers all rely on
 * that one rule. Generic callers reach the slots through the nested Field enum via getFieldValue,
 * setFieldValue and isSet, which dispatch to the per-slot methods. read and write pick a scheme
 * from the static SCHEMES map by the protocol's scheme class: the standard scheme writes tagged
 * fields and skips unknown ones, while the tuple scheme writes a 13-bit presence mask followed by
 * the present values in id order. Static initialization fills SCHEMES and the unmodifiable
 * metadata map before any instance can be serialized.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements raw Comparable and TBase, so compareTo and the TBase methods take Object or
 * TFieldIdEnum and cast; passing another type throws ClassCastException.
 */
public class WordVariant implements Serializable, Cloneable, Comparable, TBase {
  /**
   * Maps each slot to its wire id and wire name; the ids here must match the TField descriptors,
   * the id switch in readBody and the tuple bit positions (id minus one), or data written by one
   * path lands in the wrong slot when read by another.
   */
  public enum Field implements TFieldIdEnum {
    PL((short)1, "pl"),
    THIRD((short)2, "third"),
    ED((short)3, "ed"),
    DONE((short)4, "done"),
    ING((short)5, "ing"),
    ER((short)6, "er"),
    EST((short)7, "est"),
    PREP((short)8, "prep"),
    ADV((short)9, "adv"),
    VERB((short)10, "verb"),
    NOUN((short)11, "noun"),
    ADJ((short)12, "adj"),
    CONN((short)13, "conn");

    /**
     * Name-to-constant index filled once by the static block below, which runs after all enum
     * constants exist because an enum's constants are initialized before its other statics.
     */
    private static final Map<String, Field> byName = new HashMap<>();

    static {
      // Keys are the wire names such as "pl", not the constant names such as PL, so
      // findByName("PL") returns null.
      for (Field field : EnumSet.allOf(Field.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Resolves a wire id with a switch, so any id outside 1 to 13, including 0 and negatives,
     * yields null instead of an index error.
     */
    public static Field findByThriftId(int thriftId) {
      Field field;
      switch(thriftId) {
        case 1:
          field = WordVariant.Field.PL;
          break;
        case 2:
          field = WordVariant.Field.THIRD;
          break;
        case 3:
          field = WordVariant.Field.ED;
          break;
        case 4:
          field = WordVariant.Field.DONE;
          break;
        case 5:
          field = WordVariant.Field.ING;
          break;
        case 6:
          field = WordVariant.Field.ER;
          break;
        case 7:
          field = WordVariant.Field.EST;
          break;
        case 8:
          field = WordVariant.Field.PREP;
          break;
        case 9:
          field = WordVariant.Field.ADV;
          break;
        case 10:
          field = WordVariant.Field.VERB;
          break;
        case 11:
          field = WordVariant.Field.NOUN;
          break;
        case 12:
          field = WordVariant.Field.ADJ;
          break;
        case 13:
          field = WordVariant.Field.CONN;
          break;
        default:
          // Unknown ids give null; callers that need a field must check for it or use
          // findByThriftIdOrThrow.
          field = null;
      }

      return field;
    }

    /**
     * Same lookup but fails fast: findByThriftIdOrThrow(14) throws IllegalArgumentException with
     * the message "Field 14 doesn't exist!".
     */
    public static Field findByThriftIdOrThrow(int thriftId) {
      WordVariant.Field field = findByThriftId(thriftId);
      if(field == null) {
        throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
      } else {
        return field;
      }
    }

    /**
     * Returns null for any name not in the map, including a null name.
     */
    public static Field findByName(String name) {
      return byName.get(name);
    }

    /**
     * Kept as a short because TField headers and getThriftFieldId use 16-bit ids.
     */
    private final short thriftId;

    private final String fieldName;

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

  private static final TStruct STRUCT_DESC = new TStruct("WordVariant");
  /**
   * Descriptors reused by the standard writer; each pairs a wire name and id with Thrift type 11,
   * the string type, and must agree with the Field enum and the type checks in readBody.
   */
  private static final TField PL_FIELD_DESC = new TField("pl", (byte)11, (short)1);
  private static final TField THIRD_FIELD_DESC = new TField("third", (byte)11, (short)2);
  private static final TField ED_FIELD_DESC = new TField("ed", (byte)11, (short)3);
  private static final TField DONE_FIELD_DESC = new TField("done", (byte)11, (short)4);
  private static final TField ING_FIELD_DESC = new TField("ing", (byte)11, (short)5);
  private static final TField ER_FIELD_DESC = new TField("er", (byte)11, (short)6);
  private static final TField EST_FIELD_DESC = new TField("est", (byte)11, (short)7);
  private static final TField PREP_FIELD_DESC = new TField("prep", (byte)11, (short)8);
  private static final TField ADV_FIELD_DESC = new TField("adv", (byte)11, (short)9);
  private static final TField VERB_FIELD_DESC = new TField("verb", (byte)11, (short)10);
  private static final TField NOUN_FIELD_DESC = new TField("noun", (byte)11, (short)11);
  private static final TField ADJ_FIELD_DESC = new TField("adj", (byte)11, (short)12);
  private static final TField CONN_FIELD_DESC = new TField("conn", (byte)11, (short)13);
  /**
   * Scheme lookup used by read and write, keyed by the class the protocol reports from getScheme;
   * it is created here, before the static block near the end of the class fills it, and that order
   * matters because static initializers run top to bottom.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
  /**
   * Per-field metadata registered with Thrift's FieldMetaData registry; assigned once in the
   * static block and wrapped unmodifiable, so callers can read it but not change it.
   */
  public static final Map<WordVariant.Field, FieldMetaData> META_DATA_MAP;
  /**
   * Every Field constant in id order, rebuilt for each instance by both constructors.
   */
  private WordVariant.Field[] allFields;
  /**
   * Public slots callers may assign directly; null means absent, so assigning null here has the
   * same effect as the matching unset method, and there is no separate presence flag to keep in
   * step.
   */
  public String pl;
  public String third;
  public String ed;
  public String done;
  public String ing;
  public String er;
  public String est;
  public String prep;
  public String adv;
  public String verb;
  public String noun;
  public String adj;
  public String conn;

  /**
   * Bridges the raw TBase signature to the typed overload; a field id enum from another struct
   * throws ClassCastException.
   */
  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    return this.getFieldValue((WordVariant.Field)field);
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    this.setFieldValue((WordVariant.Field)field, value);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    return this.isSet((WordVariant.Field)field);
  }

  /**
   * Casts and delegates to compareWith, so a non-WordVariant throws ClassCastException and null
   * throws NullPointerException once compareWith calls getClass on it.
   */
  @Override
  public int compareTo(Object other) {
    return this.compareWith((WordVariant)other);
  }

  /**
   * Starts with every slot null, so an empty instance is written as just a stop marker by the
   * standard scheme and as a mask with no bits set by the tuple scheme.
   */
  public WordVariant() {
    this.allFields = new WordVariant.Field[]{WordVariant.Field.PL, WordVariant.Field.THIRD, WordVariant.Field.ED, WordVariant.Field.DONE, WordVariant.Field.ING, WordVariant.Field.ER, WordVariant.Field.EST, WordVariant.Field.PREP, WordVariant.Field.ADV, WordVariant.Field.VERB, WordVariant.Field.NOUN, WordVariant.Field.ADJ, WordVariant.Field.CONN};
  }

  /**
   * Copies each present slot; absent slots are already null, so skipping them changes nothing.
   * String references are shared, which still gives an independent copy because Java strings are
   * immutable. A null argument throws NullPointerException at the first isSet call.
   */
  public WordVariant(WordVariant other) {
    this.allFields = new WordVariant.Field[]{WordVariant.Field.PL, WordVariant.Field.THIRD, WordVariant.Field.ED, WordVariant.Field.DONE, WordVariant.Field.ING, WordVariant.Field.ER, WordVariant.Field.EST, WordVariant.Field.PREP, WordVariant.Field.ADV, WordVariant.Field.VERB, WordVariant.Field.NOUN, WordVariant.Field.ADJ, WordVariant.Field.CONN};
    if(other.isSetPl()) {
      this.pl = other.pl;
    }

    if(other.isSetThird()) {
      this.third = other.third;
    }

    if(other.isSetEd()) {
      this.ed = other.ed;
    }

    if(other.isSetDone()) {
      this.done = other.done;
    }

    if(other.isSetIng()) {
      this.ing = other.ing;
    }

    if(other.isSetEr()) {
      this.er = other.er;
    }

    if(other.isSetEst()) {
      this.est = other.est;
    }

    if(other.isSetPrep()) {
      this.prep = other.prep;
    }

    if(other.isSetAdv()) {
      this.adv = other.adv;
    }

    if(other.isSetVerb()) {
      this.verb = other.verb;
    }

    if(other.isSetNoun()) {
      this.noun = other.noun;
    }

    if(other.isSetAdj()) {
      this.adj = other.adj;
    }

    if(other.isSetConn()) {
      this.conn = other.conn;
    }

  }

  /**
   * Relies on the copy constructor; since the slots hold only immutable strings, later setter
   * calls on either object do not affect the other.
   */
  @Override
  public WordVariant deepCopy() {
    return new WordVariant(this);
  }

  /**
   * Returns every slot to absent, so the instance then equals, compares and serializes like a
   * freshly constructed one.
   */
  @Override
  public void clear() {
    this.pl = null;
    this.third = null;
    this.ed = null;
    this.done = null;
    this.ing = null;
    this.er = null;
    this.est = null;
    this.prep = null;
    this.adv = null;
    this.verb = null;
    this.noun = null;
    this.adj = null;
    this.conn = null;
  }

  public String getPl() {
    return this.pl;
  }

  /**
   * Returns this so calls can chain, as in new WordVariant().setPl("a").setVerb("b"); passing null
   * has the same effect as unsetPl.
   */
  public WordVariant setPl(String pl) {
    this.pl = pl;
    return this;
  }

  public void unsetPl() {
    this.pl = null;
  }

  /**
   * Presence is nullness alone; any non-null string, whatever its length, counts as set and is
   * written and compared like any other value.
   */
  public boolean isSetPl() {
    return this.pl != null;
  }

  /**
   * Only the false case acts, by clearing the slot; true does nothing because a slot cannot be
   * marked present without a value, which is why the readers call it after assigning the value.
   */
  public void setPlIsSet(boolean value) {
    if(!value) {
      this.pl = null;
    }

  }

  public String getThird() {
    return this.third;
  }

  public WordVariant setThird(String third) {
    this.third = third;
    return this;
  }

  public void unsetThird() {
    this.third = null;
  }

  public boolean isSetThird() {
    return this.third != null;
  }

  public void setThirdIsSet(boolean value) {
    if(!value) {
      this.third = null;
    }

  }

  public String getEd() {
    return this.ed;
  }

  public WordVariant setEd(String ed) {
    this.ed = ed;
    return this;
  }

  public void unsetEd() {
    this.ed = null;
  }

  public boolean isSetEd() {
    return this.ed != null;
  }

  public void setEdIsSet(boolean value) {
    if(!value) {
      this.ed = null;
    }

  }

  public String getDone() {
    return this.done;
  }

  public WordVariant setDone(String done) {
    this.done = done;
    return this;
  }

  public void unsetDone() {
    this.done = null;
  }

  public boolean isSetDone() {
    return this.done != null;
  }

  public void setDoneIsSet(boolean value) {
    if(!value) {
      this.done = null;
    }

  }

  public String getIng() {
    return this.ing;
  }

  public WordVariant setIng(String ing) {
    this.ing = ing;
    return this;
  }

  public void unsetIng() {
    this.ing = null;
  }

  public boolean isSetIng() {
    return this.ing != null;
  }

  public void setIngIsSet(boolean value) {
    if(!value) {
      this.ing = null;
    }

  }

  public String getEr() {
    return this.er;
  }

  public WordVariant setEr(String er) {
    this.er = er;
    return this;
  }

  public void unsetEr() {
    this.er = null;
  }

  public boolean isSetEr() {
    return this.er != null;
  }

  public void setErIsSet(boolean value) {
    if(!value) {
      this.er = null;
    }

  }

  public String getEst() {
    return this.est;
  }

  public WordVariant setEst(String est) {
    this.est = est;
    return this;
  }

  public void unsetEst() {
    this.est = null;
  }

  public boolean isSetEst() {
    return this.est != null;
  }

  public void setEstIsSet(boolean value) {
    if(!value) {
      this.est = null;
    }

  }

  public String getPrep() {
    return this.prep;
  }

  public WordVariant setPrep(String prep) {
    this.prep = prep;
    return this;
  }

  public void unsetPrep() {
    this.prep = null;
  }

  public boolean isSetPrep() {
    return this.prep != null;
  }

  public void setPrepIsSet(boolean value) {
    if(!value) {
      this.prep = null;
    }

  }

  public String getAdv() {
    return this.adv;
  }

  public WordVariant setAdv(String adv) {
    this.adv = adv;
    return this;
  }

  public void unsetAdv() {
    this.adv = null;
  }

  public boolean isSetAdv() {
    return this.adv != null;
  }

  public void setAdvIsSet(boolean value) {
    if(!value) {
      this.adv = null;
    }

  }

  public String getVerb() {
    return this.verb;
  }

  public WordVariant setVerb(String verb) {
    this.verb = verb;
    return this;
  }

  public void unsetVerb() {
    this.verb = null;
  }

  public boolean isSetVerb() {
    return this.verb != null;
  }

  public void setVerbIsSet(boolean value) {
    if(!value) {
      this.verb = null;
    }

  }

  public String getNoun() {
    return this.noun;
  }

  public WordVariant setNoun(String noun) {
    this.noun = noun;
    return this;
  }

  public void unsetNoun() {
    this.noun = null;
  }

  public boolean isSetNoun() {
    return this.noun != null;
  }

  public void setNounIsSet(boolean value) {
    if(!value) {
      this.noun = null;
    }

  }

  public String getAdj() {
    return this.adj;
  }

  public WordVariant setAdj(String adj) {
    this.adj = adj;
    return this;
  }

  public void unsetAdj() {
    this.adj = null;
  }

  public boolean isSetAdj() {
    return this.adj != null;
  }

  public void setAdjIsSet(boolean value) {
    if(!value) {
      this.adj = null;
    }

  }

  public String getConn() {
    return this.conn;
  }

  /**
   * Same chaining pattern as setPl; conn has the highest id, 13, so both schemes handle it last.
   */
  public WordVariant setConn(String conn) {
    this.conn = conn;
    return this;
  }

  public void unsetConn() {
    this.conn = null;
  }

  public boolean isSetConn() {
    return this.conn != null;
  }

  public void setConnIsSet(boolean value) {
    if(!value) {
      this.conn = null;
    }

  }

  /**
   * Generic setter used through the TBase interface: a null value unsets the slot and anything
   * else is cast to String, so a non-string throws ClassCastException. A null field throws
   * NullPointerException from the switch, and with no default branch a constant lacking a case
   * here would be ignored silently.
   */
  public void setFieldValue(WordVariant.Field field, Object value) {
    switch(field) {
      case PL:
        if(value == null) {
          this.unsetPl();
        } else {
          this.setPl((String)value);
        }
        break;
      case THIRD:
        if(value == null) {
          this.unsetThird();
        } else {
          this.setThird((String)value);
        }
        break;
      case ED:
        if(value == null) {
          this.unsetEd();
        } else {
          this.setEd((String)value);
        }
        break;
      case DONE:
        if(value == null) {
          this.unsetDone();
        } else {
          this.setDone((String)value);
        }
        break;
      case ING:
        if(value == null) {
          this.unsetIng();
        } else {
          this.setIng((String)value);
        }
        break;
      case ER:
        if(value == null) {
          this.unsetEr();
        } else {
          this.setEr((String)value);
        }
        break;
      case EST:
        if(value == null) {
          this.unsetEst();
        } else {
          this.setEst((String)value);
        }
        break;
      case PREP:
        if(value == null) {
          this.unsetPrep();
        } else {
          this.setPrep((String)value);
        }
        break;
      case ADV:
        if(value == null) {
          this.unsetAdv();
        } else {
          this.setAdv((String)value);
        }
        break;
      case VERB:
        if(value == null) {
          this.unsetVerb();
        } else {
          this.setVerb((String)value);
        }
        break;
      case NOUN:
        if(value == null) {
          this.unsetNoun();
        } else {
          this.setNoun((String)value);
        }
        break;
      case ADJ:
        if(value == null) {
          this.unsetAdj();
        } else {
          this.setAdj((String)value);
        }
        break;
      case CONN:
        if(value == null) {
          this.unsetConn();
        } else {
          this.setConn((String)value);
        }
    }

  }

  /**
   * Returns the raw slot value, so an absent slot yields null. A null field throws
   * NullPointerException from the switch before the default branch can be reached.
   */
  public Object getFieldValue(WordVariant.Field field) {
    Object fieldValue;
    switch(field) {
      case PL:
        fieldValue = this.getPl();
        break;
      case THIRD:
        fieldValue = this.getThird();
        break;
      case ED:
        fieldValue = this.getEd();
        break;
      case DONE:
        fieldValue = this.getDone();
        break;
      case ING:
        fieldValue = this.getIng();
        break;
      case ER:
        fieldValue = this.getEr();
        break;
      case EST:
        fieldValue = this.getEst();
        break;
      case PREP:
        fieldValue = this.getPrep();
        break;
      case ADV:
        fieldValue = this.getAdv();
        break;
      case VERB:
        fieldValue = this.getVerb();
        break;
      case NOUN:
        fieldValue = this.getNoun();
        break;
      case ADJ:
        fieldValue = this.getAdj();
        break;
      case CONN:
        fieldValue = this.getConn();
        break;
      // Reached only by an enum constant that has no case above.
      default:
        throw new IllegalStateException();
    }

    return fieldValue;
  }

  /**
   * Unlike the generic getter and setter, rejects a null field explicitly with
   * IllegalArgumentException before switching.
   */
  public boolean isSet(WordVariant.Field field) {
    if(field == null) {
      throw new IllegalArgumentException();
    } else {
      boolean isSet;
      switch(field) {
        case PL:
          isSet = this.isSetPl();
          break;
        case THIRD:
          isSet = this.isSetThird();
          break;
        case ED:
          isSet = this.isSetEd();
          break;
        case DONE:
          isSet = this.isSetDone();
          break;
        case ING:
          isSet = this.isSetIng();
          break;
        case ER:
          isSet = this.isSetEr();
          break;
        case EST:
          isSet = this.isSetEst();
          break;
        case PREP:
          isSet = this.isSetPrep();
          break;
        case ADV:
          isSet = this.isSetAdv();
          break;
        case VERB:
          isSet = this.isSetVerb();
          break;
        case NOUN:
          isSet = this.isSetNoun();
          break;
        case ADJ:
          isSet = this.isSetAdj();
          break;
        case CONN:
          isSet = this.isSetConn();
          break;
        default:
          throw new IllegalStateException();
      }

      return isSet;
    }
  }

  /**
   * Accepts any instance of WordVariant, subclasses included since instanceof is used, and
   * delegates the slot-by-slot comparison to isEqualTo.
   */
  public boolean equals(Object that) {
    return that != null && that instanceof WordVariant?this.isEqualTo((WordVariant)that):false;
  }

  /**
   * Walks the slots in id order and stops at the first difference. For each slot, both absent
   * counts as equal, exactly one present returns false, and both present compares with
   * String.equals, which is case-sensitive; for example pl="a" against pl="A" returns false.
   */
  public boolean isEqualTo(WordVariant that) {
    if(that == null) {
      return false;
    } else {
      boolean this_present_pl = this.isSetPl();
      boolean that_present_pl = that.isSetPl();
      // Entered only when at least one side has the value; the inner test then rules out the
      // one-sided case, so the equals call below never has a null receiver.
      if(this_present_pl || that_present_pl) {
        if(!this_present_pl || !that_present_pl) {
          return false;
        }

        if(!this.pl.equals(that.pl)) {
          return false;
        }
      }

      boolean this_present_third = this.isSetThird();
      boolean that_present_third = that.isSetThird();
      if(this_present_third || that_present_third) {
        if(!this_present_third || !that_present_third) {
          return false;
        }

        if(!this.third.equals(that.third)) {
          return false;
        }
      }

      boolean this_present_ed = this.isSetEd();
      boolean that_present_ed = that.isSetEd();
      if(this_present_ed || that_present_ed) {
        if(!this_present_ed || !that_present_ed) {
          return false;
        }

        if(!this.ed.equals(that.ed)) {
          return false;
        }
      }

      boolean this_present_done = this.isSetDone();
      boolean that_present_done = that.isSetDone();
      if(this_present_done || that_present_done) {
        if(!this_present_done || !that_present_done) {
          return false;
        }

        if(!this.done.equals(that.done)) {
          return false;
        }
      }

      boolean this_present_ing = this.isSetIng();
      boolean that_present_ing = that.isSetIng();
      if(this_present_ing || that_present_ing) {
        if(!this_present_ing || !that_present_ing) {
          return false;
        }

        if(!this.ing.equals(that.ing)) {
          return false;
        }
      }

      boolean this_present_er = this.isSetEr();
      boolean that_present_er = that.isSetEr();
      if(this_present_er || that_present_er) {
        if(!this_present_er || !that_present_er) {
          return false;
        }

        if(!this.er.equals(that.er)) {
          return false;
        }
      }

      boolean this_present_est = this.isSetEst();
      boolean that_present_est = that.isSetEst();
      if(this_present_est || that_present_est) {
        if(!this_present_est || !that_present_est) {
          return false;
        }

        if(!this.est.equals(that.est)) {
          return false;
        }
      }

      boolean this_present_prep = this.isSetPrep();
      boolean that_present_prep = that.isSetPrep();
      if(this_present_prep || that_present_prep) {
        if(!this_present_prep || !that_present_prep) {
          return false;
        }

        if(!this.prep.equals(that.prep)) {
          return false;
        }
      }

      boolean this_present_adv = this.isSetAdv();
      boolean that_present_adv = that.isSetAdv();
      if(this_present_adv || that_present_adv) {
        if(!this_present_adv || !that_present_adv) {
          return false;
        }

        if(!this.adv.equals(that.adv)) {
          return false;
        }
      }

      boolean this_present_verb = this.isSetVerb();
      boolean that_present_verb = that.isSetVerb();
      if(this_present_verb || that_present_verb) {
        if(!this_present_verb || !that_present_verb) {
          return false;
        }

        if(!this.verb.equals(that.verb)) {
          return false;
        }
      }

      boolean this_present_noun = this.isSetNoun();
      boolean that_present_noun = that.isSetNoun();
      if(this_present_noun || that_present_noun) {
        if(!this_present_noun || !that_present_noun) {
          return false;
        }

        if(!this.noun.equals(that.noun)) {
          return false;
        }
      }

      boolean this_present_adj = this.isSetAdj();
      boolean that_present_adj = that.isSetAdj();
      if(this_present_adj || that_present_adj) {
        if(!this_present_adj || !that_present_adj) {
          return false;
        }

        if(!this.adj.equals(that.adj)) {
          return false;
        }
      }

      boolean this_present_conn = this.isSetConn();
      boolean that_present_conn = that.isSetConn();
      if(this_present_conn || that_present_conn) {
        if(!this_present_conn || !that_present_conn) {
          return false;
        }

        if(!this.conn.equals(that.conn)) {
          return false;
        }
      }

      // Reached only when all thirteen slots matched.
      return true;
    }
  }

  /**
   * Every instance hashes to 0, which keeps hashCode consistent with equals for any pair of
   * instances; hash-based collections still find entries, all of them in one bucket.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by runtime class name, then slot by slot in id order. Within a slot an absent
   * value sorts before a present one, because Boolean false compares below true, and two present
   * values compare lexicographically through TBaseHelper.compareTo. For example, if this lacks pl
   * and other has pl="x", the first comparison is false against true and returns a negative number
   * without looking at any later slot.
   */
  public int compareWith(WordVariant other) {
    // Differs only when one side is a subclass; then the class names alone decide and no slot is
    // compared.
    if(!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = Boolean.valueOf(this.isSetPl()).compareTo(Boolean.valueOf(other.isSetPl()));
      if(lastComparison != 0) {
        return lastComparison;
      } else {
        // Both sides have the slot at this point, since the presence comparison just returned 0,
        // so the helper never receives a null.
        if(this.isSetPl()) {
          lastComparison = TBaseHelper.compareTo(this.pl, other.pl);
          if(lastComparison != 0) {
            return lastComparison;
          }
        }

        lastComparison = Boolean.valueOf(this.isSetThird()).compareTo(Boolean.valueOf(other.isSetThird()));
        if(lastComparison != 0) {
          return lastComparison;
        } else {
          if(this.isSetThird()) {
            lastComparison = TBaseHelper.compareTo(this.third, other.third);
            if(lastComparison != 0) {
              return lastComparison;
            }
          }

          lastComparison = Boolean.valueOf(this.isSetEd()).compareTo(Boolean.valueOf(other.isSetEd()));
          if(lastComparison != 0) {
            return lastComparison;
          } else {
            if(this.isSetEd()) {
              lastComparison = TBaseHelper.compareTo(this.ed, other.ed);
              if(lastComparison != 0) {
                return lastComparison;
              }
            }

            lastComparison = Boolean.valueOf(this.isSetDone()).compareTo(Boolean.valueOf(other.isSetDone()));
            if(lastComparison != 0) {
              return lastComparison;
            } else {
              if(this.isSetDone()) {
                lastComparison = TBaseHelper.compareTo(this.done, other.done);
                if(lastComparison != 0) {
                  return lastComparison;
                }
              }

              lastComparison = Boolean.valueOf(this.isSetIng()).compareTo(Boolean.valueOf(other.isSetIng()));
              if(lastComparison != 0) {
                return lastComparison;
              } else {
                if(this.isSetIng()) {
                  lastComparison = TBaseHelper.compareTo(this.ing, other.ing);
                  if(lastComparison != 0) {
                    return lastComparison;
                  }
                }

                lastComparison = Boolean.valueOf(this.isSetEr()).compareTo(Boolean.valueOf(other.isSetEr()));
                if(lastComparison != 0) {
                  return lastComparison;
                } else {
                  if(this.isSetEr()) {
                    lastComparison = TBaseHelper.compareTo(this.er, other.er);
                    if(lastComparison != 0) {
                      return lastComparison;
                    }
                  }

                  lastComparison = Boolean.valueOf(this.isSetEst()).compareTo(Boolean.valueOf(other.isSetEst()));
                  if(lastComparison != 0) {
                    return lastComparison;
                  } else {
                    if(this.isSetEst()) {
                      lastComparison = TBaseHelper.compareTo(this.est, other.est);
                      if(lastComparison != 0) {
                        return lastComparison;
                      }
                    }

                    lastComparison = Boolean.valueOf(this.isSetPrep()).compareTo(Boolean.valueOf(other.isSetPrep()));
                    if(lastComparison != 0) {
                      return lastComparison;
                    } else {
                      if(this.isSetPrep()) {
                        lastComparison = TBaseHelper.compareTo(this.prep, other.prep);
                        if(lastComparison != 0) {
                          return lastComparison;
                        }
                      }

                      lastComparison = Boolean.valueOf(this.isSetAdv()).compareTo(Boolean.valueOf(other.isSetAdv()));
                      if(lastComparison != 0) {
                        return lastComparison;
                      } else {
                        if(this.isSetAdv()) {
                          lastComparison = TBaseHelper.compareTo(this.adv, other.adv);
                          if(lastComparison != 0) {
                            return lastComparison;
                          }
                        }

                        lastComparison = Boolean.valueOf(this.isSetVerb()).compareTo(Boolean.valueOf(other.isSetVerb()));
                        if(lastComparison != 0) {
                          return lastComparison;
                        } else {
                          if(this.isSetVerb()) {
                            lastComparison = TBaseHelper.compareTo(this.verb, other.verb);
                            if(lastComparison != 0) {
                              return lastComparison;
                            }
                          }

                          lastComparison = Boolean.valueOf(this.isSetNoun()).compareTo(Boolean.valueOf(other.isSetNoun()));
                          if(lastComparison != 0) {
                            return lastComparison;
                          } else {
                            if(this.isSetNoun()) {
                              lastComparison = TBaseHelper.compareTo(this.noun, other.noun);
                              if(lastComparison != 0) {
                                return lastComparison;
                              }
                            }

                            lastComparison = Boolean.valueOf(this.isSetAdj()).compareTo(Boolean.valueOf(other.isSetAdj()));
                            if(lastComparison != 0) {
                              return lastComparison;
                            } else {
                              if(this.isSetAdj()) {
                                lastComparison = TBaseHelper.compareTo(this.adj, other.adj);
                                if(lastComparison != 0) {
                                  return lastComparison;
                                }
                              }

                              lastComparison = Boolean.valueOf(this.isSetConn()).compareTo(Boolean.valueOf(other.isSetConn()));
                              if(lastComparison != 0) {
                                return lastComparison;
                              } else {
                                if(this.isSetConn()) {
                                  lastComparison = TBaseHelper.compareTo(this.conn, other.conn);
                                  if(lastComparison != 0) {
                                    return lastComparison;
                                  }
                                }

                                // Every slot is present on the same sides with equal values, so
                                // for two instances of the same class this matches isEqualTo
                                // returning true.
                                return 0;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Lets Thrift's generic code map a wire id to a Field; returns null for ids outside 1 to 13.
   */
  @Override
  public WordVariant.Field fieldForId(int fieldId) {
    return WordVariant.Field.findByThriftId(fieldId);
  }

  /**
   * Delegates to the scheme registered for the protocol's scheme class, so a standard protocol
   * uses WordVariantStandardScheme and a tuple protocol uses WordVariantTupleScheme; each call
   * gets a fresh scheme object from the factory.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    // Depends on the static block having filled SCHEMES; a scheme class with no entry yields null
    // and a NullPointerException on getScheme.
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme selection as read, so data must be read back through a protocol of the
   * same scheme kind, because the tagged and tuple formats differ.
   */
  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only present slots in id order, separated by comma and space; for pl="cats" and
   * verb="cat" the result is WordVariant(pl:cats, verb:cat), and an empty instance gives
   * WordVariant().
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("WordVariant(");
    boolean first = true;
    // The first flag decides whether a separator is needed, so the output never starts with a
    // comma even when pl is absent.
    if(this.isSetPl()) {
      sb.append("pl:");
      if(this.pl == null) {
        sb.append("null");
      } else {
        sb.append(this.pl);
      }

      first = false;
    }

    if(this.isSetThird()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("third:");
      if(this.third == null) {
        sb.append("null");
      } else {
        sb.append(this.third);
      }

      first = false;
    }

    if(this.isSetEd()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("ed:");
      if(this.ed == null) {
        sb.append("null");
      } else {
        sb.append(this.ed);
      }

      first = false;
    }

    if(this.isSetDone()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("done:");
      if(this.done == null) {
        sb.append("null");
      } else {
        sb.append(this.done);
      }

      first = false;
    }

    if(this.isSetIng()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("ing:");
      if(this.ing == null) {
        sb.append("null");
      } else {
        sb.append(this.ing);
      }

      first = false;
    }

    if(this.isSetEr()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("er:");
      if(this.er == null) {
        sb.append("null");
      } else {
        sb.append(this.er);
      }

      first = false;
    }

    if(this.isSetEst()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("est:");
      if(this.est == null) {
        sb.append("null");
      } else {
        sb.append(this.est);
      }

      first = false;
    }

    if(this.isSetPrep()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("prep:");
      if(this.prep == null) {
        sb.append("null");
      } else {
        sb.append(this.prep);
      }

      first = false;
    }

    if(this.isSetAdv()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("adv:");
      if(this.adv == null) {
        sb.append("null");
      } else {
        sb.append(this.adv);
      }

      first = false;
    }

    if(this.isSetVerb()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("verb:");
      if(this.verb == null) {
        sb.append("null");
      } else {
        sb.append(this.verb);
      }

      first = false;
    }

    if(this.isSetNoun()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("noun:");
      if(this.noun == null) {
        sb.append("null");
      } else {
        sb.append(this.noun);
      }

      first = false;
    }

    if(this.isSetAdj()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("adj:");
      if(this.adj == null) {
        sb.append("null");
      } else {
        sb.append(this.adj);
      }

      first = false;
    }

    if(this.isSetConn()) {
      if(!first) {
        sb.append(", ");
      }

      sb.append("conn:");
      if(this.conn == null) {
        sb.append("null");
      } else {
        sb.append(this.conn);
      }
    }

    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, in line with the metadata marking every slot optional; the standard reader and
   * writer both call it, while the tuple scheme does not, so any check added here applies only to
   * the standard path.
   */
  public void validate() throws TException {
  }

  /**
   * Encodes this object with the compact protocol straight onto the given object stream, wrapping
   * any TException in an IOException so callers handle a single exception type.
   */
  private void writeStream(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Decodes into this instance from the stream with the compact protocol; slots missing from the
   * input keep their current values, since the reader only assigns the slots it finds.
   */
  private void readStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  static {
    // Both factories must be registered before any read or write; placing this block after the
    // SCHEMES declaration is what guarantees the map exists when it is filled.
    SCHEMES.put(StandardScheme.class, new WordVariant.WordVariantStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new WordVariant.WordVariantTupleSchemeFactory());
    // An EnumMap keeps its entries in Field declaration order, which is id order here.
    Map<Field, FieldMetaData> tmpMap = new EnumMap<>(Field.class);
    // Each entry records requirement type 2, Thrift's optional marker, and value type 11, the
    // string type, matching the descriptors and the reader's type checks.
    tmpMap.put(Field.PL, new FieldMetaData("pl", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.THIRD, new FieldMetaData("third", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.ED, new FieldMetaData("ed", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.DONE, new FieldMetaData("done", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.ING, new FieldMetaData("ing", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.ER, new FieldMetaData("er", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.EST, new FieldMetaData("est", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.PREP, new FieldMetaData("prep", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.ADV, new FieldMetaData("adv", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.VERB, new FieldMetaData("verb", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.NOUN, new FieldMetaData("noun", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.ADJ, new FieldMetaData("adj", (byte)2, new FieldValueMetaData((byte)11)));
    tmpMap.put(Field.CONN, new FieldMetaData("conn", (byte)2, new FieldValueMetaData((byte)11)));
    META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's class-keyed metadata registry so generic lookups by
    // WordVariant.class can find these fields.
    FieldMetaData.addStructMetaDataMap(WordVariant.class, META_DATA_MAP);
  }

  /**
   * Hands out a new standard scheme per call; the scheme holds no state of its own.
   */
  private static class WordVariantStandardSchemeFactory implements SchemeFactory {
    private WordVariantStandardSchemeFactory() {
    }

    @Override
    public WordVariant.WordVariantStandardScheme getScheme() {
      return new WordVariant.WordVariantStandardScheme();
    }
  }

  /**
   * Tagged format: each present value is written with its id and type, so readers can skip fields
   * they do not know and accept fields in any order.
   */
  private static class WordVariantStandardScheme extends StandardScheme {
    private WordVariantStandardScheme() {
    }

    /**
     * Narrows the raw TBase to WordVariant; any other struct type throws ClassCastException.
     */
    @Override
    public void write(TProtocol prot, TBase struct) throws TException {
      this.writeBody(prot, (WordVariant)struct);
    }

    @Override
    public void read(TProtocol prot, TBase struct) throws TException {
      this.readBody(prot, (WordVariant)struct);
    }

    /**
     * Loops over field headers until the stop marker, assigning each recognised string field into
     * struct. Slots absent from the input are left as they were, so reading into a reused instance
     * keeps old values unless clear is called first; if an id appears twice, the later value wins.
     */
    public void readBody(TProtocol iprot, WordVariant struct) throws TException {
      iprot.readStructBegin();
      while(true) {
        // Each call returns the next field header; its type decides both the loop exit below and
        // whether the value is read or skipped.
        TField field = iprot.readFieldBegin();
        // a field of type 0 (stop) ends the struct
        if(field.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // Dispatches on the wire id; these ids must match the Field enum and the descriptors used
        // by writeBody.
        switch(field.id) {
          case 1:
            // A known id with an unexpected type is skipped rather than rejected, so the read goes
            // on and the slot keeps its prior value.
            if(field.type == 11) {
              struct.pl = iprot.readString();
              // The slot is already present from the assignment above; the call only acts for
              // false, so it has no effect here.
              struct.setPlIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if(field.type == 11) {
              struct.third = iprot.readString();
              struct.setThirdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if(field.type == 11) {
              struct.ed = iprot.readString();
              struct.setEdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:
            if(field.type == 11) {
              struct.done = iprot.readString();
              struct.setDoneIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5:
            if(field.type == 11) {
              struct.ing = iprot.readString();
              struct.setIngIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 6:
            if(field.type == 11) {
              struct.er = iprot.readString();
              struct.setErIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 7:
            if(field.type == 11) {
              struct.est = iprot.readString();
              struct.setEstIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 8:
            if(field.type == 11) {
              struct.prep = iprot.readString();
              struct.setPrepIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 9:
            if(field.type == 11) {
              struct.adv = iprot.readString();
              struct.setAdvIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 10:
            if(field.type == 11) {
              struct.verb = iprot.readString();
              struct.setVerbIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 11:
            if(field.type == 11) {
              struct.noun = iprot.readString();
              struct.setNounIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 12:
            if(field.type == 11) {
              struct.adj = iprot.readString();
              struct.setAdjIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 13:
            if(field.type == 11) {
              struct.conn = iprot.readString();
              struct.setConnIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Unknown ids are skipped whole using their declared type, so input carrying extra
          // fields still decodes.
          default:
            TProtocolUtil.skip(iprot, field.type);
        }

        // Closes every field, skipped ones included, to keep the protocol's position in step
        // before the next header.
        iprot.readFieldEnd();
      }
    }

    /**
     * Writes only present slots, in id order, then the stop marker; absent slots produce no bytes
     * at all, so a reader sees them as missing and leaves its own slots untouched.
     */
    public void writeBody(TProtocol oprot, WordVariant struct) throws TException {
      // Runs before anything is written, so a check added to validate would fail before any bytes
      // are emitted.
      struct.validate();
      oprot.writeStructBegin(WordVariant.STRUCT_DESC);
      if(struct.pl != null && struct.isSetPl()) {
        // The descriptor supplies the field name, type 11 and id 1 written into the header.
        oprot.writeFieldBegin(WordVariant.PL_FIELD_DESC);
        oprot.writeString(struct.pl);
        oprot.writeFieldEnd();
      }

      if(struct.third != null && struct.isSetThird()) {
        oprot.writeFieldBegin(WordVariant.THIRD_FIELD_DESC);
        oprot.writeString(struct.third);
        oprot.writeFieldEnd();
      }

      if(struct.ed != null && struct.isSetEd()) {
        oprot.writeFieldBegin(WordVariant.ED_FIELD_DESC);
        oprot.writeString(struct.ed);
        oprot.writeFieldEnd();
      }

      if(struct.done != null && struct.isSetDone()) {
        oprot.writeFieldBegin(WordVariant.DONE_FIELD_DESC);
        oprot.writeString(struct.done);
        oprot.writeFieldEnd();
      }

      if(struct.ing != null && struct.isSetIng()) {
        oprot.writeFieldBegin(WordVariant.ING_FIELD_DESC);
        oprot.writeString(struct.ing);
        oprot.writeFieldEnd();
      }

      if(struct.er != null && struct.isSetEr()) {
        oprot.writeFieldBegin(WordVariant.ER_FIELD_DESC);
        oprot.writeString(struct.er);
        oprot.writeFieldEnd();
      }

      if(struct.est != null && struct.isSetEst()) {
        oprot.writeFieldBegin(WordVariant.EST_FIELD_DESC);
        oprot.writeString(struct.est);
        oprot.writeFieldEnd();
      }

      if(struct.prep != null && struct.isSetPrep()) {
        oprot.writeFieldBegin(WordVariant.PREP_FIELD_DESC);
        oprot.writeString(struct.prep);
        oprot.writeFieldEnd();
      }

      if(struct.adv != null && struct.isSetAdv()) {
        oprot.writeFieldBegin(WordVariant.ADV_FIELD_DESC);
        oprot.writeString(struct.adv);
        oprot.writeFieldEnd();
      }

      if(struct.verb != null && struct.isSetVerb()) {
        oprot.writeFieldBegin(WordVariant.VERB_FIELD_DESC);
        oprot.writeString(struct.verb);
        oprot.writeFieldEnd();
      }

      if(struct.noun != null && struct.isSetNoun()) {
        oprot.writeFieldBegin(WordVariant.NOUN_FIELD_DESC);
        oprot.writeString(struct.noun);
        oprot.writeFieldEnd();
      }

      if(struct.adj != null && struct.isSetAdj()) {
        oprot.writeFieldBegin(WordVariant.ADJ_FIELD_DESC);
        oprot.writeString(struct.adj);
        oprot.writeFieldEnd();
      }

      if(struct.conn != null && struct.isSetConn()) {
        oprot.writeFieldBegin(WordVariant.CONN_FIELD_DESC);
        oprot.writeString(struct.conn);
        oprot.writeFieldEnd();
      }

      // The stop marker is what ends readBody's loop on the other side; without it the reader
      // would keep reading past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Hands out a new tuple scheme per call; registered under TupleScheme.class in the static block.
   */
  private static class WordVariantTupleSchemeFactory implements SchemeFactory {
    private WordVariantTupleSchemeFactory() {
    }

    @Override
    public WordVariant.WordVariantTupleScheme getScheme() {
      return new WordVariant.WordVariantTupleScheme();
    }
  }

  /**
   * Positional format with no field headers: a fixed-width presence mask, then the present values
   * in id order. Reader and writer must agree on the width of 13 and on the bit-to-field mapping,
   * since nothing in the data names the fields.
   */
  private static class WordVariantTupleScheme extends TupleScheme<WordVariant> {
    private WordVariantTupleScheme() {
    }

    @Override
    public void read(TProtocol iprot, WordVariant struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol reporting the tuple scheme throws
      // ClassCastException.
      TTupleProtocol tuple = (TTupleProtocol)iprot;
      // Reads the 13-bit mask that write produced; bit i stands for the field with id i plus 1, so
      // bit 0 is pl and bit 12 is conn.
      BitSet incoming = tuple.readBitSet(13);
      // Values are consumed in the order write emitted them; testing the bits in any other order
      // would assign strings to the wrong slots.
      if(incoming.get(0)) {
        struct.pl = tuple.readString();
        struct.setPlIsSet(true);
      }

      if(incoming.get(1)) {
        struct.third = tuple.readString();
        struct.setThirdIsSet(true);
      }

      if(incoming.get(2)) {
        struct.ed = tuple.readString();
        struct.setEdIsSet(true);
      }

      if(incoming.get(3)) {
        struct.done = tuple.readString();
        struct.setDoneIsSet(true);
      }

      if(incoming.get(4)) {
        struct.ing = tuple.readString();
        struct.setIngIsSet(true);
      }

      if(incoming.get(5)) {
        struct.er = tuple.readString();
        struct.setErIsSet(true);
      }

      if(incoming.get(6)) {
        struct.est = tuple.readString();
        struct.setEstIsSet(true);
      }

      if(incoming.get(7)) {
        struct.prep = tuple.readString();
        struct.setPrepIsSet(true);
      }

      if(incoming.get(8)) {
        struct.adv = tuple.readString();
        struct.setAdvIsSet(true);
      }

      if(incoming.get(9)) {
        struct.verb = tuple.readString();
        struct.setVerbIsSet(true);
      }

      if(incoming.get(10)) {
        struct.noun = tuple.readString();
        struct.setNounIsSet(true);
      }

      if(incoming.get(11)) {
        struct.adj = tuple.readString();
        struct.setAdjIsSet(true);
      }

      // As with the standard reader, slots whose bits are clear keep their prior values.
      if(incoming.get(12)) {
        struct.conn = tuple.readString();
        struct.setConnIsSet(true);
      }

    }

    /**
     * For an instance with only pl and verb set, bits 0 and 9 are set, the mask is written in 13
     * bits, and exactly two strings follow, pl first and verb second. Unlike the standard writer,
     * this path does not call validate.
     */
    @Override
    public void write(TProtocol oprot, WordVariant struct) throws TException {
      TTupleProtocol tuple = (TTupleProtocol)oprot;
      // one bit per field tells the reader which values follow
      BitSet optionals = new BitSet();
      // Bit positions are the field id minus one; a new slot would need a new bit and a wider mask
      // on both sides.
      if(struct.isSetPl()) {
        optionals.set(0);
      }

      if(struct.isSetThird()) {
        optionals.set(1);
      }

      if(struct.isSetEd()) {
        optionals.set(2);
      }

      if(struct.isSetDone()) {
        optionals.set(3);
      }

      if(struct.isSetIng()) {
        optionals.set(4);
      }

      if(struct.isSetEr()) {
        optionals.set(5);
      }

      if(struct.isSetEst()) {
        optionals.set(6);
      }

      if(struct.isSetPrep()) {
        optionals.set(7);
      }

      if(struct.isSetAdv()) {
        optionals.set(8);
      }

      if(struct.isSetVerb()) {
        optionals.set(9);
      }

      if(struct.isSetNoun()) {
        optionals.set(10);
      }

      if(struct.isSetAdj()) {
        optionals.set(11);
      }

      if(struct.isSetConn()) {
        optionals.set(12);
      }

      // The width 13 must equal the count passed to readBitSet in read, or the reader would
      // consume the mask with the wrong length and misread every value after it.
      tuple.writeBitSet(optionals, 13);
      // Presence is tested again with the same conditions used for the mask, so the values written
      // match the bits set above, in the same id order.
      if(struct.isSetPl()) {
        tuple.writeString(struct.pl);
      }

      if(struct.isSetThird()) {
        tuple.writeString(struct.third);
      }

      if(struct.isSetEd()) {
        tuple.writeString(struct.ed);
      }

      if(struct.isSetDone()) {
        tuple.writeString(struct.done);
      }

      if(struct.isSetIng()) {
        tuple.writeString(struct.ing);
      }

      if(struct.isSetEr()) {
        tuple.writeString(struct.er);
      }

      if(struct.isSetEst()) {
        tuple.writeString(struct.est);
      }

      if(struct.isSetPrep()) {
        tuple.writeString(struct.prep);
      }

      if(struct.isSetAdv()) {
        tuple.writeString(struct.adv);
      }

      if(struct.isSetVerb()) {
        tuple.writeString(struct.verb);
      }

      if(struct.isSetNoun()) {
        tuple.writeString(struct.noun);
      }

      if(struct.isSetAdj()) {
        tuple.writeString(struct.adj);
      }

      // conn comes last, matching bit 12 and the final read in read.
      if(struct.isSetConn()) {
        tuple.writeString(struct.conn);
      }

    }
  }
}
