/*
 * Carries two Thrift RPC methods, check_infos_v3 and get_domain_blacklist, between callers and a
 * service implementation. Neither method takes arguments: the first answers with a
 * CheckInfosV3Data struct and the second with a list of strings. On the calling side, Client
 * writes a call message and blocks for the reply, while AsyncClient hands the same message to a
 * TAsyncClientManager and later decodes the buffered reply frame through a Client. On the serving
 * side, Processor and AsyncProcessor look up the incoming method name, pass the request to an
 * Iface or AsyncIface implementation and pack the outcome into a result struct, with the value at
 * field id 0 and declared exceptions at ids 1 and up. The method name strings written by the
 * clients and used as process map keys must stay identical for calls to be routed.
 */
package com.cyvofen.blacklist;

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

import com.cyvofen.rpc.exception.LogicException;
import com.cyvofen.rpc.exception.SysException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state of its own; it only groups the client, server and message types that share the
 * two method names.
 */
public class DomainBlacklistService {

  /**
   * Non-blocking client. Each call is queued on the shared TAsyncClientManager, and its outcome
   * reaches the AsyncMethodCallback, where getResult on the call object turns the reply frame into
   * a value or a thrown exception.
   */
  public static class AsyncClient extends org.apache.thrift.async.TAsyncClient implements AsyncIface {
    /**
     * Keeps one manager and one protocol factory and passes both to each client it builds, so
     * clients on different transports can share a single manager.
     */
    public static class Factory implements org.apache.thrift.async.TAsyncClientFactory {
      private org.apache.thrift.async.TAsyncClientManager clientManager;
      private TProtocolFactory protocolFactory;
      public Factory(org.apache.thrift.async.TAsyncClientManager clientManager, TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }
      @Override
      public org.apache.thrift.async.TAsyncClient getAsyncClient(org.apache.thrift.transport.TNonblockingTransport transport) {
        // Delegates to create, so code that holds only the library factory interface still gets an
        // AsyncClient bound to the given transport.
        return create(transport);
      }
      public AsyncClient create(org.apache.thrift.transport.TNonblockingTransport transport) {
        return new AsyncClient(protocolFactory, clientManager, transport);
      }
    }

    public AsyncClient(TProtocolFactory protocolFactory, org.apache.thrift.async.TAsyncClientManager clientManager, org.apache.thrift.transport.TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
    }

    /**
     * checkReady, inherited from TAsyncClient, throws while ___currentMethod still holds an
     * unfinished call, so one AsyncClient carries a single call at a time. The new call is
     * recorded there before the manager starts it, so a second call made in the meantime is
     * refused.
     */
    @Override
    public void checkInfosV3(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      checkReady();
      // Builds the call object around this client's protocol factory and transport; the request
      // frame is written when the manager runs it.
      checkInfosV3_call method_call = new checkInfosV3_call(resultHandler, this, ___protocolFactory, ___transport);
      ___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * The false passed as the last constructor argument marks the call as not oneway, so the
     * manager reads a response frame before invoking the callback.
     */
    public static class checkInfosV3_call extends org.apache.thrift.async.TAsyncMethodCall {
      public checkInfosV3_call(org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        super(client, protocolFactory, transport, resultHandler, false);
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        // Message type 1 marks a call, and the sequence id written here is the literal 0. The name
        // must equal the key under which the server's process map holds its handler.
        prot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("check_infos_v3", (byte) 1, 0));
        // The argument struct has no fields, so its standard encoding is an empty struct closed by
        // a stop marker.
        check_infos_v3_args args = new check_infos_v3_args();
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Valid only after the manager has read the whole response, hence the RESPONSE_READ check;
       * the intended caller is the callback's onComplete. Decoding goes through
       * Client.recvCheckInfosV3, so asynchronous callers get the same precedence of success over
       * SysException as blocking callers, and the same error when neither field is present.
       */
      public CheckInfosV3Data getResult() throws SysException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // The frame buffer's backing array is wrapped as an in-memory transport, and a throwaway
        // Client reads the reply header and body from it using the client's own protocol factory.
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new Client(prot)).recvCheckInfosV3();
      }
    }

