/*
 * Loads one composite image from a folder under BDMV/JAR in the bluray.vfs.root tree and cuts it
 * into a loading plate and five film frames. loadAll must run before any slice is used. release
 * flushes the composite, but the slices stay assigned.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class LoadingImages
{

    private static Image loadingImage;
    public static ImageSlice loadPlate;
    public static ImageSlice filmFrame01;
    public static ImageSlice filmFrame02;
    public static ImageSlice filmFrame03;
    public static ImageSlice filmFrame04;
    public static ImageSlice filmFrame05;
    private static final File imageDir;

    public static void loadAll()
    {
        // Order matters here: the slices are cut from loadingImage, so the image must be loaded
        // first.
        loadImages();
        createSprites();
        reserved();
    }

    public static void release()
    {
        if(loadingImage != null)
            loadingImage.flush();
    }

    private static void loadImages()
    {
        ImageLoader.setImageDir(imageDir);
        loadingImage = ImageLoader.loadImageSafe("LoadingComposite1.png");
    }

    private static void createSprites()
    {
        loadPlate = new ImageSlice(loadingImage, "image_loadPlate", 0, 0, 694, 132);
        // The five frames are each 124 by 96 and sit side by side to the right of the 694-wide
        // plate. Their x is 694 + 124 times k, giving 694, 818, 942, 1066 and 1190.
        filmFrame01 = new ImageSlice(loadingImage, "image_filmframe01", 694, 0, 124, 96);
        filmFrame02 = new ImageSlice(loadingImage, "image_filmframe02", 818, 0, 124, 96);
        filmFrame03 = new ImageSlice(loadingImage, "image_filmframe03", 942, 0, 124, 96);
        filmFrame04 = new ImageSlice(loadingImage, "image_filmframe04", 1066, 0, 124, 96);
        filmFrame05 = new ImageSlice(loadingImage, "image_filmframe05", 1190, 0, 124, 96);
    }

    private static void reserved()
    {
    }

    static 
    {
        imageDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "88888");
    }
}
