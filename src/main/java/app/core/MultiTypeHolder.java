/*
 * Holds two untyped slots, primary and secondary, whose contents and meaning depend on the int
 * kind fixed by whichever constructor ran. Constructors set up roles such as camera2 manager,
 * device and capture-session helpers, Flutter channel handlers, a key-event sender, a camera state
 * publisher, a cipher selected by input size, a cloud messaging binder call, and readers of
 * service metadata for registrars and transport backends. Each method casts primary and secondary
 * to the types its role expects, so it works only on an instance built by the matching
 * constructor. Only toString, acknowledgeConfig and get branch on kind; every other method assumes
 * its role without checking.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import app.cache.Cache;
import app.callbacks.ConfigListener;
import app.callbacks.IndexedHandler;
import app.camera.AvailabilityHolder;
import app.camera.CallbackHandler;
import app.camera.CameraException;
import app.camera.DeviceRegistry;
import app.camera.SessionCallback;
import app.camera.SessionHandle;
import app.channels.Callback;
import app.channels.Codecs;
import app.channels.MessageChannel;
import app.channels.MessageHandler;
import app.channels.MethodCall;
import app.channels.TextCodecs;
import app.checks.Checks;
import app.cipher.LongCipher;
import app.cipher.ShortCipher;
import app.client.Client;
import app.cloudmessaging.Binder;
import app.cloudmessaging.Connection;
import app.cloudmessaging.Consumer;
import app.cloudmessaging.Protocol;
import app.cloudmessaging.Proxy;
import app.common.Config;
import app.common.EventCallback;
import app.components.Component;
import app.context.ContextWrapper;
import app.crypto.Resource;
import app.dispatch.ChannelAdapter;
import app.dispatch.ErrorInfo;
import app.dispatch.StateInfo;
import app.dispatch.StateKind;
import app.editing.Factory;
import app.editing.Watcher;
import app.embedding.Provider;
import app.embedding.Sender;
import app.embedding.Snapshot;
import app.engine.Engine;
import app.engine.Settings;
import app.engine.Strategy;
import app.errors.Errors;
import app.executor.Dispatcher;
import app.executor.MainExecutor;
import app.fonts.FontResult;
import app.format.Formatter;
import app.handles.Handle;
import app.holder.Holder;
import app.inject.ContextHolder;
import app.inject.ServiceFactory;
import app.messenger.BinaryMessenger;
import app.messenger.Sink;
import app.options.Options;
import app.owners.Owner;
import app.payload.Defaults;
import app.payload.Flags;
import app.payload.Payload;
import app.platform.Brightness;
import app.platform.ConfigGeneration;
import app.platform.MethodResult;
import app.platform.OverlayMode;
import app.platform.PlatformBridge;
import app.quirks.Registry;
import app.replies.Callbacks;
import app.requests.Request;
import app.runtime.Logs;
import app.runtime.Registration;
import app.runtime.TaskQueue;
import app.runtime.TypefaceLoad;
import app.service.ServiceConfig;
import app.services.ServiceWrapper;
import app.session.ConfigDetails;
import app.session.InputEntry;
import app.session.OutputEntry;
import app.session.SessionConfig;
import app.startup.Startup;
import app.state.InternalState;
import app.state.StateEntry;
import app.state.StateHolder;
import app.supply.Supplier;
import app.tasks.Stoppable;
import app.text.CharMapper;
import app.tracking.Tracker;
import app.typeface.TypefaceTask;
import app.wrapper.Wrapper;

import io.flutter.view.FlutterCallbackInformation;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

/**
 * One class stands in for many listener, factory and provider roles. Which interface methods are
 * meaningful depends on the constructor used, because calling one on an instance built for another
 * role usually ends in a ClassCastException.
 */
public class MultiTypeHolder implements ConfigListener, ServiceFactory, Provider, Stoppable, Resource, MessageHandler, Callback {
  public static MultiTypeHolder instance;
  /**
   * Final role selector set once per constructor. Values used here include 0, 2–6, 8–11, 13, 14,
   * 18, 20, 22 and 24–27, and some constructors take it from the caller.
   */
  public final int kind;
  /**
   * First role-specific slot, for example a CameraManager, CameraDevice, channel or Context. Its
   * type varies by kind, and some methods replace it.
   */
  public Object primary;
  /**
   * Second role-specific slot, often a handler, registry or cached value paired with primary. Some
   * constructors leave it null, and getBackend relies on that to detect its first call.
   */
  public Object secondary;

  /**
   * Leaves both slots null, so only methods that assign before reading are usable on such an
   * instance.
   */
  public MultiTypeHolder(int kind_) {
    kind = kind_;
  }

  /**
   * Stores the pair in the natural order. discoverRegistrars expects this form with a Context
   * first and a ChannelAdapter second.
   */
  public MultiTypeHolder(Object first, Object second, int kind_) {
    kind = kind_;
    primary = first;
    secondary = second;
  }

