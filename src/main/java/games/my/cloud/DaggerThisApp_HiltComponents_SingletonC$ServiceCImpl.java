/*
 * Service-level component that holds only the application component passed to it; it declares no
 * inject methods or bindings of its own.
 */
package games.my.cloud;

import android.app.Service;

final class DaggerThisApp_HiltComponents_SingletonC$ServiceCImpl extends ThisApp_HiltComponents.ServiceC {
  private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerThisApp_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  /**
   * Public constructor for other classes; it forwards to the private one without the int.
   */
  public DaggerThisApp_HiltComponents_SingletonC$ServiceCImpl(
      DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, Service service,
      int ignored) {
    this(singletonCImpl, service);
  }

  private DaggerThisApp_HiltComponents_SingletonC$ServiceCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service service) {
    this.singletonCImpl = singletonCImpl;
  }
}
