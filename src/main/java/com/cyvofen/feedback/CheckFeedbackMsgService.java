/*
 * Defines a one-method Apache Thrift service, check_feedback_msg, which takes a device_id string
 * and answers with an int or with one of two declared exceptions. Blocking callers use Client,
 * which sends and then receives on the same protocols. Non-blocking callers use AsyncClient, whose
 * call object is run by a client manager and whose reply is decoded by a throwaway Client. On the
 * server, Processor or AsyncProcessor registers the method name and turns the implementation's
 * outcome into a result struct. CheckFeedbackMsgArgs and CheckFeedbackMsgResult carry request and
 * reply, each choosing a field-tagged or bitset encoding from the protocol's scheme class.
 */
package com.cyvofen.feedback;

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

import com.cyvofen.api.common.errors.BombException;
import com.cyvofen.api.common.errors.BoomException;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only nested types and no state of its own. The method name string "check_feedback_msg"
 * must match across the clients, both processors and the message headers, or requests will not
 * reach the handler.
 */
@SuppressWarnings("all") public class CheckFeedbackMsgService {
  /**
   * Blocking contract a server implements. Processor calls it once per request and maps a returned
   * int to the success field and a BoomException or BombException to the matching result field;
   * other exceptions are not caught there.
   */
  public interface Iface {
    public int checkFeedbackMsg(String device_id) throws BoomException, BombException, TException;

  }

  /**
   * Callback form of the service: the implementation must eventually call onComplete or onError on
   * resultHandler, and AsyncProcessor supplies a handler from getResultHandler that writes the
   * reply.
   */
  public interface AsyncIface {
    public void checkFeedbackMsg(String device_id, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

  }

  /**
   * Each call writes a request and then blocks reading the reply on the protocol pair held by
   * TServiceClient, so calls on one instance must not interleave across threads.
   */
  public static class Client extends TServiceClient implements Iface {
    public static class Factory implements TServiceClientFactory {
      public Factory() {}
      @Override
      public Client getClient(TProtocol prot)
      {
        return new Client(prot);
      }
      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new Client(iprot, oprot);
      }
    }

    /**
     * Uses one protocol for both directions, as on a single duplex transport.
     */
    public Client(TProtocol prot)
    {
      super(prot, prot);
    }

    public Client(TProtocol iprot, TProtocol oprot)
    {
      super(iprot, oprot);
    }

    @Override
    public int checkFeedbackMsg(String device_id) throws BoomException, BombException, TException
    {
      // The request must be fully sent before recv_checkFeedbackMsg reads the reply; an exception
      // in either step propagates to the caller and nothing is retried.
      send_checkFeedbackMsg(device_id);
      return recv_checkFeedbackMsg();
    }

    /**
     * Wraps device_id in a fresh args struct and has sendBase write it under the method name the
     * processors register. A null device_id goes out with the field omitted, since the standard
     * scheme writes it only when non-null.
     */
    public void send_checkFeedbackMsg(String device_id) throws TException
    {
      CheckFeedbackMsgArgs args = new CheckFeedbackMsgArgs();
      args.setDeviceId(device_id);
      sendBase("check_feedback_msg", args);
    }

