/*
 * Carries a four-operation service over Apache Thrift: add and delete CollectWord lists (each
 * answering an int), fetch the whole list, and fetch a long updated-at value. Client writes an
 * args struct under a wire name and decodes the matching result; AsyncClient queues a call object
 * with a TAsyncClientManager and later decodes the buffered reply through Client's recv_ methods.
 * Processor and AsyncProcessor map the same wire names to functions that call the user's Iface or
 * AsyncIface and pack its return value, BoomException or BombException into a result struct. Each
 * struct serializes through a tagged standard scheme or a positional tuple scheme, picked by the
 * protocol.
 */
package com.cyvofen.collectwords;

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

import com.cyvofen.api.common.errors.BombException;
import com.cyvofen.api.common.errors.BoomException;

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
 * Holds no fields or methods of its own. It only groups the two interfaces, the two clients, the
 * two processors and eight args/result structs, one args and one result struct per operation.
 */
public class CollectWordsService {
  /**
   * Blocking contract. Client implements it for callers, and Processor calls a user-supplied
   * implementation of it. The BoomException and BombException thrown by an implementation travel
   * back inside the result struct, so the Client rethrows them with their fields as decoded from
   * the reply.
   */
  public interface Iface {

    /**
     * words and lastUpdatedAt become fields 1 and 2 of AddCollectWordsArgs. The standard scheme
     * refuses to write that struct when words is null, so callers must pass a list, even an empty
     * one.
     */
    public int addCollectWords(List<CollectWord> words, long lastUpdatedAt) throws BoomException, BombException, TException;

    /**
     * Same arguments and wire shape as addCollectWords, sent under the name
     * "delete_collect_words". The int answer is whatever the server implementation returned.
     */
    public int deleteCollectWords(List<CollectWord> words, long lastUpdatedAt) throws BoomException, BombException, TException;

    /**
     * Takes no arguments. The returned list is decoded fresh from the reply, so the caller owns it
     * and changes to it do not reach the server.
     */
    public List<CollectWord> getAllCollectWords() throws BoomException, BombException, TException;

    /**
     * The long answer travels as field 0 of GetCollectWordsUpdatedAtResult. An isset bit marks it
     * as present, so a value of 0 still counts as a real answer.
     */
    public long getCollectWordsUpdatedAt() throws BoomException, BombException, TException;

  }

  /**
   * Callback form of the same four operations. A server implementation must finish each call by
   * invoking onComplete or onError on the handler it receives, because that handler is what writes
   * the reply. Method order differs from Iface, but dispatch is by wire name, so order has no
   * effect.
   */
  public interface AsyncIface {

    /**
     * On the client side resultHandler is told when the call ends. On the server side it is the
     * callback from add_collect_words.getResultHandler.
     */
    public void addCollectWords(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

    /**
     * The resultHandler receives the decoded List<CollectWord> on the server's onComplete path.
     */
    public void getAllCollectWords(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

    /**
     * Mirrors addCollectWords but is dispatched under "delete_collect_words" on both sides.
     */
    public void deleteCollectWords(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

    /**
     * The server-side handler is typed Long, and onComplete unboxes it into the long success
     * field.
     */
    public void getCollectWordsUpdatedAt(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException;

  }

  /**
   * Blocking client. Each call runs its send_ method and then, at once, its recv_ method. Every
   * recv_ method checks success first, then boom, then bomb, and throws a TApplicationException when none of the
   * three is present.
   */
  public static class Client extends TServiceClient implements Iface {
    /**
     * Lets code that builds clients through TServiceClientFactory get this service's Client
     * without naming it. Both overloads return a fresh Client each call.
     */
    public static class Factory implements TServiceClientFactory {
      public Factory() {}
      /**
       * One protocol serves both directions, as in the single-argument Client constructor.
       */
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol prot)
      {
        return new Client(prot);
      }
      /**
       * Separate input and output protocols, for transports where reading and writing use
       * different objects.
       */
      public org.apache.thrift.TServiceClient getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
      {
        return new Client(iprot, oprot);
      }
    }

    /**
     * Passes prot twice, so requests and replies go through the same protocol object.
     */
    public Client(org.apache.thrift.protocol.TProtocol prot)
    {
      super(prot, prot);
    }

    /**
     * Replies are read from iprot and requests written to oprot.
     */
    public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
    {
      super(iprot, oprot);
    }

    /**
     * Sends and then blocks in recv_addCollectWords. Because the reply is read right after the
     * send on the same protocols, each Client handles one call at a time. The int is the value the
     * server's addCollectWords returned.
     */
    public int addCollectWords(List<CollectWord> words, long lastUpdatedAt) throws BoomException, BombException, TException
    {
      send_addCollectWords(words, lastUpdatedAt);
      return recv_addCollectWords();
    }

    /**
     * Builds the args struct at call time and writes it. The words list is passed by reference, so
     * it is not copied before being written.
     */
    public void send_addCollectWords(List<CollectWord> words, long lastUpdatedAt) throws TException
    {
      // A fresh args struct per call, so no state carries over from an earlier request.
      AddCollectWordsArgs args = new AddCollectWordsArgs();
      args.setWords(words);
      // setLastUpdatedAt also raises the isset bit, which the server's standard reader checks
      // before accepting the request.
      args.setLastUpdatedAt(lastUpdatedAt);
      // The name written here must equal the key registered in Processor and AsyncProcessor, or
      // the server has no function for the call.
      sendBase("add_collect_words", args);
    }

    /**
     * A set success wins over boom and bomb. If none of the three is present, the reply carried no
     * outcome, and a TApplicationException with code 5 is thrown.
     */
    public int recv_addCollectWords() throws BoomException, BombException, TException
    {
      // An empty result. receiveBase fills only the fields present in the reply, so absent fields
      // keep their unset state for the checks below.
      AddCollectWordsResult result = new AddCollectWordsResult();
      // Reads the reply into result, naming the same method that send_addCollectWords used.
      receiveBase(result, "add_collect_words");
      // success is a primitive int, so the isset bit, not the value, tells a real answer from an
      // absent one. For example, a handler that returned 0 still sets the bit on the server, and 0
      // is returned here rather than falling through.
      if (result.isSetSuccess()) {
        return result.success;
      }
      // boom is tested before bomb, so if a reply carried both, the BoomException is the one
      // thrown.
      if (result.boom != null) {
        throw result.boom;
      }
      if (result.bomb != null) {
        throw result.bomb;
      }
      // Reached only when none of success, boom or bomb came back, as with a reply holding nothing
      // but the field stop.
      throw new TApplicationException(5, "add_collect_words failed: unknown result");
    }

    /**
     * Blocking round trip for the delete operation, built from send_deleteCollectWords followed at
     * once by recv_deleteCollectWords.
     */
    public int deleteCollectWords(List<CollectWord> words, long lastUpdatedAt) throws BoomException, BombException, TException
    {
      send_deleteCollectWords(words, lastUpdatedAt);
      return recv_deleteCollectWords();
    }

    /**
     * Same layout as send_addCollectWords: field 1 holds words and field 2 holds lastUpdatedAt.
     * Only the wire name differs.
     */
    public void send_deleteCollectWords(List<CollectWord> words, long lastUpdatedAt) throws TException
    {
      // Created per call and dropped after sendBase, so nothing from this request lingers on the
      // Client.
      DeleteCollectWordsArgs args = new DeleteCollectWordsArgs();
      args.setWords(words);
      args.setLastUpdatedAt(lastUpdatedAt);
      // "delete_collect_words" must match the processors' map keys exactly.
      sendBase("delete_collect_words", args);
    }

    /**
     * Same order as recv_addCollectWords: a set success first, then boom, then bomb, then the
     * code-5 TApplicationException when the reply holds nothing.
     */
    public int recv_deleteCollectWords() throws BoomException, BombException, TException
    {
      // Fresh result struct with every field unset. This lets the success bit below reflect only
      // what this reply held.
      DeleteCollectWordsResult result = new DeleteCollectWordsResult();
      receiveBase(result, "delete_collect_words");
      // The same bit rule as the add case applies: a zero count from the server still arrives as
      // set.
      if (result.isSetSuccess()) {
        return result.success;
      }
      // A BoomException from the reply is rethrown as decoded, without wrapping.
      if (result.boom != null) {
        throw result.boom;
      }
      if (result.bomb != null) {
        throw result.bomb;
      }
      // The message names the operation, so a missing outcome can be told apart from one in the
      // add operation.
      throw new TApplicationException(5, "delete_collect_words failed: unknown result");
    }

    /**
     * Blocking fetch of the full list. It returns the list decoded from the reply, or throws the
     * decoded exception.
     */
    public List<CollectWord> getAllCollectWords() throws BoomException, BombException, TException
    {
      send_getAllCollectWords();
      return recv_getAllCollectWords();
    }

    /**
     * Sends an args struct with no fields; the server needs only the wire name to pick the
     * operation.
     */
    public void send_getAllCollectWords() throws TException
    {
      GetAllCollectWordsArgs args = new GetAllCollectWordsArgs();
      // Written under "get_all_collect_words", the key under which both processors register their
      // list function.
      sendBase("get_all_collect_words", args);
    }

    /**
     * Decodes a reply whose success field is a list rather than a number, so set-ness is a null
     * check here and not a bit.
     */
    public List<CollectWord> recv_getAllCollectWords() throws BoomException, BombException, TException
    {
      GetAllCollectWordsResult result = new GetAllCollectWordsResult();
      receiveBase(result, "get_all_collect_words");
      // isSetSuccess tests success != null. An empty list is returned as is, while a server
      // handler that returned null leaves success unset and leads to the code-5
      // TApplicationException below.
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.boom != null) {
        throw result.boom;
      }
      if (result.bomb != null) {
        throw result.bomb;
      }
      // A reply holding none of the three fields, including a null list from the handler, ends
      // here.
      throw new TApplicationException(5, "get_all_collect_words failed: unknown result");
    }

    /**
     * Blocking fetch of the long value, with the same send-then-receive pairing as the other
     * operations.
     */
    public long getCollectWordsUpdatedAt() throws BoomException, BombException, TException
    {
      send_getCollectWordsUpdatedAt();
      return recv_getCollectWordsUpdatedAt();
    }

    /**
     * Like send_getAllCollectWords, this writes an empty args struct. Only the message name
     * identifies the call.
     */
    public void send_getCollectWordsUpdatedAt() throws TException
    {
      GetCollectWordsUpdatedAtArgs args = new GetCollectWordsUpdatedAtArgs();
      sendBase("get_collect_words_updated_at", args);
    }

    /**
     * The success field is a long tracked by an isset bit, so a reply value of 0 is still returned
     * as a real answer.
     */
    public long recv_getCollectWordsUpdatedAt() throws BoomException, BombException, TException
    {
      GetCollectWordsUpdatedAtResult result = new GetCollectWordsUpdatedAtResult();
      receiveBase(result, "get_collect_words_updated_at");
      // Only a reply that carried field 0 with the type the reader accepts sets this bit.
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.boom != null) {
        throw result.boom;
      }
      if (result.bomb != null) {
        throw result.bomb;
      }
      throw new TApplicationException(5, "get_collect_words_updated_at failed: unknown result");
    }

  }
  /**
   * Non-blocking client. Each method calls checkReady(), stores the new call in ___currentMethod and
   * passes it to ___manager.call. The call object keeps its arguments until write_args(prot) writes them.
   */
  public static class AsyncClient extends org.apache.thrift.async.TAsyncClient implements AsyncIface {
    /**
     * Builds AsyncClient instances that share one manager and one protocol factory. Each client
     * gets its own nonblocking transport.
     */
    public static class Factory implements org.apache.thrift.async.TAsyncClientFactory {
      /**
       * Shared by every client this factory builds. The manager runs the queued calls.
       */
      private org.apache.thrift.async.TAsyncClientManager clientManager;
      private org.apache.thrift.protocol.TProtocolFactory protocolFactory;
      /**
       * Stores both collaborators. Each getAsyncClient call hands them, with the transport it
       * receives, to a new AsyncClient.
       */
      public Factory(org.apache.thrift.async.TAsyncClientManager clientManager, org.apache.thrift.protocol.TProtocolFactory protocolFactory) {
        this.clientManager = clientManager;
        this.protocolFactory = protocolFactory;
      }
      /**
       * A new client per transport, so two transports never share one client's current-call slot.
       */
      public AsyncClient getAsyncClient(org.apache.thrift.transport.TNonblockingTransport transport) {
        return new AsyncClient(protocolFactory, clientManager, transport);
      }
    }

    /**
     * The TAsyncClient base keeps the three collaborators that the call methods read as
     * ___protocolFactory, ___manager and ___transport.
     */
    public AsyncClient(org.apache.thrift.protocol.TProtocolFactory protocolFactory, org.apache.thrift.async.TAsyncClientManager clientManager, org.apache.thrift.transport.TNonblockingTransport transport) {
      super(protocolFactory, clientManager, transport);
    }

    /**
     * Starts the call and returns without waiting for the reply. The outcome reaches
     * resultHandler, which can decode it through AddCollectWordsCall.getResult.
     */
    public void addCollectWords(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      // Runs before ___currentMethod is replaced, so the readiness check sees the state left by
      // the previous call.
      checkReady();
      // Captures words by reference and lastUpdatedAt by value. The args struct is built later, in
      // write_args.
      AddCollectWordsCall method_call = new AddCollectWordsCall(words, lastUpdatedAt, resultHandler, this, ___protocolFactory, ___transport);
      // Recorded on the client before the manager gets the call, so the client knows which call is
      // in flight.
      this.___currentMethod = method_call;
      // From here the manager drives the write and the read. The method returns to the caller
      // straight away.
      ___manager.call(method_call);
    }

