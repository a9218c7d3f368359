/*
 * Loads the download manager's images from a BDMV/JAR folder under bluray.vfs.root, with two of
 * them taken from its eng subfolder, and exposes them as named ImageSlice regions. loadAll loads
 * the images, cuts the slices, adds a zero-size slice named empty and then initializes
 * StandardFonts; release flushes and drops the composites. Most slices come from one large
 * composite holding backgrounds, panels and buttons, with three same-sized slices per button (_a,
 * _n, _s). The rest cover whole font strips, two app pictures and the error and status panels.
 * Some slices are also registered through SliceRegistry.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MainImages extends SliceRegistry
{

    public static ImageSlice emptyImage;
    /**
     * Main composite; every panel, label and button slice from downloadMainBg through buttonNo is
     * cut from it.
     */
    private static Image downloadManagerImage;
    public static ImageSlice downloadMainBg;
    public static ImageSlice bannerBdLive;
    public static ImageSlice thumbFrame;
    public static ImageSlice userPanel;
    public static ImageSlice textBdLive;
    public static ImageSlice panel00;
    public static ImageSlice spacePanel;
    public static ImageSlice buttonPanel;
    public static ImageSlice panel01;
    public static ImageSlice panel02;
    public static ImageSlice arrowLeft;
    public static ImageSlice arrowRight;
    public static ImageSlice buttonMainS;
    public static ImageSlice buttonMainN;
    public static ImageSlice buttonMainA;
    public static ImageSlice spaceAvailable;
    public static ImageSlice buttonStreamS;
    public static ImageSlice buttonStreamN;
    public static ImageSlice buttonStreamA;
    public static ImageSlice buttonLoginS;
    public static ImageSlice buttonLoginN;
    public static ImageSlice buttonLoginA;
    public static ImageSlice buttonSwitchUserS;
    public static ImageSlice buttonSwitchUserN;
    public static ImageSlice buttonSwitchUserA;
    public static ImageSlice spaceNeeded;
    public static ImageSlice downloading;
    public static ImageSlice spaceUsed;
    public static ImageSlice barSpace;
    public static ImageSlice buttonDeleteAllS;
    public static ImageSlice buttonDeleteAllN;
    public static ImageSlice buttonDeleteAllA;
    public static ImageSlice buttonDownloadS;
    public static ImageSlice buttonDownloadN;
    public static ImageSlice buttonDownloadA;
    public static ImageSlice buttonTryAgainS;
    public static ImageSlice buttonTryAgainN;
    public static ImageSlice buttonTryAgainA;
    public static ImageSlice buttonContinueS;
    public static ImageSlice buttonContinueN;
    public static ImageSlice buttonContinueA;
    public static ImageSlice buttonCancelS;
    public static ImageSlice buttonCancelN;
    public static ImageSlice buttonCancelA;
    public static ImageSlice imageUser;
    public static ImageSlice buttonDeleteS;
    public static ImageSlice buttonDeleteN;
    public static ImageSlice buttonDeleteA;
    public static ImageSlice buttonViewA;
    public static ImageSlice buttonViewN;
    public static ImageSlice buttonViewS;
    public static ImageSlice buttonPlayS;
    public static ImageSlice buttonPlayN;
    public static ImageSlice buttonPlayA;
    public static ImageSlice buttonYesS;
    public static ImageSlice buttonYesN;
    public static ImageSlice buttonYesA;
    public static ImageSlice buttonNoS;
    public static ImageSlice buttonNoN;
    public static ImageSlice buttonNoA;
    private static Image infoBodyStrip;
    private static Image usernameStrip;
    private static Image headerStrip;
    public static ImageSlice infoBodyFont;
    public static ImageSlice usernameFont;
    public static ImageSlice headerFont;
    private static Image appComposite;
    public static ImageSlice photoPic;
    public static ImageSlice thumbPic;
    private static Image errorPanelImage;
    public static ImageSlice errorPanel;
    private static Image noConnectionImage;
    public static ImageSlice noConnection;
    private static Image generalErrorImage;
    public static ImageSlice generalError;
    private static final File imagesDir;
    private static final File englishImagesDir;

    public static void loadAll()
    {
        // The slices need the loaded images, so loadImages must come first;
        // StandardFonts.initialize runs last, after every slice exists.
        loadImages();
        createSprites();
        createEmptySprite();
        StandardFonts.initialize();
    }

    public static void release()
    {
        // Must follow loadAll: each field is dereferenced without a null check and then set to
        // null, so a second call without a new loadAll in between throws NullPointerException. The
        // slices themselves are not cleared.
        downloadManagerImage.flush();
        downloadManagerImage = null;
        infoBodyStrip.flush();
        infoBodyStrip = null;
        usernameStrip.flush();
        usernameStrip = null;
        headerStrip.flush();
        headerStrip = null;
        appComposite.flush();
        appComposite = null;
        errorPanelImage.flush();
        errorPanelImage = null;
        noConnectionImage.flush();
        noConnectionImage = null;
        generalErrorImage.flush();
        generalErrorImage = null;
    }

    private static void loadImages()
    {
        // ImageLoader keeps a single current directory. It is switched to englishImagesDir for the
        // two English images, then switched back to imagesDir for whatever loads next.
        ImageLoader.setImageDir(imagesDir);
        downloadManagerImage = ImageLoader.loadImageSafe("DownloadManagerComposite1.png");
        infoBodyStrip = ImageLoader.loadImageSafe("fontStrip_info_body.png");
        usernameStrip = ImageLoader.loadImageSafe("fontStrip_username.png");
        headerStrip = ImageLoader.loadImageSafe("fontStrip_header_new.png");
        appComposite = ImageLoader.loadImageSafe("DM_AppComposite1.png");
        errorPanelImage = ImageLoader.loadImageSafe("imageErrorPanel.png");
        ImageLoader.setImageDir(englishImagesDir);
        noConnectionImage = ImageLoader.loadImageSafe("image_noConnection.png");
        generalErrorImage = ImageLoader.loadImageSafe("image_generalError.png");
        ImageLoader.setImageDir(imagesDir);
    }

    private static void createSprites()
    {
        // The background takes the 886 by 564 top-left corner of the composite. thumbFrame starts
        // at x = 886 right beside it, and userPanel sits under thumbFrame at y = 201, its height.
        downloadMainBg = new ImageSlice(downloadManagerImage, "image_downloadMainBG", 0, 0, 886, 564);
        // The banner spans the full 1920 width just below the background at y = 564, so the
        // composite is at least 1920 by 689.
        bannerBdLive = new ImageSlice(downloadManagerImage, "image_bannerBDLIVE", 0, 564, 1920, 125);
        thumbFrame = new ImageSlice(downloadManagerImage, "image_thumbFrame", 886, 0, 306, 201);
        userPanel = new ImageSlice(downloadManagerImage, "image_panelUser", 886, 201, 624, 64);
        // textBdLive begins at x = 1192 = 886 + 306, the right edge of thumbFrame. panel00 is
        // below it at y = 57, and spacePanel below that at y = 57 + 64 = 121.
        textBdLive = new ImageSlice(downloadManagerImage, "image_textBDLIVE", 1192, 0, 378, 57);
        panel00 = new ImageSlice(downloadManagerImage, "image_panel00", 1192, 57, 274, 64);
        spacePanel = new ImageSlice(downloadManagerImage, "image_panelSpace", 1192, 121, 395, 25);
        // buttonPanel sits right of panel00 at 1192 + 274 = 1466, and panel01 right of textBdLive
        // at 1192 + 378 = 1570.
        buttonPanel = new ImageSlice(downloadManagerImage, "image_buttonPanel", 1466, 57, 191, 40);
        panel01 = new ImageSlice(downloadManagerImage, "image_panel01", 1570, 0, 169, 42);
        panel02 = new ImageSlice(downloadManagerImage, "image_panel02", 1192, 146, 143, 42);
        // Both arrows are 48 by 116. arrowLeft follows panel01 at 1570 + 169 = 1739, and
        // arrowRight follows buttonPanel at 1466 + 191 = 1657.
        arrowLeft = new ImageSlice(downloadManagerImage, "image_arrowleft", 1739, 0, 48, 116);
        arrowRight = new ImageSlice(downloadManagerImage, "image_arrowRight", 1657, 42, 48, 116);
        // The three main-button slices are each 208 by 26, so swapping between them keeps the
        // button's size; _a and _n stack at y = 146 and 172.
        buttonMainA = new ImageSlice(downloadManagerImage, "button_main_a", 1335, 146, 208, 26);
        buttonMainN = new ImageSlice(downloadManagerImage, "button_main_n", 1335, 172, 208, 26);
        buttonMainS = new ImageSlice(downloadManagerImage, "button_main_s", 1705, 116, 208, 26);
        spaceAvailable = new ImageSlice(downloadManagerImage, "image_spaceAvailable", 1705, 142, 176, 26);
        // These buttons are also registered through SliceRegistry, while the rest are bare slices.
        buttonStreamA = SliceRegistry.register(downloadManagerImage, "button_stream_a", 1543, 168, 175, 26);
        // buttonStreamA starts at x = 1543 = 1335 + 208, right of the main buttons. Its _n slice
        // is 175 further right at 1718, and its _s slice sits 26 lower at y = 194.
        buttonStreamN = SliceRegistry.register(downloadManagerImage, "button_stream_n", 1718, 168, 175, 26);
        buttonStreamS = SliceRegistry.register(downloadManagerImage, "button_stream_s", 1543, 194, 175, 26);
        // Login slices are 141 by 32 and switch-user slices 161 by 27; buttonSwitchUserN's x of
        // 1671 is 1510 + 161.
        buttonLoginA = new ImageSlice(downloadManagerImage, "button_login_a", 1718, 194, 141, 32);
        buttonLoginN = new ImageSlice(downloadManagerImage, "button_login_n", 1510, 220, 141, 32);
        buttonLoginS = new ImageSlice(downloadManagerImage, "button_login_s", 1651, 226, 141, 32);
        buttonSwitchUserA = new ImageSlice(downloadManagerImage, "button_switchUser_a", 1510, 258, 161, 27);
        buttonSwitchUserN = new ImageSlice(downloadManagerImage, "button_switchUser_n", 1671, 258, 161, 27);
        // At y = 265, the bottom of userPanel (201 + 64), a row runs from x = 886: switch-user _s
        // (161 wide), then spaceNeeded at 1047, then downloading at 1047 + 160 = 1207.
        buttonSwitchUserS = new ImageSlice(downloadManagerImage, "button_switchUser_s", 886, 265, 161, 27);
        spaceNeeded = new ImageSlice(downloadManagerImage, "image_spaceNeeded", 1047, 265, 160, 26);
        downloading = new ImageSlice(downloadManagerImage, "image_downloading", 1207, 265, 148, 26);
        // spaceUsed starts at 1787, the right edge of arrowLeft (1739 + 48); barSpace is a thin
        // 371 by 8 strip.
        spaceUsed = new ImageSlice(downloadManagerImage, "image_spaceUsed", 1787, 0, 130, 26);
        barSpace = new ImageSlice(downloadManagerImage, "image_barSpace", 1355, 285, 371, 8);
        // From here on, every button's three slices are 21 high, and widths differ by button: 134
        // for delete-all and download, 128 try-again, 124 continue, 96 cancel, 84 delete, 58 view,
        // 53 play, 45 yes and 33 no.
        buttonDeleteAllA = new ImageSlice(downloadManagerImage, "button_deleteAll_a", 1466, 97, 134, 21);
        buttonDeleteAllN = new ImageSlice(downloadManagerImage, "button_deleteAll_n", 1726, 285, 134, 21);
        buttonDeleteAllS = new ImageSlice(downloadManagerImage, "button_deleteAll_s", 1047, 291, 134, 21);
        buttonDownloadA = new ImageSlice(downloadManagerImage, "button_download_a", 886, 292, 134, 21);
        buttonDownloadN = new ImageSlice(downloadManagerImage, "button_download_n", 1181, 291, 134, 21);
        buttonDownloadS = new ImageSlice(downloadManagerImage, "button_download_s", 1315, 293, 134, 21);
        buttonTryAgainA = new ImageSlice(downloadManagerImage, "button_tryAgain_a", 1792, 226, 128, 21);
        buttonTryAgainN = new ImageSlice(downloadManagerImage, "button_tryAgain_n", 1787, 26, 128, 21);
        buttonTryAgainS = new ImageSlice(downloadManagerImage, "button_tryAgain_s", 1787, 47, 128, 21);
        buttonContinueA = new ImageSlice(downloadManagerImage, "button_continue_a", 1787, 68, 124, 21);
        buttonContinueN = new ImageSlice(downloadManagerImage, "button_continue_n", 1787, 89, 124, 21);
        buttonContinueS = new ImageSlice(downloadManagerImage, "button_continue_s", 1020, 312, 124, 21);
        buttonCancelA = new ImageSlice(downloadManagerImage, "button_cancel_a", 1543, 146, 96, 21);
        buttonCancelN = new ImageSlice(downloadManagerImage, "button_cancel_n", 886, 313, 96, 21);
        buttonCancelS = new ImageSlice(downloadManagerImage, "button_cancel_s", 1144, 312, 96, 21);
        imageUser = new ImageSlice(downloadManagerImage, "image_user", 1587, 118, 68, 26);
        buttonDeleteA = new ImageSlice(downloadManagerImage, "button_delete_a", 1832, 247, 84, 21);
        buttonDeleteN = new ImageSlice(downloadManagerImage, "button_delete_n", 1449, 293, 84, 21);
        buttonDeleteS = new ImageSlice(downloadManagerImage, "button_delete_s", 1533, 293, 84, 21);
        buttonViewS = SliceRegistry.register(downloadManagerImage, "button_view_s", 1859, 194, 58, 21);
        buttonViewN = SliceRegistry.register(downloadManagerImage, "button_view_n", 1860, 268, 58, 21);
        buttonViewA = SliceRegistry.register(downloadManagerImage, "button_view_a", 1860, 289, 58, 21);
        buttonPlayA = SliceRegistry.register(downloadManagerImage, "button_play_a", 1600, 97, 53, 21);
        buttonPlayN = SliceRegistry.register(downloadManagerImage, "button_play_n", 1240, 312, 53, 21);
        buttonPlayS = SliceRegistry.register(downloadManagerImage, "button_play_s", 1617, 293, 53, 21);
        buttonYesA = new ImageSlice(downloadManagerImage, "button_yes_a", 1670, 293, 45, 21);
        buttonYesN = new ImageSlice(downloadManagerImage, "button_yes_n", 1715, 306, 45, 21);
        buttonYesS = new ImageSlice(downloadManagerImage, "button_yes_s", 1760, 306, 45, 21);
        buttonNoA = new ImageSlice(downloadManagerImage, "button_no_a", 1510, 198, 33, 21);
        buttonNoN = new ImageSlice(downloadManagerImage, "button_no_n", 1881, 142, 33, 21);
        buttonNoS = new ImageSlice(downloadManagerImage, "button_no_s", 1705, 42, 33, 21);
        // Each font slice covers its whole strip from the origin: 2037 by 34 for body and username
        // text, and 3434 by 47 for headers.
        infoBodyFont = new ImageSlice(infoBodyStrip, "fontStrip_info_body", 0, 0, 2037, 34);
        usernameFont = new ImageSlice(usernameStrip, "fontStrip_username", 0, 0, 2037, 34);
        headerFont = new ImageSlice(headerStrip, "fontStrip_header_new", 0, 0, 3434, 47);
        // The two app pictures are stacked in appComposite: thumbPic starts at y = 361, the bottom
        // of the 397 by 361 photoPic.
        photoPic = SliceRegistry.register(appComposite, "image_photoPic", 0, 0, 397, 361);
        thumbPic = SliceRegistry.register(appComposite, "image_thumbPic", 0, 361, 265, 124);
        errorPanel = new ImageSlice(errorPanelImage, "image_errorPanel", 0, 0, 960, 518);
        // noConnection and generalError are cut from the two images loaded out of the eng folder;
        // both are 264 high.
        noConnection = new ImageSlice(noConnectionImage, "image_noConnection", 0, 0, 867, 264);
        generalError = new ImageSlice(generalErrorImage, "image_generalError", 0, 0, 693, 264);
    }

    private static void createEmptySprite()
    {
        // A 0 by 0 slice at the origin; emptyImage is set only through loadAll.
        emptyImage = SliceRegistry.register(downloadManagerImage, "empty", 0, 0, 0, 0);
    }

    static 
    {
        // Both paths are fixed at class load from the bluray.vfs.root property; englishImagesDir
        // is the same path with eng appended.
        imagesDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "88890");
        englishImagesDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "88890" + File.separator + "eng");
    }
}
