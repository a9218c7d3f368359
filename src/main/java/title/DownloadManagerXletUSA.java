package title;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseXlet2;
import unnamed.ButtonGroup2;
import unnamed.ButtonModel;
import unnamed.BufferingScreen;
import unnamed.ConfirmScreen;
import unnamed.ConfirmScreen2;
import unnamed.DeleteConfirmScreen;
import unnamed.DownloadScreen;
import unnamed.EventCodes;
import unnamed.ExtendedLayout;
import unnamed.GameScreen;
import unnamed.HostFile;
import unnamed.ImageCache;
import unnamed.ItemController;
import unnamed.LoadingScreen;
import unnamed.MainImages;
import unnamed.MainMenuScene;
import unnamed.MainMenuScreen;
import unnamed.MenuController;
import unnamed.MenuScreen;
import unnamed.MenuSelection;
import unnamed.NavigableItem;
import unnamed.PlaybackSession;
import unnamed.ResourceLoader;
import unnamed.ScreenLayout;
import unnamed.SelectableItem;
import unnamed.TitleItem;
import unnamed.ToggleButton;
import unnamed.TrailerList;
import unnamed.TransitionAnimation;

/**
 * Xlet entry for the download manager; builds one screen per installed application and per
 * trailer, with trailers placed after applications in the page list.
 */
public class DownloadManagerXletUSA extends BaseXlet2
{

    protected void initInput()
    {
        System.out
                .println("in startApplication");
        overlay2.begin();
    }

    protected void stopThread()
    {
        MainImages.loadAll();
    }

    protected void releaseState()
    {
        MainImages.release();
        imageCache.flush();
    }

    /**
     * Fills pageList with trailer items first, then one ResourceLoader per application, and sets
     * totalScreens to the sum of both counts.
     */
    protected void createThread()
    {
        pageList = new ArrayList();
        // Replaces imageCache and tracker, so every count read from tracker below comes from a new
        // ButtonModel.
        clearGraphics();
        totalOffline = 0;
        if (tracker.isEnabled())
        {
            statusText = (new HostFile(permissionFilePath())).getFirstHost();
            setStatusText(statusText);
            TrailerList trailerlist = new TrailerList(statusText, this);
            trailerlist.refresh();
            totalOffline = trailerlist.getTrailers().size();
            int i = totalOffline;
            for (int j = 0; j < i; j++)
            {
                System.out.println("getting messages");
                // Each trailer's slot is offset by allOffline, but allOffline is only assigned
                // after this loop, so the offset here is whatever value the field held before.
                pageList.add(trailerlist.getTrailers().get(j));
                ((TitleItem)pageList.get(j)).setSlot(j + allOffline);
            }

        }
        // totalScreens must equal pageList.size(); createScreens indexes pageList from 0 to
        // totalScreens - 1.
        allOffline = tracker.getCount();
        totalScreens = allOffline + totalOffline;
        System.out.println((new StringBuffer("Total Applications = ")).append(allOffline).toString());
        System.out.println((new StringBuffer("Total Trailers = ")).append(totalOffline).toString());
        int k = allOffline;
        for (int l = 0; l < k; l++)
            pageList.add(new ResourceLoader(l));

    }

    /**
     * Builds the fixed screens, then one NavigableItem per page entry chosen by its frame count.
     */
    protected void createScreens()
    {
        if (tracker.isVisible())
            statusPanel.activate();
        mediaPlayer = new MenuController(this, new MainMenuScene(controller));
        menuScreen = new SelectableItem(this, new DeleteConfirmScreen(controller));
        settingsScreen = new PlaybackSession(this, new DownloadScreen(controller));
        eventScreen = new MenuSelection(this, new ConfirmScreen2(controller));
        networkHelper = new GameScreen(this, new LoadingScreen(controller));
        audioControl = new BufferingScreen(controller);
        helpScreen = new ToggleButton(this, new ConfirmScreen(controller));
        screens = new NavigableItem[totalScreens];
        int i = screens.length;
        for (int j = 0; j < i; j++)
        {
            TitleItem titleitem = (TitleItem)pageList.get(j);
            // Frame counts 0 and 1 give plain NavigableItems with different layouts, and 2 gives
            // an ItemController; any other count leaves that slot of screens null.
            if (titleitem.getFrameCount() == 0)
                screens[j] = new NavigableItem(this, new ScreenLayout(controller, titleitem), titleitem.isLocked());
            else
            if (titleitem.getFrameCount() == 1)
                screens[j] = new NavigableItem(this, new ExtendedLayout(controller, titleitem), titleitem.isLocked());
            else
            if (titleitem.getFrameCount() == 2)
                screens[j] = new ItemController(this, new MainMenuScreen(controller, titleitem), titleitem.getIndex(), titleitem.isLocked());
        }

        // Holds each page's getHeight() value, indexed the same way as screens.
        screenTypes = new int[totalScreens];
        for (int k = 0; k < totalScreens; k++)
            screenTypes[k] = ((TitleItem)pageList.get(k)).getHeight();

        // Runs only after every slot of screens is filled, and before the shared static navigator
        // and listener are replaced.
        linkScreens();
        saveCurrentIndex();
        MenuScreen.navigator = new ButtonGroup2(controller, this);
        MenuScreen.listener = new TransitionAnimation(controller, this);
    }

    protected void clearGraphics()
    {
        imageCache = new ImageCache();
        tracker = new ButtonModel();
    }

    protected void createLayers()
    {
        EventCodes.init();
    }

    /**
     * Returns a relative path, for example "title/bluray.DownloadManagerXletUSA.perm" where the
     * separator is '/'.
     */
    protected String permissionFilePath()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("title");
        stringbuffer.append(File.separator);
        stringbuffer.append("bluray.DownloadManagerXletUSA.perm");
        return stringbuffer.toString();
    }

}
