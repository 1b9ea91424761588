/*
 * Adapts one target object to many roles, chosen by the constructor used and the kind field. The
 * roles are a preview capture configuration builder over mutable options, handlers for platform
 * method channels (cursor, system platform calls, restoration data, sensitive content), a wrapper
 * around an image source, a view of a scanned barcode that copies scandata fields into record
 * types, and a future callback. Every interface method casts target to the type its role expects,
 * so calling a method that belongs to another role fails with a ClassCastException. The only state
 * is kind and target, and both are set in the constructors before any other method runs.
 */
package app.dispatch;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Size;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.MultiTypeHolder;
import scandata.EventData;
import scandata.ContactData;
import scandata.LicenseData;
import scandata.EmailData;
import scandata.GeoData;
import scandata.NameData;
import scandata.PhoneData;
import scandata.Logging;
import scandata.UrlData;
import scandata.WifiData;
import scandata.BarcodeData;
import scandata.AddressData;
import scandata.SmsData;
import scandata.DateTimeData;

import capture.TagSet;
import capture.ConfigBuilder;
import capture.UseCaseConfig;
import capture.CaptureType;

public final class ChannelAdapter
		implements callbacks.FutureCallback, ConfigBuilder, capture.OutputConfigBuilder, provision.ValueProvider,
		messaging.CallHandler, capture.ImageReaderSource, capture.DataObserver, scanning.BarcodeSource {

	/**
	 * Chooses the branch taken in onMethodCall, onSuccess and onFailure. The MutableOptions
	 * constructor and the default branch of the int constructor end with 1, the key event
	 * constructor sets 5, and the other constructors keep the value passed in.
	 */
	public int kind;
	/**
	 * The single object each role works on. Its runtime type must match the methods called:
	 * MutableOptions for the preview builder methods, BarcodeData for the barcode getters, a
	 * Completer or ImageFrame in the future callbacks, and a handler holder in onMethodCall.
	 */
	public Object target;

	/**
	 * The caller's options object is modified in place and kept as the target, so later builder
	 * calls and getUseCaseConfig see the same object.
	 */
	public ChannelAdapter(capture.MutableOptions config) {
		initPreview(config);
	}

	// Fills in the preview defaults of the given configuration and keeps it as the target.
	private void initPreview(capture.MutableOptions config) {
		// This overwrites any kind set earlier, so new ChannelAdapter(3) ends with kind 1 because
		// its default branch calls this method.
		this.kind = 1;
		this.target = config;
		capture.Option targetClassOption = targets.TargetOptions.TARGET_CLASS;
		Class<?> cls = (Class<?>) config.retrieveOption(targetClassOption, null);
		// An absent target class (null) or PreviewUseCase passes; any other class is reported as a
		// failure and construction stops with an exception.
		if (cls != null && !cls.equals(PreviewUseCase.class)) {
			diagnostics.Reporter.fail("Invalid target class configuration for ", this, ": ", cls);
			throw null;
		}
		// Capture type and target class are written unconditionally after the check, replacing
		// whatever the caller stored under those keys.
		config.insertOption(UseCaseConfig.CAPTURE_TYPE, CaptureType.PREVIEW);
		config.insertOption(targetClassOption, PreviewUseCase.class);
		capture.Option targetNameOption = targets.TargetOptions.TARGET_NAME;
		// Only a missing name is filled in. The default is the canonical class name, a dash and a
		// random UUID, so previews created without names get distinct names.
		if (config.retrieveOption(targetNameOption, null) == null) {
			config.insertOption(targetNameOption, PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
		}
		capture.Option modeOption = capture.OutputOptions.OUTPUT_MODE;
		// -1 is the fallback passed to retrieveOption, so an absent mode, or one explicitly set to
		// -1, becomes 2. Any other value the caller set is kept.
		if (((Integer) config.retrieveOption(modeOption, Integer.valueOf(-1))).intValue() == -1) {
			config.insertOption(modeOption, 2);
		}
	}

	// Kinds 15 and 16 build nested holders; any other kind starts a preview configuration.
	public ChannelAdapter(int kind) {
		this.kind = kind;
		// Kind 15 nests a kind-16 adapter whose target is a ValueHolder, and resetSink relies on
		// this two-level layout. Any other kind starts from fresh empty options.
		switch (kind) {
			case 15:
				this.target = new ChannelAdapter(16);
				return;
			case 16:
				this.target = new state.ValueHolder();
				return;
			default:
				initPreview(capture.MutableOptions.create());
				return;
		}
	}

	public ChannelAdapter(app.messenger.BinaryMessenger messenger, int kind) {
		this.kind = kind;
		// Both branches register a handler on a named channel with the standard codec and leave
		// target null. Kind 11 uses the spellcheck channel with handler tag 29, and every other
		// kind uses platform_views_2 with tag 26.
		switch (kind) {
			case 11:
				{
					callbacks.HandlerAdapter handler = new callbacks.HandlerAdapter(this, 29);
					new app.channels.MessageChannel(messenger, "flutter/spellcheck", messaging.StandardCodec.INSTANCE).setHandler(handler);
					return;
				}
			default:
				{
					callbacks.HandlerAdapter handler = new callbacks.HandlerAdapter(this, 26);
					new app.channels.MessageChannel(messenger, "flutter/platform_views_2", messaging.StandardCodec.INSTANCE).setHandler(handler);
					return;
				}
		}
	}

	public ChannelAdapter(app.messenger.BinaryMessenger channel) {
		this.kind = 5;
		// The key event channel uses the JSON codec rather than the standard codec used by the
		// other channels here.
		this.target = new embedding.MessageChannel(channel, "flutter/keyevent", messaging.JsonCodec.INSTANCE, 11);
	}

	/**
	 * Wraps an existing object without any setup. The barcode, image reader, restoration, platform
	 * and callback roles are built this way, and the caller must pass a target whose type matches
	 * the kind.
	 */
	public ChannelAdapter(Object channel, int kind) {
		this.kind = kind;
		this.target = channel;
	}

	/**
	 * Valid only for the kind-15 layout, where target is the nested adapter and its target is the
	 * ValueHolder whose value is cleared here. Other layouts throw ClassCastException.
	 */
	public void resetSink() {
		((state.ValueHolder) ((ChannelAdapter) target).target).set(null);
	}

	/**
	 * A null frame stays null. Otherwise the frame is paired with its own width and height as a
	 * Size and with frame info built from its tags and the empty tag set.
	 */
	public static WrappedImageFrame wrapImage(ImageFrame image) {
		if (image == null) {
			return null;
		}

		TagSet tags = TagSet.EMPTY;
		imaging.FrameInfo info = new imaging.FrameInfo(image.getInfo().getTags(), null, tags);
		return new WrappedImageFrame(image, new Size(image.getWidth(), image.getHeight()), new targets.FrameInfoHolder(info));
	}

	public String getLocalizedString(String key, String language) {
		// The target must be LocaleResources.
		Context context = ((localization.LocaleResources) this.target).context;
		Context localizedContext = context;
		// With a language, a copy of the current configuration with that locale gives a context
		// that resolves strings in that language, and the app's own configuration is left
		// unchanged. With null, the current locale is used.
		if (language != null) {
			Locale locale = localization.LocaleResources.toLocale(language);
			Configuration configuration = new Configuration(context.getResources().getConfiguration());
			configuration.setLocale(locale);
			localizedContext = context.createConfigurationContext(configuration);
		}
		String packageName = context.getPackageName();
		// The key is looked up as a resource name of type string in the app's package.
		// getIdentifier returns 0 when no such resource exists, and that case returns null.
		int identifier = localizedContext.getResources().getIdentifier(key, "string", packageName);
		if (identifier != 0) {
			return localizedContext.getResources().getString(identifier);
		}
		return null;
	}

	@Override
	public void onMethodCall(messaging.ChannelCall call, channels.CallResult result) {
		// Kind 6 handles cursor calls, 7 system platform calls, 9 restoration data, and any other
		// kind sensitive content. In each branch, a missing handler means the call returns without
		// touching result.
		switch (this.kind) {
			case 6:
				{
					holders.HandlerHolder manager = (holders.HandlerHolder) this.target;
					if (((holders.HandlerHolder) manager.handler) != null) {
						String type = (String) call.method;

						try {
							// Only activateSystemCursor reaches result; other method names fall
							// through without a reply.
							if (type.equals("activateSystemCursor")) {
								String cursor = (String) ((HashMap<?, ?>) call.arguments).get("kind");

								// Handler failures are answered as an error and return before
								// success, so result is answered once.
								try {
									((holders.HandlerHolder) manager.handler).activateCursor(cursor);
								} catch (Exception e) {
									result.error("error", "Error when setting cursors: " + e.getMessage(), null);
									return;
								}
								result.success(Boolean.TRUE);
							}
						} catch (Exception e) {
							// Catches failures outside the handler call, such as arguments that
							// are not a HashMap.
							result.error("error", "Unhandled error: " + e.getMessage(), null);
						}
					}
					return;
				}
			case 7:
				{
					MultiTypeHolder component = (MultiTypeHolder) this.target;
					platform.PlatformHandler platformHandler = (platform.PlatformHandler) component.secondary;

					// With no platform handler, the call returns without touching result.
					if (platformHandler != null) {
						String str = (String) call.method;
						Object arguments = call.arguments;

						try {
							// Every matched case returns, so control reaches notImplemented only
							// for unknown method names.
							switch (str) {

								case "SystemNavigator.setFrameworkHandlesBack":
									{
										boolean handlesBack = (Boolean) arguments;
										embedding.PluginDelegate delegate = (embedding.PluginDelegate) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).e;
										// Without a delegate, the flag is dropped but the call
										// still succeeds.
										if (delegate != null) {
											delegate.setFrameworkHandlesBack(handlesBack);
										}
										result.success(null);
										return;
									}

								case "Clipboard.getData":
									{
										channels.ClipboardFormat clipboardContentFormat = null;
										String contentFormatName = (String) arguments;

										// A null name means no format filter is passed to
										// getClipboardText. An unknown name is answered as an
										// error before the clipboard is read.
										if (contentFormatName != null) {
											try {
												clipboardContentFormat = channels.ClipboardFormat.fromValue(contentFormatName);
											} catch (NoSuchFieldException e) {
												result.error("error", "No such clipboard content format: " + contentFormatName, null);
												return;
											}
										}

										CharSequence copiedString = platformHandler.getClipboardText(clipboardContentFormat);

										// The reply is a JSON object holding the text, or null
										// when the clipboard gives nothing.
										if (copiedString != null) {
											JSONObject jsonData = new JSONObject();
											jsonData.put("text", copiedString);
											result.success(jsonData);
										} else {
											result.success(null);
										}
										return;
									}

								case "Clipboard.setData":
									{
										// getString throws JSONException when "text" is missing,
										// and that ends in the outer catch as a JSON error.
										String text = ((JSONObject) arguments).getString("text");
										((ClipboardManager) ((Activity) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).c).getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text label?", text));
										result.success(null);
										return;
									}

								case "Clipboard.hasStrings":
									{
										// The result is true only if a primary clip exists and its
										// description declares some text MIME type. The reply
										// wraps it as {"value": bool}.
										boolean hasStrings = false;
										ClipboardManager clipboardManager = (ClipboardManager) ((Activity) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).c).getSystemService(Context.CLIPBOARD_SERVICE);
										if (clipboardManager.hasPrimaryClip()) {
											ClipDescription description = clipboardManager.getPrimaryClipDescription();
											if (description != null) {
												hasStrings = description.hasMimeType("text/*");
											}
										}
										JSONObject resultObject = new JSONObject();
										resultObject.put("value", hasStrings);
										result.success(resultObject);
										return;
									}

								case "SystemChrome.setSystemUIChangeListener":
									{
										io.flutter.plugin.platform.f_2 proxy = (io.flutter.plugin.platform.f_2) platformHandler.plugin;
										View decorView = ((Activity) proxy.c).getWindow().getDecorView();
										// The decor view holds one such listener, so each call
										// replaces the previously registered one.
										decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.d(proxy, decorView));
										result.success(null);
										return;
									}
								case "SystemChrome.restoreSystemUIOverlays":
									((io.flutter.plugin.platform.f_2) platformHandler.plugin).c();
									result.success(null);
									return;
								case "SystemChrome.setEnabledSystemUIMode":
									try {
										channels.UiMode systemUiMode = channels.UiMode.EDGE_TO_EDGE;
										// fromValue throws NoSuchFieldException for an unknown
										// name, which is answered as an error. Ordinals 0 to 3 map
										// back to the four modes, and any other ordinal leaves
										// EDGE_TO_EDGE.
										int index = channels.UiMode.fromValue((String) arguments).ordinal();

										switch (index) {

											case 0:
												systemUiMode = channels.UiMode.LEAN_BACK;
												break;
											case 1:
												systemUiMode = channels.UiMode.IMMERSIVE;
												break;
											case 2:
												systemUiMode = channels.UiMode.IMMERSIVE_STICKY;
												break;
											case 3:
												systemUiMode = channels.UiMode.EDGE_TO_EDGE;
												break;
										}

										platformHandler.setUiMode(systemUiMode);
										result.success(null);
										return;
									} catch (NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "SystemChrome.setEnabledSystemUIOverlays":
									try {
										// Parsing is done by the holder, and JSON or unknown-name
										// failures are answered as errors without changing
										// overlays.
										ArrayList systemUiOverlays = MultiTypeHolder.parseSystemOverlays(component, (JSONArray) arguments);
										platformHandler.setOverlays(systemUiOverlays);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "SystemChrome.setApplicationSwitcherDescription":
									try {
										// getInt throws JSONException when primaryColor is
										// missing.
										int primaryColor = ((JSONObject) arguments).getInt("primaryColor");

										// A zero color stays unset; any other color is made fully opaque.
										if (primaryColor != 0) {
											// 255 << 24 is the alpha byte 0xFF000000. For example,
											// 0x00336699 becomes 0xFF336699, and a color that
											// already has some alpha keeps its RGB bits and gets
											// alpha 0xFF.
											primaryColor = primaryColor | (255 << 24);
										}

										String label = ((JSONObject) arguments).getString("label");
										Activity activity = (Activity) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).c;

										// Below API 28 the platform TaskDescription constructor is
										// used with a null icon. Otherwise the description is
										// built by the helper from the same label and color.
										if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
											activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, primaryColor));
										} else {
											activity.setTaskDescription(com.it_nomads.fluttersecurestorage.ciphers.e_2.b(label, primaryColor));
										}

										result.success(null);
										return;
									} catch (JSONException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "SystemChrome.setPreferredOrientations":
									try {
										JSONArray values = (JSONArray) arguments;
										// Bitmask of requested orientations. Ordinals 0, 1, 2 and
										// 3 set bits 1, 4, 2 and 8, and duplicates set the same
										// bit again.
										int extractedValue = 0;

										int displayMode = 0;

										for (int i = 0; i < values.length(); i++) {

											switch (channels.Orientation.fromValue(values.getString(i)).ordinal()) {

												case 0:
													extractedValue |= 1;
													break;
												case 1:
													extractedValue |= 4;
													break;
												case 2:
													extractedValue |= 2;
													break;
												case 3:
													extractedValue |= 8;
													break;
											}

											// Keeps the mask as it was after the first element
											// that set a bit. For example, ordinals [2, 0] give
											// displayMode 2 and a final mask of 3.
											if (displayMode == 0) {
												displayMode = extractedValue;
											}
										}

										// Maps the requested orientation mask to an Android screen orientation value.
										int defaultDisplayMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
										// Masks with no case below keep this initial value: an
										// empty list gives 0 and UNSPECIFIED, and mask 1 gives
										// PORTRAIT.
										int orientation = extractedValue == 0 ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
										switch (extractedValue) {
											case 15:
												orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
												break;
											case 11:
												orientation = ActivityInfo.SCREEN_ORIENTATION_USER;
												break;
											case 10:
												orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
												break;
											case 8:
												orientation = defaultDisplayMode;
												break;
											case 5:
												orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
												break;
											case 4:
												orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
												break;
											case 3:
											case 6:
											case 7:
											case 9:
											case 12:
											case 13:
											case 14:

												// Trace: mask 3 with displayMode 2 gives LANDSCAPE,
												// while displayMode 1 keeps PORTRAIT. Mask 12 with
												// displayMode 8 gives REVERSE_LANDSCAPE.
												int customDisplayMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
												// Several orientations allowed: the first one requested decides.
												switch (displayMode) {
													case 2:
														customDisplayMode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
														break;
													case 4:
														customDisplayMode = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
														break;

													case 8:
														customDisplayMode = defaultDisplayMode;
														break;
												}

												orientation = customDisplayMode;
												break;
											case 2:
												orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
												break;
										}
										((Activity) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).c).setRequestedOrientation(orientation);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "SystemChrome.setSystemUIOverlayStyle":
									try {
										// Style parsing errors are answered as errors, and the
										// plugin is not called.
										records.DataRecord uiStyle = MultiTypeHolder.parseSystemUiStyle(component, (JSONObject) arguments);
										((io.flutter.plugin.platform.f_2) platformHandler.plugin).b(uiStyle);
										result.success(null);
										return;
									} catch (JSONException | NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "SystemSound.play":
									try {
										String soundType = (String) arguments;
										// An unknown sound name throws NoSuchFieldException before
										// anything is played, and it is answered as an error.
										channels.SoundType sound = channels.SoundType.fromValue(soundType);
										io.flutter.plugin.platform.f_2 systemChromeProxy = (io.flutter.plugin.platform.f_2) platformHandler.plugin;
										// Only the click sound is played. Other known sound types are
										// acknowledged without sound.
										if (sound == channels.SoundType.CLICK) {
											((Activity) systemChromeProxy.c).getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
										}
										result.success(null);
										return;
									} catch (NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								case "HapticFeedback.vibrate":
									try {
										String hapticType = (String) arguments;
										// An unknown haptic type is answered as an error, and
										// vibrate is not called.
										platformHandler.vibrate(channels.HapticType.fromValue(hapticType));
										result.success(null);
										return;
									} catch (NoSuchFieldException exception) {
										result.error("error", exception.getMessage(), null);
										return;
									}
								// Finishes the activity and still answers success.
								case "SystemNavigator.pop":
									((Activity) ((io.flutter.plugin.platform.f_2) platformHandler.plugin).c).finish();
									result.success(null);
									return;
								case "Share.invoke":
									{
										io.flutter.plugin.platform.f_2 proxy = (io.flutter.plugin.platform.f_2) platformHandler.plugin;
										// Sends the argument as plain text through a chooser with
										// no title.
										Intent sendIntent = new Intent();
										sendIntent.setAction(Intent.ACTION_SEND);
										sendIntent.setType("text/plain");
										sendIntent.putExtra(Intent.EXTRA_TEXT, (String) arguments);
										((Activity) proxy.c).startActivity(Intent.createChooser(sendIntent, null));
										result.success(null);
										return;
									}
							}
							result.notImplemented();
						} catch (JSONException exception) {
							// JSONException from any case not caught locally ends here, prefixed
							// with "JSON error:". Examples are Clipboard.setData and the
							// JSONObject.put calls.
							result.error("error", "JSON error: " + exception.getMessage(), null);
						}
					}
					return;
				}
			case 9:
				{
					channels.RestorationData restorationData = (channels.RestorationData) this.target;
					String method = (String) call.method;
					Object arguments = call.arguments;

					// Any get marks data as requested, even when the reply is deferred.
					if (method.equals("get")) {
						restorationData.dataRequested = true;
						// While data is still awaited, the reply is kept and answered later.
						if (!restorationData.dataProvided && restorationData.waitForData) {
							// Only one pending result is kept, and a later get before data arrives
							// overwrites this field.
							restorationData.pendingResult = result;
						} else {
							// Packs whatever is stored, which is the initial value if no put has
							// arrived.
							result.success(channels.RestorationData.packData(restorationData.data));
						}

					} else if (method.equals("put")) {
						// put replaces the stored bytes and leaves pendingResult untouched.
						restorationData.data = (byte[]) arguments;
						result.success(null);
					} else {
						result.notImplemented();
					}
					return;
				}
			default:
				{
					holders.HandlerHolder holder = (holders.HandlerHolder) this.target;
					entries.ContentEntry contentController = (entries.ContentEntry) holder.handler;

					// With no content handler, the call returns without touching result.
					if (contentController != null) {

						switch ((String) call.method) {
							case "SensitiveContent.getContentSensitivity":
								try {
									int sensitivityLevel;
									int sensitivityStatus = contentController.getSensitivity();

									// Statuses 0 to 2 pass through unchanged, and any other status
									// is reported as 3. For example, status 5 becomes 3.
									switch (sensitivityStatus) {
										case 0:
											sensitivityLevel = 0;
											break;
										case 1:
											sensitivityLevel = 1;
											break;
										case 2:
											sensitivityLevel = 2;
											break;
										default:
											sensitivityLevel = 3;
									}

									result.success(sensitivityLevel);
								} catch (IllegalStateException | IllegalArgumentException e) {
									result.error("error", e.getMessage(), null);
								}
								break;
							case "SensitiveContent.isSupported":
								// Supported only on API level 35 (VANILLA_ICE_CREAM) and newer.
								result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM);
								break;
							case "SensitiveContent.setContentSensitivity":
								int contentSensitivityIndex = ((Integer) call.arguments).intValue();

								try {
									int sensitivity;
									// An index outside 0 to 2 is logged and treated as 0. For
									// example, 7 logs a warning and sets sensitivity 0.
									switch (contentSensitivityIndex) {
										case 0:
											sensitivity = 0;
											break;
										case 1:
											sensitivity = 1;
											break;
										case 2:
											sensitivity = 2;
											break;
										default:
											diagnostics.Reporter.warn("contentSensitivityIndex " + contentSensitivityIndex
													+ " not known to the SensitiveContentChannel.");
											sensitivity = 0;
									}
									((entries.ContentEntry) holder.handler).setSensitivity(sensitivity);
									result.success(null);
								} catch (IllegalStateException | IllegalArgumentException e) {
									result.error("error", e.getMessage(), null);
								}
								break;

							default:
								result.notImplemented();
								break;
						}
					}
					return;
				}
		}
	}

	@Override
	public capture.MutableOptions getMutableConfig() {
		// Returns the live options, so changes made through this reference show in later
		// getUseCaseConfig results.
		return (capture.MutableOptions) this.target;
	}

	@Override
	public UseCaseConfig getUseCaseConfig() {
		// The preview config is built from the current contents of the options held as target.
		capture.Options options = capture.Options.from((capture.MutableOptions) this.target);
		return new capture.PreviewConfig(options);
	}

	@Override
	public Object get() {
		// The target lazily supplies a Context. A null package name is reported through failNull,
		// and null is still returned.
		String packageName = ((Context) ((suppliers.LazyValue) this.target).get()).getPackageName();
		if (packageName != null) {
			return packageName;
		}
		diagnostics.Reporter.failNull("Cannot return null from a non-@Nullable @Provides method");
		return null;
	}

	@Override
	public void onSuccess(Object obj) {
		switch (this.kind) {
			case 0:
				// A finished void future needs no further work.
				break;
			default:
				// Kinds other than 0 complete the Completer with a new ArrayList holding the
				// delivered results.
				List<?> results = (List<?>) obj;
				((concurrent.Completer) this.target).set(new ArrayList<>(results));
				break;
		}
	}

	@Override
	public void onError(Throwable t) {
		// Errors are only logged; nothing is rethrown and no completer is touched.
		Logging.log("ObserverToConsumerAdapter", "Unexpected error in Observable", t);
	}

	@Override
	public Object setTargetResolution(Size size) {
		((capture.MutableOptions) this.target).insertOption(capture.OutputOptions.TARGET_RESOLUTION, size);
		return this;
	}

	@Override
	public Object setTargetRotation(int rotation) {
		capture.MutableOptions config = (capture.MutableOptions) this.target;
		// The rotation is stored under both the target and app target rotation keys, so both read
		// the same value.
		config.insertOption(capture.OutputOptions.TARGET_ROTATION, Integer.valueOf(rotation));
		config.insertOption(capture.OutputOptions.APP_TARGET_ROTATION, Integer.valueOf(rotation));
		return this;
	}

	@Override
	public void onNewData(Object obj) {
		functional.Consumer consumer = (functional.Consumer) this.target;
		// Each value is forwarded unchanged to the consumer held as target.
		consumer.accept(obj);
	}

	@Override
	public records.DataRecord getCalendarEvent() {
		EventData event = ((BarcodeData) this.target).event;
		if (event == null) {
			return null;
		}

		DateTimeData start = event.start;
		// Start and end keep only the raw string, tagged 2. A missing start or end stays null.
		values.TaggedValue startValue = start == null ? null : new values.TaggedValue(start.rawValue, 2);
		DateTimeData end = event.end;
		values.TaggedValue endValue = end != null ? new values.TaggedValue(end.rawValue, 2) : null;
		return new records.DataRecord(event.summary, event.description, event.location, event.organizer, event.status, startValue, endValue);
	}

	@Override
	public void setOnImageAvailableListener(capture.ImageAvailableListener image, Executor executor) {
		((io.flutter.plugin.editing.k_2) this.target).A(new tasks.TaggedTask(this, image, 17), executor);
	}

	@Override
	public ImageFrame acquireNextImage() {
		io.flutter.plugin.editing.k_2 imageReader = (io.flutter.plugin.editing.k_2) this.target;
		ImageFrame nextImage = imageReader.w();
		// The frame is passed through wrapImage, so a null result stays null.
		return wrapImage(nextImage);
	}

	@Override
	public ImageFrame acquireLatestImage() {
		io.flutter.plugin.editing.k_2 imageReader = (io.flutter.plugin.editing.k_2) this.target;
		ImageFrame latestImage = imageReader.acquireLatestImage();
		// Same wrapping as acquireNextImage, so a null frame stays null.
		return wrapImage(latestImage);
	}

	@Override
	public void onFailure(Throwable t) {
		// Kind 0 closes the held frame. Other kinds fail the completer only on a timeout, and any
		// other failure completes it with an empty list, so callers see no results rather than an
		// error.
		switch (this.kind) {
			case 0:
				((ImageFrame) this.target).close();
				break;
			default:
				if (t instanceof TimeoutException) {
					((concurrent.Completer) this.target).setException(t);
				} else {
					((concurrent.Completer) this.target).set(Collections.EMPTY_LIST);
				}
				break;
		}
	}

	@Override
	public int getMaxImages() {
		io.flutter.plugin.editing.k_2 imageReader = (io.flutter.plugin.editing.k_2) this.target;
		return imageReader.t();
	}

	@Override
	public void clearOnImageAvailableListener() {
		((io.flutter.plugin.editing.k_2) this.target).h();
	}

	@Override
	public int getImageFormat() {
		io.flutter.plugin.editing.k_2 imageReader = (io.flutter.plugin.editing.k_2) this.target;
		return imageReader.e();
	}

	@Override
	public int getWidth() {
		return ((io.flutter.plugin.editing.k_2) this.target).getWidth();
	}

	@Override
	public int getHeight() {
		return ((io.flutter.plugin.editing.k_2) this.target).getHeight();
	}

	@Override
	public Surface getSurface() {
		return ((io.flutter.plugin.editing.k_2) this.target).getSurface();
	}

	@Override
	public void close() {
		io.flutter.plugin.editing.k_2 imageReader = (io.flutter.plugin.editing.k_2) this.target;
		imageReader.close();
	}

	@Override
	public int getFormat() {
		return ((BarcodeData) this.target).format;
	}

	@Override
	public barcode.Phone getPhone() {
		PhoneData phone = ((BarcodeData) this.target).phone;
		if (phone == null) {
			return null;
		}

		// A missing phone returns null; otherwise number and type are copied.
		return new barcode.Phone(phone.number, phone.type);
	}

	@Override
	public records.DataRecord getContactInfo() {
		ContactData info = ((BarcodeData) this.target).contact;
		if (info == null) {
			return null;
		}

		NameData name = info.name;
		// A name record is built only when the contact has a name, and it stays null otherwise.
		records.DataRecord personName = name == null ? null : new records.DataRecord(
				name.formattedName,
				name.pronunciation,
				name.prefix,
				name.first,
				name.middle,
				name.last,
				name.suffix);

		// Null entries of the source arrays are skipped.
		ArrayList<barcode.Phone> phones = new ArrayList<>();
		if (info.phones != null) {
			for (PhoneData phone : info.phones) {
				if (phone != null) {
					phones.add(new barcode.Phone(phone.number, phone.type));
				}
			}
		}
		ArrayList<barcode.Email> emails = new ArrayList<>();
		if (info.emails != null) {
			for (EmailData email : info.emails) {
				if (email != null) {
					emails.add(new barcode.Email(email.type, email.address, email.subject, email.body));
				}
			}
		}
		// Arrays.asList returns a fixed-size list backed by info.urls. Unlike phones, emails and
		// addresses, null url entries are kept, and a missing array gives an empty list.
		List<String> urls = info.urls != null ? Arrays.asList(info.urls) : new ArrayList<>();
		ArrayList<barcode.Address> addresses = new ArrayList<>();
		if (info.addresses != null) {
			for (AddressData address : info.addresses) {
				if (address != null) {
					addresses.add(new barcode.Address(address.type, address.lines));
				}
			}
		}

		// Fields are passed in the order name, organization, title, phones, emails, urls and
		// addresses.
		return new records.DataRecord(personName, info.organization, info.title, phones, emails, urls, addresses);
	}

	@Override
	public pairs.TextPair getUrl() {
		UrlData url = ((BarcodeData) this.target).url;
		if (url == null) {
			return null;
		}

		// A missing URL gives null. Otherwise the title comes first, then the URL, then false.
		return new pairs.TextPair(url.title, url.url, false);
	}

	@Override
	public String getRawValue() {
		return ((BarcodeData) this.target).rawValue;
	}

	@Override
	public String getDisplayValue() {
		return ((BarcodeData) this.target).displayValue;
	}

	@Override
	public Rect getBoundingBox() {
		BarcodeData data = (BarcodeData) this.target;
		// Without corner points there is no box.
		if (data.cornerPoints == null) {
			return null;
		}
		// The box spans the minimum and maximum x and y. For example, points (2,5), (8,1) and
		// (4,9) give left 2, top 1, right 8 and bottom 9. An empty array leaves the extreme start
		// values.
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (Point point : data.cornerPoints) {
			left = Math.min(left, point.x);
			right = Math.max(right, point.x);
			top = Math.min(top, point.y);
			bottom = Math.max(bottom, point.y);
		}
		return new Rect(left, top, right, bottom);
	}

	@Override
	public pairs.TextPair getSms() {
		SmsData state = ((BarcodeData) this.target).sms;
		if (state == null) {
			return null;
		}
		// The message comes before the phone number in the pair.
		return new pairs.TextPair(state.message, state.phoneNumber, false);
	}

	@Override
	public barcode.Email getEmail() {
		EmailData s = ((BarcodeData) this.target).email;
		if (s == null) {
			return null;
		}
		return new barcode.Email(s.type, s.address, s.subject, s.body);
	}

	@Override
	public barcode.DriverLicense getDriverLicense() {
		LicenseData s = ((BarcodeData) this.target).license;
		if (s == null) {
			return null;
		}

		// Arguments follow the license fields in declaration order, from document type to issuing
		// country.
		return new barcode.DriverLicense(s.documentType, s.firstName, s.middleName, s.lastName, s.gender, s.addressStreet, s.addressCity, s.addressState, s.addressZip, s.licenseNumber, s.issueDate, s.expiryDate, s.birthDate, s.issuingCountry);
	}

	@Override
	public entries.ContentEntry getWifi() {
		WifiData s = ((BarcodeData) this.target).wifi;
		if (s == null) {
			return null;
		}
		// The SSID, encryption type and password are copied into the entry.
		return new entries.ContentEntry(s.ssid, s.encryptionType, s.password);
	}

	@Override
	public Point[] getCornerPoints() {
		// Returns the barcode's own array, so changes to it also affect getBoundingBox.
		return ((BarcodeData) this.target).cornerPoints;
	}

	@Override
	public int getValueType() {
		return ((BarcodeData) this.target).valueType;
	}

	@Override
	public barcode.GeoPoint getGeoPoint() {
		GeoData s = ((BarcodeData) this.target).geoPoint;
		if (s == null) {
			return null;
		}
		// A missing location gives null; otherwise latitude and longitude are copied.
		return new barcode.GeoPoint(s.latitude, s.longitude);
	}

	@Override
	public byte[] getRawBytes() {
		// Returns the barcode's own byte array without copying.
		return ((BarcodeData) this.target).rawBytes;
	}
}