    /**
     * Holds words by reference until write_args(prot) builds the args, so the list contents at write time
     * are what go out.
     */
    public static class AddCollectWordsCall extends org.apache.thrift.async.TAsyncMethodCall {
      /**
       * The caller's list itself, not a copy. Later changes to it before write_args runs change
       * what is sent.
       */
      private List<CollectWord> words;
      /**
       * Copied at construction as a primitive, so later changes by the caller cannot affect it.
       */
      private long lastUpdatedAt;
      /**
       * Holds the two arguments for write_args. The base class gets the client, protocol factory,
       * transport and handler.
       */
      public AddCollectWordsCall(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, org.apache.thrift.protocol.TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        // The trailing false goes to the base class's oneway flag. It matches isOneway() returning
        // false in both processors, since this operation expects a reply.
        super(client, protocolFactory, transport, resultHandler, false);
        this.words = words;
        this.lastUpdatedAt = lastUpdatedAt;
      }

      /**
       * Writes the full request message into prot: the message header, then the args struct, then
       * the message end.
       */
      public void write_args(org.apache.thrift.protocol.TProtocol prot) throws TException {
        // Message type 1 with sequence id 0 under the operation's wire name. The server dispatches
        // on that name.
        org.apache.thrift.protocol.TMessage message =
          new org.apache.thrift.protocol.TMessage("add_collect_words", (byte)1, 0);
        // The header must precede the struct, because the server reads the message header before
        // it decodes any args.
        prot.writeMessageBegin(message);
        // The args struct is built at write time, so the list contents at this moment are what go
        // out.
        AddCollectWordsArgs args = new AddCollectWordsArgs();
        args.setWords(words);
        args.setLastUpdatedAt(lastUpdatedAt);
        // args.write picks the scheme from prot's getScheme() key, as the blocking Client's send
        // path does.
        args.write(prot);
        // Closes the message so the framing matches what the server expects.
        prot.writeMessageEnd();
      }

      /**
       * Valid only after the response has been read; before that it throws IllegalStateException.
       * The bytes from getFrameBuffer() are wrapped in memoryTransport and decoded by
       * Client.recv_addCollectWords. Async and blocking calls therefore turn replies into results
       * and exceptions the same way.
       */
      public int getResult() throws BoomException, BombException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // The whole backing array of the received frame is wrapped. The memory transport reads
        // from its start, where the reply message begins.
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        // The client's own protocol factory is used so the reply is decoded in the same encoding
        // it was written in.
        org.apache.thrift.protocol.TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        // A throwaway Client over the in-memory protocol only reads. No bytes are sent, and the
        // success-then-boom-then-bomb order of recv_addCollectWords applies.
        return (new Client(prot)).recv_addCollectWords();
      }
    }

    /**
     * Queues the list fetch and returns at once. The list arrives through resultHandler and
     * GetAllCollectWordsCall.getResult.
     */
    public void getAllCollectWords(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      checkReady();
      GetAllCollectWordsCall method_call = new GetAllCollectWordsCall(resultHandler, this, ___protocolFactory, ___transport);
      this.___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * Has no fields of its own, because the operation takes no arguments. The wire name in
     * write_args is all it contributes.
     */
    public static class GetAllCollectWordsCall extends org.apache.thrift.async.TAsyncMethodCall {
      public GetAllCollectWordsCall(org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, org.apache.thrift.protocol.TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        super(client, protocolFactory, transport, resultHandler, false);
      }

      /**
       * Writes the header, an empty args struct and the message end. With the standard scheme the
       * struct body is just the field stop.
       */
      public void write_args(org.apache.thrift.protocol.TProtocol prot) throws TException {
        org.apache.thrift.protocol.TMessage message =
          new org.apache.thrift.protocol.TMessage("get_all_collect_words", (byte)1, 0);
        prot.writeMessageBegin(message);
        // Built fresh per write. It has no state to carry.
        GetAllCollectWordsArgs args = new GetAllCollectWordsArgs();
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Callable only after the response is read; before that it throws IllegalStateException. It
       * decodes through Client.recv_getAllCollectWords, so a reply with a null list ends in the
       * code-5 TApplicationException rather than returning null.
       */
      public List<CollectWord> getResult() throws BoomException, BombException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        // Wraps the received frame's whole backing array, as in the other getResult methods.
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        org.apache.thrift.protocol.TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        // A fresh Client decodes the buffered reply only and sends nothing.
        return (new Client(prot)).recv_getAllCollectWords();
      }
    }

    /**
     * Queues the delete call. Like addCollectWords, it keeps words by reference until write_args
     * runs.
     */
    public void deleteCollectWords(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      checkReady();
      DeleteCollectWordsCall method_call = new DeleteCollectWordsCall(words, lastUpdatedAt, resultHandler, this, ___protocolFactory, ___transport);
      this.___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * Holds words by reference until write_args(prot) writes the args.
     */
    public static class DeleteCollectWordsCall extends org.apache.thrift.async.TAsyncMethodCall {
      /**
       * The caller's list, read again when write_args builds the args.
       */
      private List<CollectWord> words;
      private long lastUpdatedAt;
      /**
       * Stores the two arguments. false is passed for the base class's oneway flag, because a
       * reply is expected.
       */
      public DeleteCollectWordsCall(List<CollectWord> words, long lastUpdatedAt, org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, org.apache.thrift.protocol.TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        super(client, protocolFactory, transport, resultHandler, false);
        this.words = words;
        this.lastUpdatedAt = lastUpdatedAt;
      }

      /**
       * Writes the delete request: message type 1, sequence id 0 and name "delete_collect_words",
       * then the args and the message end.
       */
      public void write_args(org.apache.thrift.protocol.TProtocol prot) throws TException {
        org.apache.thrift.protocol.TMessage message =
          new org.apache.thrift.protocol.TMessage("delete_collect_words", (byte)1, 0);
        prot.writeMessageBegin(message);
        // Filled just before writing, so the list's contents now are what the server receives.
        DeleteCollectWordsArgs args = new DeleteCollectWordsArgs();
        args.setWords(words);
        args.setLastUpdatedAt(lastUpdatedAt);
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Throws IllegalStateException until the response is read. It then decodes the frame through
       * Client.recv_deleteCollectWords and returns the int or throws the decoded exception.
       */
      public int getResult() throws BoomException, BombException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        org.apache.thrift.protocol.TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new Client(prot)).recv_deleteCollectWords();
      }
    }

    /**
     * Queues the long-value fetch and hands the call to the manager without blocking.
     */
    public void getCollectWordsUpdatedAt(org.apache.thrift.async.AsyncMethodCallback resultHandler) throws TException {
      checkReady();
      GetCollectWordsUpdatedAtCall method_call = new GetCollectWordsUpdatedAtCall(resultHandler, this, ___protocolFactory, ___transport);
      this.___currentMethod = method_call;
      ___manager.call(method_call);
    }

    /**
     * No arguments to hold. The call's identity on the wire is just
     * "get_collect_words_updated_at".
     */
    public static class GetCollectWordsUpdatedAtCall extends org.apache.thrift.async.TAsyncMethodCall {
      public GetCollectWordsUpdatedAtCall(org.apache.thrift.async.AsyncMethodCallback resultHandler, org.apache.thrift.async.TAsyncClient client, org.apache.thrift.protocol.TProtocolFactory protocolFactory, org.apache.thrift.transport.TNonblockingTransport transport) throws TException {
        super(client, protocolFactory, transport, resultHandler, false);
      }

      /**
       * Writes an empty args struct framed by a type-1 message header and the message end.
       */
      public void write_args(org.apache.thrift.protocol.TProtocol prot) throws TException {
        org.apache.thrift.protocol.TMessage message =
          new org.apache.thrift.protocol.TMessage("get_collect_words_updated_at", (byte)1, 0);
        prot.writeMessageBegin(message);
        GetCollectWordsUpdatedAtArgs args = new GetCollectWordsUpdatedAtArgs();
        args.write(prot);
        prot.writeMessageEnd();
      }

      /**
       * Throws IllegalStateException until the response is read. Decoding goes through
       * Client.recv_getCollectWordsUpdatedAt, so a reply without a set success throws the code-5
       * TApplicationException.
       */
      public long getResult() throws BoomException, BombException, TException {
        if (getState() != org.apache.thrift.async.TAsyncMethodCall.State.RESPONSE_READ) {
          throw new IllegalStateException("Method call not finished!");
        }
        org.apache.thrift.transport.TMemoryInputTransport memoryTransport = new org.apache.thrift.transport.TMemoryInputTransport(getFrameBuffer().array());
        org.apache.thrift.protocol.TProtocol prot = client.getProtocolFactory().getProtocol(memoryTransport);
        return (new Client(prot)).recv_getCollectWordsUpdatedAt();
      }
    }

  }

  /**
   * Blocking server side. It looks up the incoming message name in processMap and runs the
   * matching ProcessFunction against the user's Iface. The four functions are stateless, so the
   * processor keeps no per-call state of its own.
   */
  public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements TProcessor {
    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class.getName());
    /**
     * Starts from an empty HashMap, so the map holds exactly the four entries that getProcessMap
     * adds.
     */
    public Processor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
    }

    /**
     * Lets a subclass pass a map already holding its own functions. getProcessMap then puts the
     * four operation entries, replacing any under the same names.
     */
    protected Processor(I iface, Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    /**
     * Changes the given map in place and returns that same map. Keys are the wire names the
     * clients write in their message headers.
     */
    private static <I extends Iface> Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
      // Each key must equal the name its client method sends, for example "add_collect_words" in
      // send_addCollectWords and AddCollectWordsCall.write_args.
      processMap.put("add_collect_words", new AddCollectWordsFunction());
      processMap.put("get_all_collect_words", new GetAllCollectWordsFunction());
      processMap.put("delete_collect_words", new DeleteCollectWordsFunction());
      processMap.put("get_collect_words_updated_at", new GetCollectWordsUpdatedAtFunction());
      // The same map object the caller passed in comes back, now holding the four entries.
      return processMap;
    }

    /**
     * Server function for "add_collect_words". The base class reads args into the instance from
     * getEmptyArgsInstance, calls getResult, and writes the returned struct.
     */
    public static class AddCollectWordsFunction<I extends Iface> extends org.apache.thrift.ProcessFunction<I, AddCollectWordsArgs> {
      public AddCollectWordsFunction() {
        super("add_collect_words");
      }

      /**
       * A blank struct that the base class fills from the request. Its standard reader throws
       * TProtocolException if words or last_updated_at is missing.
       */
      public AddCollectWordsArgs getEmptyArgsInstance() {
        return new AddCollectWordsArgs();
      }

      /**
       * false, so the base class writes a reply for every request.
       */
      protected boolean isOneway() {
        return false;
      }

      /**
       * Turns one decoded request into a result struct. Only BoomException and BombException are
       * caught; any other exception leaves this method and is left to the base class.
       */
      public AddCollectWordsResult getResult(I iface, AddCollectWordsArgs args) throws TException {
        AddCollectWordsResult result = new AddCollectWordsResult();
        try {
          // The args fields are passed as decoded. words is the ArrayList the reader built, so the
          // implementation may keep or change it without touching other requests.
          result.success = iface.addCollectWords(args.words, args.lastUpdatedAt);
          // Needed because success is a primitive int. Without the bit, the writer leaves field 0
          // out and the client throws code 5. Example: a return of 3 sets success to 3 and the
          // bit, the reply carries field 0 as 3, and the client returns 3.
          result.setSuccessIsSet(true);
        } catch (BoomException boom) {
          // When addCollectWords throws, the bit set above is never reached. The reply then
          // carries only boom, and the client rethrows it.
          result.boom = boom;
        } catch (BombException bomb) {
          result.bomb = bomb;
        }
        // Exactly one of the three fields is set on each path through the try block.
        return result;
      }
    }

    /**
     * Server function for "get_all_collect_words". It passes no arguments to the implementation.
     */
    public static class GetAllCollectWordsFunction<I extends Iface> extends org.apache.thrift.ProcessFunction<I, GetAllCollectWordsArgs> {
      public GetAllCollectWordsFunction() {
        super("get_all_collect_words");
      }

      public GetAllCollectWordsArgs getEmptyArgsInstance() {
        return new GetAllCollectWordsArgs();
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * Unlike the numeric operations, there is no setSuccessIsSet call. The list field counts as
       * set whenever it is non-null.
       */
      public GetAllCollectWordsResult getResult(I iface, GetAllCollectWordsArgs args) throws TException {
        GetAllCollectWordsResult result = new GetAllCollectWordsResult();
        try {
          // A null return leaves success unset. The reply then carries no field, and the client
          // ends in its code-5 TApplicationException.
          result.success = iface.getAllCollectWords();
        } catch (BoomException boom) {
          result.boom = boom;
        } catch (BombException bomb) {
          result.bomb = bomb;
        }
        // Returned to the base class, which writes whichever fields are set.
        return result;
      }
    }

    /**
     * Server function for "delete_collect_words". It is built the same way as the add function.
     */
    public static class DeleteCollectWordsFunction<I extends Iface> extends org.apache.thrift.ProcessFunction<I, DeleteCollectWordsArgs> {
      public DeleteCollectWordsFunction() {
        super("delete_collect_words");
      }

