/*
 * Parcelable view saved state that carries, next to the superclass state, a map from string keys
 * to Bundles. The creator rebuilds it from a Parcel, and writeToParcel writes the superclass part,
 * then the entry count, the key array and the Bundle array, which the constructor reads back in
 * that same order.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel in) {
            // With no class loader given, null is passed on to the superclass constructor.
            return new ExtendableSavedState(in, null);
        }
    };

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count read first sizes both arrays, so keys and Bundles must have been written with
        // that same count and in matching index order.
        int n = in.readInt();
        String[] keys = new String[n];
        in.readStringArray(keys);
        Bundle[] vs = new Bundle[n];
        in.readTypedArray(vs, Bundle.CREATOR);

        // If the parcel holds a key twice, put replaces the earlier entry and only the last Bundle
        // is kept.
        states = new SimpleArrayMap<>(n);
        for (int i = 0; i < n; ++i) {
            states.put(keys[i], vs[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + '}';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        SimpleArrayMap<String, Bundle> states = this.states;
        int n = states.size();
        out.writeInt(n);
        String[] keys = new String[n];
        Bundle[] vs = new Bundle[n];
        // Index i pairs each key with its Bundle, so the reader can rebuild entries by position.
        for (int i = 0; i < n; ++i) {
            keys[i] = states.keyAt(i);
            vs[i] = states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(vs, 0);
    }
}
