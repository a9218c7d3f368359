package unnamed;

import java.util.ArrayList;

/**
 * A container with one fixed paint layer whose members get a position and a shared media time,
 * then are hidden.
 */
public class ComponentGroup extends ComponentContainer {

    /**
     * The container's members.
     */
    private ArrayList members;

    /**
     * The currently active members.
     */
    private ArrayList active;

    /**
     * The group's fixed paint layer.
     */
    private int layer;

    /**
     * Creates a new component group with the given paint layer.
     *
     * @param layer the fixed paint layer
     */
    public ComponentGroup(int layer) {
        this.layer = layer;
        this.members = new ArrayList();
        this.active = new ArrayList();
    }

    /**
     * Adds a member to the container.
     *
     * @param member the member to add
     */
    public void addItem(Selectable member) {
        this.members.add(member);
    }

    /**
     * Removes a member from the container.
     *
     * @param member the member to remove
     */
    public void removeItem(Selectable member) {
        this.members.remove(member);
    }

    /**
     * Tests whether the given object is a member of this container.
     *
     * @param member the candidate member
     *
     * @return true if yes
     */
    public boolean isMember(Selectable member) {
        return this.members.contains(member);
    }

    /**
     * Passes the given value and the current media time to all members, then
     * hides the members that report being visible.
     *
     * @param pos the value passed to each member
     */
    public void getRegion(int pos) {
        int region = -1;
        // Works on a copy so members added or removed during the callbacks do not upset the loop.
        syncActive();

        for (int i = 0; i < this.active.size(); i++) {
            Selectable elem = (Selectable) this.active.get(i);

            if (isMember(elem)) {
                // Media time is read once, at the first focused member; every later member gets
                // the same value, and members before it get -1.
                if (elem.isFocused() && region == -1) {
                    // media time in nanoseconds, converted to milliseconds
                    region = (int) (PlaybackManager.getMediaTime() / 1000000L);
                }

                elem.moveTo(pos, region);
            }
        }

        // Runs only after every member has moved, so hiding sees final state.
        for (int i = 0; i < this.active.size(); i++) {
            Selectable elem = (Selectable) this.active.get(i);

            if (elem.isVisible()) {
                elem.hide();
            }
        }
    }

    /**
     * Returns this container's paint layer.
     *
     * @return the paint layer
     */
    public int paintAll() {
        return this.layer;
    }

    /**
     * Copies all members to the active list.
     */
    private void syncActive() {
        this.active.clear();
        this.active.addAll(this.members);
    }
}
