/*
 * Declares no members: an abstract Binder typed as IInterface, leaving asBinder to subclasses.
 */
package app.aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStubBase extends Binder implements IInterface {
}
