// Stand-in for the Blu-ray player's BD-J API (DVB): only the members this Xlet calls.
package org.dvb.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.awt.image.MultiResolutionImage;
import java.util.Collections;
import java.util.List;

/**
 * An off-screen ARGB image. It is a MultiResolutionImage whose only variant is its backing
 * BufferedImage, so Java2D draws it at once instead of through an image producer.
 */
public class DVBBufferedImage extends Image implements MultiResolutionImage {
    private BufferedImage image;

    public DVBBufferedImage(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public Graphics getGraphics() {
        return image.createGraphics();
    }

    public int getWidth(ImageObserver observer) {
        return image.getWidth();
    }

    public int getHeight(ImageObserver observer) {
        return image.getHeight();
    }

    public ImageProducer getSource() {
        return image.getSource();
    }

    public Object getProperty(String name, ImageObserver observer) {
        return image.getProperty(name, observer);
    }

    public Image getResolutionVariant(double width, double height) {
        return image;
    }

    public List<Image> getResolutionVariants() {
        return Collections.<Image>singletonList(image);
    }

    public void dispose() {
        image.flush();
    }
}