      public DeleteCollectWordsArgs getEmptyArgsInstance() {
        return new DeleteCollectWordsArgs();
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * Calls deleteCollectWords with the decoded list and timestamp. It marks success as set only
       * when the call returns normally.
       */
      public DeleteCollectWordsResult getResult(I iface, DeleteCollectWordsArgs args) throws TException {
        DeleteCollectWordsResult result = new DeleteCollectWordsResult();
        try {
          // The implementation receives the list that the args reader built for this request.
          result.success = iface.deleteCollectWords(args.words, args.lastUpdatedAt);
          result.setSuccessIsSet(true);
        } catch (BoomException boom) {
          result.boom = boom;
        } catch (BombException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

    /**
     * Server function for "get_collect_words_updated_at". Its success value is a long.
     */
    public static class GetCollectWordsUpdatedAtFunction<I extends Iface> extends org.apache.thrift.ProcessFunction<I, GetCollectWordsUpdatedAtArgs> {
      public GetCollectWordsUpdatedAtFunction() {
        super("get_collect_words_updated_at");
      }

      public GetCollectWordsUpdatedAtArgs getEmptyArgsInstance() {
        return new GetCollectWordsUpdatedAtArgs();
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * Wraps the implementation's long in the result struct, or stores the declared exception it
       * threw.
       */
      public GetCollectWordsUpdatedAtResult getResult(I iface, GetCollectWordsUpdatedAtArgs args) throws TException {
        GetCollectWordsUpdatedAtResult result = new GetCollectWordsUpdatedAtResult();
        try {
          // Assigned before the bit is raised, so an exception here leaves both the value and the
          // bit untouched.
          result.success = iface.getCollectWordsUpdatedAt();
          // Without this bit, field 0 would be left out of the reply even for a real value such as
          // 0, and the client would throw code 5.
          result.setSuccessIsSet(true);
        } catch (BoomException boom) {
          result.boom = boom;
        } catch (BombException bomb) {
          result.bomb = bomb;
        }
        return result;
      }
    }

  }

  /**
   * Server side for AsyncIface. Replies are written from the handler returned by each function's
   * getResultHandler(fb, seqid), not from start(iface, args, handler).
   */
  public static class AsyncProcessor<I extends AsyncIface> extends org.apache.thrift.TBaseAsyncProcessor<I> {
    /**
     * Shared by all four result handlers below. It logs failures to write a reply into the frame
     * buffer.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());
    /**
     * Builds the map from an empty HashMap, so only the four async functions are present.
     */
    public AsyncProcessor(I iface) {
      super(iface, getProcessMap(new HashMap<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>>()));
    }

    /**
     * A subclass may pass a prefilled map. The four entries below are put into it, replacing any
     * existing ones with the same names.
     */
    protected AsyncProcessor(I iface, Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap) {
      super(iface, getProcessMap(processMap));
    }

    /**
     * Registers the four async functions under the same wire names as Processor. A client talking
     * to either processor sends identical messages.
     */
    private static <I extends AsyncIface> Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> getProcessMap(Map<String, org.apache.thrift.AsyncProcessFunction<I, ? extends org.apache.thrift.TBase, ?>> processMap) {
      processMap.put("add_collect_words", new add_collect_words());
      processMap.put("get_all_collect_words", new get_all_collect_words());
      processMap.put("delete_collect_words", new delete_collect_words());
      processMap.put("get_collect_words_updated_at", new get_collect_words_updated_at());
      return processMap;
    }

    /**
     * Async server function for "add_collect_words". Integer is the boxed form of the int that the
     * implementation reports to onComplete.
     */
    public static class add_collect_words<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction<I, AddCollectWordsArgs, Integer> {
      public add_collect_words() {
        super("add_collect_words");
      }

      /**
       * A fresh struct that the base class fills from the request before start runs.
       */
      public AddCollectWordsArgs getEmptyArgsInstance() {
        return new AddCollectWordsArgs();
      }

      /**
       * Builds the callback that writes the reply to fb under the request's seqid. A success value
       * goes out as message type 2 inside the result struct. BoomException and BombException also
       * go out as type 2, in fields boom and bomb. Any other exception becomes a TApplicationException with code 6
       * and only the exception's message, sent as type 3.
       */
      public org.apache.thrift.async.AsyncMethodCallback<Integer> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, final int seqid) {
        // Captures this function under its raw type so the anonymous callback can call
        // sendResponse on it.
        final org.apache.thrift.AsyncProcessFunction function = this;
        // A new callback per request. It is bound to this request's frame buffer and sequence id,
        // so each reply goes to the request it answers.
        return new org.apache.thrift.async.AsyncMethodCallback<Integer>() {
          // Called by the implementation with its int answer. It writes one reply message carrying
          // that value.
          public void onComplete(Integer o) {
            AddCollectWordsResult result = new AddCollectWordsResult();
            // Assigning o to the int field unboxes it, so a null o throws NullPointerException
            // here, outside the try below, and nothing is sent.
            result.success = o;
            // The bit is needed so the writer includes field 0. Example: o = 4 goes out as field 0
            // with value 4.
            result.setSuccessIsSet(true);
            // If writing fails, the error is logged and fb.close() is called. Nothing is rethrown to
            // whoever invoked the handler.
            try {
              function.sendResponse(fb, result, (byte)2, seqid);
            } catch (Exception e) {
              LOGGER.error("Exception writing to internal frame buffer", e);
              fb.close();
            }
          }
          // Called by the implementation on failure. It picks between a result struct and a
          // TApplicationException before writing.
          public void onError(Exception e) {
            // Starts as type 2. Only the undeclared-exception branch below changes it to 3.
            byte msgType = (byte)2;
            org.apache.thrift.TBase msg;
            AddCollectWordsResult result = new AddCollectWordsResult();
            // instanceof is used, so subclasses of BoomException also travel in the boom field.
            if (e instanceof BoomException) {
              result.boom = (BoomException) e;
              // For true this call changes nothing, since set-ness of boom is its non-null test.
              // The assignment above is what marks it set.
              result.setBoomIsSet(true);
              msg = result;
            }
            else if (e instanceof BombException) {
              // Reached only when e is not a BoomException, so boom and bomb are never both set on
              // this path.
              result.bomb = (BombException) e;
              result.setBombIsSet(true);
              msg = result;
            }
            else
            {
              // Exceptions other than the two declared ones lose their type and stack trace. Only
              // e.getMessage() travels, inside the TApplicationException.
              msgType = (byte)3;
              msg = (org.apache.thrift.TBase)new TApplicationException(6, e.getMessage());
            }
            try {
              // msg is either the result struct with type 2 or the TApplicationException with type 3, never both.
              function.sendResponse(fb, msg, msgType, seqid);
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              fb.close();
            }
          }
        }
;
      }

      /**
       * false, so the base class prepares a result handler and a reply is expected for every
       * request.
       */
      protected boolean isOneway() {
        return false;
      }

      /**
       * Starts the user's asynchronous work. Nothing is written here; the reply depends on
       * resultHandler being invoked later.
       */
      public void start(I iface, AddCollectWordsArgs args, org.apache.thrift.async.AsyncMethodCallback<Integer> resultHandler) throws TException {
        // If the implementation calls neither onComplete nor onError, no code shown here sends a
        // reply for this request.
        iface.addCollectWords(args.words, args.lastUpdatedAt, resultHandler);
      }
    }

    /**
     * Async server function for "get_all_collect_words". The handler's result type is the list
     * itself.
     */
    public static class get_all_collect_words<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction<I, GetAllCollectWordsArgs, List<CollectWord>> {
      public get_all_collect_words() {
        super("get_all_collect_words");
      }

      public GetAllCollectWordsArgs getEmptyArgsInstance() {
        return new GetAllCollectWordsArgs();
      }

      /**
       * Builds the per-request callback. It is written the same way as add_collect_words, except
       * for how success is marked.
       */
      public org.apache.thrift.async.AsyncMethodCallback<List<CollectWord>> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, final int seqid) {
        final org.apache.thrift.AsyncProcessFunction function = this;
        return new org.apache.thrift.async.AsyncMethodCallback<List<CollectWord>>() {
          // No bit call is needed, because a non-null o is the set state. A null o leaves success
          // unset, and the client then throws code 5.
          public void onComplete(List<CollectWord> o) {
            GetAllCollectWordsResult result = new GetAllCollectWordsResult();
            // The list object is stored as given and serialized when sendResponse writes the
            // struct.
            result.success = o;
            try {
              function.sendResponse(fb, result, (byte)2, seqid);
            } catch (Exception e) {
              LOGGER.error("Exception writing to internal frame buffer", e);
              fb.close();
            }
          }
          // Maps the two declared exceptions into result fields. Anything else becomes a type-3
          // TApplicationException with code 6 carrying only e.getMessage().
          public void onError(Exception e) {
            byte msgType = (byte)2;
            org.apache.thrift.TBase msg;
            GetAllCollectWordsResult result = new GetAllCollectWordsResult();
            if (e instanceof BoomException) {
              result.boom = (BoomException) e;
              result.setBoomIsSet(true);
              msg = result;
            }
            else if (e instanceof BombException) {
              result.bomb = (BombException) e;
              result.setBombIsSet(true);
              msg = result;
            }
            else
            {
              msgType = (byte)3;
              msg = (org.apache.thrift.TBase)new TApplicationException(6, e.getMessage());
            }
            try {
              function.sendResponse(fb, msg, msgType, seqid);
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              fb.close();
            }
          }
        }
;
      }

      /**
       * Not oneway, so every request expects a reply from the handler.
       */
      protected boolean isOneway() {
        return false;
      }

      /**
       * The args struct has no fields, so only the handler is passed on.
       */
      public void start(I iface, GetAllCollectWordsArgs args, org.apache.thrift.async.AsyncMethodCallback<List<CollectWord>> resultHandler) throws TException {
        iface.getAllCollectWords(resultHandler);
      }
    }

    /**
     * Async server function for "delete_collect_words". It reports an Integer, as the add function
     * does.
     */
    public static class delete_collect_words<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction<I, DeleteCollectWordsArgs, Integer> {
      public delete_collect_words() {
        super("delete_collect_words");
      }

      public DeleteCollectWordsArgs getEmptyArgsInstance() {
        return new DeleteCollectWordsArgs();
      }

      /**
       * Per-request callback writing the delete reply under the request's sequence id into fb.
       */
      public org.apache.thrift.async.AsyncMethodCallback<Integer> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, final int seqid) {
        final org.apache.thrift.AsyncProcessFunction function = this;
        return new org.apache.thrift.async.AsyncMethodCallback<Integer>() {
          // Unboxes o into the int field, so a null o throws NullPointerException before the send
          // is tried. The bit then marks field 0 for writing.
          public void onComplete(Integer o) {
            DeleteCollectWordsResult result = new DeleteCollectWordsResult();
            result.success = o;
            result.setSuccessIsSet(true);
            try {
              function.sendResponse(fb, result, (byte)2, seqid);
            } catch (Exception e) {
              LOGGER.error("Exception writing to internal frame buffer", e);
              fb.close();
            }
          }
          // Same mapping as the add handler: boom, then bomb, then a code-6 TApplicationException
          // for anything else.
          public void onError(Exception e) {
            byte msgType = (byte)2;
            org.apache.thrift.TBase msg;
            DeleteCollectWordsResult result = new DeleteCollectWordsResult();
            if (e instanceof BoomException) {
              result.boom = (BoomException) e;
              result.setBoomIsSet(true);
              msg = result;
            }
            else if (e instanceof BombException) {
              result.bomb = (BombException) e;
              result.setBombIsSet(true);
              msg = result;
            }
            else
            {
              msgType = (byte)3;
              msg = (org.apache.thrift.TBase)new TApplicationException(6, e.getMessage());
            }
            try {
              function.sendResponse(fb, msg, msgType, seqid);
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              fb.close();
            }
          }
        }
;
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * Hands the decoded list and timestamp, with the handler, to the implementation.
       */
      public void start(I iface, DeleteCollectWordsArgs args, org.apache.thrift.async.AsyncMethodCallback<Integer> resultHandler) throws TException {
        iface.deleteCollectWords(args.words, args.lastUpdatedAt, resultHandler);
      }
    }

    /**
     * Async server function for "get_collect_words_updated_at". Its handler carries a Long.
     */
    public static class get_collect_words_updated_at<I extends AsyncIface> extends org.apache.thrift.AsyncProcessFunction<I, GetCollectWordsUpdatedAtArgs, Long> {
      public get_collect_words_updated_at() {
        super("get_collect_words_updated_at");
      }

      public GetCollectWordsUpdatedAtArgs getEmptyArgsInstance() {
        return new GetCollectWordsUpdatedAtArgs();
      }

      /**
       * Per-request callback bound to fb and seqid, writing a long-valued result or an exception.
       */
      public org.apache.thrift.async.AsyncMethodCallback<Long> getResultHandler(final org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer fb, final int seqid) {
        final org.apache.thrift.AsyncProcessFunction function = this;
        return new org.apache.thrift.async.AsyncMethodCallback<Long>() {
          // Unboxes o into the long field, so a null o throws NullPointerException before any
          // send. Otherwise the bit marks field 0 for the writer.
          public void onComplete(Long o) {
            GetCollectWordsUpdatedAtResult result = new GetCollectWordsUpdatedAtResult();
            result.success = o;
            result.setSuccessIsSet(true);
            try {
              function.sendResponse(fb, result, (byte)2, seqid);
            } catch (Exception e) {
              LOGGER.error("Exception writing to internal frame buffer", e);
              fb.close();
            }
          }
          // BoomException and BombException go into result fields. Other exceptions become a
          // type-3 TApplicationException with code 6.
          public void onError(Exception e) {
            byte msgType = (byte)2;
            org.apache.thrift.TBase msg;
            GetCollectWordsUpdatedAtResult result = new GetCollectWordsUpdatedAtResult();
            if (e instanceof BoomException) {
              result.boom = (BoomException) e;
              result.setBoomIsSet(true);
              msg = result;
            }
            else if (e instanceof BombException) {
              result.bomb = (BombException) e;
              result.setBombIsSet(true);
              msg = result;
            }
            else
            {
              msgType = (byte)3;
              msg = (org.apache.thrift.TBase)new TApplicationException(6, e.getMessage());
            }
            try {
              function.sendResponse(fb, msg, msgType, seqid);
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              fb.close();
            }
          }
        }
;
      }

      protected boolean isOneway() {
        return false;
      }

      /**
       * No arguments to pass. The implementation only needs the handler.
       */
      public void start(I iface, GetCollectWordsUpdatedAtArgs args, org.apache.thrift.async.AsyncMethodCallback<Long> resultHandler) throws TException {
        iface.getCollectWordsUpdatedAt(resultHandler);
      }
    }

  }

  /**
   * Request struct for "add_collect_words". words and lastUpdatedAt are both required when read,
   * and words is required when written. It implements TBase so the protocol schemes, copying and
   * generic field access can treat it uniformly.
   */
  public static class AddCollectWordsArgs implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    /**
     * Its name is written by the standard scheme's writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("add_collect_words_args");

    /**
     * Field id 1 with type 15. The standard reader accepts id 1 only with this same type, so
     * changing one side alone makes the words field be skipped.
     */
    private static final org.apache.thrift.protocol.TField WORDS_FIELD_DESC = new org.apache.thrift.protocol.TField("words", (byte)15, (short)1);
    /**
     * Field id 2 with type 10, the pairing the reader requires before it calls readI64.
     */
    private static final org.apache.thrift.protocol.TField LAST_UPDATED_AT_FIELD_DESC = new org.apache.thrift.protocol.TField("last_updated_at", (byte)10, (short)2);

    /**
     * Filled in the static block with exactly two scheme factories. read(iprot) and write(oprot) look
     * them up by the protocol's getScheme() key.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * A null value means unset; isSetWords is just that null test. validate rejects null, so it
     * must be assigned before writing.
     */
    public List<CollectWord> words;
    /**
     * A primitive, so set-ness lives in bit ISSET_ID of issetBitfield rather than in the value.
     */
    public long lastUpdatedAt;

    /**
     * Maps this struct's field ids and names to constants. The generic TBase methods use it to
     * reach fields without naming them.
     */
    public enum Fields implements TFieldIdEnum {
      WORDS((short)1, "words"),
      LAST_UPDATED_AT((short)2, "last_updated_at");

      /**
       * Filled once in the static block below from every constant. Lookups by name need no loop.
       */
      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      /**
       * Returns null for any id other than 1 or 2. The standard reader does not use it; it
       * switches on the id directly.
       */
      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1:
          return WORDS;
          case 2:
          return LAST_UPDATED_AT;
          default:
          return null;
        }
      }

