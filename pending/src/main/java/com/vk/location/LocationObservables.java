package com.vk.location;

import validation.ParcelListWriter;

import app.support2.HeartbeatOrLocationCallable;

import playservices.PlayServicesChecker;

import geo.LocationDefaults;
import geo.LocationRequestParams;

import app.location.LocationOnSubscribe;
import app.location.GmsLocationObservable;

import compat.LocationStateCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.WorkSource;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.vk.auth.verification.base.RxFunctionWrapper;
import com.vk.core.util.OptionalValue;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.F_2;
import io.reactivex.rxjava3.internal.operators.observable.H_2;
import io.reactivex.rxjava3.internal.operators.observable.d_2;
import io.reactivex.rxjava3.internal.operators.observable.z_2;

import schedulers.RxSchedulers;
import mainthread.MainThreadScheduler;

import java.util.Objects;

/**
 * Provides location observables.
 */
public final class LocationObservables {

	/**
	 * Observes the location with a single update, using Play Services when available
	 * and the platform location provider otherwise.
	 *
	 * @param activity parent activity
	 * @return location observable
	 */
	public static F_2 observeLocation(FragmentActivity activity) {
		// Two fields set in this call are overwritten just below: a becomes 100, and i becomes 1,
		// which is read later as the count passed to q.
		LocationRequest request = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
			Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, null, false, new WorkSource(), null);
		ParcelListWriter.checkPriority(100);
		request.a = 100;
		request.i = 1;

		// This request is used only by the platform path when Play Services is not chosen: network
		// provider, one update, 10 and 1000.
		LocationRequestParams params = new LocationRequestParams();
		params.provider = LocationManager.NETWORK_PROVIDER;
		params.numUpdates = 1L;
		params.minDistance = 10f;
		params.interval = 1000L;

		Observable observable;
		// Only a result of 0 selects the Play Services path.
		boolean newApiAvailable = PlayServicesChecker.checkAvailability(activity, 12451000) == 0;

		if (newApiAvailable) {
			GmsLocationObservable functionObservable = new GmsLocationObservable(activity, request);
			Observable baseObservable = new d_2<>(functionObservable);

			int amount = request.i;
			// A count of zero, a negative count or MAX_VALUE skips q and leaves this stream
			// unlimited. The platform branch instead turns the same range into an error.
			if (amount > 0 && amount < Integer.MAX_VALUE) {
				observable = baseObservable.q(amount);
			} else {
				observable = baseObservable;
			}
		} else {
			LocationOnSubscribe onSubscribe = new LocationOnSubscribe(activity, params);
			Observable baseObservable = new d_2<>(onSubscribe);
			long numUpdates = params.numUpdates;

			if (numUpdates > 0 && numUpdates < Long.MAX_VALUE) {
				observable = baseObservable.q(numUpdates);
			} else {
				String message = "Unexpected numUpdates";
				observable = Observable.h(new Exception(message));
			}
		}

		return observable
			.o(RxSchedulers.background)
			.e(new RxFunctionWrapper(LocationUtils$onLocation.INSTANCE, 1))
			.k(MainThreadScheduler.get());
	}

	/**
	 * Provides the last known location, falling back to an empty value.
	 *
	 * @param activity parent activity
	 * @return location observable
	 */
	public static F_2 observeLastKnownLocation(FragmentActivity activity) {
		HeartbeatOrLocationCallable onSuccess = new HeartbeatOrLocationCallable(1, activity);
		Observable baseObservable = new z_2<>(onSuccess);
		io.reactivex.rxjava3.internal.operators.observable.l_2 mappedObservable =
			baseObservable.e(new com.vk.auth.verification.base.RxOperatorWrapper(
				LocationUtils$onLastKnownLocation.INSTANCE,
				1));

		OptionalValue item = LocationDefaults.emptyLocation;
		// This fails at build time instead of at subscription if emptyLocation is null.
		Objects.requireNonNull(item, "item is null");
		Functions.j_2 defaultItem = new Functions.j_2<>(item);

		return new H_2<>(mappedObservable, defaultItem)
			.o(RxSchedulers.background)
			.k(MainThreadScheduler.get());
	}

	/**
	 * Checks whether location is enabled, falling back to "Settings.Secure.LOCATION_MODE"
	 * with an exception handler inside for compatibility.
	 */
	public static boolean isLocationEnabled(FragmentActivity activity) {
		try {
			Object objLocationService = activity.getSystemService(Context.LOCATION_SERVICE);
			LocationManager locationService = objLocationService instanceof LocationManager ? (LocationManager) objLocationService : null;
			Boolean isProviderEnabled = null;

			// From API 28 the manager is asked directly. Before that, location counts as on if
			// either the network or the GPS provider is enabled.
			if (locationService != null) {
				isProviderEnabled = Build.VERSION.SDK_INT >= 28
					? LocationStateCompat.Api28.isLocationEnabled(locationService)
					: locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
						|| locationService.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}

			// The LOCATION_MODE setting is read only when no LocationManager was obtained. A
			// missing setting counts as off.
			if (isProviderEnabled != null) {
				return isProviderEnabled;
			}

			int mode;

			try {
				ContentResolver resolver = activity.getContentResolver();
				mode = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE);
			} catch (Settings.SettingNotFoundException e) {
				mode = 0;
			}

			return mode != Settings.Secure.LOCATION_MODE_OFF;
		} catch (Throwable e) {
			//just check that mode is enabled
			try {
				ContentResolver resolver = activity.getContentResolver();
				int mode = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE);
				return mode != Settings.Secure.LOCATION_MODE_OFF;
			} catch (Settings.SettingNotFoundException e1) {
				return false;
			}
		}
	}
}
