// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

public class HScreen {
    private static final HScreen screen = new HScreen();
    private final HGraphicsDevice graphics = new HGraphicsDevice();
    private final HVideoDevice video = new HVideoDevice();

    public static HScreen getDefaultHScreen() {
        return screen;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }

    public HVideoDevice getDefaultHVideoDevice() {
        return video;
    }
}
