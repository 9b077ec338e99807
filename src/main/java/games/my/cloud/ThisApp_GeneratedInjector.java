/*
 * Contract for setting ThisApp's injected fields; Hilt_ThisApp casts its component to this type.
 */
package games.my.cloud;

public interface ThisApp_GeneratedInjector {
    void injectThisApp(ThisApp thisApp);
}
