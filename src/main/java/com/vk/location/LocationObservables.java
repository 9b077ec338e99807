package com.vk.location;

import app.support2.HeartbeatOrLocationCallable;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import geo.LocationFallback;
import app.locationparams.LocationRequestParams;

import app.location.LocationOnSubscribe;
import app.location.GmsLocationObservable;

import android.content.ContentResolver;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import schedulers.RxSchedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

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
	public static Observable<Location> observeLocation(FragmentActivity activity) {
		// The defaults (priority 102, interval 3600000, fastest 600000) are overwritten just below:
		// the priority becomes 100, and the update count 1, which is read later as the count passed to take.
		LocationRequest request = new LocationRequest();
		request.setPriority(100);
		request.setNumUpdates(1);

		// This request is used only by the platform path when Play Services is not chosen: network
		// provider, one update, 10 and 1000.
		LocationRequestParams params = new LocationRequestParams();
		params.provider = LocationManager.NETWORK_PROVIDER;
		params.numUpdates = 1L;
		params.minDistance = 10f;
		params.interval = 1000L;

		Observable observable;
		// Only a result of 0 selects the Play Services path.
		boolean newApiAvailable = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(activity, 12451000) == 0;

		if (newApiAvailable) {
			GmsLocationObservable functionObservable = new GmsLocationObservable(activity, request);
			Observable baseObservable = new ObservableCreate<>(functionObservable);

			int amount = request.getNumUpdates();
			// A count of zero, a negative count or MAX_VALUE skips take and leaves this stream
			// unlimited. The platform branch instead turns the same range into an error.
			if (amount > 0 && amount < Integer.MAX_VALUE) {
				observable = baseObservable.take(amount);
			} else {
				observable = baseObservable;
			}
		} else {
			LocationOnSubscribe onSubscribe = new LocationOnSubscribe(activity, params);
			Observable baseObservable = new ObservableCreate<>(onSubscribe);
			long numUpdates = params.numUpdates;

			if (numUpdates > 0 && numUpdates < Long.MAX_VALUE) {
				observable = baseObservable.take(numUpdates);
			} else {
				String message = "Unexpected numUpdates";
				observable = Observable.error(new Exception(message));
			}
		}

		// The location is handed on as it is.
		return observable
			.subscribeOn(RxSchedulers.getBackground())
			.map(Functions.identity())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Provides the last known location, falling back to an empty value.
	 *
	 * @param activity parent activity
	 * @return location observable
	 */
	public static Observable<Location> observeLastKnownLocation(FragmentActivity activity) {
		HeartbeatOrLocationCallable onSuccess = new HeartbeatOrLocationCallable(1, activity);
		Observable baseObservable = new ObservableFromCallable<>(onSuccess);
		Observable mappedObservable =
			baseObservable.map(Functions.identity());

		Location item = LocationFallback.DEFAULT_LOCATION;
		// This fails at build time instead of at subscription if the item is null.
		Objects.requireNonNull(item, "item is null");
		io.reactivex.rxjava3.functions.Function defaultItem = Functions.justFunction(item);

		return new ObservableOnErrorReturn<>(mappedObservable, defaultItem)
			.subscribeOn(RxSchedulers.getBackground())
			.observeOn(AndroidSchedulers.mainThread());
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
					? locationService.isLocationEnabled()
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
