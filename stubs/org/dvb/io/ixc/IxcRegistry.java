// Stand-in for the Blu-ray player's BD-J API (DVB): only the members this Xlet calls.
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

/** Inter-Xlet communication: objects one Xlet binds under a name, scoped by its ids. */
public class IxcRegistry {
    private static final Map<String, Remote> bound = new HashMap<String, Remote>();

    private static String scoped(XletContext context, String name) {
        return "/" + context.getXletProperty("dvb.org.id") + "/" + context.getXletProperty("dvb.app.id") + "/" + name;
    }

    public static synchronized void bind(XletContext context, String name, Remote object) throws AlreadyBoundException {
        if (bound.containsKey(scoped(context, name))) {
            throw new AlreadyBoundException(name);
        }
        bound.put(scoped(context, name), object);
    }

    public static synchronized void unbind(XletContext context, String name) throws NotBoundException {
        if (bound.remove(scoped(context, name)) == null) {
            throw new NotBoundException(name);
        }
    }
}
