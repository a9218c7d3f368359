// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

import java.awt.Dimension;

public class HScreenConfiguration {
    private final Dimension resolution;

    HScreenConfiguration(int width, int height) {
        resolution = new Dimension(width, height);
    }

    public Dimension getPixelResolution() {
        return new Dimension(resolution);
    }
}
