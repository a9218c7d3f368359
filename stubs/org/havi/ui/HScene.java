// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

import java.awt.Container;
import java.awt.Frame;

/**
 * The Xlet's 1920x1080 graphics plane, shown in a window of its own; its first component (the
 * Xlet's canvas) takes the keyboard focus.
 */
public class HScene extends Container {
    private final Frame window = new Frame("BD-J player");

    HScene() {
        setLayout(null);
        window.setResizable(false);
        // Behind the graphics lies the video plane, black as this player renders no video.
        window.setBackground(java.awt.Color.BLACK);
        window.add(this);
        setSize(1920, 1080);
        window.pack();
    }

    public java.awt.Dimension getPreferredSize() {
        return new java.awt.Dimension(1920, 1080);
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        window.setVisible(visible);
        if (visible && getComponentCount() > 0) {
            getComponent(0).requestFocus();
        }
    }

    public void dispose() {
        window.dispose();
    }
}
