/*
 * Loads images into ImageSlices that cover the whole image and records every loaded image in a
 * list shared by all instances, so flushImages can release them. Loads by name always append a new
 * entry, while loads by URL are reused through a map from URL to list position. A file named
 * empty.png yields a zero-sized slice.
 */
package unnamed;

import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageCache
{
  protected static ArrayList loadedImages;
  protected static HashMap imageIndex;

  public ImageSlice loadSlice(String name)
  {
    Image image = fetchImage(name);
    if (name.equals("empty.png")) {
      return new ImageSlice(image, name, 0, 0, 0, 0);
    }
    return new ImageSlice(image, name, 0, 0, image.getWidth(null), image.getHeight(null));
  }

  public ImageSlice loadSlice(URL url)
  {
    Image image = fetchImage(url);
    if (url.getPath().endsWith("/empty.png")) {
      return new ImageSlice(image, "empty.png", 0, 0, 0, 0);
    }
    return new ImageSlice(image, url.getFile(), 0, 0, image.getWidth(null), image.getHeight(null));
  }

  /**
   * Appends even when the same name was loaded before, so repeated loads add duplicates to the
   * list.
   */
  protected Image fetchImage(String name)
  {
    Image image = ImageLoader.loadImageSafe(name);

    if (loadedImages == null) {
      loadedImages = new ArrayList();
    }
    loadedImages.add(image);
    return image;
  }

  protected Image fetchImage(URL url)
  {
    if (imageIndex == null) {
      imageIndex = new HashMap(); }
    if (imageIndex.containsKey(url)) {
      return (Image)loadedImages.get(((Integer)imageIndex.get(url)).intValue());
    }
    Image image = ImageLoader.loadImageSafeFromUrl(url);

    if (loadedImages == null) {
      loadedImages = new ArrayList();
    }
    loadedImages.add(image);
    // The stored position is where indexOf finds the image, and the next request for this URL
    // returns the list entry at that position.
    imageIndex.put(url, new Integer(loadedImages.indexOf(image)));
    return image;
  }

  public void flushImages() {
    System.out.println("unloading all dynamic loaded images");
    if (loadedImages != null) {
      loadedImages.trimToSize();

      int len = loadedImages.size();
      for (int i = 0; i < len; i++) {
        if (loadedImages.get(i) != null) {
          ((Image)loadedImages.get(i)).flush();
        }
      }

      loadedImages.clear();
    }
    // the URL index points into the cleared list
    if (imageIndex != null) {
      imageIndex.clear();
    }
  }
}
