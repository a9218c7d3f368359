/*
 * An AWT component that routes both update and paint to Screen.paint.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class CanvasSurface extends Component {
    public void update(Graphics g) {
        this.paint(g);
    }

    public void paint(Graphics g) {
        Screen.paint(g);
    }
}
