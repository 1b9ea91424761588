/*
 * Adapts one wrapped object to four interfaces at once: a text-input channel handler, a camera
 * presence observer, a detector configuration factory and a scan result source. Every interface
 * method casts the same delegate to a different type (MultiTypeHolder for channel calls,
 * ScanRecord for the scan getters, CameraPresenceProvider for the camera callbacks,
 * DetectorSettings for the configuration factory). The delegate's runtime type therefore decides
 * which methods of a given instance can be called; calling any other method fails with a
 * ClassCastException. Scan getters copy nested record data into value objects, channel calls are
 * dispatched by method name, and camera list updates are applied to a registry, repository and
 * listeners, with a rollback if any of them fails.
 */
package app.platform;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.z_2;

import camera.CameraListListener;
import camera.CameraObserver;
import camera.CameraPresenceProvider;
import camera.CameraRepository;

import channel.ChannelCall;
import channel.ChannelCallHandler;

import collections.ArrayCollection;
import collections.CollectionSizes;
import collections.EmptyList;
import collections.IterableUtils;
import collections.ReversedIterator;
import collections.ReversedList;
import collections.SetUtils;

import core.CameraRefresher;
import core.CameraRegistry;
import app.core.MultiTypeHolder;

import device.CameraIdentifier;

import env.Features;

import input.TextInputHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import model.DataRecord;

import options.SettingsHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import result.CompositeResult;

import source.ScanSource;

import target.TaggedValue;

import text.TextPair;

import time.TimeValue;

import values.Characteristics;
import values.Dimensions;
import values.Lines;
import values.SensorInfo;
import values.SessionInfo;

import viewcompat.InsetsSnapshot;
import viewcompat.ViewInsets;

import vision.AudioData;
import vision.CharacteristicsData;
import vision.ConfigFactory;
import vision.DetectorSettings;
import vision.DimensionsData;
import vision.HeaderData;
import vision.LensData;
import vision.LinesData;
import vision.Logger;
import vision.MetadataEntry;
import vision.ModelOptions;
import vision.ModelType;
import vision.ScanRecord;
import vision.SensorData;
import vision.SessionData;
import vision.SnapshotData;
import vision.StreamData;
import vision.TimeData;

public final class PlatformBridge implements ChannelCallHandler, CameraObserver, ConfigFactory, ScanSource {

    /**
     * Set once by a constructor and never replaced; each method casts it to the type its interface
     * needs, so one instance serves only the interfaces that match this object's type.
     */
    public final Object delegate;

    /**
     * Uses a newly created z_2 instance as the delegate.
     */
    public PlatformBridge() {
        delegate = new z_2();
    }

