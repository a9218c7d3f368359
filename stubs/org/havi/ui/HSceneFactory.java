// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

public class HSceneFactory {
    private static final HSceneFactory instance = new HSceneFactory();

    public static HSceneFactory getInstance() {
        return instance;
    }

    public HScene getDefaultHScene() {
        return new HScene();
    }
}
