// Stands in for the router library's autowired injector interface (router.core.autowired.api.Injector).
package router.core.autowired.api;

/**
 * Fills an object's launch parameters; each screen's generated class
 * {@code <Screen>$$AutowiredInjector} implements it.
 */
public interface Injector {
    void inject(Object obj);
}
