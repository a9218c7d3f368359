// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.media;

public interface SecondaryAudioControl extends AudioControl {
}
