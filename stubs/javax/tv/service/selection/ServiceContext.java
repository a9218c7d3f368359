// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.service.selection;

import javax.tv.service.Service;

public interface ServiceContext {
    void select(Service service);
}
