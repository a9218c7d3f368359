/*
 * Base Xlet for a disc navigation menu. initState shows a loading animation while it builds the
 * registry, the video device, images, pages, screens and the player handler through abstract
 * steps, then stops the animation whether or not building failed. Key presses go to the player
 * handler, the clip preloader or the focused screen. Screen selection uses the static
 * currentIndex, which wraps within screenCount. The exit methods clear graphics, write a status
 * value through RegisterAccessor and tune to the title ScreenIds.exitId.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.tv.service.SIManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;

public abstract class NavigationXlet extends ScreenManager implements TimeoutListener {
    public PlayerHandler playerHandler;
    public NavigableItem[] screens;
    public MenuController menuBar;
    public MenuState deleteConfirmScreen;
    public MenuState downloadScreen;
    public MenuState noConnectionScreen;
    public MenuState errorScreen;
    public GameScreen connectionScreen;
    public BufferingScreen bufferingScreen;
    
    public ResourceTask connectionTest;
    
    /**
     * Pages indexed like screenTypes; tuneCurrent reads the entry at currentIndex when that
     * index's type is TRAILER_TYPE.
     */
    public static ArrayList pageList;
    public static NavigableItem currentScreen;

    private Selectable activeOverlay;
    private XletContext xletContext;
    
    /**
     * Shared index of the current screen, saved from and restored to the selected-button register.
     */
    public static int currentIndex;
    public static boolean[] screenFlags;
    public static AppCacheClient statusPanel;
    protected static int[] screenTypes;
    public static UserRegistry userRegistry;
    private DiscProperties discProperties;
    public static ButtonSource applications;
    
    public static int screenCount;
    public static int trailerCount;
    public static int applicationCount;
    
    public TitleItem currentPage;
    protected VideoDeviceResource videoDevice;
    
    public ClipPreloader clipPreloader;

    public String hostName;
    protected static ImageCache imageCache;
    
    protected abstract void createPages();
    
    protected void initState() {
        AnimationThread animationThread = new AnimationThread(this.screen);
        AnimationPlayer localAnimation = new AnimationPlayer(this.screen, "88888", "loadingAnimation.xml");

        // Plays the animation from the XML file when it is present, otherwise falls back to the
        // animation thread; the finally block repeats the same test to stop whichever one started.
        if (localAnimation.isFilePresent()) {
            localAnimation.start();
        } else {
            animationThread.start();
        }

        try {
            this.discProperties = new DiscProperties();
            this.userRegistry = new UserRegistry(this.xletContext);
            // A stored user ID of "1" sets the user flag in the register.
            if (this.userRegistry.getUserId().equals("1")) {
              RegisterAccessor.setUserFlag();
            }
            this.videoDevice = new VideoDeviceResource(this.xletContext, this, 560, 269, 852, 480);
            this.clipPreloader = new ClipPreloader(new ButtonActions(this), this);

            // Order matters: screens must exist before layers, and the player handler below takes
            // menuBar, which these steps set up.
            loadMainImages();
            createPages();
            createScreens();
            initEventCodes();

            // Starts at the menu screen when the register reports menu mode, else at the intro
            // screen.
            this.playerHandler = new PlayerHandler(this, this.menuBar, RegisterAccessor.isMenuMode() ? ScreenIds.menuId : ScreenIds.introId);
            initConnectionTest();
            // Returning here still runs the finally block, so the animation stops on success too.
            return;
        }
        catch (Exception e) {
            // A failed step is printed and the remaining steps are skipped, which leaves their
            // fields null.
            e.printStackTrace();
        }
        finally {
            if (localAnimation.isFilePresent()) {
                localAnimation.stop();
            }
            else {
                animationThread.stop();
            }
        }
    }
    
    protected abstract void loadMainImages();
    protected abstract void createScreens();
    protected abstract void initEventCodes();
    protected abstract void releaseState();
    protected abstract void initInput();

    /**
     * Key 461 goes to the player handler only while it is active; otherwise the clip preloader
     * takes all keys while current or playing, and the focused screen gets the rest.
     */
    public void keyPressed(KeyEvent event) {
        int code = event.getKeyCode();

        if ((this.playerHandler != null) && (this.playerHandler.isSynced()) && (code == 461)) {
            this.playerHandler.onKey(code);
        } else if ((this.clipPreloader != null) && ((this.clipPreloader.isCurrent()) || (this.clipPreloader.isPlaying()))) {
            this.clipPreloader.handleKey(event);
        } else {
            if (this.current != null)
                this.current.handleKey(code);
        }
    }

    /**
     * The previous screen loses focus and any overlay is removed before the new screen gains
     * focus; screen must not be null.
     */
    public void setScreen(MenuState screen) {
        if (this.current != null) {
            this.current.leaveFocus();
        }
        setOverlay(null);

        this.current = screen;
        this.current.gainFocus();
    }

    /**
     * Does nothing without screens; otherwise currentIndex must be a valid index into screens.
     */
    public void showCurrentScreen() {
        if (this.screens.length < 1) {
            return;
        }

        this.menuBar.leaveFocus();
        currentScreen = this.screens[currentIndex];

        navigateTo(currentScreen);
        setScreen(currentScreen);
        currentScreen.enterLayout();
        currentScreen.moveTo(0);
    }

    public void stopPlayer() {
        this.screen.setMode(0);
        this.screen.shutdown();
    }

    public void returnHome() {
        exitToMainMenuTitle();
    }

    /**
     * Tears the screen down in order: layout and screen exit, menu bar exit, current cleared, then
     * the container is shut down in mode 0 and the thread sleeps 200 ms before the caller tunes
     * away.
     */
    private void clearGraphics() {
    	System.out.println("in clear Graphics");
        if (currentScreen != null) {
          currentScreen.exitLayout();
          currentScreen.exit();
        }

        this.menuBar.exit();

        clearCurrent();
        stopPlayer();
        Screen.sleepMillis(200);
    }

    protected void exitToDownloadTitle() {
        clearGraphics();
        RegisterAccessor.setStatus(this.discProperties.getDownloadTitle());
        tuneChannel(ScreenIds.exitId);
    }

    protected void exitToMainMenuTitle() {
        clearGraphics();
        RegisterAccessor.setStatus(this.discProperties.getMainMenuTitle());
        tuneChannel(ScreenIds.exitId);
    }

    public void goToMenu() {
        clearGraphics();
        // Same path as exitToDownloadTitle and exitToMainMenuTitle, but with a fixed status value
        // of 51.
        RegisterAccessor.setStatus(51);
        tuneChannel(ScreenIds.exitId);
    }

    /**
     * Passing null only hides the current overlay.
     */
    public void setOverlay(Selectable overlay) {
        if (this.activeOverlay != null) {
            this.activeOverlay.hide();
        }

        this.activeOverlay = overlay;

        if (this.activeOverlay != null)
            this.activeOverlay.show();
    }

    /**
     * Selects the title numbered channelId through a BDLocator in this Xlet's service context; any
     * failure is caught and ignored.
     */
    public void tuneChannel(int channelId)  {
        try {
            Service service = SIManager.createInstance().getService(
                    new BDLocator(null, channelId, -1));
            ServiceContextFactory.getInstance().getServiceContext(
                    this.xletContext).select(service);
        }
        catch (Exception exception)  {
        }
    }

    public boolean[] getScreenFlags() {
        return screenFlags;
    }

    public void setFlag(int flagIndex, boolean value)  {
        statusPanel.setState(flagIndex, value);
    }

    /**
     * tuneCurrent writes this index back to the register before it tunes.
     */
    public void saveCurrentIndex() {
        currentIndex = RegisterAccessor.getSelectedButton();
        RegisterAccessor.setSelectedButton(0);
    }

    /**
     * clearGraphics runs first in both cases, so the menu is torn down even when the page opens
     * inside this Xlet.
     */
    public void tuneCurrent() {
        clearGraphics();
        RegisterAccessor.setSelectedButton(currentIndex);
        // TRAILER_TYPE marks an entry in pageList shown inside this Xlet; any other type is used
        // directly as a title number to tune.
        if (screenTypes[currentIndex] == TitleItem.TRAILER_TYPE) {
          this.currentPage = ((TitleItem)pageList.get(currentIndex));
          showPage(this.currentPage);  
        }
        else {
          tuneChannel(screenTypes[currentIndex]);
        }
    }

    /**
     * A null item falls back to the player handler and stores the selected button as the index.
     */
    public void showPage(TitleItem item) {
        if (item != null) {
          onPageOpen();
          this.clipPreloader.prepareClips(item);  
        }
        else {
          resumeMenuPlayback();
        }
    }

    public void resumeMenuPlayback() {
        saveCurrentIndex();
        this.playerHandler.requestSync();
    }

    public void linkScreens()  {
        // Links screens in a ring: with 3 screens, screen 0 gets 2 on the left and 1 on the right,
        // and screen 2 gets 1 and 0.
        for (int currentIdx = 0; currentIdx < this.screens.length; currentIdx++) {
            int leftIndex = currentIdx - 1;
            int rightIndex = currentIdx + 1;

            if (leftIndex < 0) {
                leftIndex = this.screens.length - 1;
            }
            if (rightIndex >= this.screens.length) {
                rightIndex = 0;
            }

            this.screens[currentIdx].setNeighbors(this.screens[leftIndex], this.screens[rightIndex]);
        }
    }

  /**
   * Wraps by screenCount, not screens.length: with screenCount 3, index 2 becomes 0.
   */
  public static void nextScreen()
  {
    currentIndex += 1;
    if (currentIndex >= screenCount) {
      currentIndex = 0;
    }
  }

  /**
   * With screenCount 3, index 0 becomes 2.
   */
  public static void previousScreen()
  {
    currentIndex -= 1;
    if (currentIndex < 0) {
      currentIndex = (screenCount - 1);
    }
  }

  public void initXlet(XletContext xletContext) {
    this.xletContext = xletContext;
    super.initXlet(xletContext);
  }

  /**
   * noConnectionScreen must be a MenuSelection; it receives the tickable through setNext before
   * the screen is shown.
   */
  public void onMessage(Tickable tickable) {
      ((MenuSelection)noConnectionScreen).setNext(tickable);
      navigateTo(this.noConnectionScreen);
    }

    public void onPageOpen() {
    }

    public void onPageClose() {
    }

    public void setBuffering(boolean buffering) {
      this.bufferingScreen.setBuffering(buffering);
    }

    public void setHostName(String hostName) {
      this.hostName = hostName;
    }

    public static ImageCache getImageCache() {
      return imageCache;
    }
    
    public void onTimeout() {} 
    
    /**
     * Only players that support profile 2 get a connection test; otherwise connectionTest is set
     * to null, and a failed construction leaves it unchanged.
     */
    public void initConnectionTest() {
    	System.out.println("initializing connection tester");
        if (BluRayUtil.isProfile2Supported()) {
	    	try {
				this.connectionTest = new ResourceTask(this.connectionScreen, "http://cdn.content.example/u/CheckConnection/ccp1.txt");
			} catch(Exception e) {
				e.printStackTrace();
			}
        } else {
        	connectionTest = null;
        }
    }
}