      /**
       * Unlike findByThriftId, an unknown id such as 7 throws IllegalArgumentException naming that
       * id.
       */
      public static Fields findByThriftIdOrThrow(int fieldId) {
        Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Matches the wire names "words" and "last_updated_at", not the Java field names. For
       * example, "lastUpdatedAt" returns null.
       */
      public static Fields findByName(String name) {
        return BY_NAME.get(name);
      }

      private final short thriftId;
      private final String fieldName;

      Fields(short thriftId, String fieldName) {
        this.thriftId = thriftId;
        this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Bit position of lastUpdatedAt within issetBitfield.
     */
    private static final int ISSET_ID = 0;
    /**
     * One byte of isset flags. Only bit 0 is used here. It is copied as a whole by the copy
     * constructor and reset by readObject.
     */
    private byte issetBitfield = 0;
    /**
     * Unmodifiable per-field metadata, assigned once in the static block and registered globally
     * under this class.
     */
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      // Only these two keys exist in schemes. A protocol whose getScheme() key is neither of them makes
      // schemes.get return null.
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new AddCollectWordsArgsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new AddCollectWordsArgsTupleSchemeFactory());
      // An EnumMap keyed by Fields, so iteration follows declaration order: words, then
      // last_updated_at.
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      // Requirement code 1 for words, declared as a list whose elements are CollectWord structs.
      tmpMap.put(Fields.WORDS, new org.apache.thrift.meta_data.FieldMetaData("words", (byte)1, 
          new org.apache.thrift.meta_data.ListMetaData((byte)15, 
              new org.apache.thrift.meta_data.StructMetaData((byte)12, CollectWord.class))));
      // Also requirement code 1. The standard reader enforces this by throwing when the isset bit
      // is clear after reading.
      tmpMap.put(Fields.LAST_UPDATED_AT, new org.apache.thrift.meta_data.FieldMetaData("last_updated_at", (byte)1, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
      // Wrapped so callers of metaDataMap cannot add or remove entries.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map under this class so library code can look up field metadata by struct
      // class.
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AddCollectWordsArgs.class, metaDataMap);
    }

    /**
     * Casts to this struct's own Fields, so a constant from another struct's enum throws
     * ClassCastException.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    /**
     * Same cast rule as getFieldValue. The value itself is cast later, in the typed setFieldValue.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    /**
     * Delegates to the instance findByThriftId, so an unknown id gives null, not an exception.
     */
    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    /**
     * Casts first, so comparing with any object that is not an AddCollectWordsArgs throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
      return compareTo((AddCollectWordsArgs) other);
    }

    /**
     * Returns a copy whose words list and elements are new objects, through the copy constructor.
     */
    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public AddCollectWordsArgs() {
    }

    /**
     * Stores words by reference and raises the lastUpdatedAt bit. An instance built this way
     * passes the reader's required-field rule once words is non-null.
     */
    public AddCollectWordsArgs(
      List<CollectWord> words,
      long lastUpdatedAt)
    {
      this();
      this.words = words;
      this.lastUpdatedAt = lastUpdatedAt;
      setLastUpdatedAtIsSet(true);
    }

    /**
     * Copies the isset byte first, then deep-copies words element by element with new
     * CollectWord(other_element). A null list in other stays null here.
     */
    public AddCollectWordsArgs(AddCollectWordsArgs other) {
      issetBitfield = other.issetBitfield;
      if (other.isSetWords()) {
        // Sized to the source list, so copying n elements needs no resizing.
        List<CollectWord> copiedWords = new ArrayList<CollectWord>(other.words.size());
        for (CollectWord other_element : other.words) {
          copiedWords.add(new CollectWord(other_element));
        }
        this.words = copiedWords;
      }
      this.lastUpdatedAt = other.lastUpdatedAt;
    }

    /**
     * Same as deepCopy but typed as this class.
     */
    public AddCollectWordsArgs copy() {
      return new AddCollectWordsArgs(this);
    }

    /**
     * Returns the struct to its freshly constructed state: no list, lastUpdatedAt 0 with its bit
     * clear.
     */
    public void clear() {
      this.words = null;
      setLastUpdatedAtIsSet(false);
      this.lastUpdatedAt = 0;
    }

    /**
     * Reports 0 both for a null list and for an empty one. Use isSetWords to tell the two apart.
     */
    public int getWordsSize() {
      return (this.words == null) ? 0 : this.words.size();
    }

    /**
     * Returns null, not an empty iterator, when words is unset, so callers must check before
     * looping.
     */
    public Iterator<CollectWord> getWordsIterator() {
      return (this.words == null) ? null : this.words.iterator();
    }

    /**
     * Creates an ArrayList on first use. Otherwise it appends to whatever list setWords stored, so
     * a caller's list passed in earlier is changed.
     */
    public void addToWords(CollectWord elem) {
      if (this.words == null) {
        this.words = new ArrayList<CollectWord>();
      }
      this.words.add(elem);
    }

    public List<CollectWord> getWords() {
      return this.words;
    }

    /**
     * Keeps the reference as given, and a null argument unsets the field. It returns this so calls
     * can be chained.
     */
    public AddCollectWordsArgs setWords(List<CollectWord> words) {
      this.words = words;
      return this;
    }

    /**
     * Afterwards words is null, so validate and the standard writer reject the struct until a list
     * is set again.
     */
    public void unsetWords() {
      this.words = null;
    }

    /** Returns true if field words is set (has been assigned a value) and false otherwise */
    public boolean isSetWords() {
      return this.words != null;
    }

    /**
     * Only false has an effect. true cannot create a list, so readers call it after assigning
     * words.
     */
    public void setWordsIsSet(boolean value) {
      if (!value) {
        this.words = null;
      }
    }

    public long getLastUpdatedAt() {
      return this.lastUpdatedAt;
    }

    /**
     * Sets both the value and its bit. Assigning the public field directly skips the bit.
     */
    public AddCollectWordsArgs setLastUpdatedAt(long lastUpdatedAt) {
      this.lastUpdatedAt = lastUpdatedAt;
      setLastUpdatedAtIsSet(true);
      return this;
    }

    /**
     * Clears the bit but keeps the value. The standard writer still writes lastUpdatedAt, since it
     * does not check this bit.
     */
    public void unsetLastUpdatedAt() {
      issetBitfield = org.apache.thrift.EncodingUtils.clearBit(issetBitfield, ISSET_ID);
    }

    /** Returns true if field lastUpdatedAt is set (has been assigned a value) and false otherwise */
    public boolean isSetLastUpdatedAt() {
      // True once setLastUpdatedAt, the full constructor or a reader has raised bit 0.
      return org.apache.thrift.EncodingUtils.testBit(issetBitfield, ISSET_ID);
    }

    public void setLastUpdatedAtIsSet(boolean value) {
      issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, ISSET_ID, value);
    }

    /**
     * A null value unsets the field. Otherwise the value is cast: LAST_UPDATED_AT needs a Long, so
     * passing Integer 5 throws ClassCastException, while 5L is stored and its bit raised.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case WORDS:
        if (value == null) {
          unsetWords();
        } else {
          setWords((List<CollectWord>)value);
        }
        break;

      case LAST_UPDATED_AT:
        if (value == null) {
          unsetLastUpdatedAt();
        } else {
          setLastUpdatedAt((Long)value);
        }
        break;

      }
    }

    /**
     * lastUpdatedAt is autoboxed to Long and returned even when its bit is clear, for example 0
     * after clear.
     */
    public Object getFieldValue(Fields field) {
      switch (field) {
      case WORDS:
        return getWords();

      case LAST_UPDATED_AT:
        return getLastUpdatedAt();

      }
      // Unreachable while Fields has only the two constants handled above.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case WORDS:
        return isSetWords();
      case LAST_UPDATED_AT:
        return isSetLastUpdatedAt();
      }
      throw new IllegalStateException();
    }