    /**
     * Accepts any object without checking its type; a mismatch only shows up later, as a
     * ClassCastException in whichever method casts it.
     */
    public PlatformBridge(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handleMethodCall(ChannelCall call, CallResult result) {
        TextInputHandler handler = (TextInputHandler) ((MultiTypeHolder) this.delegate).secondary;
        if (handler == null) {
            return;
        }
        String method = (String) call.method;
        Object arguments = call.arguments;
        io.flutter.plugin.editing.m_2 plugin = (io.flutter.plugin.editing.m_2) handler.plugin;
        // Declared outside the switch because case labels share one scope; only the
        // setEditableSizeAndTransform branch uses it as its loop counter.
        int index = 0;
        switch (method) {
            case "TextInput.setEditingState":
                try {
                    // A malformed editing state is reported through result.error with the code
                    // "error" and the JSON exception's message, as are the other JSON branches.
                    handler.setEditingState(EditingState.fromJson((JSONObject) arguments));
                    result.success(null);
                    return;
                } catch (JSONException e) {
                    result.error("error", e.getMessage(), null);
                    return;
                }
            case "TextInput.hide":
                io.flutter.plugin.editing.l_2 targetType = (io.flutter.plugin.editing.l_2) plugin.e.value;
                io.flutter.plugin.editing.l_2 physicalType = io.flutter.plugin.editing.l_2.PHYSICAL_DISPLAY_PLATFORM_VIEW;
                View view = plugin.a;
                // When the current target is a physical display platform view, only plugin.c()
                // runs. Every other target also hides the soft keyboard for the view's window
                // token, with flags 0.
                if (targetType == physicalType) {
                    plugin.c();
                } else {
                    plugin.c();
                    plugin.b.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                result.success(null);
                return;
            case "TextInput.sendAppPrivateCommand":
                try {
                    JSONObject commandJson = (JSONObject) arguments;
                    // getString throws when a key is missing, so both "action" and "data" are
                    // required. The data is attached only when it is non-empty:
                    // {"action":"x","data":""} sends the command with a null bundle.
                    String action = commandJson.getString("action");
                    String data = commandJson.getString("data");
                    Bundle bundle = null;
                    if (data != null && !data.isEmpty()) {
                        bundle = new Bundle();
                        bundle.putString("data", data);
                    }
                    ((io.flutter.plugin.editing.m_2) handler.plugin).b.sendAppPrivateCommand(((io.flutter.plugin.editing.m_2) handler.plugin).a, action, bundle);
                    result.success(null);
                    return;
                } catch (JSONException e) {
                    result.error("error", e.getMessage(), null);
                    return;
                }
            case "TextInput.clearClient":
                io.flutter.plugin.editing.l_2 clientTargetType = (io.flutter.plugin.editing.l_2) plugin.e.value;
                io.flutter.plugin.editing.l_2 virtualType = io.flutter.plugin.editing.l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW;
                View view2 = plugin.a;
                // When the current target is a virtual display platform view, nothing is cleared
                // and the branch only replies with success.
                if (clientTargetType != virtualType) {
                    plugin.h.e(plugin);
                    plugin.c();
                    // The configuration field f is reset before the target becomes NO_TARGET with
                    // id 0, so later show and requestAutofill calls see no configuration.
                    plugin.f = null;
                    plugin.d(null);
                    io.flutter.plugin.editing.l_2 noTarget = io.flutter.plugin.editing.l_2.NO_TARGET;
                    plugin.e = new TaggedValue(noTarget, 0);
                    // Never true: the new target is NO_TARGET.
                    if (noTarget == virtualType) {
                        plugin.p = false;
                    }
                    plugin.m = null;
                    InsetsSnapshot insets = ViewInsets.getRootInsets(view2);
                    // Input is restarted only when root insets are available and the inset type
                    // mask 8 is not reported visible; with no insets the restart is skipped.
                    if (insets != null && !insets.impl.isVisible(8)) {
                        plugin.b.restartInput(view2);
                    }
                }
                result.success(null);
                return;
            case "TextInput.setPlatformViewClient":
                try {
                    JSONObject clientJson = (JSONObject) arguments;
                    int platformViewId = clientJson.getInt("platformViewId");
                    // A missing "platformViewId" raises JSONException and an error reply, while a
                    // missing "usesVirtualDisplay" simply counts as false.
                    boolean usesVirtualDisplay = clientJson.optBoolean("usesVirtualDisplay", false);
                    handler.setPlatformViewClient(platformViewId, usesVirtualDisplay);
                    result.success(null);
                    return;
                } catch (JSONException e) {
                    result.error("error", e.getMessage(), null);
                    return;
                }
            case "TextInput.requestAutofill":
                View view3 = plugin.a;
                // Autofill requests only take effect from API 26 on; on older versions, and when
                // the autofill manager or plugin.g is null, the call still replies with success.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AutofillManager autofillManager = plugin.c;
                    InputConfiguration configuration = plugin.f;
                    if (autofillManager != null && plugin.g != null) {
                        String autofillId = (String) configuration.autofill.identifier;
                        int[] location = new int[2];
                        view3.getLocationOnScreen(location);
                        // m is copied, not modified, then moved by the view's on-screen position.
                        // For example, m = (10,20,110,60) with the view at (0,300) gives
                        // (10,320,110,360). The virtual child id is the hash code of the autofill
                        // identifier string.
                        Rect rect = new Rect(plugin.m);
                        rect.offset(location[0], location[1]);
                        plugin.c.notifyViewEntered(view3, autofillId.hashCode(), rect);
                    }
                }
                result.success(null);
                return;
            case "TextInput.finishAutofillContext":
                // The argument must be a Boolean: true commits the autofill context and false
                // cancels it. The value is unboxed before the version check, so a non-Boolean
                // argument fails on every API level.
                boolean shouldCommit = ((Boolean) arguments).booleanValue();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AutofillManager autofillManager2 = ((io.flutter.plugin.editing.m_2) handler.plugin).c;
                    if (autofillManager2 != null) {
                        if (shouldCommit) {
                            autofillManager2.commit();
                        } else {
                            autofillManager2.cancel();
                        }
                    }
                } else {
                    // Below API 26 there is no autofill action, and the call still replies with
                    // success.
                    handler.getClass();
                }
                result.success(null);
                return;
            case "TextInput.setEditableSizeAndTransform":
                try {
                    JSONObject sizeJson = (JSONObject) arguments;
                    double width = sizeJson.getDouble("width");
                    double height = sizeJson.getDouble("height");
                    JSONArray transformJson = sizeJson.getJSONArray("transform");
                    // Exactly sixteen transform values are read, in the order of the JSON array.
                    // Fewer than sixteen makes getDouble throw and yields an error reply; any
                    // extra entries are ignored.
                    double[] transform = new double[16];
                    while (index < 16) {
                        transform[index] = transformJson.getDouble(index);
                        index++;
                    }
                    handler.setEditableSizeAndTransform(width, height, transform);
                    result.success(null);
                    return;
                } catch (JSONException e) {
                    result.error("error", e.getMessage(), null);
                    return;
                }
            case "TextInput.show":
                View view4 = plugin.a;
                InputMethodManager inputMethodManager = plugin.b;
                InputConfiguration showConfiguration = plugin.f;
                // An input type of NONE turns show into a hide: plugin.c() runs and the keyboard
                // is dismissed. With no configuration at all (f is null), the view is focused and
                // the keyboard is requested.
                if (showConfiguration != null && showConfiguration.inputType.type == TextInputKind.NONE) {
                    plugin.c();
                    inputMethodManager.hideSoftInputFromWindow(view4.getApplicationWindowToken(), 0);
                } else {
                    view4.requestFocus();
                    inputMethodManager.showSoftInput(view4, 0);
                }
                result.success(null);
                return;
            case "TextInput.setClient":
                try {
                    JSONArray clientArgs = (JSONArray) arguments;
                    // The arguments form an array: index 0 is the client id and index 1 the
                    // configuration object. A NoSuchFieldException from
                    // InputConfiguration.fromJson is reported the same way as a JSON error.
                    handler.setClient(clientArgs.getInt(0), InputConfiguration.fromJson(clientArgs.getJSONObject(1)));
                    result.success(null);
                    return;
                } catch (JSONException | NoSuchFieldException e) {
                    result.error("error", e.getMessage(), null);
                    return;
                }
            default:
                // Any method name not matched above is answered with notImplemented, so unknown
                // calls never go silently unanswered.
                result.notImplemented();
                return;
        }
    }

