// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.service;

import javax.tv.locator.Locator;

public interface Service {
    Locator getLocator();
}