    /**
     * Follows the same sequence as checkInfosV3: refuse if a call is pending, record the new call,
     * then hand it to the manager.
     */
    @Override
    public void getDomainBlacklist(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      checkReady();
      getDomainBlacklist_call method_call = new getDomainBlacklist_call(resultHandler, this, ___protocolFactory, ___transport);
      ___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * Not oneway, like checkInfosV3_call, so the callback fires only after a response frame has
     * been read.
     */
    public static class getDomainBlacklist_call extends org.apache.thrift.async.TAsyncMethodCall {
      public getDomainBlacklist_call(org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        super(client, protocolFactory, transport, resultHandler, false);
      }

      @Override
      public void write_args(TProtocol prot) throws TException {
        // Must match the "get_domain_blacklist" key that both server processors register.
        prot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("get_domain_blacklist", (byte) 1, 0));
        get_domain_blacklist_args args = new get_domain_blacklist_args();
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Apart from the state check, the reply may end in a thrown SysException or LogicException,
       * which Client.recvGetDomainBlacklist decodes from the frame.
       */
      public List<String> getResult() throws SysException, LogicException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new Client(prot)).recvGetDomainBlacklist();
      }
    }

  }

  /**
   * Blocking client. Each method sends its request and then reads the reply from the input
   * protocol on the calling thread before returning.
   */
  public static class Client extends TServiceClient implements Iface {
    /**
     * Holds no state; each getClient call wraps the given protocols in a new Client.
     */
    public static class Factory implements TServiceClientFactory {
      public Factory() {}
      public Client getClient(TProtocol prot) {
        return new Client(prot);
      }
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

    /**
     * One protocol serves both directions, which suits a single bidirectional transport.
     */
    public Client(TProtocol prot)
    {
      super(prot, prot);
    }

    /**
     * Takes separate input and output protocols, for setups where replies are read from a
     * different protocol object than the one requests are written to.
     */
    public Client(TProtocol iprot, TProtocol oprot)
    {
      super(iprot, oprot);
    }

    /**
     * Send and receive run back to back, so the reply read here answers this request as long as no
     * other caller uses the same protocols in between.
     */
    @Override
    public CheckInfosV3Data checkInfosV3() throws SysException, TException
    {
      sendCheckInfosV3();
      return recvCheckInfosV3();
    }

    /**
     * sendBase from TServiceClient writes the call header with the next sequence id, then the
     * empty argument struct, and then flushes the output transport.
     */
    public void sendCheckInfosV3() throws TException
    {
      check_infos_v3_args args = new check_infos_v3_args();
      sendBase("check_infos_v3", args);
    }

    /**
     * A returned value wins over any exception field. If the reply has neither, the call fails
     * with TApplicationException code 5 and an "unknown result" message. Presence means non-null, so a server
     * implementation that returns null also ends up in that error.
     */
    public CheckInfosV3Data recvCheckInfosV3() throws SysException, TException
    {
      // receiveBase reads the reply header and throws the TApplicationException carried by an
      // exception-type reply. It also rejects a reply whose sequence id differs from the last
      // request's. Otherwise it fills this struct and consumes the message end.
      check_infos_v3_result result = new check_infos_v3_result();
      receiveBase(result, "check_infos_v3");
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.sysException != null) {
        throw result.sysException;
      }
      throw new TApplicationException(5, "check_infos_v3 failed: unknown result");
    }

    @Override
    public List<String> getDomainBlacklist() throws SysException, LogicException, TException
    {
      // Blocking round trip, built the same way as checkInfosV3.
      sendGetDomainBlacklist();
      return recvGetDomainBlacklist();
    }

    public void sendGetDomainBlacklist() throws TException
    {
      get_domain_blacklist_args args = new get_domain_blacklist_args();
      sendBase("get_domain_blacklist", args);
    }

    /**
     * Checks the value first, then SysException, then LogicException. An empty list is non-null
     * and so is returned as a success, while a reply with no field set ends in the same
     * unknown-result error as check_infos_v3.
     */
    public List<String> recvGetDomainBlacklist() throws SysException, LogicException, TException
    {
      get_domain_blacklist_result result = new get_domain_blacklist_result();
      receiveBase(result, "get_domain_blacklist");
      if (result.isSetSuccess()) {
        return result.success;
      }
      // If a reply carried both exceptions, SysException is thrown because it is tested first.
      if (result.sysException != null) {
        throw result.sysException;
      }
      if (result.logicException != null) {
        throw result.logicException;
      }
      throw new TApplicationException(5, "get_domain_blacklist failed: unknown result");
    }

  }

  /**
   * Blocking server dispatcher. TBaseProcessor reads the message name, finds the handler in the
   * process map, reads the arguments into getEmptyArgsInstance(), calls getResult and writes the
   * returned struct back as the reply.
   */
  public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements TProcessor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    /**
     * Starts from a fresh map holding only the two handlers.
     */
    public Processor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
    }

    /**
     * Lets a subclass pass a map that already holds other handlers; put replaces any entry already
     * stored under either method name.
     */
    protected Processor(I iface, Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    /**
     * Fills the given map in place and returns that same instance, so the caller's map itself ends
     * up holding both entries.
     */
    private static <I extends Iface> Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      processMap.put("check_infos_v3", new checkInfosV3());
      processMap.put("get_domain_blacklist", new getDomainBlacklist());
      return processMap;
    }

    /**
     * Raw ProcessFunction subclass. The untyped getResult casts to the typed overload, so an args
     * object of the wrong class would surface as a ClassCastException.
     */
    public static class checkInfosV3<I extends Iface> extends org.apache.thrift.ProcessFunction {
      @Override
      public org.apache.thrift.TBase getResult(Object iface, org.apache.thrift.TBase args) throws TException {
        return getResult((I) (Iface) iface, (check_infos_v3_args) args);
      }


      public checkInfosV3() {
        super("check_infos_v3");
      }

      /**
       * The base processor reads the incoming argument struct into this fresh instance; because it
       * has no fields, reading only skips whatever fields arrive.
       */
      public check_infos_v3_args getEmptyArgsInstance() {
        return new check_infos_v3_args();
      }

      @Override
      protected boolean isOneway() {
        return false;
      }

      /**
       * Only SysException is turned into a result field. Any other exception thrown by the
       * implementation leaves this method and is handled by the base processor rather than being
       * sent as a declared error.
       */
      public check_infos_v3_result getResult(I iface, check_infos_v3_args args) throws TException {
        check_infos_v3_result result = new check_infos_v3_result();
        try {
          // A null return leaves both fields unset, so the caller's recvCheckInfosV3 reports an
          // unknown result instead of returning null.
          result.success = iface.checkInfosV3();
        } catch (SysException sysException) {
          result.sysException = sysException;
        }
        return result;
      }
    }

    /**
     * Blocking handler for get_domain_blacklist, shaped like checkInfosV3 but with two declared
     * exceptions.
     */
    public static class getDomainBlacklist<I extends Iface> extends org.apache.thrift.ProcessFunction {
      @Override
      public org.apache.thrift.TBase getResult(Object iface, org.apache.thrift.TBase args) throws TException {
        return getResult((I) (Iface) iface, (get_domain_blacklist_args) args);
      }


      public getDomainBlacklist() {
        super("get_domain_blacklist");
      }

      public get_domain_blacklist_args getEmptyArgsInstance() {
        return new get_domain_blacklist_args();
      }

      @Override
      protected boolean isOneway() {
        return false;
      }

      /**
       * Each declared exception goes into its own field. Only one is set per reply, because the
       * first throw ends the call.
       */
      public get_domain_blacklist_result getResult(I iface, get_domain_blacklist_args args) throws TException {
        get_domain_blacklist_result result = new get_domain_blacklist_result();
        try {
          // A null list leaves success unset and reaches the caller as an unknown result, while an
          // empty list is sent as a normal answer.
          result.success = iface.getDomainBlacklist();
        } catch (SysException sysException) {
          result.sysException = sysException;
        } catch (LogicException logicException) {
          result.logicException = logicException;
        }
        return result;
      }
    }

  }

  /**
   * Non-blocking server dispatcher. The reply for each request is written from the callback
   * returned by getResultHandler(frameBuffer, seqid), either when the implementation delivers a value or when it
   * reports an exception.
   */
  public static class AsyncProcessor<I extends AsyncIface> extends org.apache.thrift.TBaseAsyncProcessor<I> {
    /**
     * Used only when writing a reply to the frame buffer fails, just before the buffer is closed.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());
    /**
     * Like the blocking Processor, except that the handlers start work and return at once; replies
     * are sent later from callbacks.
     */
    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>>()));
    }

    protected AsyncProcessor(I iface, Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    /**
     * Fills and returns the caller's map, overwriting any entries under the two method names.
     */
    private static <I extends AsyncIface> Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> getProcessMap(Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap) {
      processMap.put("check_infos_v3", new checkInfosV3());
      processMap.put("get_domain_blacklist", new getDomainBlacklist());
      return processMap;
    }

    /**
     * Raw AsyncProcessFunction subclass; its untyped start casts to the typed overload.
     */
    public static class checkInfosV3<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction {
      @Override
      public void start(Object iface, Object args, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
        start((I) (AsyncIface) iface, (check_infos_v3_args) args, resultHandler);
      }


      public checkInfosV3() {
        super("check_infos_v3");
      }

      public check_infos_v3_args getEmptyArgsInstance() {
        return new check_infos_v3_args();
      }

      /**
       * The callback keeps the request's frame buffer and sequence id, so the reply goes back on
       * the right connection with the id that the client's receiveBase compares against.
       */
      @Override
      public org.apache.thrift.async.AsyncMethodCallback<CheckInfosV3Data> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, final int seqid) {
        // Captured so the anonymous callback can call sendResponse on this handler, since this
        // inside the callback refers to the callback itself.
        final org.apache.thrift.AsyncProcessFunction fcall = this;
        return new org.apache.thrift.async.AsyncMethodCallback<CheckInfosV3Data>() { 
          // Success replies use message type 2. frameBuffer.close() is reached only when writing the
          // reply threw; after a successful write the method returns first.
          @Override
          public void onComplete(CheckInfosV3Data o) {
            // The value goes into field 0 even when it is null. A null value leaves the reply with
            // no field set, which the client reports as an unknown result.
            check_infos_v3_result result = new check_infos_v3_result();
            result.success = o;
            try {
              fcall.sendResponse(frameBuffer, result, (byte) 2, seqid);
              return;
            } catch (Exception e) { 
              LOGGER.error("Exception writing to internal frame buffer", e);
            }
            frameBuffer.close();
          }
          // SysException is sent as an ordinary reply (message type 2) with the sysException field
          // set. Anything else, including a LogicException, which this method does not declare, is
          // sent as message type 3: a TApplicationException with code 6 that keeps only the exception's message.
          @Override
          public void onError(Exception e) {
            byte msgType = 2;
            org.apache.thrift.TBase msg;
            // Built before the type test; it is sent only for a SysException and is otherwise
            // dropped in favour of the TApplicationException.
            check_infos_v3_result result = new check_infos_v3_result();
            if (e instanceof SysException) {
              result.sysException = (SysException) e;
              result.setSysExceptionIsSet(true);
              msg = result;
            } else 
            {
              msgType = 3;
              // Only the message crosses the wire, and the exception class and stack trace stay on
              // the server. A null message gives a TApplicationException without text.
              msg = (org.apache.thrift.TBase) new TApplicationException(6, e.getMessage());
            }
            try {
              fcall.sendResponse(frameBuffer, msg, msgType, seqid);
              return;
            } catch (Exception ex) { 
              LOGGER.error("Exception writing to internal frame buffer", ex);
            }
            frameBuffer.close();
          }
        };
      }

      @Override
      protected boolean isOneway() {
        return false;
      }

      /**
       * Hands the callback straight to the implementation and ignores args, which has no fields.
       * No reply is written until the implementation calls onComplete or onError.
       */
      public void start(I iface, check_infos_v3_args args, org.apache.thrift.async.AsyncMethodCallback<CheckInfosV3Data> resultHandler) throws TException {
        iface.checkInfosV3(resultHandler);
      }
    }

    /**
     * Asynchronous handler for get_domain_blacklist, mirroring checkInfosV3 apart from the extra
     * declared exception.
     */
    public static class getDomainBlacklist<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction {
      @Override
      public void start(Object iface, Object args, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
        start((I) (AsyncIface) iface, (get_domain_blacklist_args) args, resultHandler);
      }


      public getDomainBlacklist() {
        super("get_domain_blacklist");
      }

      public get_domain_blacklist_args getEmptyArgsInstance() {
        return new get_domain_blacklist_args();
      }

      @Override
      public org.apache.thrift.async.AsyncMethodCallback<List<String>> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer frameBuffer, final int seqid) {
        final org.apache.thrift.AsyncProcessFunction fcall = this;
        return new org.apache.thrift.async.AsyncMethodCallback<List<String>>() { 
          @Override
          public void onComplete(List<String> o) {
            get_domain_blacklist_result result = new get_domain_blacklist_result();
            // A null list leaves the reply without any field set; an empty list is sent as a list
            // of zero strings.
            result.success = o;
            try {
              fcall.sendResponse(frameBuffer, result, (byte) 2, seqid);
              return;
            } catch (Exception e) { 
              LOGGER.error("Exception writing to internal frame buffer", e);
            }
            frameBuffer.close();
          }
          // Same as check_infos_v3, except that LogicException also travels inside the result
          // struct under message type 2. Only undeclared exceptions become a type 3 message with
          // TApplicationException code 6.
          @Override
          public void onError(Exception e) {
            byte msgType = 2;
            org.apache.thrift.TBase msg;
            // Built first, so that either declared exception can be stored in its own field; it is
            // dropped for any other exception.
            get_domain_blacklist_result result = new get_domain_blacklist_result();
            if (e instanceof SysException) {
              result.sysException = (SysException) e;
              result.setSysExceptionIsSet(true);
              msg = result;
            } else 
            if (e instanceof LogicException) {
              result.logicException = (LogicException) e;
              result.setLogicExceptionIsSet(true);
              msg = result;
            } else 
            {
              msgType = 3;
              msg = (org.apache.thrift.TBase) new TApplicationException(6, e.getMessage());
            }
            try {
              fcall.sendResponse(frameBuffer, msg, msgType, seqid);
              return;
            } catch (Exception ex) { 
              LOGGER.error("Exception writing to internal frame buffer", ex);
            }
            frameBuffer.close();
          }
        };
      }

      @Override
      protected boolean isOneway() {
        return false;
      }

      /**
       * The reply waits until the implementation calls onComplete with the list or onError with an
       * exception.
       */
      public void start(I iface, get_domain_blacklist_args args, org.apache.thrift.async.AsyncMethodCallback<List<String>> resultHandler) throws TException {
        iface.getDomainBlacklist(resultHandler);
      }
    }

  }

  /**
   * Implemented by the service for the blocking Processor. Declared exceptions become reply
   * fields, and other failures are left to the library.
   */
  public interface Iface {

    /**
     * Returning null leads the caller to an unknown-result error rather than a null value.
     */
    public CheckInfosV3Data checkInfosV3() throws SysException, TException;

    /**
     * A SysException or LogicException reaches the caller as that same exception type. An empty
     * list is a valid answer distinct from null.
     */
    public List<String> getDomainBlacklist() throws SysException, LogicException, TException;

  }

  /**
   * Implemented by the service for AsyncProcessor and also by AsyncClient. On the server side, a
   * reply is sent only when the implementation calls onComplete or onError on the callback it
   * receives.
   */
  public interface AsyncIface {

    public void checkInfosV3(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

    public void getDomainBlacklist(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

  }

  /**
   * Empty argument struct sent with each check_infos_v3 call and read back by the server; with no
   * data, every instance equals every other.
   */
  public static class check_infos_v3_args implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final TStruct STRUCT_DESC = new TStruct("check_infos_v3_args");


    /**
     * Chooses the encoder by the scheme class that the protocol reports: TupleScheme for
     * TTupleProtocol and StandardScheme for field-tagged protocols.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new check_infos_v3_argsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new check_infos_v3_argsTupleSchemeFactory());
    }


    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
/**
 * The constant list is empty, so no id or name resolves to a field.
 */
;

      /**
       * Filled once when the enum loads; it stays empty because there are no constants.
       */
      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        // Every id, 0 included, falls to the default branch.
        switch(fieldId) {
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        // Turns the null lookup into an IllegalArgumentException naming the id; for this struct it
        // throws for any id.
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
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

    /**
     * Empty map registered with FieldMetaData under this class, so reflective Thrift tooling can
     * ask for the struct's fields.
     */
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      // Wrapped as unmodifiable, so no entries can be added after registration.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(check_infos_v3_args.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((_Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((_Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((_Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((check_infos_v3_args) other);
    }


    public check_infos_v3_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public check_infos_v3_args(check_infos_v3_args other) {
    }

    /**
     * Returns a new empty instance; there are no fields to copy.
     */
    public check_infos_v3_args deepCopy() {
      return new check_infos_v3_args(this);
    }

    @Override
    public void clear() {
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // A null field is rejected before the switch, which would otherwise throw on a null enum.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      // Any non-null instance of this class compares equal, because equalsTo has no fields to
      // compare.
      if (that == null)
        return false;
      if (that instanceof check_infos_v3_args)
        return this.equalsTo((check_infos_v3_args)that);
      return false;
    }

    public boolean equalsTo(check_infos_v3_args that) {
      if (that == null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      // The constant hash agrees with equals, which treats all instances as equal.
      return 0;
    }

    public int compareTo(check_infos_v3_args other) {
      // Structs of different classes are ordered by class name, and two of the same class give 0.
      // A null other throws NullPointerException from getClass.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      return 0;
    }

    /**
     * Returns null for every id, since the switch in findByThriftId has only a default branch.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      // Looks up the scheme for the protocol and decodes into this instance; write mirrors it.
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("check_infos_v3_args(");

      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Encodes the struct with TCompactProtocol straight onto the object stream and wraps any
     * TException in an IOException that keeps it as the cause.
     */
    private void writeToStream(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * Mirror of writeToStream, decoding with TCompactProtocol from the object stream.
     */
    private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class check_infos_v3_argsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public check_infos_v3_argsStandardScheme getScheme() {
        return new check_infos_v3_argsStandardScheme();
      }
    }

    /**
     * Field-tagged encoding used by protocols other than TTupleProtocol.
     */
    private static class check_infos_v3_argsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (check_infos_v3_args) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (check_infos_v3_args) struct);
      }

      /**
       * Reads fields until one whose type byte is 0. No field is stored: every field id reaches
       * the default branch and is handed to TProtocolUtil.skip along with its type byte.
       */
      public void read(TProtocol iprot, check_infos_v3_args struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Validation runs after reading and checks nothing for this struct.
        struct.validate();
      }

      public void write(TProtocol oprot, check_infos_v3_args struct) throws TException {
        // Validation comes first, so an invalid struct would be refused before any bytes are
        // written.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // Only the stop marker is written between struct begin and end.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class check_infos_v3_argsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public check_infos_v3_argsTupleScheme getScheme() {
        return new check_infos_v3_argsTupleScheme();
      }
    }

    /**
     * The tuple encoding of an empty struct takes zero bytes. The cast still throws
     * ClassCastException if the protocol is not a TTupleProtocol.
     */
    private static class check_infos_v3_argsTupleScheme extends org.apache.thrift.scheme.TupleScheme<check_infos_v3_args> {

      @Override
      public void write(TProtocol prot, check_infos_v3_args struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
      }

      @Override
      public void read(TProtocol prot, check_infos_v3_args struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
      }
    }

  }

  /**
   * Reply body of check_infos_v3. Field 0 holds the returned struct and field 1 a SysException,
   * and a field counts as present exactly when it is non-null.
   */
  public static class check_infos_v3_result implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final TStruct STRUCT_DESC = new TStruct("check_infos_v3_result");

    /**
     * Type byte 12 marks a struct. Ids 0 and 1 must agree with _Fields and with the read switch.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short)0);
    private static final org.apache.thrift.protocol.TField SYS_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("sysException", (byte) 12, (short)1);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new check_infos_v3_resultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new check_infos_v3_resultTupleSchemeFactory());
    }

    /**
     * Public so that processors and clients read and write it directly; null means absent.
     */
    public CheckInfosV3Data success;
    public SysException sysException;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
      /**
       * Ids mirror the field descriptors above.
       */
      SUCCESS((short)0, "success"),
      SYS_EXCEPTION((short)1, "sysException");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        // Maps a wire id to its constant; ids other than 0 and 1 give null.
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // SYS_EXCEPTION
            return SYS_EXCEPTION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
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

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      // Requirement type 3 is Thrift's default requirement. success is described together with its
      // struct class for reflective tooling.
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte) 3, 
          new org.apache.thrift.meta_data.StructMetaData((byte) 12, CheckInfosV3Data.class)));
      // The exception field is recorded only as a struct type, without its class.
      tmpMap.put(_Fields.SYS_EXCEPTION, new org.apache.thrift.meta_data.FieldMetaData("sysException", (byte) 3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(check_infos_v3_result.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((_Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((_Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((_Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((check_infos_v3_result) other);
    }


    public check_infos_v3_result() {
    }

    /**
     * Stores both references as given, so passing null leaves that field absent.
     */
    public check_infos_v3_result(
      CheckInfosV3Data success,
      SysException sysException)
    {
      this();
      this.success = success;
      this.sysException = sysException;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public check_infos_v3_result(check_infos_v3_result other) {
      // Copies through the copy constructors of CheckInfosV3Data and SysException; fields unset in
      // other stay null in the copy.
      if (other.isSetSuccess()) {
        this.success = new CheckInfosV3Data(other.success);
      }
      if (other.isSetSysException()) {
        this.sysException = new SysException(other.sysException);
      }
    }

    public check_infos_v3_result deepCopy() {
      return new check_infos_v3_result(this);
    }

    @Override
    public void clear() {
      // Resets both fields to absent.
      this.success = null;
      this.sysException = null;
    }

    public CheckInfosV3Data getSuccess() {
      return this.success;
    }

    /**
     * Stores the reference without copying and returns this for chaining.
     */
    public check_infos_v3_result setSuccess(CheckInfosV3Data success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    /**
     * Only false has an effect. Presence follows from the field being non-null, so true cannot
     * mark a null field as set.
     */
    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public SysException getSysException() {
      return this.sysException;
    }

    public check_infos_v3_result setSysException(SysException sysException) {
      this.sysException = sysException;
      return this;
    }

    public void unsetSysException() {
      this.sysException = null;
    }

    /** Returns true if field sysException is set (has been assigned a value) and false otherwise */
    public boolean isSetSysException() {
      return this.sysException != null;
    }

    public void setSysExceptionIsSet(boolean value) {
      if (!value) {
        this.sysException = null;
      }
    }

    /**
     * A null value unsets the field. A non-null value is cast, so a value of the wrong type throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((CheckInfosV3Data)value);
        }
        break;

      case SYS_EXCEPTION:
        if (value == null) {
          unsetSysException();
        } else {
          setSysException((SysException)value);
        }
        break;

      }
    }

    /**
     * Returns the field's current value, which is null when unset.
     */
    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case SYS_EXCEPTION:
        return getSysException();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case SYS_EXCEPTION:
        return isSetSysException();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof check_infos_v3_result)
        return this.equalsTo((check_infos_v3_result)that);
      return false;
    }

    public boolean equalsTo(check_infos_v3_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      // If both sides are absent the field is skipped, if only one is absent the structs are
      // unequal, and if both are present they compare by value.
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        // The decision for the success value goes to CheckInfosV3Data.equalsTo.
        if (!this.success.equalsTo(that.success))
          return false;
      }

      boolean this_present_sysException = true && this.isSetSysException();
      boolean that_present_sysException = true && that.isSetSysException();
      if (this_present_sysException || that_present_sysException) {
        if (!(this_present_sysException && that_present_sysException))
          return false;
        // The decision for the exception goes to SysException.equalsTo.
        if (!this.sysException.equalsTo(that.sysException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Compares fields in id order and returns the first difference. For each field, unset sorts
     * before set (false before true); if both are set, the values are compared by
     * TBaseHelper.compareTo.
     */
    public int compareTo(check_infos_v3_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Boolean ordering puts false before true, so a struct without success sorts before one that
      // has it.
      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSysException()).compareTo(other.isSetSysException());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSysException()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sysException, other.sysException);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    /**
     * Maps ids 0 and 1 to their constants and any other id to null.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // Prints null for absent fields and otherwise each value's own toString, in the form
      // check_infos_v3_result(success:..., sysException:...).
      StringBuilder sb = new StringBuilder("check_infos_v3_result(");

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      sb.append(", ");
      sb.append("sysException:");
      if (this.sysException == null) {
        sb.append("null");
      } else {
        sb.append(this.sysException);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Only the success value is validated; the exception field is not checked here.
     */
    public void validate() throws TException {
      // check for sub-struct validity
      if (success != null) {
        success.validate();
      }
    }

    private void writeToStream(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class check_infos_v3_resultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public check_infos_v3_resultStandardScheme getScheme() {
        return new check_infos_v3_resultStandardScheme();
      }
    }

    private static class check_infos_v3_resultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (check_infos_v3_result) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (check_infos_v3_result) struct);
      }

      /**
       * Fields are accepted in any order and unknown ids are skipped, so a reply carrying extra
       * fields still decodes.
       */
      public void read(TProtocol iprot, check_infos_v3_result struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          // Type 0 is the stop marker that closes the struct.
          if (schemeField.type == 0) { 
            break;
          }
          // A known field id is decoded only when its type byte is 12. A known id with any other
          // type is handed to TProtocolUtil.skip like an unknown id, and the struct field stays null.
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == 12) {
                // A fresh CheckInfosV3Data reads its own fields from the stream, and presence
                // follows from the new non-null value.
                struct.success = new CheckInfosV3Data();
                struct.success.read(iprot);
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // SYS_EXCEPTION
              if (schemeField.type == 12) {
                struct.sysException = new SysException();
                struct.sysException.read(iprot);
                struct.setSysExceptionIsSet(true);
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

        // Runs after decoding, so the freshly read CheckInfosV3Data is validated too.
        struct.validate();
      }

      /**
       * Each present field is written with its header in id order, absent fields are left out, and
       * a stop marker ends the struct.
       */
      public void write(TProtocol oprot, check_infos_v3_result struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          struct.success.write(oprot);
          oprot.writeFieldEnd();
        }
        if (struct.sysException != null) {
          oprot.writeFieldBegin(SYS_EXCEPTION_FIELD_DESC);
          struct.sysException.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class check_infos_v3_resultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public check_infos_v3_resultTupleScheme getScheme() {
        return new check_infos_v3_resultTupleScheme();
      }
    }

    /**
     * Compact encoding without field headers: a two-bit presence mask, then the present values in
     * id order. Reader and writer must agree on field order and mask width.
     */
    private static class check_infos_v3_resultTupleScheme extends org.apache.thrift.scheme.TupleScheme<check_infos_v3_result> {

      @Override
      public void write(TProtocol prot, check_infos_v3_result struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // For example, with only sysException set, bit 1 alone is set, and only the exception
        // struct follows the mask.
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetSysException()) {
          optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetSuccess()) {
          struct.success.write(oprot);
        }
        if (struct.isSetSysException()) {
          struct.sysException.write(oprot);
        }
      }

      @Override
      public void read(TProtocol prot, check_infos_v3_result struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // The width of 2 must match the writer; each set bit then reads one struct, in id order.
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
          struct.success = new CheckInfosV3Data();
          struct.success.read(iprot);
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.sysException = new SysException();
          struct.sysException.read(iprot);
          struct.setSysExceptionIsSet(true);
        }
      }
    }

  }

  /**
   * Empty argument struct for get_domain_blacklist. It behaves like check_infos_v3_args: every
   * instance is equal and nothing but an empty struct goes on the wire.
   */
  public static class get_domain_blacklist_args implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final TStruct STRUCT_DESC = new TStruct("get_domain_blacklist_args");


    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new get_domain_blacklist_argsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new get_domain_blacklist_argsTupleSchemeFactory());
    }


    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
/**
 * No constants, so lookups by id or by name find nothing.
 */
;

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        // Every id returns null.
        switch(fieldId) {
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        // Throws for any id, because no id resolves.
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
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

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      // Registered empty, so reflective code finds the struct but no fields.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(get_domain_blacklist_args.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((_Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((_Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((_Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((get_domain_blacklist_args) other);
    }


    public get_domain_blacklist_args() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public get_domain_blacklist_args(get_domain_blacklist_args other) {
    }

    /**
     * Returns a new empty instance.
     */
    public get_domain_blacklist_args deepCopy() {
      return new get_domain_blacklist_args(this);
    }

    @Override
    public void clear() {
    }

    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      // Rejects null before the empty switch.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      // Any non-null instance of this class is equal to this one.
      if (that instanceof get_domain_blacklist_args)
        return this.equalsTo((get_domain_blacklist_args)that);
      return false;
    }

    public boolean equalsTo(get_domain_blacklist_args that) {
      if (that == null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Constant hash, matching the all-equal equals.
      return 0;
    }

    public int compareTo(get_domain_blacklist_args other) {
      // Different classes order by name; the same class gives 0.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      return 0;
    }

    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      // Dispatches on the protocol's scheme class, as check_infos_v3_args does.
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("get_domain_blacklist_args(");

      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Encodes with TCompactProtocol onto the object stream and rewraps any TException as an
     * IOException.
     */
    private void writeToStream(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class get_domain_blacklist_argsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public get_domain_blacklist_argsStandardScheme getScheme() {
        return new get_domain_blacklist_argsStandardScheme();
      }
    }

    private static class get_domain_blacklist_argsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (get_domain_blacklist_args) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (get_domain_blacklist_args) struct);
      }

      /**
       * Reads and discards every field until the stop marker.
       */
      public void read(TProtocol iprot, get_domain_blacklist_args struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        struct.validate();
      }

      public void write(TProtocol oprot, get_domain_blacklist_args struct) throws TException {
        // Validates, then writes an empty struct consisting of begin, stop and end.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class get_domain_blacklist_argsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public get_domain_blacklist_argsTupleScheme getScheme() {
        return new get_domain_blacklist_argsTupleScheme();
      }
    }

    /**
     * The tuple form is zero bytes; only the cast to TTupleProtocol can fail.
     */
    private static class get_domain_blacklist_argsTupleScheme extends org.apache.thrift.scheme.TupleScheme<get_domain_blacklist_args> {

      @Override
      public void write(TProtocol prot, get_domain_blacklist_args struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
      }

      @Override
      public void read(TProtocol prot, get_domain_blacklist_args struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
      }
    }

  }

  /**
   * Reply body of get_domain_blacklist. Field 0 holds a list of strings, and fields 1 and 2 hold a
   * SysException and a LogicException, each present exactly when non-null.
   */
  public static class get_domain_blacklist_result implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
    private static final TStruct STRUCT_DESC = new TStruct("get_domain_blacklist_result");

    /**
     * Type 15 marks a list, and the exception fields use 12 for structs.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 15, (short)0);
    private static final org.apache.thrift.protocol.TField SYS_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("sysException", (byte) 12, (short)1);
    private static final org.apache.thrift.protocol.TField LOGIC_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("logicException", (byte) 12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new get_domain_blacklist_resultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new get_domain_blacklist_resultTupleSchemeFactory());
    }

    /**
     * null means no value, while an empty list is a present value holding zero strings.
     */
    public List<String> success;
    public SysException sysException;
    public LogicException logicException;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
      SUCCESS((short)0, "success"),
      SYS_EXCEPTION((short)1, "sysException"),
      LOGIC_EXCEPTION((short)2, "logicException");

      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

      static {
        for (_Fields field : EnumSet.allOf(_Fields.class)) {
          byName.put(field.getFieldName(), field);
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, or null if its not found.
       */
      public static _Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 0: // SUCCESS
            return SUCCESS;
          case 1: // SYS_EXCEPTION
            return SYS_EXCEPTION;
          case 2: // LOGIC_EXCEPTION
            return LOGIC_EXCEPTION;
          default:
            return null;
        }
      }

      /**
       * Find the _Fields constant that matches fieldId, throwing an exception
       * if it is not found.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
        _Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Find the _Fields constant that matches name, or null if its not found.
       */
      public static _Fields findByName(String name) {
        return byName.get(name);
      }

      private final short _thriftId;
      private final String _fieldName;

      _Fields(short thriftId, String fieldName) {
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

    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
      Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
      // The list is described with element type 11, which is Thrift's string type.
      tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte) 3, 
          new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
              new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11))));
      tmpMap.put(_Fields.SYS_EXCEPTION, new org.apache.thrift.meta_data.FieldMetaData("sysException", (byte) 3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
      tmpMap.put(_Fields.LOGIC_EXCEPTION, new org.apache.thrift.meta_data.FieldMetaData("logicException", (byte) 3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte) 12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(get_domain_blacklist_result.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((_Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((_Fields) field, value);
    }


    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((_Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((get_domain_blacklist_result) other);
    }


    public get_domain_blacklist_result() {
    }

    /**
     * Takes the list by reference; later changes by the caller are visible here.
     */
    public get_domain_blacklist_result(
      List<String> success,
      SysException sysException,
      LogicException logicException)
    {
      this();
      this.success = success;
      this.sysException = sysException;
      this.logicException = logicException;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public get_domain_blacklist_result(get_domain_blacklist_result other) {
      // Copies the list into a new ArrayList but shares the String elements, which Java does not
      // let anyone change.
      if (other.isSetSuccess()) {
        List<String> __this__success = new ArrayList<String>(other.success);
        this.success = __this__success;
      }
      if (other.isSetSysException()) {
        this.sysException = new SysException(other.sysException);
      }
      if (other.isSetLogicException()) {
        this.logicException = new LogicException(other.logicException);
      }
    }

    public get_domain_blacklist_result deepCopy() {
      return new get_domain_blacklist_result(this);
    }

    @Override
    public void clear() {
      this.success = null;
      this.sysException = null;
      this.logicException = null;
    }

    /**
     * Returns zero both for an unset list and for an empty one; isSetSuccess tells the two apart.
     */
    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers have to check.
     */
    public Iterator<String> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field present. For example, on a fresh
     * result, addToSuccess("x") leaves success as ["x"] and isSetSuccess() true.
     */
    public void addToSuccess(String elem) {
      if (this.success == null) {
        this.success = new ArrayList<String>();
      }
      this.success.add(elem);
    }

    public List<String> getSuccess() {
      return this.success;
    }

    /**
     * Stores the caller's list itself, so later changes to it show up here and in anything written
     * from this struct.
     */
    public get_domain_blacklist_result setSuccess(List<String> success) {
      this.success = success;
      return this;
    }

    public void unsetSuccess() {
      this.success = null;
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return this.success != null;
    }

    /**
     * Only false clears the list; presence is otherwise derived from non-null.
     */
    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public SysException getSysException() {
      return this.sysException;
    }

    public get_domain_blacklist_result setSysException(SysException sysException) {
      this.sysException = sysException;
      return this;
    }

    public void unsetSysException() {
      this.sysException = null;
    }

    /** Returns true if field sysException is set (has been assigned a value) and false otherwise */
    public boolean isSetSysException() {
      return this.sysException != null;
    }

    public void setSysExceptionIsSet(boolean value) {
      if (!value) {
        this.sysException = null;
      }
    }

    public LogicException getLogicException() {
      return this.logicException;
    }

    public get_domain_blacklist_result setLogicException(LogicException logicException) {
      this.logicException = logicException;
      return this;
    }

    public void unsetLogicException() {
      this.logicException = null;
    }

    /** Returns true if field logicException is set (has been assigned a value) and false otherwise */
    public boolean isSetLogicException() {
      return this.logicException != null;
    }

    public void setLogicExceptionIsSet(boolean value) {
      if (!value) {
        this.logicException = null;
      }
    }

    /**
     * Null unsets a field; otherwise the value is cast without checking list element types, so a
     * wrong element fails only when it is later read as a String.
     */
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<String>)value);
        }
        break;

      case SYS_EXCEPTION:
        if (value == null) {
          unsetSysException();
        } else {
          setSysException((SysException)value);
        }
        break;

      case LOGIC_EXCEPTION:
        if (value == null) {
          unsetLogicException();
        } else {
          setLogicException((LogicException)value);
        }
        break;

      }
    }

    public Object getFieldValue(_Fields field) {
      switch (field) {
      case SUCCESS:
        return getSuccess();

      case SYS_EXCEPTION:
        return getSysException();

      case LOGIC_EXCEPTION:
        return getLogicException();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case SYS_EXCEPTION:
        return isSetSysException();
      case LOGIC_EXCEPTION:
        return isSetLogicException();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof get_domain_blacklist_result)
        return this.equalsTo((get_domain_blacklist_result)that);
      return false;
    }

    /**
     * The list compares with List.equals, and the two exceptions compare with their own equalsTo
     * methods.
     */
    public boolean equalsTo(get_domain_blacklist_result that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        // List.equals compares size and then elements in order, so ["a","b"] and ["b","a"] are
        // unequal.
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_sysException = true && this.isSetSysException();
      boolean that_present_sysException = true && that.isSetSysException();
      if (this_present_sysException || that_present_sysException) {
        if (!(this_present_sysException && that_present_sysException))
          return false;
        if (!this.sysException.equalsTo(that.sysException))
          return false;
      }

      boolean this_present_logicException = true && this.isSetLogicException();
      boolean that_present_logicException = true && that.isSetLogicException();
      if (this_present_logicException || that_present_logicException) {
        if (!(this_present_logicException && that_present_logicException))
          return false;
        if (!this.logicException.equalsTo(that.logicException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Same ordering rules as check_infos_v3_result, with the list and both exceptions each
     * compared by TBaseHelper.compareTo in field id order.
     */
    public int compareTo(get_domain_blacklist_result other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSuccess()) {
        // TBaseHelper compares lists by size first and then element by element. For example, ["z"]
        // sorts before ["a","b"] because 1 is less than 2.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetSysException()).compareTo(other.isSetSysException());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSysException()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sysException, other.sysException);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      // LogicException comes last, so it only decides the order when the list and SysException
      // compare equal.
      lastComparison = Boolean.valueOf(isSetLogicException()).compareTo(other.isSetLogicException());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetLogicException()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.logicException, other.logicException);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    /**
     * Ids 0 to 2 resolve to their constants, and any other id gives null.
     */
    public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // Same layout as check_infos_v3_result, with the list printed through List.toString, such as
      // [a, b].
      StringBuilder sb = new StringBuilder("get_domain_blacklist_result(");

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      sb.append(", ");
      sb.append("sysException:");
      if (this.sysException == null) {
        sb.append("null");
      } else {
        sb.append(this.sysException);
      }
      sb.append(", ");
      sb.append("logicException:");
      if (this.logicException == null) {
        sb.append("null");
      } else {
        sb.append(this.logicException);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    private void writeToStream(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class get_domain_blacklist_resultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public get_domain_blacklist_resultStandardScheme getScheme() {
        return new get_domain_blacklist_resultStandardScheme();
      }
    }

    private static class get_domain_blacklist_resultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (get_domain_blacklist_result) struct);
      }

      @Override
      public void read(TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (get_domain_blacklist_result) struct);
      }

      /**
       * Decodes fields in any order until the stop marker. A known id whose type byte differs from
       * the expected 15 or 12 is skipped, and that field stays null.
       */
      public void read(TProtocol iprot, get_domain_blacklist_result struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == 15) {
                {
                  // The list header gives the element type and the count. The count sizes the
                  // ArrayList, and the element type is not compared with 11 before strings are
                  // read.
                  org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                  struct.success = new ArrayList<String>(_list0.size);
                  String _elem1;
                  // For example, a header with count 3 leads to three readString calls, appended
                  // in wire order.
                  for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                  {
                    _elem1 = iprot.readString();
                    struct.success.add(_elem1);
                  }
                  iprot.readListEnd();
                }
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // SYS_EXCEPTION
              if (schemeField.type == 12) {
                struct.sysException = new SysException();
                struct.sysException.read(iprot);
                struct.setSysExceptionIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // LOGIC_EXCEPTION
              if (schemeField.type == 12) {
                struct.logicException = new LogicException();
                struct.logicException.read(iprot);
                struct.setLogicExceptionIsSet(true);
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

      /**
       * Writes present fields in id order, with the list as a header of element type 11 and its
       * size followed by each string in iteration order.
       */
      public void write(TProtocol oprot, get_domain_blacklist_result struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            // The size is taken before the loop, so the list must not change while it is being
            // written, or the header count would not match the strings that follow.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11, struct.success.size()));
            for (String _iter3 : struct.success)
            {
              oprot.writeString(_iter3);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        if (struct.sysException != null) {
          oprot.writeFieldBegin(SYS_EXCEPTION_FIELD_DESC);
          struct.sysException.write(oprot);
          oprot.writeFieldEnd();
        }
        if (struct.logicException != null) {
          oprot.writeFieldBegin(LOGIC_EXCEPTION_FIELD_DESC);
          struct.logicException.write(oprot);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class get_domain_blacklist_resultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {

      public get_domain_blacklist_resultTupleScheme getScheme() {
        return new get_domain_blacklist_resultTupleScheme();
      }
    }

    /**
     * Tuple encoding: a three-bit presence mask, then the present fields in id order, with the
     * list written as a bare count followed by its strings.
     */
    private static class get_domain_blacklist_resultTupleScheme extends org.apache.thrift.scheme.TupleScheme<get_domain_blacklist_result> {

      @Override
      public void write(TProtocol prot, get_domain_blacklist_result struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // For example, a reply carrying only a LogicException sets bit 2 alone, and a single
        // struct follows the mask.
        BitSet optionals = new BitSet();
        if (struct.isSetSuccess()) {
          optionals.set(0);
        }
        if (struct.isSetSysException()) {
          optionals.set(1);
        }
        if (struct.isSetLogicException()) {
          optionals.set(2);
        }
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSuccess()) {
          {
            // Only the count is written, without the element type byte that the standard encoding
            // carries.
            oprot.writeI32(struct.success.size());
            for (String _iter4 : struct.success)
            {
              oprot.writeString(_iter4);
            }
          }
        }
        if (struct.isSetSysException()) {
          struct.sysException.write(oprot);
        }
        if (struct.isSetLogicException()) {
          struct.logicException.write(oprot);
        }
      }

      @Override
      public void read(TProtocol prot, get_domain_blacklist_result struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // The width of 3 must match the writer's mask.
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          {
            // The element type is fixed to 11 here because the tuple stream carries only the
            // count.
            org.apache.thrift.protocol.TList _list5 = new org.apache.thrift.protocol.TList((byte) 11, iprot.readI32());
            struct.success = new ArrayList<String>(_list5.size);
            String _elem6;
            for (int _i7 = 0; _i7 < _list5.size; ++_i7)
            {
              _elem6 = iprot.readString();
              struct.success.add(_elem6);
            }
          }
          struct.setSuccessIsSet(true);
        }
        if (incoming.get(1)) {
          struct.sysException = new SysException();
          struct.sysException.read(iprot);
          struct.setSysExceptionIsSet(true);
        }
        if (incoming.get(2)) {
          struct.logicException = new LogicException();
          struct.logicException.read(iprot);
          struct.setLogicExceptionIsSet(true);
        }
      }
    }

  }

}
