/*
 * Supplies the title-specific hooks of a NavigationXlet for a download manager menu. It loads the
 * shared main images, builds a page list of applications followed by trailers fetched from a host
 * named in a permission file, and turns each page into a screen. createPages sets pageList and
 * screenCount, and createScreens reads both, so pages must be built before screens. createScreens
 * also builds the fixed menu, confirm, download, connection, buffering and error screens, and
 * finally installs new back and forward transitions on MenuScreen. releaseState frees what
 * loadMainImages and loadApplications created.
 */
package title;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppCacheClient;
import unnamed.BackTransition;
import unnamed.BufferingScreen;
import unnamed.ButtonModel;
import unnamed.ConfirmScreen;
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
import unnamed.NavigationXlet;
import unnamed.NoConnectionScreen;
import unnamed.PlaybackSession;
import unnamed.ResourceLoader;
import unnamed.ScreenLayout;
import unnamed.SelectableItem;
import unnamed.TitleItem;
import unnamed.ToggleButton;
import unnamed.TrailerList;
import unnamed.TransitionAnimation;

public class DownloadManagerXletUSA extends NavigationXlet
{

    /**
     * Prints a trace line and signals end of media to playerHandler.
     */
    protected void initInput()
    {
        System.out
                .println("in startApplication");
        playerHandler.onEndOfMedia();
    }

    protected void loadMainImages()
    {
        MainImages.loadAll();
    }

    protected void releaseState()
    {
        MainImages.release();
        // Frees the MainImages composites first, then flushes the cache that loadApplications
        // created.
        imageCache.flushImages();
    }

    /**
     * Fills pageList with one ResourceLoader per application, then the trailer items, and sets
     * screenCount to the sum of both counts.
     */
    protected void createPages()
    {
        pageList = new ArrayList();
        // Replaces imageCache and applications, so every count read from applications below comes
        // from a new ButtonModel.
        loadApplications();
        applicationCount = applications.getCount();
        for (int l = 0; l < applicationCount; l++)
            pageList.add(new ResourceLoader(l));

        // Reset first, so a disabled model leaves trailerCount at zero and screenCount equal to
        // applicationCount.
        trailerCount = 0;
        if (applications.isEnabled())
        {
            // The trailer host is the first host listed in the permission file at
            // permissionFilePath(); it is stored and passed to setHostName before TrailerList uses
            // it.
            hostName = (new HostFile(permissionFilePath())).getFirstHost();
            setHostName(hostName);
            TrailerList trailerList = new TrailerList(hostName, this);
            // refresh runs before the trailers are counted and copied.
            trailerList.refresh();
            trailerCount = trailerList.getTrailers().size();
            // Example: with 3 applications and 2 trailers, the trailers are appended at indexes 3
            // and 4, take slots 3 and 4, and screenCount becomes 5.
            for (int j = 0; j < trailerCount; j++)
            {
                System.out.println("getting messages");
                // Each trailer's slot is its place in pageList, after the applications.
                pageList.add(trailerList.getTrailers().get(j));
                ((TitleItem)pageList.get(j + applicationCount)).setSlot(j + applicationCount);
            }

        }
        // screenCount must equal pageList.size(); createScreens indexes pageList from 0 to
        // screenCount - 1.
        screenCount = applicationCount + trailerCount;
        System.out.println("Total Applications = " + applicationCount);
        System.out.println("Total Trailers = " + trailerCount);
    }

    /**
     * Every screen gets this Xlet as its host and a layout built on the shared screen group.
     */
    protected void createScreens()
    {
        // The feature flags live in the user registry, so they outlast this Xlet while the player
        // runs.
        statusPanel = new AppCacheClient();
        statusPanel.stub = userRegistry;
        statusPanel.loadStates();
        screenFlags = userRegistry.getMaskTable();
        menuBar = new MenuController(this, new MainMenuScene(screen));
        deleteConfirmScreen = new SelectableItem(this, new DeleteConfirmScreen(screen));
        downloadScreen = new PlaybackSession(this, new DownloadScreen(screen));
        noConnectionScreen = new MenuSelection(this, new NoConnectionScreen(screen));
        connectionScreen = new GameScreen(this, new LoadingScreen(screen));
        bufferingScreen = new BufferingScreen(screen);
        errorScreen = new ToggleButton(this, new ConfirmScreen(screen));
        // One slot per page; slot j is built from pageList entry j.
        screens = new NavigableItem[screenCount];
        for (int j = 0; j < screens.length; j++)
        {
            TitleItem item = (TitleItem)pageList.get(j);
            // The frame count picks the screen kind: 0 gives a ScreenLayout and 1 an
            // ExtendedLayout, both wrapped in a plain NavigableItem; 2 gives an ItemController
            // over a MainMenuScreen that also receives the page's index. Each screen keeps the
            // page's locked flag.
            if (item.getFrameCount() == 0)
                screens[j] = new NavigableItem(this, new ScreenLayout(screen, item), item.isLocked());
            else
            if (item.getFrameCount() == 1)
                screens[j] = new NavigableItem(this, new ExtendedLayout(screen, item), item.isLocked());
            else
            if (item.getFrameCount() == 2)
                screens[j] = new ItemController(this, new MainMenuScreen(screen, item), item.getIndex(), item.isLocked());
        }

        // screenTypes[k] holds the height value of page k, parallel to screens.
        screenTypes = new int[screenCount];
        for (int k = 0; k < screenCount; k++)
            screenTypes[k] = ((TitleItem)pageList.get(k)).getHeight();

        // Runs only after every slot of screens is filled, and before the shared static
        // transitions are replaced.
        linkScreens();
        saveCurrentIndex();
        // Both fields are static on MenuScreen, so each call replaces the transitions shared by
        // every menu screen.
        MenuScreen.backTransition = new BackTransition(screen, this);
        MenuScreen.forwardTransition = new TransitionAnimation(screen, this);
    }

    /**
     * Each call makes a new ImageCache and ButtonModel, dropping the previous ones.
     */
    protected void loadApplications()
    {
        imageCache = new ImageCache();
        applications = new ButtonModel();
    }

    protected void initEventCodes()
    {
        EventCodes.init();
    }

    /**
     * Builds a relative path under the title directory, for example
     * title/bluray.DownloadManagerXletUSA.perm where the separator is a slash.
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
