package unnamed;

import java.util.ArrayList;

/**
 * A container with a fixed frame duration whose members are advanced each frame with a shared
 * media time, then hidden once finished.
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
     * The group's fixed frame duration in milliseconds.
     */
    private int frameDuration;

    /**
     * Creates a new component group with the given frame duration.
     *
     * @param frameDuration the fixed frame duration in milliseconds
     */
    public ComponentGroup(int frameDuration) {
        this.frameDuration = frameDuration;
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
     * Advances all members by the given frames with the current media time, then
     * hides the members that report being finished.
     *
     * @param frames the frames passed to each member
     */
    public void tick(int frames) {
        int mediaTime = -1;
        // Works on a copy so members added or removed during the callbacks do not upset the loop.
        syncActive();

        for (int i = 0; i < this.active.size(); i++) {
            Selectable elem = (Selectable) this.active.get(i);

            if (isMember(elem)) {
                // Media time is read once, at the first member that uses it; every later member gets
                // the same value, and members before it get -1.
                if (elem.usesMediaTime() && mediaTime == -1) {
                    // media time in nanoseconds, converted to milliseconds
                    mediaTime = (int) (PlaybackManager.getMediaTime() / 1000000L);
                }

                elem.advance(frames, mediaTime);
            }
        }

        // Runs only after every member has moved, so hiding sees final state.
        for (int i = 0; i < this.active.size(); i++) {
            Selectable elem = (Selectable) this.active.get(i);

            if (elem.isFinished()) {
                elem.hide();
            }
        }
    }

    /**
     * Returns this container's frame duration.
     *
     * @return the frame duration in milliseconds
     */
    public int getFrameDuration() {
        return this.frameDuration;
    }

    /**
     * Copies all members to the active list.
     */
    private void syncActive() {
        this.active.clear();
        this.active.addAll(this.members);
    }
}
