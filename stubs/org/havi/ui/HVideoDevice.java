// Stand-in for the Blu-ray player's BD-J API (HAVi): only the members this Xlet calls.
package org.havi.ui;

public class HVideoDevice extends HScreenDevice {
}
