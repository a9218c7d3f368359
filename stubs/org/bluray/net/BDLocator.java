// Stand-in for the Blu-ray player's BD-J API (org.bluray): only the members this Xlet calls.
package org.bluray.net;

import javax.tv.locator.Locator;

/** Names a title, or a playlist with its play item and mark; -1 leaves a part out. */
public class BDLocator implements Locator {
    private final String disc;
    private final int title;
    private final int playList;
    private final int playItem;
    private final int mark;

    public BDLocator(String disc, int title, int playList) {
        this(disc, title, playList, -1, -1, null);
    }

    /**
     * componentTags is ignored and never appears in the URL, unlike the BD-J class.
     */
    public BDLocator(String disc, int title, int playList, int playItem, int mark, String[] componentTags) {
        this.disc = disc;
        this.title = title;
        this.playList = playList;
        this.playItem = playItem;
        this.mark = mark;
    }

    public int getTitleNumber() {
        return title;
    }

    public int getPlayListId() {
        return playList;
    }

    /** The bd:// URL, for example bd://1.PLAYLIST:00002.ITEM:0 */
    public String toString() {
        StringBuffer url = new StringBuffer("bd://");
        if (disc != null) {
            url.append(disc).append('.');
        }
        if (title >= 0) {
            url.append(Integer.toHexString(title).toUpperCase()).append('.');
        }
        if (playList >= 0) {
            url.append("PLAYLIST:").append(String.format("%05d", playList)).append('.');
        }
        if (playItem >= 0) {
            url.append("ITEM:").append(playItem).append('.');
        }
        if (mark >= 0) {
            url.append("MARK:").append(mark).append('.');
        }
        if (url.charAt(url.length() - 1) == '.') {
            url.setLength(url.length() - 1);
        }
        return url.toString();
    }
}
