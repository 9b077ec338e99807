/*
 * Adapts one wrapped target object to several unrelated interfaces, and each method casts that
 * target to the type it needs, so an instance only works for the methods that match what it was
 * built with. Built around a BridgeProvider, it acts as the remote-side connection callback and
 * shares the provider's lock and propagatingSuspension flag with the local-side listener. Built
 * around a LazyListState, it answers scroll and position queries. Built around a
 * ReflectionConverter, which the int constructor creates, it serializes arbitrary values to JSON.
 * Built around an annotations object, it returns that object from getAnnotations.
 */
package app.client.connection;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.platform.b1_2;

import io.sentry.SentryLevel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import reflection.ReflectionConverter;
import result.ConnectionStatus;
import time.DateFormatter;

public class LazyListScrollAdapter implements ConnectionCallback, androidx.compose.foundation.lazy.layout.i_2,
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.a_2 {
    public final Object target;

    public LazyListScrollAdapter(Object obj) {
        this.target = obj;
    }

    public static void $$$reportNull$$$0(int i) {
        String str = (i == 1 ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null");
        // The parameter message has three placeholders and the return message two, hence the array
        // length.
        Object[] objArr = new Object[i != 1 ? 3 : 2];
        switch (i) {
            case 1:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
            default:
                objArr[0] = "annotations";
                break;
        }
        switch (i) {
            case 1:
                objArr[1] = "getAnnotations";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
                break;
        }
        if (i != 1) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i == 1 ? new IllegalStateException(format) : new IllegalArgumentException(format));
    }

    /**
     * Writes value recursively by testing its runtime type in a fixed order, and the first match
     * wins. Character, String, Boolean and Number are handled directly, then Date, TimeZone,
     * self-serializing io.sentry.Z values, collections, object arrays, maps and several
     * string-like types. Everything else is converted through the ReflectionConverter target and
     * serialized again. Because io.sentry.Z is tested before Collection and Map, a type that
     * implements both serializes itself.
     */
    public void serialize(io.sentry.t0_2 writer, io.sentry.D_2 logger, Object value) throws IOException {
        // A null value goes straight to the underlying writer's p, the same call used when Date or
        // TimeZone formatting fails.
        if (value == null) {
            ((io.sentry.vendor.gson.stream.b_2) ((b1_2) writer).a).p();
            return;
        }
        if (!(value instanceof Character)) {
            if (value instanceof String) {
                ((b1_2) writer).i((String) value);
                return;
            }
            if (value instanceof Boolean) {
                boolean booleanValue = ((Boolean) value).booleanValue();
                ((b1_2) writer).j(booleanValue);
                return;
            }
            if (!(value instanceof Number)) {
                if (value instanceof Date) {
                    try {
                        String timestamp = DateFormatter.format((Date) value);
                        ((b1_2) writer).i(timestamp);
                        return;
                    } catch (Exception e) {
                        logger.c(SentryLevel.ERROR, "Error when serializing Date", e);
                        ((io.sentry.vendor.gson.stream.b_2) ((b1_2) writer).a).p();
                        return;
                    }
                }
                if (value instanceof TimeZone) {
                    try {
                        String id = ((TimeZone) value).getID();
                        ((b1_2) writer).i(id);
                        return;
                    } catch (Exception e) {
                        logger.c(SentryLevel.ERROR, "Error when serializing TimeZone", e);
                        ((io.sentry.vendor.gson.stream.b_2) ((b1_2) writer).a).p();
                        return;
                    }
                }
                if (value instanceof io.sentry.Z) {
                    ((io.sentry.Z) value).serialize(writer, logger);
                    return;
                }
                if (value instanceof Collection) {
                    serializeCollection(writer, logger, (Collection) value);
                    return;
                }
                if (value.getClass().isArray()) {
                    serializeCollection(writer, logger, Arrays.asList((Object[]) value));
                    return;
                }
                if (value instanceof Map) {
                    serializeMap(writer, logger, (Map) value);
                    return;
                }
                if (value instanceof Locale) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                if (value instanceof AtomicIntegerArray) {
                    // The atomic array is copied element by element into boxed Integers so it can
                    // reuse the collection path; an empty array gives an empty list.
                    AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
                    int length = atomicIntegerArray.length();
                    ArrayList arrayList = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        arrayList.add(Integer.valueOf(atomicIntegerArray.get(i)));
                    }
                    serializeCollection(writer, logger, arrayList);
                    return;
                }
                if (value instanceof AtomicBoolean) {
                    boolean flag = ((AtomicBoolean) value).get();
                    ((b1_2) writer).j(flag);
                    return;
                }
                if (value instanceof URI) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                if (value instanceof InetAddress) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                if (value instanceof UUID) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                if (value instanceof Currency) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                if (value instanceof Calendar) {
                    // A Calendar is passed through io.sentry.util.d_2.a and written by the map
                    // path, so only the String keys of that result appear.
                    serializeMap(writer, logger, io.sentry.util.d_2.a((Calendar) value));
                    return;
                }
                if (value.getClass().isEnum()) {
                    ((b1_2) writer).i(value.toString());
                    return;
                }
                // Any other type is first converted through reflection
                try {
                    // The converted result goes back into serialize, so it can land in any branch
                    // above. Any exception during the conversion or that nested write is logged,
                    // and the string [OBJECT] is written in its place.
                    serialize(writer, logger, ((ReflectionConverter) this.target).convert(logger, value));
                    return;
                } catch (Exception e) {
                    logger.c(SentryLevel.ERROR, "Failed serializing unknown object.", e);
                    ((b1_2) writer).i("[OBJECT]");
                    return;
                }
            }
            Number number = (Number) value;
            ((b1_2) writer).h(number);
            return;
        }
        char charValue = ((Character) value).charValue();
        ((b1_2) writer).i(Character.toString(charValue));
    }

    /**
     * Serializes each element between the array delimiters through the outer writer, so nested
     * collections and maps recurse through serialize.
     */
    public void serializeCollection(io.sentry.t0_2 writer, io.sentry.D_2 logger, Collection collection) throws IOException {
        b1_2 objectWriter = (b1_2) writer;
        io.sentry.vendor.gson.stream.b_2 jsonWriter = (io.sentry.vendor.gson.stream.b_2) objectWriter.a;
        // Opens the JSON array directly on the underlying writer, growing its scope stack when full
        jsonWriter.w();
        jsonWriter.m();
        int depth = jsonWriter.c;
        int[] stack = jsonWriter.b;
        // The scope stack doubles when every slot is in use: depth 32 in a 32-slot array becomes a
        // 64-slot copy before the new scope code 1 is pushed and depth becomes 33.
        if (depth == stack.length) {
            jsonWriter.b = Arrays.copyOf(stack, depth * 2);
        }
        jsonWriter.b[jsonWriter.c++] = 1;
        jsonWriter.a.write(91);
        for (Object element : collection) {
            serialize(writer, logger, element);
        }
        ((io.sentry.vendor.gson.stream.b_2) objectWriter.a).n(1, 2, ']');
    }

    /**
     * Only String keys are written, and any other key is skipped along with its value, so {"a"=1,
     * 2="x"} comes out with just the "a" entry. Each value is looked up with map.get during the
     * loop, between the writer's a and b calls.
     */
    public void serializeMap(io.sentry.t0_2 writer, io.sentry.D_2 logger, Map map) throws IOException {
        b1_2 objectWriter = (b1_2) writer;
        objectWriter.a();
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                objectWriter.c((String) key);
                serialize(objectWriter, logger, map.get(key));
            }
        }
        objectWriter.b();
    }

    @Override
    public float G0(int index) {
        // Returns a position for the item at index: the exact c() of that item when it is among
        // the visible items, otherwise an estimate. An empty visible list returns 0 before any
        // averaging, which also keeps the later division from dividing by zero.
        LazyListState state = (LazyListState) this.target;
        androidx.compose.foundation.lazy.k_2 layoutInfo = state.i();
        if (layoutInfo.h().isEmpty()) {
            return 0.0f;
        }
        List<androidx.compose.foundation.lazy.h_2> items = layoutInfo.h();
        int size = items.size();
        androidx.compose.foundation.lazy.h_2 item = null;
        int position = 0;
        // Scans the visible items in order for a matching index; item stays null if none matches.
        while (true) {
            if (position >= size) {
                break;
            }
            androidx.compose.foundation.lazy.h_2 candidate = items.get(position);
            if (candidate.getIndex() == index) {
                item = candidate;
                break;
            }
            position++;
        }
        if (item != null) {
            return item.c();
        }
        // Item not visible: estimate from the average visible item size plus spacing
        List<androidx.compose.foundation.lazy.h_2> visibleItems = layoutInfo.h();
        int visibleCount = visibleItems.size();
        int totalSize = 0;
        for (int i = 0; i < visibleCount; i++) {
            totalSize += visibleItems.get(i).a();
        }
        // Integer division truncates the average. For example, visible sizes 100, 110 and 120
        // total 330 and average 110. With i() returning 10 the step is 120, so for index 8, with
        // g() returning 5 and h() returning 30, the result is 3 * 120 - 30 = 330.
        int averageSize = totalSize / visibleItems.size();
        int itemStep = layoutInfo.i() + averageSize;
        return (float) ((index - state.g()) * itemStep) - state.h();
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2 getAnnotations() {
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2 annotations = (kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2) this.target;
        // A null target is reported with code 1, which throws, so this method never returns null.
        if (annotations == null) {
            $$$reportNull$$$0(1);
        }
        return annotations;
    }

    @Override
    public int N() {
        // Reports getIndex of the element that j0 takes from the visible item list, or 0 when j0
        // yields null.
        androidx.compose.foundation.lazy.h_2 lastItem = kotlin.collections.w_2.j0(((LazyListState) this.target).i().h());
        return lastItem != null ? lastItem.getIndex() : 0;
    }

    @Override
    public int M0() {
        return ((LazyListState) this.target).g();
    }

    @Override
    public int u0() {
        return ((LazyListState) this.target).h();
    }

    @Override
    public int j() {
        return ((LazyListState) this.target).i().f();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Records the remote side's success, the counterpart of the local-side listener storing
        // localResult, and calls updateConnectionState while still holding the lock.
        BridgeProvider bridgeProvider = (BridgeProvider) this.target;
        bridgeProvider.lock.lock();
        try {
            bridgeProvider.remoteResult = ConnectionStatus.SUCCESS;
            BridgeProvider.updateConnectionState(bridgeProvider);
        } finally {
            bridgeProvider.lock.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionStatus result) {
        BridgeProvider bridgeProvider = (BridgeProvider) this.target;
        bridgeProvider.lock.lock();
        try {
            bridgeProvider.remoteResult = result;
            BridgeProvider.updateConnectionState(bridgeProvider);
        } finally {
            bridgeProvider.lock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        BridgeProvider bridgeProvider = (BridgeProvider) this.target;
        bridgeProvider.lock.lock();
        try {
            // Unlike the local-side listener, this makes no remoteResult check. A suspension seen
            // here first sets the shared flag and is forwarded to localClient; only one that
            // arrives with the flag already set is handled here.
            if (bridgeProvider.propagatingSuspension) {
                bridgeProvider.propagatingSuspension = false;
                BridgeProvider.handleSuspended(bridgeProvider, cause);
            } else {
                bridgeProvider.propagatingSuspension = true;
                bridgeProvider.localClient.onConnectionSuspended(cause);
            }
        } finally {
            bridgeProvider.lock.unlock();
        }
    }

    @Override
    public void k0(int index, int scrollOffset) {
        ((LazyListState) this.target).k(index, scrollOffset);
    }

    public LazyListScrollAdapter(kotlin.reflect.jvm.internal.impl.descriptors.annotations.e_2 annotations) {
        // Rejects a null annotations object with code 0, which throws IllegalArgumentException
        // before the field is set.
        if (annotations == null) {
            $$$reportNull$$$0(0);
        }
        this.target = annotations;
    }

    public LazyListScrollAdapter(int i) {
        // The int is passed to the new ReflectionConverter, which serialize later uses for types
        // it has no branch for.
        this.target = new ReflectionConverter(i);
    }
}
