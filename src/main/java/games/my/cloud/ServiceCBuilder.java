/*
 * Builds a service-level component for one Service directly under the singleton component; unlike
 * the activity and fragment builders it takes no activity-retained or activity parent.
 * service(...) must be called before build().
 */
package games.my.cloud;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceCBuilder implements ThisApp_HiltComponents.ServiceC.Builder {
    public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public Service service;

    public ServiceCBuilder(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // A null service throws NullPointerException here, so build() only reaches its own check
        // when the setter was skipped.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new DaggerThisApp_HiltComponents_SingletonC$ServiceCImpl(singletonComponent, service, 0);
    }
}