  // Takes the secondary value before the primary one.
  public MultiTypeHolder(Object second, Object first, int kind_, boolean reversed) {
    // The reversed flag is never read. It only gives this overload a signature distinct from the
    // three-argument constructor above.
    kind = kind_;
    secondary = second;
    primary = first;
  }

  @Override
  public String toString() {
    // Only kind 13, built by the AssetManager constructor, has a custom description. Every other
    // kind keeps Object's default text.
    if (kind != 13) {
      return super.toString();
    }
    // The bundle path comes from primary, and the library path and function name come from the
    // FlutterCallbackInformation in secondary. StringUtil.finish receives the builder, the
    // callback name and the closing text.
    StringBuilder builder = new StringBuilder("DartCallback( bundle path: ").append((String) primary)
            .append(", library path: ");
    FlutterCallbackInformation information = (FlutterCallbackInformation) secondary;
    return StringUtil.finish(builder.append(information.callbackLibraryPath).append(", function: "),
            information.callbackName, " )");
  }

  public MultiTypeHolder(Context context, int kind_) {
    kind = kind_;
    // Kind 18 pairs a Client built from the context with an AtomicLong starting at -1. Every other
    // kind simply keeps the Context in primary and sets secondary to null, which is the state
    // getBackend expects on its first call.
    switch (kind_) {
      case 18: {
        this.secondary = new AtomicLong(-1);
        Config conf = new Config("mlkit:vision");
        this.primary = new Client(context, Client.DEFAULT_OPTIONS, conf, Defaults.DEFAULT);
        break;
      }
      default:
        this.secondary = null;
        this.primary = context;
        break;
    }
  }

  /**
   * Kind 20 keeps the sender with a fresh TaskQueue. Startup.init runs on every construction, not
   * just once.
   */
  public MultiTypeHolder(Sender sender) {
    kind = 20;
    primary = sender;
    secondary = new TaskQueue();
    Startup.init();
  }

  /**
   * Kind 9 pairs the key-event channel with a CharMapper, which is the layout sendKeyEvent casts
   * to.
   */
  public MultiTypeHolder(ChannelAdapter channel) {
    kind = 9;
    secondary = new CharMapper();
    primary = channel;
  }

  /**
   * Kind 22 serves handleGetKeyboardState. primary starts as an empty HashMap, which is the reply
   * while the holder has no sender.
   */
  public MultiTypeHolder(Holder holder) {
    kind = 22;
    secondary = holder;
    primary = new HashMap<>();
  }

  /**
   * Kind 25 keeps the PackageManager and answers text-processing messages through an
   * IndexedHandler of kind 27, using the plain text codec. secondary stays null.
   */
  public MultiTypeHolder(BinaryMessenger messenger, PackageManager packageManager) {
    kind = 25;
    final IndexedHandler delegate = new IndexedHandler(this, 27);
    this.primary = packageManager;
    new MessageChannel(messenger, "flutter/processtext", TextCodecs.PLAIN).setHandler(delegate);
  }


  public MultiTypeHolder(BinaryMessenger messenger, int kind_) {
    kind = kind_;
    // The kind picks the channel. 24 binds the platform channel to a ChannelAdapter of kind 7, and
    // 27 binds text input to a PlatformBridge. Any other kind binds localization to an
    // IndexedHandler of kind 25, all with the standard codec.
    switch (kind_) {
      case 24: {
        ChannelAdapter handler = new ChannelAdapter(this, 7);
        MessageChannel channel = new MessageChannel(messenger, "flutter/platform", Codecs.STANDARD);
        primary = channel;
        channel.setHandler(handler);
        break;
      }
      case 27: {
        PlatformBridge handler = new PlatformBridge(this);
        MessageChannel channel = new MessageChannel(messenger, "flutter/textinput", Codecs.STANDARD);
        primary = channel;
        channel.setHandler(handler);
        break;
      }
      default: {
        final IndexedHandler delegate = new IndexedHandler(this, 25);
        MessageChannel channel = new MessageChannel(messenger, "flutter/localization", Codecs.STANDARD);
        primary = channel;
        channel.setHandler(delegate);
        break;
      }
    }
  }

  /**
   * Converts each JSON string through OverlayMode.fromString and keeps only the top and bottom
   * modes, in array order, duplicates included. For example, a top entry followed by a bottom
   * entry yields [TOP_OVERLAYS, BOTTOM_OVERLAYS]. The multi argument is not read.
   */
  public static ArrayList parseSystemOverlays(MultiTypeHolder multi, JSONArray systemOverlaysJson) throws NoSuchFieldException, JSONException {
    ArrayList listOfModes = new ArrayList<>();
    for (int i = 0; i < systemOverlaysJson.length(); i++) {
      switch (OverlayMode.fromString(systemOverlaysJson.getString(i))) {
        case TOP_OVERLAYS:
          listOfModes.add(OverlayMode.TOP_OVERLAYS);
          break;
        case BOTTOM_OVERLAYS:
          listOfModes.add(OverlayMode.BOTTOM_OVERLAYS);
      }
    }
    return listOfModes;
  }