    /**
     * Accepts only AddCollectWordsArgs or subclasses. Any other type, including the delete args
     * with identical fields, is unequal.
     */
    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof AddCollectWordsArgs)
        return this.equalsTo((AddCollectWordsArgs)that);
      return false;
    }

    /**
     * words is compared by presence and then List.equals, element by element. lastUpdatedAt is
     * always compared by value, whatever its isset bit.
     */
    public boolean equalsTo(AddCollectWordsArgs that) {
      if (that == null)
        return false;

      // A null list on exactly one side makes the structs unequal, while two null lists count as
      // equal for this field.
      boolean this_present_words = true && this.isSetWords();
      boolean that_present_words = true && that.isSetWords();
      if (this_present_words || that_present_words) {
        if (!(this_present_words && that_present_words))
          return false;
        if (!this.words.equals(that.words))
          return false;
      }

      // Both presence flags are constant true, so only the values decide this field.
      boolean this_present_lastUpdatedAt = true;
      boolean that_present_lastUpdatedAt = true;
      if (this_present_lastUpdatedAt || that_present_lastUpdatedAt) {
        if (!(this_present_lastUpdatedAt && that_present_lastUpdatedAt))
          return false;
        if (this.lastUpdatedAt != that.lastUpdatedAt)
          return false;
      }

      return true;
    }

    /**
     * Every instance returns the same constant, which agrees with equalsTo for any pair of
     * instances.
     */
    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Orders by class name when classes differ, then by set-ness of words (unset before set), then
     * words, then set-ness and value of lastUpdatedAt. Example: equal lists with lastUpdatedAt 5
     * and 9 give a negative result.
     */
    public int compareTo(AddCollectWordsArgs other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // Boolean ordering puts false before true, so a struct with no list sorts ahead of one with
      // a list.
      lastComparison = Boolean.valueOf(isSetWords()).compareTo(other.isSetWords());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetWords()) {
        // TBaseHelper compares the two lists, reached only when both sides have words set.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.words, other.words);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetLastUpdatedAt()).compareTo(other.isSetLastUpdatedAt());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetLastUpdatedAt()) {
        // Both values are longs and compared numerically once both bits are set.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastUpdatedAt, other.lastUpdatedAt);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    /**
     * Instance form of Fields.findByThriftId, needed for TBase.
     */
    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * Decodes into this instance with the scheme picked by the protocol's getScheme() key.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Looks up the writer by the protocol's getScheme() key, the same lookup read uses. Two peers
     * therefore need the same kind of protocol.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints words through the list's own toString and lastUpdatedAt whatever its bit. A fresh
     * instance prints "add_collect_words_args(words:null, last_updated_at:0)".
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("add_collect_words_args(");
      boolean first = true;

      sb.append("words:");
      if (this.words == null) {
        sb.append("null");
      } else {
        sb.append(this.words);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("last_updated_at:");
      sb.append(this.lastUpdatedAt);
      sb.append(")");
      return sb.toString();
    }

    /**
     * Checks only words. The last_updated_at requirement is enforced after the standard read
     * instead, because a primitive cannot be null.
     */
    public void validate() throws TException {
      if (words == null) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'words' was not present! Struct: " + toString());
      }
    }

    /**
     * Java serialization of this struct goes through Thrift's compact protocol over the object
     * stream. A TException is rethrown as IOException with the original as its cause.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        // TCompactProtocol does not override getScheme(), so the standard scheme's tagged format
        // is the one written here.
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * Reads back what writeObject wrote, with the same compact protocol and scheme. Thrift errors
     * surface as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Clears the isset flags first, so the required-field check after reading reflects only
        // what this stream held.
        issetBitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * Hands out a new StandardScheme instance each time the schemes map is consulted.
     */
    private static class AddCollectWordsArgsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public AddCollectWordsArgsStandardScheme getScheme() {
        return new AddCollectWordsArgsStandardScheme();
      }
    }

    /**
     * Field-tagged encoding. Every field is written with its id and type, and the reader tolerates
     * extra or reordered fields.
     */
    private static class AddCollectWordsArgsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      /**
       * Bridge from the library's untyped call. A struct of another type throws
       * ClassCastException.
       */
      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (AddCollectWordsArgs) struct);
      }

      /**
       * Untyped entry point used through the scheme map. It casts and delegates to the typed read.
       */
      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (AddCollectWordsArgs) struct);
      }

      /**
       * Reads fields until a descriptor with type 0. A known id is taken only with the type the
       * writer uses, 15 for words and 10 for last_updated_at. A type mismatch or an unknown id
       * goes to TProtocolUtil.skip and nothing is stored.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, AddCollectWordsArgs struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // WORDS
              if (schemeField.type == 15) {
                {
                  org.apache.thrift.protocol.TList list = iprot.readListBegin();
                  // Capacity comes from the element count the peer sent, and exactly that many
                  // CollectWord reads follow.
                  struct.words = new ArrayList<CollectWord>(list.size);
                  CollectWord element;
                  for (int index = 0; index < list.size; ++index)
                  {
                    element = new CollectWord();
                    // Each element decodes itself from the same protocol, continuing where the
                    // list header ended.
                    element.read(iprot);
                    struct.words.add(element);
                  }
                  iprot.readListEnd();
                }
                // A no-op for true. words is already non-null from the assignment above.
                struct.setWordsIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // LAST_UPDATED_AT
              if (schemeField.type == 10) {
                struct.lastUpdatedAt = iprot.readI64();
                struct.setLastUpdatedAtIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          // Called after every field, whether it was stored or skipped, so the protocol stays in
          // step.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // The loop alone cannot tell a missing timestamp from 0, so the bit is checked here. A
        // message with only field 1 throws TProtocolException.
        if (!struct.isSetLastUpdatedAt()) {
          throw new org.apache.thrift.protocol.TProtocolException("Required field 'last_updated_at' was not found in serialized data! Struct: " + struct.toString());
        }
        // Then rejects a missing words field. After this both fields are known to be present.
        struct.validate();
      }

      /**
       * Checks validate first, so a null words throws before writeStructBegin and nothing of the
       * struct is written. It then writes words as a list of type-12 elements, then lastUpdatedAt
       * unconditionally, then the field stop.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, AddCollectWordsArgs struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.words != null) {
          oprot.writeFieldBegin(WORDS_FIELD_DESC);
          {
            // The list header carries element type 12 and the count. The reader relies on that
            // count to know how many elements follow.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.words.size()));
            for (CollectWord element : struct.words)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        // Written whatever the isset bit says, so a struct whose bit is clear still sends its
        // stored value, 0 after clear.
        oprot.writeFieldBegin(LAST_UPDATED_AT_FIELD_DESC);
        oprot.writeI64(struct.lastUpdatedAt);
        oprot.writeFieldEnd();
        // Marks the end of the fields, letting the reader's loop stop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    /**
     * Supplies a fresh TupleScheme for protocols whose getScheme() key is TupleScheme.
     */
    private static class AddCollectWordsArgsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public AddCollectWordsArgsTupleScheme getScheme() {
        return new AddCollectWordsArgsTupleScheme();
      }
    }

    /**
     * Positional encoding with no field ids or presence bits, because both fields are always
     * written. Reader and writer must keep exactly this order: count, elements, timestamp.
     */
    private static class AddCollectWordsArgsTupleScheme extends org.apache.thrift.scheme.TupleScheme<AddCollectWordsArgs> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, AddCollectWordsArgs struct) throws TException {
        // The cast requires a TTupleProtocol. Any other protocol object routed here throws
        // ClassCastException.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        {
          // The count goes first as an I32 instead of a list header. The reader uses it to size
          // its loop.
          oprot.writeI32(struct.words.size());
          for (CollectWord element : struct.words)
          {
            element.write(oprot);
          }
        }
        // Always written after the elements, with no tag, so it must be read back in that
        // position.
        oprot.writeI64(struct.lastUpdatedAt);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, AddCollectWordsArgs struct) throws TException {
        // Same TTupleProtocol cast as the writer.
        TTupleProtocol iprot = (TTupleProtocol) prot;
        {
          // Builds a TList locally from the count just read, since the tuple format sends no list
          // header.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.words = new ArrayList<CollectWord>(list.size);
          CollectWord element;
          for (int index = 0; index < list.size; ++index)
          {
            element = new CollectWord();
            element.read(iprot);
            struct.words.add(element);
          }
        }
        // Both bits are raised unconditionally, because the tuple format writes both fields every
        // time.
        struct.setWordsIsSet(true);
        struct.lastUpdatedAt = iprot.readI64();
        struct.setLastUpdatedAtIsSet(true);
      }
    }

  }

  /**
   * Reply struct for "add_collect_words". success, boom and bomb sit at ids 0, 1 and 2, and the
   * server code fills exactly one of them per reply.
   */
  public static class AddCollectWordsResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    private static final TStruct STRUCT_DESC = new TStruct("add_collect_words_result");

    /**
     * Id 0 with type 8. The standard reader accepts field 0 only with this type, pairing it with
     * readI32.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte)8, (short)0);
    /**
     * Struct-typed field 1. Its contents are encoded by the BoomException's own write method.
     */
    private static final org.apache.thrift.protocol.TField BOOM_FIELD_DESC = new org.apache.thrift.protocol.TField("boom", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField BOMB_FIELD_DESC = new org.apache.thrift.protocol.TField("bomb", (byte)12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * A primitive, so bit ISSET_ID records whether it was set. The value 0 alone says nothing.
     */
    public int success;
    /**
     * Null means absent. Processor stores a caught BoomException here.
     */
    public BoomException boom;
    /**
     * Null means absent. It holds the BombException caught from the handler.
     */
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Bit position of success inside issetBitfield.
     */
    private static final int ISSET_ID = 0;
    /**
     * Isset byte for success alone. The two exception fields use null instead.
     */
    private byte issetBitfield = 0;
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new AddCollectWordsResultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new AddCollectWordsResultTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      // All three fields carry requirement code 3. validate here checks none of them, so any
      // combination may be read.
      tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
      tmpMap.put(Fields.BOOM, new org.apache.thrift.meta_data.FieldMetaData("boom", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      tmpMap.put(Fields.BOMB, new org.apache.thrift.meta_data.FieldMetaData("bomb", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      // Read-only view of the three field entries, registered below under this class.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AddCollectWordsResult.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((AddCollectWordsResult) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public AddCollectWordsResult() {
    }

    /**
     * Raises the success bit even when exceptions are also passed, so an instance built this way
     * has success marked as set.
     */
    public AddCollectWordsResult(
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
     * Copies the isset byte and success, and copies each exception with its own copy constructor,
     * so the copy shares no exception object with the original.
     */
    public AddCollectWordsResult(AddCollectWordsResult other) {
      issetBitfield = other.issetBitfield;
      this.success = other.success;
      if (other.isSetBoom()) {
        this.boom = new BoomException(other.boom);
      }
      if (other.isSetBomb()) {
        this.bomb = new BombException(other.bomb);
      }
    }

    public AddCollectWordsResult copy() {
      return new AddCollectWordsResult(this);
    }

    /**
     * Clears the bit and zeroes success. Both exception fields become null.
     */
    public void clear() {
      setSuccessIsSet(false);
      this.success = 0;
      this.boom = null;
      this.bomb = null;
    }

    /**
     * Returns 0 when unset, the same as a real answer of 0. Check isSetSuccess to tell them apart.
     */
    public int getSuccess() {
      return this.success;
    }

    /**
     * Sets the value and raises bit 0, which the standard writer checks before writing field 0.
     */
    public AddCollectWordsResult setSuccess(int success) {
      this.success = success;
      setSuccessIsSet(true);
      return this;
    }

    public void unsetSuccess() {
      issetBitfield = org.apache.thrift.EncodingUtils.clearBit(issetBitfield, ISSET_ID);
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return org.apache.thrift.EncodingUtils.testBit(issetBitfield, ISSET_ID);
    }

    public void setSuccessIsSet(boolean value) {
      issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, ISSET_ID, value);
    }

    public BoomException getBoom() {
      return this.boom;
    }

    /**
     * Stores the reference as given. A null argument leaves the field unset, since set-ness is the
     * null test.
     */
    public AddCollectWordsResult setBoom(BoomException boom) {
      this.boom = boom;
      return this;
    }

    public void unsetBoom() {
      this.boom = null;
    }

    /** Returns true if field boom is set (has been assigned a value) and false otherwise */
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

    public AddCollectWordsResult setBomb(BombException bomb) {
      this.bomb = bomb;
      return this;
    }

    public void unsetBomb() {
      this.bomb = null;
    }

    /** Returns true if field bomb is set (has been assigned a value) and false otherwise */
    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setBombIsSet(boolean value) {
      if (!value) {
        this.bomb = null;
      }
    }

    /**
     * A null value unsets the field. SUCCESS requires an Integer; passing a Long throws
     * ClassCastException.
     */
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

    /**
     * success comes back boxed as Integer even when unset.
     */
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
    public boolean isSet(Fields field) {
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
      if (that instanceof AddCollectWordsResult)
        return this.equalsTo((AddCollectWordsResult)that);
      return false;
    }

    /**
     * Compares success by value regardless of its bit. The exception fields are compared by
     * presence, then by their own isEqualTo methods.
     */
    public boolean equalsTo(AddCollectWordsResult that) {
      if (that == null)
        return false;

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
     * Orders by set-ness then value for success, boom and bomb in that order. The first difference
     * decides.
     */
    public int compareTo(AddCollectWordsResult other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      // An unset success sorts before a set one, because false orders before true.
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
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bomb, other.bomb);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the reader from the schemes map by the protocol's getScheme() key, the same lookup
     * write uses.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints success even when its bit is clear, so a pure exception reply shows "success:0"
     * followed by the exception.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("add_collect_words_result(");
      boolean first = true;

      sb.append("success:");
      sb.append(this.success);
      first = false;
      if (!first) sb.append(", ");
      sb.append("boom:");
      if (this.boom == null) {
        sb.append("null");
      } else {
        sb.append(this.boom);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("bomb:");
      if (this.bomb == null) {
        sb.append("null");
      } else {
        sb.append(this.bomb);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Empty, because no field is required. A reply with nothing in it passes reading, and
     * Client.recv_addCollectWords then throws code 5.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization through TCompactProtocol, which uses the standard scheme. Thrift errors
     * become IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Clears the isset byte before reading, so success is marked set only if this stream held
        // field 0.
        issetBitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class AddCollectWordsResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public AddCollectWordsResultStandardScheme getScheme() {
        return new AddCollectWordsResultStandardScheme();
      }
    }

    /**
     * Tagged encoding for the add reply. Only set fields are written, so a reply normally holds
     * one field plus the stop.
     */
    private static class AddCollectWordsResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (AddCollectWordsResult) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (AddCollectWordsResult) struct);
      }

      /**
       * A type mismatch or unknown id goes to TProtocolUtil.skip without being stored. success must arrive as
       * type 8 and the exceptions as type 12.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, AddCollectWordsResult struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          // Each field header is read in turn. Fields may arrive in any order, since the switch is
          // keyed by id.
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 0: // SUCCESS
              if (schemeField.type == 8) {
                struct.success = iprot.readI32();
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // BOOM
              if (schemeField.type == 12) {
                // A new BoomException decodes its own fields, continuing from the current protocol
                // position.
                struct.boom = new BoomException();
                struct.boom.read(iprot);
                struct.setBoomIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // BOMB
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
          // Ends each field, stored or skipped, before the next header is read.
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        struct.validate();
      }

      /**
       * Writes success only when its bit is set and each exception only when non-null, then the
       * stop. Example: a handler result of 7 writes field 0 with 7 and nothing else.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, AddCollectWordsResult struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // The bit is what Processor's setSuccessIsSet(true) raised. Without it, a correct 0 would
        // be omitted.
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
        // Closes the field list, so the client's read loop ends.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class AddCollectWordsResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public AddCollectWordsResultTupleScheme getScheme() {
        return new AddCollectWordsResultTupleScheme();
      }
    }

    /**
     * Writes a three-bit presence set, then only the present values in id order. Example: success
     * only gives bits {0} followed by one I32.
     */
    private static class AddCollectWordsResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<AddCollectWordsResult> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, AddCollectWordsResult struct) throws TException {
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
        // Exactly three bits are written. The reader's readBitSet(3) must use the same width.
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
      public void read(org.apache.thrift.protocol.TProtocol prot, AddCollectWordsResult struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Bit 0 means success follows, bit 1 boom and bit 2 bomb. Values are read in that fixed
        // order.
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

  /**
   * Request struct for "delete_collect_words", with the same two fields, ids, types and required
   * rules as AddCollectWordsArgs. Only the struct name and type differ.
   */
  public static class DeleteCollectWordsArgs implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    /**
     * This name is what the standard scheme's writeStructBegin writes.
     */
    private static final TStruct STRUCT_DESC = new TStruct("delete_collect_words_args");

    /**
     * Field id 1 with type 15, which the reader pairs with readListBegin.
     */
    private static final org.apache.thrift.protocol.TField WORDS_FIELD_DESC = new org.apache.thrift.protocol.TField("words", (byte)15, (short)1);
    /**
     * Field id 2 with type 10, read with readI64 when that type matches.
     */
    private static final org.apache.thrift.protocol.TField LAST_UPDATED_AT_FIELD_DESC = new org.apache.thrift.protocol.TField("last_updated_at", (byte)10, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * Null means unset. It must be non-null for validate and both writers.
     */
    public List<CollectWord> words;
    /**
     * A primitive whose set state is bit 0 of issetBitfield.
     */
    public long lastUpdatedAt;

    /**
     * Constants for the two field ids and wire names, used by the generic TBase accessors.
     */
    public enum Fields implements TFieldIdEnum {
      WORDS((short)1, "words"),
      LAST_UPDATED_AT((short)2, "last_updated_at");

      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      /**
       * Only ids 1 and 2 resolve. Every other id returns null.
       */
      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
          case 1:
          return WORDS;
          case 2:
          return LAST_UPDATED_AT;
          default:
          return null;
        }
      }

      /**
       * Throws IllegalArgumentException naming the id when findByThriftId has no match.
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Bit index for lastUpdatedAt within issetBitfield.
     */
    private static final int ISSET_ID = 0;
    /**
     * Holds only the lastUpdatedAt flag. readObject resets it before decoding.
     */
    private byte issetBitfield = 0;
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DeleteCollectWordsArgsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new DeleteCollectWordsArgsTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      // Requirement code 1 for the words list of CollectWord structs, as in the add args.
      tmpMap.put(Fields.WORDS, new org.apache.thrift.meta_data.FieldMetaData("words", (byte)1, 
          new org.apache.thrift.meta_data.ListMetaData((byte)15, 
              new org.apache.thrift.meta_data.StructMetaData((byte)12, CollectWord.class))));
      tmpMap.put(Fields.LAST_UPDATED_AT, new org.apache.thrift.meta_data.FieldMetaData("last_updated_at", (byte)1, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DeleteCollectWordsArgs.class, metaDataMap);
    }

    /**
     * Casts to this struct's Fields. Constants from other structs throw ClassCastException.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((DeleteCollectWordsArgs) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public DeleteCollectWordsArgs() {
    }

    /**
     * Keeps the list reference and raises the timestamp bit, so the result is ready to write if
     * words is non-null.
     */
    public DeleteCollectWordsArgs(
      List<CollectWord> words,
      long lastUpdatedAt)
    {
      this();
      this.words = words;
      this.lastUpdatedAt = lastUpdatedAt;
      setLastUpdatedAtIsSet(true);
    }

    /**
     * Copies the isset byte, then deep-copies each CollectWord. A null source list leaves this one
     * null.
     */
    public DeleteCollectWordsArgs(DeleteCollectWordsArgs other) {
      issetBitfield = other.issetBitfield;
      if (other.isSetWords()) {
        List<CollectWord> copiedWords = new ArrayList<CollectWord>(other.words.size());
        for (CollectWord other_element : other.words) {
          copiedWords.add(new CollectWord(other_element));
        }
        this.words = copiedWords;
      }
      this.lastUpdatedAt = other.lastUpdatedAt;
    }

    public DeleteCollectWordsArgs copy() {
      return new DeleteCollectWordsArgs(this);
    }

    /**
     * Nulls words, zeroes lastUpdatedAt and clears its bit.
     */
    public void clear() {
      this.words = null;
      setLastUpdatedAtIsSet(false);
      this.lastUpdatedAt = 0;
    }

    public int getWordsSize() {
      return (this.words == null) ? 0 : this.words.size();
    }

    public Iterator<CollectWord> getWordsIterator() {
      return (this.words == null) ? null : this.words.iterator();
    }

    /**
     * Creates an ArrayList if words is null. Otherwise it appends to the list already stored,
     * which may be one the caller supplied.
     */
    public void addToWords(CollectWord elem) {
      if (this.words == null) {
        this.words = new ArrayList<CollectWord>();
      }
      this.words.add(elem);
    }

    public List<CollectWord> getWords() {
      return this.words;
    }

    /**
     * No copy is made. The standard writer serializes whatever the list holds at write time.
     */
    public DeleteCollectWordsArgs setWords(List<CollectWord> words) {
      this.words = words;
      return this;
    }

    public void unsetWords() {
      this.words = null;
    }

    /** Returns true if field words is set (has been assigned a value) and false otherwise */
    public boolean isSetWords() {
      return this.words != null;
    }

    /**
     * Only false does anything; it nulls words.
     */
    public void setWordsIsSet(boolean value) {
      if (!value) {
        this.words = null;
      }
    }

    public long getLastUpdatedAt() {
      return this.lastUpdatedAt;
    }

    /**
     * Sets the value and its bit together.
     */
    public DeleteCollectWordsArgs setLastUpdatedAt(long lastUpdatedAt) {
      this.lastUpdatedAt = lastUpdatedAt;
      setLastUpdatedAtIsSet(true);
      return this;
    }

    /**
     * Clears only the bit. The stored value stays and the standard writer still writes it.
     */
    public void unsetLastUpdatedAt() {
      issetBitfield = org.apache.thrift.EncodingUtils.clearBit(issetBitfield, ISSET_ID);
    }

    /** Returns true if field lastUpdatedAt is set (has been assigned a value) and false otherwise */
    public boolean isSetLastUpdatedAt() {
      return org.apache.thrift.EncodingUtils.testBit(issetBitfield, ISSET_ID);
    }

    public void setLastUpdatedAtIsSet(boolean value) {
      issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, ISSET_ID, value);
    }

    /**
     * Null unsets the chosen field. The timestamp must be given as a Long.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case WORDS:
        if (value == null) {
          unsetWords();
        } else {
          setWords((List<CollectWord>)value);
        }
        break;

      case LAST_UPDATED_AT:
        if (value == null) {
          unsetLastUpdatedAt();
        } else {
          setLastUpdatedAt((Long)value);
        }
        break;

      }
    }

    /**
     * Boxes lastUpdatedAt into a Long even when its bit is clear.
     */
    public Object getFieldValue(Fields field) {
      switch (field) {
      case WORDS:
        return getWords();

      case LAST_UPDATED_AT:
        return getLastUpdatedAt();

      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(Fields field) {
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case WORDS:
        return isSetWords();
      case LAST_UPDATED_AT:
        return isSetLastUpdatedAt();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof DeleteCollectWordsArgs)
        return this.equalsTo((DeleteCollectWordsArgs)that);
      return false;
    }

    /**
     * Two null lists are equal on words, a null against a non-null list is unequal, and timestamps
     * always compare by value.
     */
    public boolean equalsTo(DeleteCollectWordsArgs that) {
      if (that == null)
        return false;

      boolean this_present_words = true && this.isSetWords();
      boolean that_present_words = true && that.isSetWords();
      if (this_present_words || that_present_words) {
        if (!(this_present_words && that_present_words))
          return false;
        if (!this.words.equals(that.words))
          return false;
      }

      boolean this_present_lastUpdatedAt = true;
      boolean that_present_lastUpdatedAt = true;
      if (this_present_lastUpdatedAt || that_present_lastUpdatedAt) {
        if (!(this_present_lastUpdatedAt && that_present_lastUpdatedAt))
          return false;
        if (this.lastUpdatedAt != that.lastUpdatedAt)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Class name, then words presence and contents, then timestamp presence and value, stopping at
     * the first difference.
     */
    public int compareTo(DeleteCollectWordsArgs other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetWords()).compareTo(other.isSetWords());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetWords()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.words, other.words);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetLastUpdatedAt()).compareTo(other.isSetLastUpdatedAt());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetLastUpdatedAt()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastUpdatedAt, other.lastUpdatedAt);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * Reader chosen by the protocol's scheme key from the two registered factories.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Shows words via the list's toString and the raw timestamp, for example
     * "delete_collect_words_args(words:[], last_updated_at:12)".
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("delete_collect_words_args(");
      boolean first = true;

      sb.append("words:");
      if (this.words == null) {
        sb.append("null");
      } else {
        sb.append(this.words);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("last_updated_at:");
      sb.append(this.lastUpdatedAt);
      sb.append(")");
      return sb.toString();
    }

    /**
     * Only words is checked here. The timestamp's presence is checked in the standard read.
     */
    public void validate() throws TException {
      if (words == null) {
        throw new org.apache.thrift.protocol.TProtocolException("Required field 'words' was not present! Struct: " + toString());
      }
    }

    /**
     * Serializes through TCompactProtocol and so through the standard scheme. A TException becomes
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Resets the flags so the required-field check reflects this stream alone.
        issetBitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class DeleteCollectWordsArgsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public DeleteCollectWordsArgsStandardScheme getScheme() {
        return new DeleteCollectWordsArgsStandardScheme();
      }
    }

    /**
     * Tagged encoding for the delete request. It accepts known fields only with their written
     * types.
     */
    private static class DeleteCollectWordsArgsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (DeleteCollectWordsArgs) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (DeleteCollectWordsArgs) struct);
      }

      /**
       * A known id is stored only with the writer's type: 15 for words, 10 for last_updated_at.
       * Everything else goes to TProtocolUtil.skip.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, DeleteCollectWordsArgs struct) throws TException {
        org.apache.thrift.protocol.TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          schemeField = iprot.readFieldBegin();
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // WORDS
              if (schemeField.type == 15) {
                {
                  org.apache.thrift.protocol.TList list = iprot.readListBegin();
                  // Sized from the peer's element count, which also bounds the loop below.
                  struct.words = new ArrayList<CollectWord>(list.size);
                  CollectWord element;
                  for (int index = 0; index < list.size; ++index)
                  {
                    element = new CollectWord();
                    element.read(iprot);
                    struct.words.add(element);
                  }
                  iprot.readListEnd();
                }
                struct.setWordsIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // LAST_UPDATED_AT
              if (schemeField.type == 10) {
                struct.lastUpdatedAt = iprot.readI64();
                struct.setLastUpdatedAtIsSet(true);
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

        // Throws TProtocolException when no field 2 with type 10 was read, even if words was.
        if (!struct.isSetLastUpdatedAt()) {
          throw new org.apache.thrift.protocol.TProtocolException("Required field 'last_updated_at' was not found in serialized data! Struct: " + struct.toString());
        }
        struct.validate();
      }

      /**
       * validate runs first, so a null words list stops the write before writeStructBegin.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, DeleteCollectWordsArgs struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.words != null) {
          oprot.writeFieldBegin(WORDS_FIELD_DESC);
          {
            // The header gives element type 12 and the count of CollectWord structs that follow.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.words.size()));
            for (CollectWord element : struct.words)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
        // Always written, whatever the isset bit.
        oprot.writeFieldBegin(LAST_UPDATED_AT_FIELD_DESC);
        oprot.writeI64(struct.lastUpdatedAt);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class DeleteCollectWordsArgsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public DeleteCollectWordsArgsTupleScheme getScheme() {
        return new DeleteCollectWordsArgsTupleScheme();
      }
    }

    /**
     * Positional form: an I32 count, the elements, then the timestamp. There are no presence bits
     * because both fields are always sent.
     */
    private static class DeleteCollectWordsArgsTupleScheme extends org.apache.thrift.scheme.TupleScheme<DeleteCollectWordsArgs> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, DeleteCollectWordsArgs struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
        {
          // The count replaces a list header. The reader rebuilds a TList from it.
          oprot.writeI32(struct.words.size());
          for (CollectWord element : struct.words)
          {
            element.write(oprot);
          }
        }
        oprot.writeI64(struct.lastUpdatedAt);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, DeleteCollectWordsArgs struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        {
          // A local TList from the count, with the element type fixed at 12 since the tuple stream
          // carries no header.
          org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
          struct.words = new ArrayList<CollectWord>(list.size);
          CollectWord element;
          for (int index = 0; index < list.size; ++index)
          {
            element = new CollectWord();
            element.read(iprot);
            struct.words.add(element);
          }
        }
        // Raised unconditionally, because the tuple format always carries both fields.
        struct.setWordsIsSet(true);
        struct.lastUpdatedAt = iprot.readI64();
        struct.setLastUpdatedAtIsSet(true);
      }
    }

  }

  /**
   * Reply struct for "delete_collect_words", with the same three fields, ids and types as
   * AddCollectWordsResult.
   */
  public static class DeleteCollectWordsResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    private static final TStruct STRUCT_DESC = new TStruct("delete_collect_words_result");

    /**
     * Field 0 with type 8, read with readI32 when the type matches.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte)8, (short)0);
    private static final org.apache.thrift.protocol.TField BOOM_FIELD_DESC = new org.apache.thrift.protocol.TField("boom", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField BOMB_FIELD_DESC = new org.apache.thrift.protocol.TField("bomb", (byte)12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * A primitive with an isset bit. Processor raises the bit only on a normal return.
     */
    public int success;
    /**
     * Null unless the handler threw a BoomException.
     */
    public BoomException boom;
    /**
     * Null unless the handler threw a BombException.
     */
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Bit position of success in issetBitfield.
     */
    private static final int ISSET_ID = 0;
    /**
     * Flag byte copied by the copy constructor and cleared by readObject.
     */
    private byte issetBitfield = 0;
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DeleteCollectWordsResultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new DeleteCollectWordsResultTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));
      tmpMap.put(Fields.BOOM, new org.apache.thrift.meta_data.FieldMetaData("boom", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      tmpMap.put(Fields.BOMB, new org.apache.thrift.meta_data.FieldMetaData("bomb", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(DeleteCollectWordsResult.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((DeleteCollectWordsResult) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public DeleteCollectWordsResult() {
    }

    /**
     * Raises the success bit unconditionally. The exceptions are stored as given, null meaning
     * absent.
     */
    public DeleteCollectWordsResult(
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
     * Copies success and its bit, and copies each present exception with its own copy constructor.
     */
    public DeleteCollectWordsResult(DeleteCollectWordsResult other) {
      issetBitfield = other.issetBitfield;
      this.success = other.success;
      if (other.isSetBoom()) {
        this.boom = new BoomException(other.boom);
      }
      if (other.isSetBomb()) {
        this.bomb = new BombException(other.bomb);
      }
    }

    public DeleteCollectWordsResult copy() {
      return new DeleteCollectWordsResult(this);
    }

    /**
     * Unsets all three fields and zeroes success.
     */
    public void clear() {
      setSuccessIsSet(false);
      this.success = 0;
      this.boom = null;
      this.bomb = null;
    }

    /**
     * Returns 0 both when unset and for a real zero. isSetSuccess separates the two.
     */
    public int getSuccess() {
      return this.success;
    }

    /**
     * Sets success and its bit. The writer then includes field 0.
     */
    public DeleteCollectWordsResult setSuccess(int success) {
      this.success = success;
      setSuccessIsSet(true);
      return this;
    }

    public void unsetSuccess() {
      issetBitfield = org.apache.thrift.EncodingUtils.clearBit(issetBitfield, ISSET_ID);
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return org.apache.thrift.EncodingUtils.testBit(issetBitfield, ISSET_ID);
    }

    public void setSuccessIsSet(boolean value) {
      issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, ISSET_ID, value);
    }

    public BoomException getBoom() {
      return this.boom;
    }

    public DeleteCollectWordsResult setBoom(BoomException boom) {
      this.boom = boom;
      return this;
    }

    public void unsetBoom() {
      this.boom = null;
    }

    /** Returns true if field boom is set (has been assigned a value) and false otherwise */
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

    public DeleteCollectWordsResult setBomb(BombException bomb) {
      this.bomb = bomb;
      return this;
    }

    public void unsetBomb() {
      this.bomb = null;
    }

    /** Returns true if field bomb is set (has been assigned a value) and false otherwise */
    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setBombIsSet(boolean value) {
      if (!value) {
        this.bomb = null;
      }
    }

    /**
     * SUCCESS takes an Integer; the exception cases take their own types, and null unsets.
     */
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
    public boolean isSet(Fields field) {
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
      if (that instanceof DeleteCollectWordsResult)
        return this.equalsTo((DeleteCollectWordsResult)that);
      return false;
    }

    /**
     * success compared by value even if unset. Exceptions are compared by presence and then
     * isEqualTo.
     */
    public boolean equalsTo(DeleteCollectWordsResult that) {
      if (that == null)
        return false;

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
     * The first differing field in id order decides, with unset before set at each step.
     */
    public int compareTo(DeleteCollectWordsResult other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bomb, other.bomb);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * Scheme chosen by getScheme(), so the same struct reads either tagged or tuple data.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints all three fields, with success shown even when its bit is clear.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("delete_collect_words_result(");
      boolean first = true;

      sb.append("success:");
      sb.append(this.success);
      first = false;
      if (!first) sb.append(", ");
      sb.append("boom:");
      if (this.boom == null) {
        sb.append("null");
      } else {
        sb.append(this.boom);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("bomb:");
      if (this.bomb == null) {
        sb.append("null");
      } else {
        sb.append(this.bomb);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Requires nothing, so any subset of fields decodes. Client.recv_deleteCollectWords then
     * enforces that one is present.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Clears the bit so only a field 0 found in the stream marks success as set.
        issetBitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class DeleteCollectWordsResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public DeleteCollectWordsResultStandardScheme getScheme() {
        return new DeleteCollectWordsResultStandardScheme();
      }
    }

    /**
     * Tagged encoding of the delete reply. Unknown or mistyped fields are skipped.
     */
    private static class DeleteCollectWordsResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (DeleteCollectWordsResult) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (DeleteCollectWordsResult) struct);
      }

      /**
       * Reads fields until the stop. success is taken only as type 8 and the exceptions only as
       * type 12; anything else is skipped.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, DeleteCollectWordsResult struct) throws TException {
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
              if (schemeField.type == 8) {
                struct.success = iprot.readI32();
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // BOOM
              if (schemeField.type == 12) {
                struct.boom = new BoomException();
                struct.boom.read(iprot);
                struct.setBoomIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // BOMB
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

      /**
       * Writes field 0 when its bit is set and each exception when non-null, then the stop.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, DeleteCollectWordsResult struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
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

    private static class DeleteCollectWordsResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public DeleteCollectWordsResultTupleScheme getScheme() {
        return new DeleteCollectWordsResultTupleScheme();
      }
    }

    /**
     * Three presence bits, then the present values in id order, the layout shared with the add
     * reply.
     */
    private static class DeleteCollectWordsResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<DeleteCollectWordsResult> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, DeleteCollectWordsResult struct) throws TException {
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
        // Width 3 must match readBitSet(3) in the reader.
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
      public void read(org.apache.thrift.protocol.TProtocol prot, DeleteCollectWordsResult struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Bit 0 means an I32 follows, and bits 1 and 2 mean exception structs follow.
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

  /**
   * Request struct for "get_all_collect_words". It has no fields, so every instance is equal to
   * every other and writes an empty struct.
   */
  public static class GetAllCollectWordsArgs implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    /**
     * Name written by writeStructBegin ahead of the immediate field stop.
     */
    private static final TStruct STRUCT_DESC = new TStruct("get_all_collect_words_args");


    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * Declares no constants; the operation takes no arguments.
     */
    public enum Fields implements TFieldIdEnum {
/**
 * The lone semicolon ends an empty constant list, so EnumSet.allOf yields nothing and BY_NAME
 * stays empty.
 */
;

      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      /**
       * Every id returns null, since no field exists.
       */
      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
        default:
          return null;
        }
      }

      /**
       * Throws IllegalArgumentException for any id, since findByThriftId never finds a match.
       */
      public static Fields findByThriftIdOrThrow(int fieldId) {
        Fields fields = findByThriftId(fieldId);
        if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return fields;
      }

      /**
       * Returns null for any name, because BY_NAME is empty.
       */
      public static Fields findByName(String name) {
        return BY_NAME.get(name);
      }

      private final short thriftId;
      private final String fieldName;

      Fields(short thriftId, String fieldName) {
        this.thriftId = thriftId;
        this.fieldName = fieldName;
      }

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Registered below as an empty map, since there is no field to describe.
     */
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetAllCollectWordsArgsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetAllCollectWordsArgsTupleSchemeFactory());
      // Stays empty; it is wrapped and registered only so lookups by this class succeed.
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetAllCollectWordsArgs.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((GetAllCollectWordsArgs) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public GetAllCollectWordsArgs() {
    }

    /**
     * Nothing to copy. The new instance equals the original.
     */
    public GetAllCollectWordsArgs(GetAllCollectWordsArgs other) {
    }

    public GetAllCollectWordsArgs copy() {
      return new GetAllCollectWordsArgs(this);
    }

    public void clear() {
    }

    /**
     * Fields has no constants, so the only possible argument is null, and switching on null throws
     * NullPointerException.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      }
    }

    /**
     * A null field reaches the switch and throws NullPointerException. There is no other value to
     * pass.
     */
    public Object getFieldValue(Fields field) {
      switch (field) {
      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(Fields field) {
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
      if (that instanceof GetAllCollectWordsArgs)
        return this.equalsTo((GetAllCollectWordsArgs)that);
      return false;
    }

    /**
     * Any two non-null instances are equal, since there is nothing to compare.
     */
    public boolean equalsTo(GetAllCollectWordsArgs that) {
      if (that == null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Differs from zero only for instances of different classes, ordered by class name.
     */
    public int compareTo(GetAllCollectWordsArgs other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always yields "get_all_collect_words_args()".
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("get_all_collect_words_args(");

      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * No flag byte to reset. Reading just consumes the empty struct.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class GetAllCollectWordsArgsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetAllCollectWordsArgsStandardScheme getScheme() {
        return new GetAllCollectWordsArgsStandardScheme();
      }
    }

    private static class GetAllCollectWordsArgsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (GetAllCollectWordsArgs) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (GetAllCollectWordsArgs) struct);
      }

      /**
       * Every field in the stream goes to TProtocolUtil.skip, and none is stored.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, GetAllCollectWordsArgs struct) throws TException {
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

      /**
       * Writes the struct begin, the field stop and the struct end, with nothing between.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, GetAllCollectWordsArgs struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class GetAllCollectWordsArgsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetAllCollectWordsArgsTupleScheme getScheme() {
        return new GetAllCollectWordsArgsTupleScheme();
      }
    }

    /**
     * Tuple form of an empty struct: nothing is written or read. The casts still require a
     * TTupleProtocol.
     */
    private static class GetAllCollectWordsArgsTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetAllCollectWordsArgs> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, GetAllCollectWordsArgs struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, GetAllCollectWordsArgs struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
      }
    }

  }

  /**
   * Reply struct for "get_all_collect_words". success is a list, so set-ness is a null test and
   * there is no isset byte.
   */
  public static class GetAllCollectWordsResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    private static final TStruct STRUCT_DESC = new TStruct("get_all_collect_words_result");

    /**
     * Field 0 with type 15. The reader pairs it with readListBegin and type-12 elements.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte)15, (short)0);
    private static final org.apache.thrift.protocol.TField BOOM_FIELD_DESC = new org.apache.thrift.protocol.TField("boom", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField BOMB_FIELD_DESC = new org.apache.thrift.protocol.TField("bomb", (byte)12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * Null means unset. An empty list is set and travels as a list of size 0.
     */
    public List<CollectWord> success;
    /**
     * Holds a BoomException from the handler, or null.
     */
    public BoomException boom;
    /**
     * Holds a BombException from the handler, or null.
     */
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetAllCollectWordsResultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetAllCollectWordsResultTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      // Requirement code 3 for success, declared as a list of CollectWord structs.
      tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte)3, 
          new org.apache.thrift.meta_data.ListMetaData((byte)15, 
              new org.apache.thrift.meta_data.StructMetaData((byte)12, CollectWord.class))));
      tmpMap.put(Fields.BOOM, new org.apache.thrift.meta_data.FieldMetaData("boom", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      tmpMap.put(Fields.BOMB, new org.apache.thrift.meta_data.FieldMetaData("bomb", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetAllCollectWordsResult.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((GetAllCollectWordsResult) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public GetAllCollectWordsResult() {
    }

    /**
     * Stores all three references as given. success counts as set only if it is non-null.
     */
    public GetAllCollectWordsResult(
      List<CollectWord> success,
      BoomException boom,
      BombException bomb)
    {
      this();
      this.success = success;
      this.boom = boom;
      this.bomb = bomb;
    }

    /**
     * Deep-copies the list element by element and copies each present exception, so the copy
     * shares no mutable object with the source.
     */
    public GetAllCollectWordsResult(GetAllCollectWordsResult other) {
      if (other.isSetSuccess()) {
        List<CollectWord> copiedSuccess = new ArrayList<CollectWord>(other.success.size());
        for (CollectWord other_element : other.success) {
          copiedSuccess.add(new CollectWord(other_element));
        }
        this.success = copiedSuccess;
      }
      if (other.isSetBoom()) {
        this.boom = new BoomException(other.boom);
      }
      if (other.isSetBomb()) {
        this.bomb = new BombException(other.bomb);
      }
    }

    public GetAllCollectWordsResult copy() {
      return new GetAllCollectWordsResult(this);
    }

    /**
     * Nulls all three fields. There is no flag byte to clear.
     */
    public void clear() {
      this.success = null;
      this.boom = null;
      this.bomb = null;
    }

    /**
     * 0 for an absent list and for an empty one.
     */
    public int getSuccessSize() {
      return (this.success == null) ? 0 : this.success.size();
    }

    /**
     * null when success is unset, rather than an empty iterator.
     */
    public Iterator<CollectWord> getSuccessIterator() {
      return (this.success == null) ? null : this.success.iterator();
    }

    /**
     * Creates the list on first use, then appends. This also turns an unset success into a set
     * one.
     */
    public void addToSuccess(CollectWord elem) {
      if (this.success == null) {
        this.success = new ArrayList<CollectWord>();
      }
      this.success.add(elem);
    }

    public List<CollectWord> getSuccess() {
      return this.success;
    }

    /**
     * Keeps the reference. Passing null unsets success.
     */
    public GetAllCollectWordsResult setSuccess(List<CollectWord> success) {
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
     * Only false has an effect: it nulls the list.
     */
    public void setSuccessIsSet(boolean value) {
      if (!value) {
        this.success = null;
      }
    }

    public BoomException getBoom() {
      return this.boom;
    }

    public GetAllCollectWordsResult setBoom(BoomException boom) {
      this.boom = boom;
      return this;
    }

    public void unsetBoom() {
      this.boom = null;
    }

    /** Returns true if field boom is set (has been assigned a value) and false otherwise */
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

    public GetAllCollectWordsResult setBomb(BombException bomb) {
      this.bomb = bomb;
      return this;
    }

    public void unsetBomb() {
      this.bomb = null;
    }

    /** Returns true if field bomb is set (has been assigned a value) and false otherwise */
    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setBombIsSet(boolean value) {
      if (!value) {
        this.bomb = null;
      }
    }

    /**
     * Null unsets the chosen field. SUCCESS needs a List<CollectWord>, and the unchecked cast is
     * not verified element by element.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((List<CollectWord>)value);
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
    public boolean isSet(Fields field) {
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
      if (that instanceof GetAllCollectWordsResult)
        return this.equalsTo((GetAllCollectWordsResult)that);
      return false;
    }

    /**
     * Presence of each field is its null test, and present lists are compared with List.equals.
     */
    public boolean equalsTo(GetAllCollectWordsResult that) {
      if (that == null)
        return false;

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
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
     * Orders by presence then content for success, boom and bomb, with unset before set.
     */
    public int compareTo(GetAllCollectWordsResult other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bomb, other.bomb);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * The reader is chosen by the protocol's scheme key.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the list via its toString, or "null" when unset.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("get_all_collect_words_result(");
      boolean first = true;

      sb.append("success:");
      if (this.success == null) {
        sb.append("null");
      } else {
        sb.append(this.success);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("boom:");
      if (this.boom == null) {
        sb.append("null");
      } else {
        sb.append(this.boom);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("bomb:");
      if (this.bomb == null) {
        sb.append("null");
      } else {
        sb.append(this.bomb);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * No required fields, so a reply without any field decodes, and the client then reports code
     * 5.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    /**
     * Nothing to reset before reading, because presence is held in the field values themselves.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class GetAllCollectWordsResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetAllCollectWordsResultStandardScheme getScheme() {
        return new GetAllCollectWordsResultStandardScheme();
      }
    }

    /**
     * Tagged encoding for the list reply. Only non-null fields are written.
     */
    private static class GetAllCollectWordsResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (GetAllCollectWordsResult) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (GetAllCollectWordsResult) struct);
      }

      /**
       * success must arrive as type 15 with type-12 elements, and the exceptions as type 12.
       * Anything else goes to TProtocolUtil.skip.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, GetAllCollectWordsResult struct) throws TException {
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
                  org.apache.thrift.protocol.TList list = iprot.readListBegin();
                  // Capacity from the received element count, which also drives the loop.
                  struct.success = new ArrayList<CollectWord>(list.size);
                  CollectWord element;
                  for (int index = 0; index < list.size; ++index)
                  {
                    element = new CollectWord();
                    element.read(iprot);
                    struct.success.add(element);
                  }
                  iprot.readListEnd();
                }
                // A no-op for true, since success is already non-null.
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // BOOM
              if (schemeField.type == 12) {
                struct.boom = new BoomException();
                struct.boom.read(iprot);
                struct.setBoomIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // BOMB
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

      /**
       * Writes success only when non-null, as a type-12 list with its count. An empty list is
       * still written, with count 0.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, GetAllCollectWordsResult struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.success != null) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          {
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.success.size()));
            for (CollectWord element : struct.success)
            {
              element.write(oprot);
            }
            oprot.writeListEnd();
          }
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

    private static class GetAllCollectWordsResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetAllCollectWordsResultTupleScheme getScheme() {
        return new GetAllCollectWordsResultTupleScheme();
      }
    }

    /**
     * Presence bitset of width 3, then a count and elements for success and struct bodies for the
     * exceptions, in id order.
     */
    private static class GetAllCollectWordsResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetAllCollectWordsResult> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, GetAllCollectWordsResult struct) throws TException {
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
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSuccess()) {
          {
            // The tuple form writes the count as a bare I32 with no element type, unlike the
            // tagged list header.
            oprot.writeI32(struct.success.size());
            for (CollectWord element : struct.success)
            {
              element.write(oprot);
            }
          }
        }
        if (struct.isSetBoom()) {
          struct.boom.write(oprot);
        }
        if (struct.isSetBomb()) {
          struct.bomb.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, GetAllCollectWordsResult struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          {
            // Rebuilds the list header from the I32 count, with the element type fixed at 12.
            org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
            struct.success = new ArrayList<CollectWord>(list.size);
            CollectWord element;
            for (int index = 0; index < list.size; ++index)
            {
              element = new CollectWord();
              element.read(iprot);
              struct.success.add(element);
            }
          }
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

  /**
   * Request struct for "get_collect_words_updated_at". Like GetAllCollectWordsArgs, it has no
   * fields and writes an empty struct.
   */
  public static class GetCollectWordsUpdatedAtArgs implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    /**
     * Written by writeStructBegin just before the field stop.
     */
    private static final TStruct STRUCT_DESC = new TStruct("get_collect_words_updated_at_args");


    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    public enum Fields implements TFieldIdEnum {
/**
 * Empty constant list. Fields therefore has no values and BY_NAME stays empty.
 */
;

      private static final Map<String, Fields> BY_NAME = new HashMap<String, Fields>();

      static {
        for (Fields field : EnumSet.allOf(Fields.class)) {
          BY_NAME.put(field.getFieldName(), field);
        }
      }

      /**
       * Returns null for any id.
       */
      public static Fields findByThriftId(int fieldId) {
        switch(fieldId) {
        default:
          return null;
        }
      }

      /**
       * Always throws IllegalArgumentException, because no id exists.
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetCollectWordsUpdatedAtArgsStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetCollectWordsUpdatedAtArgsTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetCollectWordsUpdatedAtArgs.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((GetCollectWordsUpdatedAtArgs) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public GetCollectWordsUpdatedAtArgs() {
    }

    /**
     * Nothing to copy from an empty struct.
     */
    public GetCollectWordsUpdatedAtArgs(GetCollectWordsUpdatedAtArgs other) {
    }

    public GetCollectWordsUpdatedAtArgs copy() {
      return new GetCollectWordsUpdatedAtArgs(this);
    }

    public void clear() {
    }

    /**
     * The only possible argument is null, which makes the switch throw NullPointerException.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      }
    }

    public Object getFieldValue(Fields field) {
      switch (field) {
      }
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(Fields field) {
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
      if (that instanceof GetCollectWordsUpdatedAtArgs)
        return this.equalsTo((GetCollectWordsUpdatedAtArgs)that);
      return false;
    }

    /**
     * Any two non-null instances are equal.
     */
    public boolean equalsTo(GetCollectWordsUpdatedAtArgs that) {
      if (that == null)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Zero unless the classes differ.
     */
    public int compareTo(GetCollectWordsUpdatedAtArgs other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Always "get_collect_words_updated_at_args()".
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("get_collect_words_updated_at_args(");

      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class GetCollectWordsUpdatedAtArgsStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetCollectWordsUpdatedAtArgsStandardScheme getScheme() {
        return new GetCollectWordsUpdatedAtArgsStandardScheme();
      }
    }

    private static class GetCollectWordsUpdatedAtArgsStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (GetCollectWordsUpdatedAtArgs) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (GetCollectWordsUpdatedAtArgs) struct);
      }

      /**
       * No field is stored. Every field found goes to TProtocolUtil.skip.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, GetCollectWordsUpdatedAtArgs struct) throws TException {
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

      /**
       * Writes only the struct begin, field stop and struct end.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, GetCollectWordsUpdatedAtArgs struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class GetCollectWordsUpdatedAtArgsTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetCollectWordsUpdatedAtArgsTupleScheme getScheme() {
        return new GetCollectWordsUpdatedAtArgsTupleScheme();
      }
    }

    /**
     * Writes and reads nothing. Only the TTupleProtocol casts can fail.
     */
    private static class GetCollectWordsUpdatedAtArgsTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetCollectWordsUpdatedAtArgs> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, GetCollectWordsUpdatedAtArgs struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol) prot;
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, GetCollectWordsUpdatedAtArgs struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
      }
    }

  }

  /**
   * Reply struct for "get_collect_words_updated_at". The long success is tracked by an isset bit,
   * so 0 is a valid answer.
   */
  public static class GetCollectWordsUpdatedAtResult implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase   {
    private static final TStruct STRUCT_DESC = new TStruct("get_collect_words_updated_at_result");

    /**
     * Field 0 with type 10. The reader uses readI64 only when this type arrives.
     */
    private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte)10, (short)0);
    private static final org.apache.thrift.protocol.TField BOOM_FIELD_DESC = new org.apache.thrift.protocol.TField("boom", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField BOMB_FIELD_DESC = new org.apache.thrift.protocol.TField("bomb", (byte)12, (short)2);

    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    /**
     * A primitive long with an isset bit. The value is meaningful only when the bit is set.
     */
    public long success;
    /**
     * Set when the handler threw a BoomException, otherwise null.
     */
    public BoomException boom;
    /**
     * Set when the handler threw a BombException, otherwise null.
     */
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

      public short getThriftFieldId() {
        return thriftId;
      }

      public String getFieldName() {
        return fieldName;
      }
    }

    /**
     * Bit position of success in issetBitfield.
     */
    private static final int ISSET_ID = 0;
    /**
     * Flag byte for success. It is copied whole and cleared by readObject.
     */
    private byte issetBitfield = 0;
    public static final Map<Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
      schemes.put(org.apache.thrift.scheme.StandardScheme.class, new GetCollectWordsUpdatedAtResultStandardSchemeFactory());
      schemes.put(org.apache.thrift.scheme.TupleScheme.class, new GetCollectWordsUpdatedAtResultTupleSchemeFactory());
      Map<Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Fields, org.apache.thrift.meta_data.FieldMetaData>(Fields.class);
      // Requirement code 3 with value type 10 for success.
      tmpMap.put(Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
      tmpMap.put(Fields.BOOM, new org.apache.thrift.meta_data.FieldMetaData("boom", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      tmpMap.put(Fields.BOMB, new org.apache.thrift.meta_data.FieldMetaData("bomb", (byte)3, 
          new org.apache.thrift.meta_data.FieldValueMetaData((byte)12)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(GetCollectWordsUpdatedAtResult.class, metaDataMap);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
      return getFieldValue((Fields) field);
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
      setFieldValue((Fields) field, value);
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
      return findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
      return isSet((Fields) field);
    }

    @Override
    public int compareTo(Object other) {
      return compareTo((GetCollectWordsUpdatedAtResult) other);
    }

    @Override
    public org.apache.thrift.TBase deepCopy() {
      return copy();
    }

    public GetCollectWordsUpdatedAtResult() {
    }

    /**
     * Raises the success bit whatever exceptions are passed alongside.
     */
    public GetCollectWordsUpdatedAtResult(
      long success,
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
     * Copies the flag byte and success, then copies any present exception.
     */
    public GetCollectWordsUpdatedAtResult(GetCollectWordsUpdatedAtResult other) {
      issetBitfield = other.issetBitfield;
      this.success = other.success;
      if (other.isSetBoom()) {
        this.boom = new BoomException(other.boom);
      }
      if (other.isSetBomb()) {
        this.bomb = new BombException(other.bomb);
      }
    }

    public GetCollectWordsUpdatedAtResult copy() {
      return new GetCollectWordsUpdatedAtResult(this);
    }

    /**
     * Clears the bit, zeroes success and nulls both exceptions.
     */
    public void clear() {
      setSuccessIsSet(false);
      this.success = 0;
      this.boom = null;
      this.bomb = null;
    }

    /**
     * Returns 0 when unset, indistinguishable from a real 0 without isSetSuccess.
     */
    public long getSuccess() {
      return this.success;
    }

    /**
     * Sets the value and bit 0, so the writer includes field 0.
     */
    public GetCollectWordsUpdatedAtResult setSuccess(long success) {
      this.success = success;
      setSuccessIsSet(true);
      return this;
    }

    public void unsetSuccess() {
      issetBitfield = org.apache.thrift.EncodingUtils.clearBit(issetBitfield, ISSET_ID);
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
      return org.apache.thrift.EncodingUtils.testBit(issetBitfield, ISSET_ID);
    }

    public void setSuccessIsSet(boolean value) {
      issetBitfield = org.apache.thrift.EncodingUtils.setBit(issetBitfield, ISSET_ID, value);
    }

    public BoomException getBoom() {
      return this.boom;
    }

    public GetCollectWordsUpdatedAtResult setBoom(BoomException boom) {
      this.boom = boom;
      return this;
    }

    public void unsetBoom() {
      this.boom = null;
    }

    /** Returns true if field boom is set (has been assigned a value) and false otherwise */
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

    public GetCollectWordsUpdatedAtResult setBomb(BombException bomb) {
      this.bomb = bomb;
      return this;
    }

    public void unsetBomb() {
      this.bomb = null;
    }

    /** Returns true if field bomb is set (has been assigned a value) and false otherwise */
    public boolean isSetBomb() {
      return this.bomb != null;
    }

    public void setBombIsSet(boolean value) {
      if (!value) {
        this.bomb = null;
      }
    }

    /**
     * SUCCESS takes a Long; an Integer such as 5 throws ClassCastException, while 5L is stored
     * with its bit raised.
     */
    public void setFieldValue(Fields field, Object value) {
      switch (field) {
      case SUCCESS:
        if (value == null) {
          unsetSuccess();
        } else {
          setSuccess((Long)value);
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

    /**
     * success is boxed to Long even when its bit is clear.
     */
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
    public boolean isSet(Fields field) {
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
      if (that instanceof GetCollectWordsUpdatedAtResult)
        return this.equalsTo((GetCollectWordsUpdatedAtResult)that);
      return false;
    }

    /**
     * Compares success by value regardless of the bit. Exceptions are compared by presence and
     * then isEqualTo.
     */
    public boolean equalsTo(GetCollectWordsUpdatedAtResult that) {
      if (that == null)
        return false;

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
     * Orders by presence, then value, of success, boom and bomb in id order.
     */
    public int compareTo(GetCollectWordsUpdatedAtResult other) {
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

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
      lastComparison = Boolean.valueOf(isSetBoom()).compareTo(other.isSetBoom());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBoom()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boom, other.boom);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetBomb()).compareTo(other.isSetBomb());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetBomb()) {
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bomb, other.bomb);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    public Fields findByThriftId(int fieldId) {
      return Fields.findByThriftId(fieldId);
    }

    /**
     * Uses the same scheme-map lookup as every struct here.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Shows success as stored, so an exception-only reply prints "success:0".
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("get_collect_words_updated_at_result(");
      boolean first = true;

      sb.append("success:");
      sb.append(this.success);
      first = false;
      if (!first) sb.append(", ");
      sb.append("boom:");
      if (this.boom == null) {
        sb.append("null");
      } else {
        sb.append(this.boom);
      }
      first = false;
      if (!first) sb.append(", ");
      sb.append("bomb:");
      if (this.bomb == null) {
        sb.append("null");
      } else {
        sb.append(this.bomb);
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Requires nothing. Client.recv_getCollectWordsUpdatedAt decides what an empty reply means.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Clears the bit first, so success is set only if this stream held field 0.
        issetBitfield = 0;
        read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class GetCollectWordsUpdatedAtResultStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetCollectWordsUpdatedAtResultStandardScheme getScheme() {
        return new GetCollectWordsUpdatedAtResultStandardScheme();
      }
    }

    /**
     * Tagged encoding for the long reply. It writes and reads field 0 as type 10.
     */
    private static class GetCollectWordsUpdatedAtResultStandardScheme extends org.apache.thrift.scheme.StandardScheme {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct) throws TException {
        write(oprot, (GetCollectWordsUpdatedAtResult) struct);
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct) throws TException {
        read(iprot, (GetCollectWordsUpdatedAtResult) struct);
      }

      /**
       * success must arrive as type 10. A mismatch goes to TProtocolUtil.skip and leaves the flag clear.
       */
      public void read(org.apache.thrift.protocol.TProtocol iprot, GetCollectWordsUpdatedAtResult struct) throws TException {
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
              if (schemeField.type == 10) {
                struct.success = iprot.readI64();
                struct.setSuccessIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 1: // BOOM
              if (schemeField.type == 12) {
                struct.boom = new BoomException();
                struct.boom.read(iprot);
                struct.setBoomIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // BOMB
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

      /**
       * Field 0 goes out only with its bit set, and each exception only when non-null, followed by
       * the stop.
       */
      public void write(org.apache.thrift.protocol.TProtocol oprot, GetCollectWordsUpdatedAtResult struct) throws TException {
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (struct.isSetSuccess()) {
          oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
          // The long is written as I64, matching the reader's readI64 for type 10.
          oprot.writeI64(struct.success);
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

    private static class GetCollectWordsUpdatedAtResultTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      public GetCollectWordsUpdatedAtResultTupleScheme getScheme() {
        return new GetCollectWordsUpdatedAtResultTupleScheme();
      }
    }

    /**
     * Presence bits for three fields, then the long and any exception bodies in id order.
     */
    private static class GetCollectWordsUpdatedAtResultTupleScheme extends org.apache.thrift.scheme.TupleScheme<GetCollectWordsUpdatedAtResult> {

      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, GetCollectWordsUpdatedAtResult struct) throws TException {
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
        // Width 3, matching readBitSet(3) on the reading side.
        oprot.writeBitSet(optionals, 3);
        if (struct.isSetSuccess()) {
          oprot.writeI64(struct.success);
        }
        if (struct.isSetBoom()) {
          struct.boom.write(oprot);
        }
        if (struct.isSetBomb()) {
          struct.bomb.write(oprot);
        }
      }

      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, GetCollectWordsUpdatedAtResult struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Bit 0 means an I64 follows, and bits 1 and 2 mean exception structs follow, read in that
        // order.
        BitSet incoming = iprot.readBitSet(3);
        if (incoming.get(0)) {
          struct.success = iprot.readI64();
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
