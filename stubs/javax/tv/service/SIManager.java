// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.service;

import javax.tv.locator.Locator;

/** Finds the service (a title) that a locator names. */
public class SIManager {
    public static SIManager createInstance() {
        return new SIManager();
    }

    public Service getService(final Locator locator) {
        // Any locator gets a Service here, unlike JavaTV, which throws InvalidLocatorException for
        // one naming no service.
        return new Service() {
            public Locator getLocator() {
                return locator;
            }
        };
    }
}
