// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

public class HGraphicsDevice extends HScreenDevice {
    /**
     * Fixed at 1920x1080, whatever the player's configuration.
     */
    private final HScreenConfiguration configuration = new HScreenConfiguration(1920, 1080);

    public HScreenConfiguration getCurrentConfiguration() {
        return configuration;
    }
}