    /**
     * Checks the decoded result in a fixed order: success first, then boom, then bomb. A reply
     * with none of them set ends in a TApplicationException with code 5 and an unknown-result
     * message, so a caller never receives a silent 0.
     */
    public int recv_checkFeedbackMsg() throws BoomException, BombException, TException
    {
      CheckFeedbackMsgResult result = new CheckFeedbackMsgResult();
      receiveBase(result, "check_feedback_msg");
      // success is an int, so its presence comes from the isset bit, not from a null check; a real
      // result of 0 still counts as set.
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.boom != null) {
        throw result.boom;
      }
      if (result.bomb != null) {
        throw result.bomb;
      }
      throw new TApplicationException(5, "check_feedback_msg failed: unknown result");
    }

  }
  /**
   * Non-blocking client: each request becomes a TAsyncMethodCall run by the shared
   * TAsyncClientManager, and the outcome reaches the caller through resultHandler instead of a
   * return value.
   */
  public static class AsyncClient extends org.apache.thrift.async.TAsyncClient implements AsyncIface {
    public static class Factory implements org.apache.thrift.async.TAsyncClientFactory {
      /**
       * Kept so every client built by getAsyncClient shares the same manager and protocol factory;
       * only the transport differs between clients.
       */
      private org.apache.thrift.async.TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;
      public Factory(org.apache.thrift.async.TAsyncClientManager clientManager, TProtocolFactory protocolFactory)
      {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }
      @Override
      public AsyncClient getAsyncClient(org.apache.thrift.transport.TNonblockingTransport transport)
      {
        return new AsyncClient(protocolFactory, clientManager, transport);
      }
    }

    public AsyncClient(TProtocolFactory protocolFactory, org.apache.thrift.async.TAsyncClientManager clientManager, org.apache.thrift.transport.TNonblockingTransport transport)
    {
      super(protocolFactory, clientManager, transport);
    }

    @Override
    public void checkFeedbackMsg(String device_id, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException
    {
      // checkReady, inherited from TAsyncClient, runs before the call object is built, so a client
      // that is not ready for another request fails before anything is registered with the
      // manager.
      checkReady();
      AsyncCheckFeedbackMsgCall method_call = new AsyncCheckFeedbackMsgCall(device_id, resultHandler, this, ___protocolFactory, ___transport);
      // remember the call in progress before handing it to the manager
      ___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * One in-flight request: it keeps device_id until the manager asks for write_args, and later
     * decodes the reply in getResult.
     */
    public static class AsyncCheckFeedbackMsgCall extends org.apache.thrift.async.TAsyncMethodCall {
      private String device_id;
      public AsyncCheckFeedbackMsgCall(String device_id, org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException
      {
        // The final false tells the base call that a reply is expected, matching isOneway
        // returning false in both processors.
        super(client, protocolFactory, transport, resultHandler, false);
        this.device_id = device_id;
      }

      @Override
      public void write_args(TProtocol prot) throws TException
      {
        // Writes the message header itself, unlike Client which relies on sendBase: name
        // check_feedback_msg, the call message type 1 and sequence id 0. The reply header is
        // checked later by recv_checkFeedbackMsg.
        prot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("check_feedback_msg", (byte)1, 0));
        CheckFeedbackMsgArgs args = new CheckFeedbackMsgArgs();
        args.setDeviceId(device_id);
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Valid only after the manager has read the whole response; any earlier state throws
       * IllegalStateException. It wraps the response frame bytes in an in-memory transport and
       * reuses Client.recv_checkFeedbackMsg, so the sync and async paths decode replies and map
       * exceptions the same way.
       */
      public int getResult() throws BoomException, BombException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        // The Client built here only reads from the buffered frame; nothing is sent through it.
        return (new Client(prot)).recv_checkFeedbackMsg();
      }
    }

  }

  /**
   * Server-side dispatcher: TBaseProcessor reads the method name of each incoming message, looks
   * it up in the map built by getProcessMap and runs the matching ProcessFunction against iface.
   */
  public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements TProcessor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    public Processor(I iface)
    {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
    }

    /**
     * Lets a subclass pass a map that already holds other entries; this service's entry is added
     * with a plain put, replacing any entry already stored under the same name.
     */
    protected Processor(I iface, Map<String,  org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap)
    {
      super(iface, getProcessMap(processMap));
    }

    private static <I extends Iface> Map<String,  org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(Map<String,  org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap)
    {
      // The key must equal the name clients send in their message headers; otherwise requests are
      // treated as an unknown method.
      processMap.put("check_feedback_msg", new CheckFeedbackMsg());
      return processMap;
    }

    /**
     * Handles one call: the framework takes an empty args struct from getEmptyArgsInstance, reads
     * it from the wire, calls getResult and writes the returned struct as the reply.
     */
    public static class CheckFeedbackMsg<I extends Iface> extends org.apache.thrift.ProcessFunction {
      public CheckFeedbackMsg() {
        super("check_feedback_msg");
      }

      @Override
      public org.apache.thrift.TBase getResult(Object iface, org.apache.thrift.TBase args) throws TException {
        // Bridge from the raw ProcessFunction signature; the casts are unchecked and rely on the
        // processor pairing this function with an Iface and with args created by
        // getEmptyArgsInstance.
        return getResult((I) iface, (CheckFeedbackMsgArgs) args);
      }

      @Override
      public CheckFeedbackMsgArgs getEmptyArgsInstance() {
        return new CheckFeedbackMsgArgs();
      }

      @Override
      protected boolean isOneway() {
        // false means the framework always sends a reply, even when the result holds only an
        // exception.
        return false;
      }

      /**
       * Turns the implementation's outcome into one set field: the int with its isset bit, or the
       * caught declared exception. Any other exception, TException included, leaves getResult
       * unchanged.
       */
      public CheckFeedbackMsgResult getResult(I iface, CheckFeedbackMsgArgs args) throws TException {
        CheckFeedbackMsgResult result = new CheckFeedbackMsgResult();
        try {
          result.success = iface.checkFeedbackMsg(args.device_id);
          // The bit must be raised by hand because assigning the public int does not touch it;
          // without it the standard scheme would skip success and the client would report an
          // unknown result.
          result.setSuccessIsSet(true);
        } catch (BoomException boom) {
          // No isset call is needed for boom or bomb: presence of object fields is simply
          // non-null.
          result.boom = boom;
        } catch (BombException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

  }

  /**
   * Non-blocking dispatcher for AsyncIface: the function only starts the call, and the reply is
   * written later by the callback from getResultHandler.
   */
  public static class AsyncProcessor<I extends AsyncIface> extends org.apache.thrift.TBaseAsyncProcessor<I> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());
    public AsyncProcessor(I iface)
    {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>>()));
    }

    protected AsyncProcessor(I iface, Map<String,  org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap)
    {
      super(iface, getProcessMap(processMap));
    }

    private static <I extends AsyncIface> Map<String,  org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> getProcessMap(Map<String,  org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap)
    {
      // Same key as the blocking Processor, so either processor serves the same clients.
      processMap.put("check_feedback_msg", new CheckFeedbackMsg());
      return processMap;
    }

    public static class CheckFeedbackMsg<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction {
      public CheckFeedbackMsg() {
        super("check_feedback_msg");
      }

      @Override
      public void start(Object iface, Object args, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
        start((I) iface, (CheckFeedbackMsgArgs) args, resultHandler);
      }

      @Override
      public CheckFeedbackMsgArgs getEmptyArgsInstance() {
        return new CheckFeedbackMsgArgs();
      }

      @Override
      public org.apache.thrift.async.AsyncMethodCallback<Integer> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer transport, final int seqid) {
        // Captured because inside the anonymous class this would name the callback, not the
        // function whose sendResponse writes the reply.
        final org.apache.thrift.AsyncProcessFunction fcall = this;
        return new org.apache.thrift.async.AsyncMethodCallback<Integer>() { 
          @Override
          public void onComplete(Integer o) {
            // Mirrors the blocking path: the value plus its isset bit, sent with message type byte
            // 2.
            CheckFeedbackMsgResult result = new CheckFeedbackMsgResult();
            result.success = o;
            result.setSuccessIsSet(true);
            try {
              fcall.sendResponse(transport, result, (byte)2, seqid);
            } catch (Exception e) {
              // A failed reply write is logged and transport.close() is called. Nothing is rethrown to
              // whoever invoked this handler.
              LOGGER.error("Exception writing to internal frame buffer", e);
              transport.close();
            }
          }
          @Override
          public void onError(Exception e) {
            // Type 2 stays for the two declared exceptions, which travel inside the normal result
            // struct; any other exception switches the message to type 3 with a
            // TApplicationException as its body.
            byte msgType = 2;
            org.apache.thrift.TBase result;
            if (e instanceof BoomException) {
              CheckFeedbackMsgResult checkFeedbackMsgResult = new CheckFeedbackMsgResult();
              checkFeedbackMsgResult.boom = (BoomException) e;
              // Has no effect here: presence of boom is non-null, which the assignment above
              // already ensures.
              checkFeedbackMsgResult.setBoomIsSet(true);
              result = checkFeedbackMsgResult;
            } else if (e instanceof BombException) {
              CheckFeedbackMsgResult checkFeedbackMsgResult = new CheckFeedbackMsgResult();
              checkFeedbackMsgResult.bomb = (BombException) e;
              checkFeedbackMsgResult.setBombIsSet(true);
              result = checkFeedbackMsgResult;
            } else {
              // An undeclared exception becomes a TApplicationException with code 6 carrying only
              // e.getMessage(); the client's receive step then throws it instead of returning a
              // result.
              msgType = 3;
              result = (org.apache.thrift.TBase)new TApplicationException(6, e.getMessage());
            }
            try {
              fcall.sendResponse(transport, result, msgType, seqid);
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              transport.close();
            }
          }
        };
      }

      @Override
      protected boolean isOneway() {
        return false;
      }

      /**
       * Passes resultHandler straight to the implementation, which owns calling it; if it never
       * calls the handler, no reply is written for that request.
       */
      public void start(I iface, CheckFeedbackMsgArgs args, org.apache.thrift.async.AsyncMethodCallback<Integer> resultHandler) throws TException {
        iface.checkFeedbackMsg(args.device_id,resultHandler);
      }
    }

  }

  /**
   * Request struct with a single string, device_id. Presence means non-null, so there is no
   * separate isset bit to keep in step.
   */
  public static class CheckFeedbackMsgArgs implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    private static final TStruct STRUCT_DESC = new TStruct("check_feedback_msg_args");

    /**
     * Field id 1 with type byte 11; the standard reader accepts id 1 only with this same type, so
     * both must change together.
     */
    private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("device_id", (byte)11, (short)1);

    /**
     * Filled once in the static block and only read afterwards; every lookup builds a new scheme
     * object through its factory.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new CheckFeedbackMsgArgsStandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new CheckFeedbackMsgArgsTupleSchemeFactory());
    }

    /**
     * Public and directly assignable; the processor hands it to the implementation without checks,
     * so a request that lacked the field arrives as null.
     */
    public String device_id; 

    /**
     * Maps between field ids, field names and the generic TFieldIdEnum accessors; findByThriftId
     * returns null for unknown ids, and fieldForId passes that null through.
     */
    public enum Fields implements TFieldIdEnum {
      DEVICE_ID((short)1, "device_id");

      /**
       * Filled from every constant in the static block below; findByName returns null for a name
       * not in it.
       */
      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1: 
            return DEVICE_ID;
          default:
            return null;
        }
      }

      /**
       * With only id 1 defined, findByThriftIdOrThrow(2) throws IllegalArgumentException reading
       * "Field 2 doesn't exist!".
       */
      public static Fields findByThriftIdOrThrow(int fieldId) {
        Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      public static Fields findByName(String name) {
        return BY_NAME.get(name);
      }

      private final short thriftId;
      private final String fieldName;

      Fields(short thriftId, String fieldName) {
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
     * Read-only after class initialisation; registering it with FieldMetaData makes the map
     * retrievable by struct class through that helper.
     */
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      tmpMap.put(Fields.DEVICE_ID, new org.apache.thrift.meta_data.FieldMetaData("device_id", (byte)3, 
              new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CheckFeedbackMsgArgs.class, metaDataMap);
    }

    // generic struct accessors, forwarding to the typed ones below
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSetField((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((CheckFeedbackMsgArgs) other);
    }


    public CheckFeedbackMsgArgs() {
    }

    /**
     * Stores the reference as given; a null argument leaves the field unset.
     */
    public CheckFeedbackMsgArgs(
      String device_id)
    {
      this();
      this.device_id = device_id;
    }

    /**
     * Copies the reference only; String is immutable, so deepCopy needs nothing more for this
     * field.
     */
    public CheckFeedbackMsgArgs(CheckFeedbackMsgArgs other) {
      if (other.isSetDeviceId()) {
        this.device_id = other.device_id;
      }
    }

    public CheckFeedbackMsgArgs deepCopy() {
      return new CheckFeedbackMsgArgs(this);
    }

    @Override
    public void clear() {
      this.device_id = null;
    }

    public String getDeviceId() {
      return this.device_id;
    }

    public CheckFeedbackMsgArgs setDeviceId(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public void unsetDeviceId() {
      this.device_id = null;
    }

    public boolean isSetDeviceId() {
      return this.device_id != null;
    }

    /**
     * Only false has an effect, clearing the string. true does nothing because presence is defined
     * as non-null, and the readers call this after already assigning the value.
     */
    public void setDeviceIdIsSet(boolean value) {
      if (!value) {
        this.device_id = null;
      }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case DEVICE_ID:
        if (value == null) {
          unsetDeviceId();
        } else {
          setDeviceId((String)value);
        }
        break;

      }
    }

    /**
     * A null field makes the switch throw NullPointerException; the trailing throw covers a
     * constant without a case.
     */
    public Object getFieldValue(Fields field) {
      switch (field) {
      case DEVICE_ID:
        return getDeviceId();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSetField(Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case DEVICE_ID:
        return isSetDeviceId();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof CheckFeedbackMsgArgs)
        return this.isEqualTo((CheckFeedbackMsgArgs)that);
      return false;
    }

    /**
     * Two args are equal when both lack device_id or both hold equal strings; one set and one
     * unset is unequal. For example null against "a" gives false, null against null gives true.
     */
    public boolean isEqualTo(CheckFeedbackMsgArgs that) {
      if (that == null)
        return false;

      boolean this_present_device_id = true && this.isSetDeviceId();
      boolean that_present_device_id = true && that.isSetDeviceId();
      if (this_present_device_id || that_present_device_id) {
        if (!(this_present_device_id && that_present_device_id))
          return false;
        if (!this.device_id.equals(that.device_id))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Orders different classes by class name, then unset before set (false sorts before true),
     * then by string value through TBaseHelper. Example: unset against "a" gives a negative
     * result. A null other throws NullPointerException at getClass.
     */
    public int compareTo(CheckFeedbackMsgArgs other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetDeviceId()) {
        lastComparison = TBaseHelper.compareTo(this.device_id, other.device_id);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields fieldForId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
      // The class returned by getScheme() selects the scheme. It must be one of the two keys registered in
      // SCHEMES; otherwise get returns null and this line throws NullPointerException. Writing and
      // the result struct use the same lookup.
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // An unset field prints as null, giving check_feedback_msg_args(device_id:null).
      StringBuilder sb = new StringBuilder("check_feedback_msg_args(");

      sb.append("device_id:");
      if (this.device_id == null) {
        sb.append("null");
      } else {
        sb.append(this.device_id);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Empty: no field is required, so neither scheme rejects a missing device_id when it calls
     * this.
     */
    public void validate() throws TException {
    }

    // writes this struct to the stream with the compact protocol
    private void writeTo(ObjectOutputStream out) throws IOException {
      // Always encodes with the compact protocol regardless of how the struct travels over RPC,
      // and wraps TException in IOException so stream callers see only I/O failures.
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    // reads this struct from the stream with the compact protocol
    private void readFrom(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * Returns a new scheme object per lookup; the schemes have no fields, so this only costs an
     * allocation.
     */
    private static class CheckFeedbackMsgArgsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public CheckFeedbackMsgArgsStandardSchemeFactory() {}

      public CheckFeedbackMsgArgsStandardScheme getScheme() {
        return new CheckFeedbackMsgArgsStandardScheme();
      }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type and the struct
     * ends with a stop field, which lets readers skip fields they do not know.
     */
    private static class CheckFeedbackMsgArgsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (CheckFeedbackMsgArgs) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (CheckFeedbackMsgArgs) struct);
      }

      /**
       * Loops over fields until the stop marker, dispatching by id; unknown ids are skipped so
       * senders with extra fields still parse. The struct is not cleared first, so a field missing
       * from the stream keeps its prior value.
       */
      public void read(TProtocol iprot, CheckFeedbackMsgArgs struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          // field type 0 marks the end of the struct
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 1: 
              // A field with id 1 but a type byte other than 11 is passed to TProtocolUtil.skip, like an
              // unknown id. device_id then stays unset instead of taking a value of the wrong
              // type.
              if (schemeField.type == 11) {
                struct.device_id = iprot.readString();
                struct.setDeviceIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Runs only after the whole struct has been consumed, so the stream is never left
        // mid-struct by this check.
        struct.validate();
      }

      public void write(TProtocol oprot, CheckFeedbackMsgArgs struct) throws TException {
        // Runs before any byte is written, so a rejected struct produces no partial output.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // A null device_id omits the field entirely rather than writing an empty value.
        if (struct.device_id != null) {
          oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
          oprot.writeString(struct.device_id);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class CheckFeedbackMsgArgsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public CheckFeedbackMsgArgsTupleSchemeFactory() {}

      public CheckFeedbackMsgArgsTupleScheme getScheme() {
        return new CheckFeedbackMsgArgsTupleScheme();
      }
    }

    /**
     * Positional encoding for TTupleProtocol: a bitset of present fields, then their values in
     * order with no ids or types. Both ends must agree on field order and bit count, since nothing
     * on the wire names a field.
     */
    private static class CheckFeedbackMsgArgsTupleScheme extends org.apache.thrift.scheme.TupleScheme<CheckFeedbackMsgArgs> {

      @Override
      public void write(TProtocol prot, CheckFeedbackMsgArgs struct) throws TException {
        // Throws ClassCastException for any protocol that is not a TTupleProtocol; the SCHEMES
        // lookup routes here only protocols reporting the tuple scheme.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetDeviceId()) {
          optionals.set(0);
        }
        // One bit wide because there is one field; bit 0 set means a string follows. For an unset
        // device_id only the bitset is written.
        oprot.writeBitSet(optionals, 1);
        if (struct.isSetDeviceId()) {
          oprot.writeString(struct.device_id);
        }
      }

      @Override
      public void read(TProtocol prot, CheckFeedbackMsgArgs struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Must read the same width of 1 that the writer used; the string is read only when bit 0
        // is on, otherwise device_id keeps its prior value.
        BitSet incoming = iprot.readBitSet(1);
        if (incoming.get(0)) {
          struct.device_id = iprot.readString();
          struct.setDeviceIdIsSet(true);
        }
      }
    }

  }

  /**
   * Reply struct holding the int success (id 0), boom (id 1) or bomb (id 2). The processors set at
   * most one of them, and recv_checkFeedbackMsg checks them in the order success, boom, bomb.
   */
  public static class CheckFeedbackMsgResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    /**
     * Bit position inside __isset_bitfield for success; an int cannot be null, so its presence is
     * tracked by this bit.
     */
    private static final int __SUCCESS_ISSET_ID = 0;

    private static final TStruct STRUCT_DESC = new TStruct("check_feedback_msg_result");

    /**
     * Ids 0, 1, 2 and type bytes 8, 12, 12 must match the reader's checks, and the id order
     * matches the tuple scheme's bit order.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte)8, (short)0);
    private static final org.apache.thrift.protocol.TField BOOM_FIELD_DESC = new org.apache.thrift.protocol.TField("boom", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField BOMB_FIELD_DESC = new org.apache.thrift.protocol.TField("bomb", (byte)12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new CheckFeedbackMsgResultStandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new CheckFeedbackMsgResultTupleSchemeFactory());
    }

    /**
     * Only bit 0 is used, recording whether success is set; the two exception fields use non-null
     * instead.
     */
    private byte __isset_bitfield = 0;
    public int success; 
    public BoomException boom; 
    public BombException bomb; 

    public enum Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success"),
      BOOM((short)1, "boom"),
      BOMB((short)2, "bomb");

      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: 
            return SUCCESS;
          case 1: 
            return BOOM;
          case 2: 
            return BOMB;
          default:
            return null;
        }
      }

      public static Fields findByThriftIdOrThrow(int fieldId) {
        Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      public static Fields findByName(String name) {
        return BY_NAME.get(name);
      }

      private final short thriftId;
      private final String fieldName;

      Fields(short thriftId, String fieldName) {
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

    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte)3, 
              new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
      tmpMap.put(Fields.BOOM, new org.apache.thrift.meta_data.FieldMetaData("boom", (byte)3, 
              new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      tmpMap.put(Fields.BOMB, new org.apache.thrift.meta_data.FieldMetaData("bomb", (byte)3, 
              new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CheckFeedbackMsgResult.class, metaDataMap);
    }

    // generic struct accessors, forwarding to the typed ones below
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSetField((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((CheckFeedbackMsgResult) other);
    }


    public CheckFeedbackMsgResult() {
    }

    /**
     * Always marks success set, even when boom or bomb is also given; recv_checkFeedbackMsg then
     * returns success and ignores the exceptions. Example: new CheckFeedbackMsgResult(0, boom,
     * null) makes the client return 0.
     */
    public CheckFeedbackMsgResult(
      int success,
      BoomException boom,
      BombException bomb)
    {
      this();
      this.success = success;
      setSuccessIsSet(true);
      this.boom = boom;
      this.bomb = bomb;
    }

    /**
     * Copies the isset byte and the int as they are; each exception is passed to its class's copy
     * constructor, so the copy holds new exception objects rather than the ones in other.
     */
    public CheckFeedbackMsgResult(CheckFeedbackMsgResult other) {
      __isset_bitfield = other.__isset_bitfield;
      this.success = other.success;
      if (other.isSetBoom()) {
        this.boom = new BoomException(other.boom);
      }
      if (other.isSetBomb()) {
        this.bomb = new BombException(other.bomb);
      }
    }

    public CheckFeedbackMsgResult deepCopy() {
      return new CheckFeedbackMsgResult(this);
    }

    /**
     * Clears the bit and zeroes success, so a cleared struct compares equal to a newly built one.
     */
    @Override
    public void clear() {
      setSuccessIsSet(false);
      this.success = 0;
      this.boom = null;
      this.bomb = null;
    }

    public int getSuccess() {
      return this.success;
    }

    public CheckFeedbackMsgResult setSuccess(int success) {
      this.success = success;
      setSuccessIsSet(true);
      return this;
    }

    /**
     * Clears only the bit; success keeps its number, so getSuccess still returns the old value
     * after unsetting.
     */
    public void unsetSuccess() {
      __isset_bitfield = org.apache.thrift.EncodingUtils.clearBit(__isset_bitfield, __SUCCESS_ISSET_ID);
    }

    public boolean isSetSuccess() {
      return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
    }

    public void setSuccessIsSet(boolean value) {
      __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
    }

    public BoomException getBoom() {
      return this.boom;
    }

    public CheckFeedbackMsgResult setBoom(BoomException boom) {
      this.boom = boom;
      return this;
    }

    public void unsetBoom() {
      this.boom = null;
    }

    public boolean isSetBoom() {
      return this.boom != null;
    }

    public void setBoomIsSet(boolean value) {
      if (!value) {
        this.boom = null;
      }
    }

    public BombException getBomb() {
      return this.bomb;
    }

    public CheckFeedbackMsgResult setBomb(BombException bomb) {
      this.bomb = bomb;
      return this;
    }

    public void unsetBomb() {
      this.bomb = null;
    }

    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setBombIsSet(boolean value) {
      if (!value) {
        this.bomb = null;
      }
    }

    /**
     * For SUCCESS a non-null value must be an Integer; the cast then unboxes it.
     */
    @SuppressWarnings("unchecked")
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((Integer)value);
        }
        break;

      case BOOM:
        if (value == null) {
          unsetBoom();
        } else {
          setBoom((BoomException)value);
        }
        break;

      case BOMB:
        if (value == null) {
          unsetBomb();
        } else {
          setBomb((BombException)value);
        }
        break;

      }
    }

    public Object getFieldValue(Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case BOOM:
        return getBoom();

      case BOMB:
        return getBomb();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSetField(Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case BOOM:
        return isSetBoom();
      case BOMB:
        return isSetBomb();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof CheckFeedbackMsgResult)
        return this.isEqualTo((CheckFeedbackMsgResult)that);
      return false;
    }

    public boolean isEqualTo(CheckFeedbackMsgResult that) {
      if (that == null)
        return false;

      // success is compared unconditionally, ignoring the isset bit: two results with success 0,
      // one set and one unset, are equal when their exceptions match. Exceptions are compared
      // through their own isEqualTo.
      boolean this_present_success = true;
      boolean that_present_success = true;
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (this.success != that.success)
          return false;
      }

      boolean this_present_boom = true && this.isSetBoom();
      boolean that_present_boom = true && that.isSetBoom();
      if (this_present_boom || that_present_boom) {
        if (!(this_present_boom && that_present_boom))
          return false;
        if (!this.boom.isEqualTo(that.boom))
          return false;
      }

      boolean this_present_bomb = true && this.isSetBomb();
      boolean that_present_bomb = true && that.isSetBomb();
      if (this_present_bomb || that_present_bomb) {
        if (!(this_present_bomb && that_present_bomb))
          return false;
        if (!this.bomb.isEqualTo(that.bomb))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Each field is ordered first by presence, unset before set, and then by value, in the order
     * success, boom, bomb; for success, presence comes from the isset bit.
     */
    public int compareTo(CheckFeedbackMsgResult other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = TBaseHelper.compareTo(this.bomb, other.bomb);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields fieldForId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // success is printed even when unset, so a result holding only an exception shows success:0.
      StringBuilder sb = new StringBuilder("check_feedback_msg_result(");

      sb.append("success:");
      sb.append(this.success);
      sb.append(", ");
      sb.append("boom:");
      if (this.boom == null) {
        sb.append("null");
      } else {
        sb.append(this.boom);
      }
      sb.append(", ");
      sb.append("bomb:");
      if (this.bomb == null) {
        sb.append("null");
      } else {
        sb.append(this.bomb);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    // writes this struct to the stream with the compact protocol
    private void writeTo(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    // reads this struct from the stream with the compact protocol
    private void readFrom(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Resets the isset byte before reading because the readers only set bits and never clear
        // them; the other fields are not reset here.
        __isset_bitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class CheckFeedbackMsgResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public CheckFeedbackMsgResultStandardSchemeFactory() {}

      public CheckFeedbackMsgResultStandardScheme getScheme() {
        return new CheckFeedbackMsgResultStandardScheme();
      }
    }

    private static class CheckFeedbackMsgResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (CheckFeedbackMsgResult) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (CheckFeedbackMsgResult) struct);
      }

      public void read(TProtocol iprot, CheckFeedbackMsgResult struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        // Begins the struct; the matching iprot.readStructEnd() runs only after the loop ends normally.
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          // field type 0 marks the end of the struct
          if (schemeField.type == 0) { 
            break;
          }
          // Same rule for every field: an id is accepted only with the type byte its descriptor
          // declares (8 for success, 12 for both exceptions). Any other combination, including
          // unknown ids, goes to TProtocolUtil.skip and the loop continues.
          switch (schemeField.id) {
            case 0: 
              if (schemeField.type == 8) {
                struct.success = iprot.readI32();
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: 
              if (schemeField.type == 12) {
                // A fresh exception object is built for each occurrence and fills itself from the
                // stream, so a second boom field in one message replaces the first.
                struct.boom = new BoomException();
                struct.boom.read(iprot);
                struct.setBoomIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: 
              if (schemeField.type == 12) {
                struct.bomb = new BombException();
                struct.bomb.read(iprot);
                struct.setBombIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        struct.validate();
      }

      public void write(TProtocol oprot, CheckFeedbackMsgResult struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // success is written only when its bit is set, so a result holding only an exception
        // carries no success field. Both exceptions are written if both are non-null.
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          oprot.writeI32(struct.success);
          oprot.writeFieldEnd();
        }
        if (struct.boom != null) {
          oprot.writeFieldBegin(BOOM_FIELD_DESC);
          struct.boom.write(oprot);
          oprot.writeFieldEnd();
        }
        if (struct.bomb != null) {
          oprot.writeFieldBegin(BOMB_FIELD_DESC);
          struct.bomb.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class CheckFeedbackMsgResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public CheckFeedbackMsgResultTupleSchemeFactory() {}

      public CheckFeedbackMsgResultTupleScheme getScheme() {
        return new CheckFeedbackMsgResultTupleScheme();
      }
    }

    private static class CheckFeedbackMsgResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<CheckFeedbackMsgResult> {

      @Override
      public void write(TProtocol prot, CheckFeedbackMsgResult struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetBoom()) {
          optionals.set(1);
        }
        if (struct.isSetBomb()) {
          optionals.set(2);
        }
        // Three bits in field order: bit 0 success, bit 1 boom, bit 2 bomb. Example: a boom-only
        // result writes a bitset with only bit 1 on, followed by the boom struct.
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSuccess()) {
          oprot.writeI32(struct.success);
        }
        if (struct.isSetBoom()) {
          struct.boom.write(oprot);
        }
        if (struct.isSetBomb()) {
          struct.bomb.write(oprot);
        }
      }

      @Override
      public void read(TProtocol prot, CheckFeedbackMsgResult struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Width 3 must match the writer; values follow in the same bit order, and any clear bit
        // leaves that field's existing value untouched.
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.success = iprot.readI32();
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.boom = new BoomException();
          struct.boom.read(iprot);
          struct.setBoomIsSet(true);
        }
        if (incoming.get(2)) {
          struct.bomb = new BombException();
          struct.bomb.read(iprot);
          struct.setBombIsSet(true);
        }
      }
    }

  }

}
