/*
 * Abstract Binder that also implements IInterface; concrete subclasses must supply asBinder.
 */
package app.aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlBinderBase extends Binder implements IInterface {
}
