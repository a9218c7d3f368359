// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

/** The player installs its own factory when it starts; selecting a service is the player's work. */
public abstract class ServiceContextFactory {
    private static ServiceContextFactory instance;

    protected ServiceContextFactory() {
        instance = this;
    }

    /**
     * Null until a subclass is constructed, unlike JavaTV, where the platform supplies the
     * factory.
     */
    public static ServiceContextFactory getInstance() {
        return instance;
    }

    public abstract ServiceContext getServiceContext(XletContext context);
}