  /**
   * Reads seven optional fields. org.json's isNull is true both for a missing key and for a JSON
   * null, so either case yields a null field rather than an exception. A present value of the
   * wrong type makes getInt, getString or getBoolean throw JSONException.
   */
  public static SystemUiStyle parseSystemUiStyle(MultiTypeHolder multi, JSONObject encodedPlatformUiStyle) throws NoSuchFieldException, JSONException {
    // The status bar color key is plain "statusBarColor", while the other six keys carry the
    // "system" prefix, including the status bar contrast flag.
    Integer systemStatusBarColor = encodedPlatformUiStyle.isNull("statusBarColor") ? null : Integer.valueOf(encodedPlatformUiStyle.getInt("statusBarColor"));
    Brightness systemStatusBarIconBrightness = encodedPlatformUiStyle.isNull("statusBarIconBrightness") ? null : Brightness.fromString(encodedPlatformUiStyle.getString("statusBarIconBrightness"));
    Boolean systemStatusBarContrastEnforced = encodedPlatformUiStyle.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(encodedPlatformUiStyle.getBoolean("systemStatusBarContrastEnforced"));
    Integer systemNavigationBarColor = encodedPlatformUiStyle.isNull("systemNavigationBarColor") ? null : Integer.valueOf(encodedPlatformUiStyle.getInt("systemNavigationBarColor"));
    Brightness systemNavigationBarIconBrightness = encodedPlatformUiStyle.isNull("systemNavigationBarIconBrightness") ? null : Brightness.fromString(encodedPlatformUiStyle.getString("systemNavigationBarIconBrightness"));
    Integer systemNavigationBarDividerColor = encodedPlatformUiStyle.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(encodedPlatformUiStyle.getInt("systemNavigationBarDividerColor"));
    Boolean systemNavigationBarContrastEnforced = encodedPlatformUiStyle.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(encodedPlatformUiStyle.getBoolean("systemNavigationBarContrastEnforced"));
    return new SystemUiStyle(systemStatusBarColor, systemStatusBarIconBrightness, systemStatusBarContrastEnforced, systemNavigationBarColor, systemNavigationBarIconBrightness, systemNavigationBarDividerColor, systemNavigationBarContrastEnforced);
  }

  /**
   * Builds the five-entry map sent for an editing state with no range checks. For example, ("hi",
   * 1, 2, 0, 2) gives text "hi", selectionBase 1, selectionExtent 2, composingBase 0 and
   * composingExtent 2.
   */
  public static HashMap textEditingState(String text, int baseOffset, int extentOffset, int composingStart, int composingEnd) {
    HashMap state = new HashMap();
    state.put("text", text);
    state.put("selectionBase", baseOffset);
    state.put("selectionExtent", extentOffset);
    state.put("composingBase", composingStart);
    state.put("composingExtent", composingEnd);
    return state;
  }

  @Override
  public void handleGetKeyboardState(MethodCall methodCall, MethodResult result) {
    // The sender lives in the Holder passed at construction. While it is null, every call,
    // whatever its method name, succeeds with the last map stored in primary.
    Sender keyboardSender = (Sender) ((Holder) secondary).value;

    if (keyboardSender == null) {
      result.success(primary);
      return;
    }

    if (!methodCall.method.equals("getKeyboardState")) {
      result.notImplemented();
      return;
    }
    try {
      // The snapshot is the first element of the sender's Provider array. Its state is wrapped
      // read-only and cached in primary, so later calls without a sender return this copy.
      primary = Collections.unmodifiableMap(((Snapshot) ((Provider[]) keyboardSender.value)[0]).state);
    } catch (IllegalStateException ex) {
      // On failure the cached map in primary is left as it was and the caller gets an "error"
      // result.
      result.error("error", ex.getMessage(), null);
      return;
    }
    result.success(primary);
  }

