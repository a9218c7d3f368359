/*
 * A menu state over a MenuPage. reset selects index 0, changes go to the parent state, and
 * entering points the page at the current screen's scene.
 */
package unnamed;

public class PlaybackSession
extends MenuState {
    private MenuPage screen;

    public PlaybackSession(NavigationXlet game, ButtonGroup screen) {
        super(screen);
        this.screen = (MenuPage)screen;
    }

    public void reset() {
        moveTo(0);
    }

    /**
     * Cancel: the page that opened this screen cancels its download.
     */
    public void onChange(int index) {
        getParent().onChange(index);
    }

    public void enter() {
        super.enter();
        this.screen.setCurrentItem((MenuScreen) NavigationXlet.currentScreen.scene);
    }
}