    @Override
    public Dimensions getDimensions() {
        DimensionsData dimensionsData = ((ScanRecord) this.delegate).dimensions;
        if (dimensionsData != null) {
            return new Dimensions(dimensionsData.text, dimensionsData.kind);
        }
        return null;
    }

    @Override
    public Characteristics getCameraCharacteristics() {
        CharacteristicsData data = ((ScanRecord) this.delegate).characteristics;
        if (data != null) {
            // All fourteen fields are passed positionally in declaration order, so the
            // constructor's parameter order must match the data class.
            return new Characteristics(data.first, data.second, data.third, data.fourth, data.fifth, data.sixth, data.seventh, data.eighth, data.ninth, data.tenth, data.eleventh, data.twelfth, data.thirteenth, data.fourteenth);
        }
        return null;
    }

    @Override
    public String getName() {
        return ((ScanRecord) this.delegate).name;
    }

    @Override
    public Rect getBoundingRect() {
        Point[] points = ((ScanRecord) this.delegate).corners;
        if (points != null) {
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            // minY starts at Integer.MAX_VALUE and maxY at Integer.MIN_VALUE, copied from the x
            // sentinels, so the first point sets all four bounds.
            int minY = minX;
            int maxY = maxX;
            int pointIndex = 0;
            while (pointIndex < points.length) {
                Point point = points[pointIndex];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
                pointIndex++;
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public int getFormat() {
        return ((ScanRecord) this.delegate).format;
    }

    @Override
    public byte[] getData() {
        // Returns the record's own array, so changes made by a caller are visible through later
        // calls.
        return ((ScanRecord) this.delegate).data;
    }

    @Override
    public String getLabel() {
        return ((ScanRecord) this.delegate).label;
    }

    @Override
    public DataRecord getLensInfo() {
        DataRecord record = null;
        LensData lensData = ((ScanRecord) this.delegate).lensInfo;
        if (lensData != null) {
            TimeData startData = lensData.start;
            String first = lensData.first;
            String second = lensData.second;
            String third = lensData.third;
            String fourth = lensData.fourth;
            String fifth = lensData.fifth;
            TimeData endData = lensData.end;

            TimeValue endTime = null;
            TimeValue startTime = startData == null ? null : new TimeValue(startData.value, 2);
            if (endData != null) {
                endTime = new TimeValue(endData.value, 2);
            }

            record = new DataRecord(first, second, third, fourth, fifth, startTime, endTime);
        }

        return record;
    }

    @Override
    public int getRotation() {
        return ((ScanRecord) this.delegate).rotation;
    }

    @Override
    public Point[] getCorners() {
        // Returns the same array that getBoundingRect reads, so changes made through it also move
        // the computed box.
        return ((ScanRecord) this.delegate).corners;
    }

    @Override
    public SensorInfo getSensorInfo() {
        SensorData sensorData = ((ScanRecord) this.delegate).sensorInfo;
        if (sensorData == null) {
            return null;
        }
        return new SensorInfo(sensorData.kind, sensorData.first, sensorData.second, sensorData.third);
    }

    @Override
    public void onError(Throwable th) {
        CameraPresenceProvider provider = (CameraPresenceProvider) this.delegate;
        if (!provider.started.get()) {
            return;
        }
        Logger.error("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", th);
        CameraRefresher refresher = provider.refresher;
        if (refresher != null) {
            refresher.refresh();
        }
    }

    @Override
    public SessionInfo getSessionInfo() {
        SessionData sessionData = ((ScanRecord) this.delegate).sessionInfo;
        if (sessionData != null) {
            return new SessionInfo(sessionData.first, sessionData.second);
        }
        return null;
    }

    @Override
    public TextPair getStreamInfo() {
        StreamData streamData = ((ScanRecord) this.delegate).streamInfo;
        if (streamData != null) {
            return new TextPair(streamData.first, streamData.second, false);
        }
        return null;
    }

    @Override
    public TextPair getAudioInfo() {
        AudioData audioData = ((ScanRecord) this.delegate).audioInfo;
        if (audioData != null) {
            return new TextPair(audioData.first, audioData.second, false);
        }
        return null;
    }

    @Override
    public CompositeResult getMetadata() {
        MetadataEntry entry = ((ScanRecord) this.delegate).metadata;
        if (entry != null) {
            return new CompositeResult(entry.first, entry.kind, entry.second);
        }
        return null;
    }

    @Override
    public void onCameraListUpdated(Object obj) {
        List cameraIds;
        List updatedCameras = (List) obj;
        CameraPresenceProvider provider = (CameraPresenceProvider) this.delegate;
        if (!provider.started.get()) {
            return;
        }
        CameraRegistry registry = provider.registry;
        if (registry == null) {
            return;
        }
        if (updatedCameras != null) {
            ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(updatedCameras));
            Iterator updatedIterator = updatedCameras.iterator();
            while (updatedIterator.hasNext()) {
                ids.add(((CameraIdentifier) updatedIterator.next()).getId());
            }
            cameraIds = ids;
        } else {
            cameraIds = EmptyList.INSTANCE;
        }
        try {
            registry.update(cameraIds);
        } catch (Exception e) {
            Logger.error("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e);
            CameraRefresher refresher = provider.refresher;
            if (refresher != null) {
                refresher.refresh();
                return;
            }
            return;
        }
        Iterable availableIds = registry.cameraIds();
        ArrayList currentCameras = new ArrayList(CollectionSizes.sizeOrDefault(availableIds));
        Iterator idIterator = availableIds.iterator();
        while (idIterator.hasNext()) {
            String id = (String) idIterator.next();
            // Each camera becomes an identifier holding a one-element list with its id and a null
            // second argument, so identifiers built here compare equal for equal ids.
            ArrayList idList = new ArrayList(new ArrayCollection(new String[]{id}, 0));
            currentCameras.add(new CameraIdentifier(idList, null));
        }
        Iterable previousCameras = IterableUtils.toList((Iterable) provider.cameras);
        // The comparison uses list equality, so the same cameras in a new order count as a change.
        // In that case the added and removed sets are empty, but the repository and listeners are
        // still given the reordered ids.
        boolean unchanged = currentCameras.equals(previousCameras);
        if (!unchanged) {
            Set previousSet = IterableUtils.toSet(previousCameras);
            Set currentSet = IterableUtils.toSet(currentCameras);
            // Set differences in both directions. For example, previous [A,B] and current [B,C]
            // give added {C} and removed {A}.
            Set addedCameras = SetUtils.minus(currentSet, previousSet);
            Set removedCameras = SetUtils.minus(previousSet, currentSet);
            ArrayList updatedListeners = new ArrayList();
            ArrayList currentIds = new ArrayList(CollectionSizes.sizeOrDefault(currentCameras));
            Iterator currentIterator = currentCameras.iterator();
            while (currentIterator.hasNext()) {
                currentIds.add(((CameraIdentifier) currentIterator.next()).getId());
            }
            try {
                // Order matters: removals are announced first, then the repository and listeners
                // receive the new ids. Only after that is provider.cameras replaced and the
                // additions announced. Any exception along the way jumps to the rollback below.
                Iterator removedIterator = removedCameras.iterator();
                while (removedIterator.hasNext()) {
                    provider.onCameraRemoved(((CameraIdentifier) removedIterator.next()).getId());
                }
                CameraRepository repository = provider.repository;
                if (repository != null) {
                    Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...");
                    repository.onCamerasUpdated(currentIds);
                    // Only components that accepted the new ids are recorded, so the rollback
                    // re-sends the previous ids to exactly those. Because the rollback casts every
                    // entry to CameraListListener, the repository must implement that type.
                    updatedListeners.add(repository);
                    Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.");
                }
                if (!provider.listeners.isEmpty()) {
                    Logger.debug("CameraPresencePrvdr", "Updating " + provider.listeners.size() + " dependent listeners...");
                    Iterator listenerIterator = provider.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        CameraListListener listener = (CameraListListener) listenerIterator.next();
                        listener.onCamerasUpdated(currentIds);
                        updatedListeners.add(listener);
                    }
                }
                provider.cameras = currentCameras;
                Iterator addedIterator = addedCameras.iterator();
                while (addedIterator.hasNext()) {
                    provider.onCameraAdded(((CameraIdentifier) addedIterator.next()).getId());
                }
                provider.notifyPresenceChanged(addedCameras, removedCameras);
            } catch (Exception e) {
                Logger.error("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);
                // The previous ids come from the snapshot taken before this update, so the
                // rollback restores the exact earlier order.
                ArrayList previousIds = new ArrayList(CollectionSizes.sizeOrDefault(previousCameras));
                Iterator previousIterator = previousCameras.iterator();
                while (previousIterator.hasNext()) {
                    previousIds.add(((CameraIdentifier) previousIterator.next()).getId());
                }
                // Restore the listeners in reverse order of their update.
                Iterator reversed = new ReversedList(updatedListeners).iterator();
                while (true) {
                    // The walk relies on ReversedList's iterator being a ReversedIterator, and
                    // steps its underlying list iterator backward until no earlier element is
                    // left.
                    ReversedIterator reversedIterator = (ReversedIterator) reversed;
                    if (!reversedIterator.delegate.hasPrevious()) {
                        break;
                    }
                    CameraListListener listener = (CameraListListener) reversedIterator.delegate.previous();
                    // Each listener's rollback failure is logged and skipped, so one bad listener
                    // cannot stop the others from being restored.
                    try {
                        listener.onCamerasUpdated(previousIds);
                    } catch (Exception rollbackError) {
                        Logger.error("CameraPresencePrvdr", "Failed to rollback listener: " + listener, rollbackError);
                    }
                }
                // Presence notifications are undone by swapping them: cameras that were removed
                // are announced as added again, and cameras that were added are announced as
                // removed.
                Iterator removedIterator = removedCameras.iterator();
                while (removedIterator.hasNext()) {
                    provider.onCameraAdded(((CameraIdentifier) removedIterator.next()).getId());
                }
                Iterator addedIterator = addedCameras.iterator();
                while (addedIterator.hasNext()) {
                    provider.onCameraRemoved(((CameraIdentifier) addedIterator.next()).getId());
                }
            }
        }
    }

    @Override
    public DataRecord getSnapshot() {
        DataRecord record = null;
        SnapshotData snapshotData = ((ScanRecord) this.delegate).snapshot;
        if (snapshotData != null) {
            HeaderData headerData = snapshotData.header;
            if (headerData == null) {
                record = null;
            } else {
                String first = headerData.first;
                String second = headerData.second;
                String third = headerData.third;
                String fourth = headerData.fourth;
                String fifth = headerData.fifth;
                String sixth = headerData.sixth;
                String seventh = headerData.seventh;
                record = new DataRecord(first, second, third, fourth, fifth, sixth, seventh);
            }

            String firstText = snapshotData.first;
            String secondText = snapshotData.second;
            DimensionsData[] dimensionsArray = snapshotData.dimensions;
            ArrayList dimensionsList = new ArrayList();
            if (dimensionsArray != null) {
                for (DimensionsData dimensionsData : dimensionsArray) {
                    if (dimensionsData != null) {
                        dimensionsList.add(new Dimensions(dimensionsData.text, dimensionsData.kind));
                    }
                }
            }

            SensorData[] sensorArray = snapshotData.sensors;
            ArrayList sensorList = new ArrayList();
            if (sensorArray != null) {
                for (SensorData sensorData : sensorArray) {
                    if (sensorData != null) {
                        sensorList.add(new SensorInfo(sensorData.kind, sensorData.first, sensorData.second, sensorData.third));
                    }
                }
            }

            String[] labels = snapshotData.labels;
            // Present labels are wrapped with Arrays.asList, a fixed-size view backed by the
            // record's array, while absent labels give an empty ArrayList that can grow.
            List labelList = labels != null ? Arrays.asList(labels) : new ArrayList();

            LinesData[] linesArray = snapshotData.lines;
            ArrayList linesList = new ArrayList<>();
            if (linesArray != null) {
                for (LinesData linesData : linesArray) {
                    if (linesData != null) {
                        linesList.add(new Lines(linesData.kind, linesData.lines));
                    }
                }
            }

            record = new DataRecord(record, firstText, secondText, dimensionsList, sensorList, labelList, linesList);
        }

        return record;
    }

    @Override
    public CompositeResult buildDefaultConfig() {
        DataRecord record = new DataRecord(0);
        record.type = Features.preferThick() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        SettingsHolder settingsHolder = new SettingsHolder(25);
        settingsHolder.settings = (DetectorSettings) this.delegate;
        record.options = new ModelOptions(settingsHolder);
        return new CompositeResult(record, 0);
    }
}