  @Override
  public byte[] crypt(byte[] data, int mode) throws
          InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    // The length alone picks the cipher. An input of 0 to 64 bytes goes to the ShortCipher in
    // primary, and 65 or more goes to the LongCipher in secondary, so for example 64 bytes take
    // the short path and 65 the long one.
    return data.length <= 64 ? ((ShortCipher) primary).process(data, mode) : ((LongCipher) secondary).process(data, mode);
  }

  /**
   * Because T is erased, the cast is unchecked and the throw passes any Throwable, checked or not,
   * through unchanged. At a call site T is inferred as an unchecked type, so the caller needs no
   * throws clause. The declared return value exists only so callers can write "throw
   * rethrowUnchecked(t)", and the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw ((T) t);
  }

  @Override
  public void acknowledgeConfig(Object newGeneration) {
    // Kind 26 removes the generation held in primary from the pending queue inside the sender in
    // secondary, and ignores the argument. Other kinds encode the argument with the codec of the
    // sender in the MethodCall payload and send the bytes through the Sink in primary.
    switch (kind) {
      case 26:
        Sender settingsChannel = (Sender)secondary;
        ConcurrentLinkedQueue pendingConfigGenerations = (ConcurrentLinkedQueue) settingsChannel.value;
        ConfigGeneration newGen = (ConfigGeneration) primary;
        pendingConfigGenerations.remove(newGen);
        if (!pendingConfigGenerations.isEmpty()) {
          Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + newGen.id);
        }
        break;
      default:
        ((Sink)primary).send(((Sender) ((MethodCall) secondary).payload).codec.encode(newGeneration));
        break;
    }
  }

  @Override
  public void accept(Object client, Object completion) {
    try {
      // primary must hold the Connection and secondary the ServiceConfig. The ServiceConfig is
      // mutated in place, so its appVersion changes for every holder of that object.
      Connection service = (Connection)primary;
      Request request = (Request)completion;
      com.google.android.gms.common.internal.a_2 source = (Consumer) client;
      Binder binder = new Binder(service, request);
      Context context = service.context;
      // Stays 0 when the package lookup fails, and that 0 is written into the config.
      int appVersion = 0;
      try {
        ContextWrapper wrapper = Wrapper.wrap(context);
        String packageName = context.getPackageName();
        appVersion = ((Context) wrapper.context).getPackageManager().getPackageInfo(packageName, 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        // The version stays 0.
      }

      ServiceConfig config = (ServiceConfig) this.secondary;
      config.appVersion = appVersion;
      Proxy proxy = (Proxy) source.h();

      Flags flags = new Flags(-1, -1, 0, true);
      // The payload is built in two steps: a first Payload gets value false, then a second one
      // shares its flags and copies that value, with true as its constructor flag.
      Payload first = new Payload(flags, false);
      first.value = false;
      Payload payload = new Payload(first.flags, true);
      payload.value = first.value;
      Parcel data = Parcel.obtain();
      // The layout follows the AIDL convention: interface token, then the callback binder, then
      // each parcelable preceded by 1 to mark it present. The remote side reads fields in this
      // order, so reordering breaks the call.
      data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
      data.writeStrongBinder(binder);
      data.writeInt(1);
      config.writeToParcel(data, 0);
      data.writeInt(1);
      payload.writeToParcel(data, 0);
      Parcel reply = Parcel.obtain();
      try {
        // Flags 0 make this a blocking two-way call, so reply is filled when this returns.
        proxy.remote.transact(Protocol.CODE, data, reply, 0);
        // readException rethrows any exception the remote side wrote into the reply. The finally
        // block recycles both parcels whether or not it throws.
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable t) {
      // Any failure, including checked RemoteException or packaging errors, leaves without being
      // declared or wrapped.
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void sendKeyEvent(KeyEvent keyEvent, EventCallback callback) {
    int action = keyEvent.getAction();
    // Only key down and key up are forwarded. Any other action, such as ACTION_MULTIPLE, completes
    // the callback with false and sends nothing.
    if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
      callback.complete(false);
      return;
    }

    // The CharMapper turns the event's combined character into the value sent as "character".
    Character ch = ((CharMapper)secondary).map(keyEvent.getUnicodeChar());
    final boolean isUp = action == KeyEvent.ACTION_UP;

    ChannelAdapter keyEventChannel = (ChannelAdapter) primary;
    // The caller's callback is wrapped twice, first as kind 19 and then as kind 26, and the outer
    // wrapper receives the channel reply.
    Callbacks callbacks = new Callbacks(callback, 19);
    Sender messageChannel = (Sender) keyEventChannel.target;

    HashMap message = new HashMap<>();
    message.put("type", isUp ? "keyup" : "keydown");
    message.put("keymap", "android");
    message.put("flags", keyEvent.getFlags());
    // getUnicodeChar(0) evaluates the key with no meta state, so it differs from codePoint when
    // modifiers such as shift are held.
    message.put("plainCodePoint", keyEvent.getUnicodeChar(0));
    message.put("codePoint", keyEvent.getUnicodeChar());
    message.put("keyCode", keyEvent.getKeyCode());
    message.put("scanCode", keyEvent.getScanCode());
    message.put("metaState", keyEvent.getMetaState());
    message.put("character", ch.toString());
    message.put("source", keyEvent.getSource());
    message.put("deviceId", keyEvent.getDeviceId());
    message.put("repeatCount", keyEvent.getRepeatCount());

    messageChannel.send(message, new Callbacks(callbacks, 26));
  }

  @Override
  public void onFailure(Throwable th) {
    // Any failure reaching this callback is turned into an unchecked exception that carries the
    // original cause.
    throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
  }

  /**
   * Kind 11. The getClass calls act as null checks and throw NullPointerException on a null
   * registration or options. The registration itself is not stored.
   */
  public MultiTypeHolder(Registration registration, Cache cache, Options options) {
    kind = 11;
    registration.getClass();
    options.getClass();
    primary = cache;
    secondary = options;
  }

  /**
   * Kind 2 stores only an AtomicBoolean starting true. The opener is not kept, and primary stays
   * null.
   */
  public MultiTypeHolder(Dispatcher opener) {
    kind = 2;
    secondary = new AtomicBoolean(true);
  }

  /**
   * Ignores the result value and releases the Surface in primary before the SurfaceTexture in
   * secondary.
   */
  @Override
  public void onSuccess(Object aVoid) {
    ((Surface)primary).release();
    ((SurfaceTexture)secondary).release();
  }

  @Override
  public Object get() {
    // Kind 8 builds a ServiceWrapper from the Context in the ContextHolder and the Handle produced
    // by the IndexedHandler. Every other kind builds an Engine. Both paths create new objects on
    // each call and cache nothing.
    switch (kind) {
      case 8: {
        Context context = (Context) ((ContextHolder) primary).value;
        Handle fallbackProvider = (Handle) ((IndexedHandler)secondary).get();
        return new ServiceWrapper(context, fallbackProvider);
      }
      default: {
        Cache cache = new Cache();
        Tracker tracker = new Tracker();
        // Settings come from the supplier in primary at call time, while the flags supplier in
        // secondary is handed over unevaluated.
        Settings settings = (Settings) ((Supplier) primary).get();
        Supplier flags = (Supplier) secondary;
        return new Engine(cache, tracker, Strategy.DEFAULT, settings, flags);
      }
    }
  }

  /**
   * Kind 4 serves the capture calls below. A null session fails here through getClass, and the
   * handle supplies the Handler used for callbacks.
   */
  public MultiTypeHolder(CameraCaptureSession captureSession, SessionHandle callbackHandler) {
    kind = 4;
    captureSession.getClass();
    primary = captureSession;
    secondary = callbackHandler;
  }

  /**
   * Kind 0 starts the published camera state as CLOSED with no error, so the first updateState
   * that maps to CLOSED publishes nothing new.
   */
  public MultiTypeHolder(StateHolder holder) {
    kind = 0;
    primary = holder;
    androidx.lifecycle.z_2 cameraStates = new androidx.lifecycle.z_2();
    secondary = cameraStates;
    cameraStates.i(new StateInfo(StateKind.CLOSED, null));
  }

  public void updateState(InternalState state, ErrorInfo error) {
    StateInfo publicState;
    // An error with code 8 forces CLOSED whatever the internal state, and the error is carried
    // along.
    if (error != null && error.code == 8) {
      publicState = new StateInfo(StateKind.CLOSED, error);
    } else {
      switch (state) {
        case PENDING_OPEN: {
          StateHolder holder = (StateHolder) primary;
          boolean anyClosing = false;
          // The entries are scanned under the holder's lock so that no other thread changes them
          // mid-scan. The loop stops at the first CLOSING entry.
          synchronized (holder.lock) {
            Iterator iterator = holder.entries.entrySet().iterator();
            while (iterator.hasNext()) {
              if (((StateEntry) ((Map.Entry) iterator.next()).getValue()).state == InternalState.CLOSING) {
                anyClosing = true;
                break;
              }
            }
          }
          // While another camera is closing this one counts as opening.
          if (anyClosing) {
            publicState = new StateInfo(StateKind.OPENING, null);
          } else {
            publicState = new StateInfo(StateKind.PENDING_OPEN, null);
          }
          break;
        }
        // Apart from PENDING_OPEN, the mapping is direct. For example, CONFIGURED with a null
        // error publishes OPEN, and RELEASING publishes CLOSING.
        case OPENING:
          publicState = new StateInfo(StateKind.OPENING, error);
          break;
        case OPEN:
        case CONFIGURED:
          publicState = new StateInfo(StateKind.OPEN, error);
          break;
        case CLOSING:
        case RELEASING:
          publicState = new StateInfo(StateKind.CLOSING, error);
          break;
        case CLOSED:
        case RELEASED:
          publicState = new StateInfo(StateKind.CLOSED, error);
          break;
        default:
          // An unrecognized state is reported and returns before anything is logged or published.
          Errors.unexpected(state, "Unknown internal camera state: ");
          return;
      }
    }
    Logs.debug("CameraStateMachine", "New public camera state " + publicState + " from " + state + " and " + error);
    // The new state is passed on only when it differs, by Objects.equals, from the value d()
    // returns. This keeps repeated identical states from being re-published.
    if (!Objects.equals(((androidx.lifecycle.z_2) secondary).d(), publicState)) {
      Logs.debug("CameraStateMachine", "Publishing new public camera state " + publicState);
      ((androidx.lifecycle.z_2) secondary).i(publicState);
    }
  }

  /**
   * Status 0 posts a TypefaceLoad carrying the typeface with kind 5. Any other status posts a
   * TypefaceTask carrying that status. Both run on the main executor held in secondary.
   */
  public void onTypefaceLoaded(FontResult font) {
    MainExecutor executor = (MainExecutor) secondary;
    IndexedHandler resultHandle = (IndexedHandler) primary;
    int status = font.status;
    if (status == 0) {
      executor.execute(new TypefaceLoad(resultHandle, font.typeface, 5));
      return;
    }
    executor.execute(new TypefaceTask(resultHandle, status));
  }

  /**
   * Kind 5 serves configureSession. A null device fails immediately, and the CallbackHandler
   * supplies the Handler passed to session creation.
   */
  public MultiTypeHolder(CameraDevice cameraHandle, CallbackHandler callbackHandler) {
    kind = 5;
    cameraHandle.getClass();
    primary = cameraHandle;
    secondary = callbackHandler;
  }

  /**
   * Kind 6 serves the camera manager methods. primary holds the CameraManager from the system
   * service, and the registry in secondary holds the callback map and Handler.
   */
  public MultiTypeHolder(Context context, DeviceRegistry register) {
    kind = 6;
    primary = context.getSystemService(Context.CAMERA_SERVICE);
    secondary = register;
  }

  /**
   * CameraAccessException is wrapped in CameraException. Other runtime exceptions from the manager
   * pass through unchanged.
   */
  public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraException {
    try {
      return ((CameraManager) primary).getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      throw new CameraException(e);
    }
  }

  public Set getCameraIds() throws CameraException {
    return Collections.emptySet();
  }

  /**
   * Needs a Context in primary and a ChannelAdapter in secondary whose target is the discovery
   * service's Class. A missing PackageManager, service info or package leaves metadata null and
   * yields an empty list after a warning.
   */
  public ArrayList discoverRegistrars() {
    ArrayList components = new ArrayList();
    ChannelAdapter serviceHolder = (ChannelAdapter) secondary;
    Context context = (Context) primary;
    Class discoveryService = (Class) serviceHolder.target;
    BaseBundle metadata = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        Log.w("ComponentDiscovery", "Context has no PackageManager.");
      } else {
        // Without GET_META_DATA the service's metaData would be absent.
        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, discoveryService), PackageManager.GET_META_DATA);
        if (serviceInfo == null) {
          Log.w("ComponentDiscovery", discoveryService + " has no service info.");
        } else {
          metadata = serviceInfo.metaData;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.w("ComponentDiscovery", "Application info not found.");
    }
    List componentNames;
    if (metadata == null) {
      Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
      componentNames = Collections.EMPTY_LIST;
    } else {
      ArrayList names = new ArrayList();
      componentNames = names;
      // A registrar's key is "com.google.firebase.components:" followed by its class name.
      for (String key : metadata.keySet()) {
        // The value must equal the registrar marker string exactly; a matching key with any other
        // value is skipped.
        if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key))
                && key.startsWith("com.google.firebase.components:")) {
          // 31 is the length of the "com.google.firebase.components:" prefix, so the key
          // "com.google.firebase.components:a.B" yields "a.B".
          names.add(key.substring(31));
        }
      }
    }
    Iterator<String> iter = ((List<String>) componentNames).iterator();
    while (iter.hasNext()) {
      // Each class name becomes a Component with the fixed argument 1.
      components.add(new Component(iter.next(), 1));
    }
    return components;
  }

  public CctBackendFactory getBackend(final String backendName) {
    // The name-to-class map is built on the first call and stored in secondary. Even an empty map
    // is cached, so the metadata is never read again. This needs an instance, such as one from the
    // Context constructor with a kind other than 18, whose secondary starts null.
    if (secondary == null) {
      Context context = ((Context)primary);


      BaseBundle metadata;
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
          Log.w("BackendRegistry", "Context has no PackageManager.");
          metadata = null;
        } else {
          ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
          if (serviceInfo != null) {
            metadata = serviceInfo.metaData;
          } else {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            metadata = null;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.w("BackendRegistry", "Application info not found.");
        metadata = null;
      }

      Map backends;
      if (metadata == null) {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
        backends = Collections.emptyMap();
      } else {
        HashMap backendsByName = new HashMap();
        // Each "backend:<class>" entry lists the backend names that class serves, separated by commas.
        for (String key : metadata.keySet()) {
          Object entry = metadata.get(key);
          if (entry instanceof String && key.startsWith("backend:")) {
            // With limit -1, split keeps trailing empty pieces, and the isEmpty check then drops
            // them along with blank ones. For example, "a, b," under key "backend:x.Y" maps "a"
            // and "b" to "x.Y", since 8 is the length of "backend:".
            String[] names = ((String) entry).split(",", -1);
            for (String name : names) {
              String trimmed = name.trim();
              if (!trimmed.isEmpty()) {
                // A backend name listed under two keys maps to whichever key the loop reaches
                // last.
                backendsByName.put(trimmed, key.substring(8));
              }
            }
          }
        }
        backends = backendsByName;
      }

      secondary = backends;
    }

    // An unknown name returns null. A known one is instantiated anew on every call through its
    // declared no-argument constructor, and any reflection failure is logged and also yields null.
    String className = (String)((Map)secondary).get(backendName);
    if (className == null) {
      return null;
    } else {
      try {
        return (CctBackendFactory)Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
      } catch (ClassNotFoundException e) {
        Log.w("BackendRegistry", "Class " + className + " is not found.", e);
      } catch (IllegalAccessException e) {
        Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
      } catch (InstantiationException e) {
        Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
      } catch (NoSuchMethodException e) {
        Log.w("BackendRegistry", "Could not instantiate " + className, e);
      } catch (InvocationTargetException e) {
        Log.w("BackendRegistry", "Could not instantiate " + className, e);
      }

      return null;
    }
  }

  /**
   * Kind 10 pairs an empty LongSparseArray with an empty PriorityQueue using natural ordering, so
   * any queued elements must be mutually Comparable.
   */
  public MultiTypeHolder() {
      kind = 10;
      this.primary = new LongSparseArray();
      this.secondary = new PriorityQueue();
  }


  public void registerAvailabilityCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
    // A null executor is reported through Checks.fail. The explicit return stops before the
    // registry is touched.
    if (executor == null) {
      Checks.fail("executor was null");
      return;
    }
    DeviceRegistry registry = (DeviceRegistry) secondary;
    AvailabilityHolder compatCallback;
    // The lookup and insert run under the map's lock, so one callback always maps to a single
    // AvailabilityHolder. Registering it twice hands the manager the same wrapper again.
    synchronized (registry.callbacks) {
      compatCallback = (AvailabilityHolder) registry.callbacks.get(callback);
      if (compatCallback == null) {
        compatCallback = new AvailabilityHolder(executor, callback);
        registry.callbacks.put(callback, compatCallback);
      }
    }

    ((CameraManager)primary).registerAvailabilityCallback(compatCallback, registry.handler);
  }

  /**
   * The getClass calls reject a null executor or callback before anything is opened. Device events
   * reach the callback through the adapter and executor, dispatched from the registry's Handler.
   */
  public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraException {
    executor.getClass();
    callback.getClass();
    StateCallbackAdapter compatCallback = new StateCallbackAdapter(executor, callback);

    DeviceRegistry registry = (DeviceRegistry) secondary;
    try {
      ((CameraManager)primary).openCamera(cameraId, compatCallback, registry.handler);
    } catch (CameraAccessException e) {
      throw new CameraException(e);
    }
  }

  public void configureSession(SessionConfig sessionConfig) throws CameraException {
    CameraDevice camera = (CameraDevice) primary;
    camera.getClass();
    ConfigDetails config = sessionConfig.details;
    // Calling getExecutor().getClass() makes a missing executor fail with NullPointerException
    // before the outputs are checked.
    config.getExecutor().getClass();
    List<OutputEntry> outputs = config.getOutputs();
    if (outputs == null) {
      Checks.fail("Invalid output configurations");
      return;
    }
    if (config.getCallback() == null) {
      Checks.fail("Invalid executor");
      return;
    }
    String id = camera.getId();
    Iterator<OutputEntry> oi = outputs.iterator();
    while (oi.hasNext()) {
      OutputEntry outputConfig = oi.next();
      String cameraId = outputConfig.holder.getPhysicalCameraId();
      // Outputs that name a physical camera are only logged. They are still passed on with the
      // rest, and the ID is ignored.
      if (cameraId != null && !cameraId.isEmpty()) {
        Logs.info("CameraDeviceCompat", "Camera " + id
                + ": Camera doesn't support physicalCameraId " + cameraId + ". Ignoring.");
      }
    }
    SessionCallback executorWrapper = new SessionCallback(config.getCallback(), config.getExecutor());

    List<OutputEntry> outputConfigs = config.getOutputs();
    CallbackHandler callbackHandler = (CallbackHandler) secondary;
    callbackHandler.getClass();
    Handler handler = callbackHandler.handler;
    InputEntry inputEntry = config.getInputConfig();
    try {
      // An input configuration takes priority and creates a reprocessable session. Otherwise
      // session type 1 creates a constrained high-speed session from the bare output surfaces, and
      // any other type creates a regular session from the output configurations.
      if (inputEntry != null) {
        InputConfiguration inputConfig = inputEntry.holder.inputConfiguration;
        inputConfig.getClass();
        camera.createReprocessableCaptureSessionByConfigurations(inputConfig, SessionConfig.toOutputConfigurations(outputConfigs), executorWrapper, handler);
      } else if (config.getSessionType() == 1) {
        ArrayList<Surface> surfaces = new ArrayList<>(outputConfigs.size());
        Iterator<OutputEntry> iter = outputConfigs.iterator();
        while(iter.hasNext()) {
            OutputConfiguration outputCfg = (OutputConfiguration) iter.next().holder.getOutputConfiguration();
            surfaces.add(outputCfg.getSurface());
        }
        camera.createConstrainedHighSpeedCaptureSession(surfaces, executorWrapper, handler);
      } else {
        camera.createCaptureSessionByOutputConfigurations(SessionConfig.toOutputConfigurations(outputConfigs), executorWrapper, handler);
      }
    } catch (CameraAccessException e) {
      throw new CameraException(e);
    }
  }

  /**
   * A null callback skips the registry and passes null on to the manager. An unknown callback
   * likewise finds no wrapper.
   */
  public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
    AvailabilityHolder compatCallback;
    if(callback != null) {
      DeviceRegistry registry = (DeviceRegistry) secondary;
      synchronized(registry.callbacks) {
        compatCallback = (AvailabilityHolder) registry.callbacks.remove(callback);
      }
    } else {
        compatCallback = null;
    }

    if(compatCallback != null) {
      // The removed wrapper has its unregistered flag set under its own lock before the manager
      // call, so that flag is set first whichever thread later reads it under that lock.
      synchronized(compatCallback.lock) {
        compatCallback.unregistered = true;
      }
    }
    ((CameraManager)primary).unregisterAvailabilityCallback(compatCallback);
  }

  public androidx.lifecycle.l0_2 newLifecycleOwner(Owner sessionConfigAndGuid, String str) {
    throw null;
  }

  /**
   * Kind 14 keeps the quirk looked up from the registry, which may be absent, alongside a
   * Formatter built from the name with argument 1.
   */
  public MultiTypeHolder(String name) {
    kind = 14;
    this.primary = Registry.quirks.lookup(ExtraSupportedOutputSizeQuirk.class);
    this.secondary = new Formatter(name, 1);
  }

  /**
   * Kind 3 attaches a Watcher to the editor and installs a single shared Factory as its editable
   * factory.
   */
  public MultiTypeHolder(EditHost editor) {
    this.kind = 3;
    this.primary = editor;
    Watcher watcher = new Watcher(editor);
    this.secondary = watcher;
    editor.addTextChangedListener(watcher);
    // Double-checked creation: the second test inside the lock keeps two threads from both
    // building a Factory. Only the first construction in the process runs the class lookup.
    if (Factory.instance == null) {
      synchronized (Factory.lock) {
        if (Factory.instance == null) {
          Factory factory = new Factory();
          try {
            // Passing false loads the class without initializing it, and any failure leaves
            // changeWatcherClass as it was.
            Factory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    Factory.class.getClassLoader());
          } catch (Throwable e) {
            // The factory works without the change watcher class.
          }
          Factory.instance = factory;
        }
      }
    }
    editor.setEditableFactory(Factory.instance);
  }

  /**
   * Kind 13 feeds toString. The AssetManager is not stored.
   */
  public MultiTypeHolder(AssetManager assetManager, String bundlePath, FlutterCallbackInformation information) {
    kind = 13;
    primary = bundlePath;
    secondary = information;
  }

  /**
   * The callback is wrapped with the executor, and the session invokes it on the SessionHandle's
   * Handler. Like the two burst methods below, it returns the session's sequence ID and lets
   * CameraAccessException propagate unwrapped.
   */
  public int setRepeatingRequest(CaptureRequest request, Dispatcher executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
    CaptureCallbackAdapter compatCallback = new CaptureCallbackAdapter(executor, callback);
    return ((CameraCaptureSession) primary).setRepeatingRequest(request, compatCallback, ((SessionHandle)secondary).handler);
  }

  /**
   * The whole list is submitted as one burst, and each request's results reach the listener
   * through the same executor-backed adapter.
   */
  public int captureBurst(List requests, Dispatcher executor, CameraCaptureSession.CaptureCallback listener) throws CameraAccessException {
      CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(executor, listener);
      return ((CameraCaptureSession)this.primary).captureBurst(requests, callbackAdapter, ((SessionHandle)secondary).handler);
  }

  /**
   * Replaces any existing repeating request or burst with this list, which repeats until stopped
   * or replaced.
   */
  public int setRepeatingBurst(List requests, Dispatcher executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
      CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(executor, callback);
      return ((CameraCaptureSession)this.primary).setRepeatingBurst(requests, callbackAdapter, ((SessionHandle)secondary).handler);
  }


}
