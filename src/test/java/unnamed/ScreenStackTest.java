package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The Xlet's stack of screen states: which state has the focus, and what going back does. */
public class ScreenStackTest {
    private static class TwoButtons extends ButtonGroup {
        TwoButtons(ComponentGroup screen) {
            super(screen);
            ImageSlice art = new ImageSlice(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "test", 0, 0, 10, 10);
            buttons = new PercentSequence[] { new PercentSequence(screen, new ImageSlice[] { art, art, art }, 0, 0, 0),
                    new PercentSequence(screen, new ImageSlice[] { art, art, art }, 20, 0, 0) };
            items = buttons;
        }
    }

    private final ComponentGroup screen = new ComponentGroup(41);
    private final ScreenManager manager = new ScreenManager() { };
    private final MenuState bar = new MenuState(new TwoButtons(screen)) {
        public void onRight() {
            moveNext();
        }
    };
    private final MenuState dialog = new MenuState(new TwoButtons(screen)) { };

    @Test
    public void aStateNavigatedToTakesTheFocusAndGoingBackReturnsIt() {
        manager.navigateTo(bar);
        bar.handleKey(KeyEvent.VK_RIGHT);
        manager.navigateTo(dialog);

        assertSame(dialog, manager.getCurrent());
        assertSame(bar, dialog.getParent());
        assertTrue(dialog.isEntered() && bar.isEntered());

        manager.goBack();
        assertSame(bar, manager.getCurrent());
        assertFalse(dialog.isEntered());
        assertFalse(dialog.scene.buttons[0].isVisible());
        assertEquals(1, bar.scene.buttons[1].getState());
        assertEquals(0, bar.scene.buttons[0].getState());

        manager.clearCurrent();
        assertNull(manager.getCurrent());
    }

    @Test
    public void enteringResetsTheSelectionAndLeavingTheFocusShowsNoneSelected() {
        manager.navigateTo(bar);
        bar.handleKey(KeyEvent.VK_RIGHT);
        bar.handleKey(KeyEvent.VK_RIGHT);
        assertEquals(0, bar.getIndex());
        bar.handleKey(KeyEvent.VK_RIGHT);
        bar.exit();
        bar.enter();
        assertEquals(0, bar.getIndex());
        assertEquals(1, bar.scene.buttons[0].getState());

        bar.leaveFocus();
        assertEquals(0, bar.scene.buttons[0].getState());
        assertTrue(bar.scene.buttons[0].isVisible());
    }
}
