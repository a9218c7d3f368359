package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.tv.service.SIManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;

/**
 * Base for the disc's Xlet: builds the screens, routes remote keys and leaves the menu by
 * selecting another title service through a status register value.
 */
public abstract class BaseXlet2 extends ScreenManager implements TimeoutListener {
    public PlayerHandler overlay2;
    public NavigableItem[] screens;
    public MenuController mediaPlayer;
    public MenuState menuScreen;
    public MenuState settingsScreen;
    public MenuState eventScreen;
    public MenuState helpScreen;
    public GameScreen networkHelper;
    public BufferingScreen audioControl;
    
    public ResourceTask connectionTest;
    
    public static ArrayList pageList;
    public static NavigableItem currentScreen;

    private Selectable activeEffect;
    private XletContext xletContext;
    
    public static int currentIndex;
    public static boolean[] screenFlags;
    public static AppCacheClient statusPanel;
    protected static int[] screenTypes;
    public static UserRegistry userRegistry;
    private DiscProperties keyTable;
    public static ButtonSource tracker;
    
    public static int screenCount;
    public static int lastScreen;
    public static int defaultScreen;
    
    public TitleItem currentPage;
    protected VideoDeviceResource window;
    
    public ClipPreloader inputHandler2;

    public String statusText;
    protected static ImageCache imageCache;
    
    protected abstract void createThread();
    
    /**
     * Shows a loading animation while startup runs; the finally block stops whichever one was
     * started, also when startup fails.
     */
    protected void initState() {
        AnimationThread animationThread = new AnimationThread(this.screen);
        AnimationPlayer localAnimation = new AnimationPlayer(this.screen, "88888", "loadingAnimation.xml");

        // The animation described by loadingAnimation.xml is preferred when its file exists;
        // otherwise the built-in animation thread runs.
        if (localAnimation.isFilePresent()) {
            localAnimation.start();
        } else {
            animationThread.start();
        }

        try {
            this.keyTable = new DiscProperties();
            this.userRegistry = new UserRegistry(this.xletContext);
            // A stored user ID of "1" sets the user flag; with no readable record the ID is "0"
            // and the flag is left alone.
            if (this.userRegistry.getUserId().equals("1")) {
              RegisterAccessor.setUserFlag();
            }
            this.window = new VideoDeviceResource(this.xletContext, this, 560, 269, 852, 480);
            this.inputHandler2 = new ClipPreloader(new ButtonActions(this), this);

            // Order matters: screens must exist before layers, and the player handler below takes
            // mediaPlayer, which these steps set up.
            stopThread();
            createThread();
            createScreens();
            createLayers();

            this.overlay2 = new PlayerHandler(this, this.mediaPlayer, RegisterAccessor.isMenuMode() ? ScreenIds.menuId : ScreenIds.introId);
            initConnectionTest();
            // Returning inside try still runs the finally block, so the animation stops on success
            // as well.
            return;
        }
        catch (Exception e) {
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
    
    protected abstract void stopThread();
    protected abstract void createScreens();
    protected abstract void createLayers();
    protected abstract void releaseState();
    protected abstract void initInput();

    /**
     * Key 461 goes to the player overlay only while it is active; otherwise the clip preloader
     * takes all keys while current or playing, and the focused screen gets the rest.
     */
    public void keyPressed(KeyEvent event) {
        int code = event.getKeyCode();

        if ((this.overlay2 != null) && (this.overlay2.isSynced()) && (code == 461)) {
            this.overlay2.onKey(code);
        } else if ((this.inputHandler2 != null) && ((this.inputHandler2.isCurrent()) || (this.inputHandler2.isPlaying()))) {
            this.inputHandler2.handleKey(event);
        } else {
            if (this.current != null)
                this.current.handleKey(code);
        }
    }

    /**
     * Leaves focus on the old screen and drops any overlay before the new one gains focus; screen
     * must not be null.
     */
    public void setScreen(MenuState screen) {
        if (this.current != null) {
            this.current.leaveFocus();
        }
        setOverlay(null);

        this.current = screen;
        this.current.gainFocus();
    }

    public void showCurrentScreen() {
        // With no screens there is nothing to show, and indexing below would fail.
        if (this.screens.length < 1) {
            return;
        }

        this.mediaPlayer.leaveFocus();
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
        goRight();
    }

    /**
     * Tears down the visible screen and the player, then waits 200 ms so the display settles
     * before a title change.
     */
    private void clearGraphics() {
    	System.out.println("in clear Graphics");
        if (currentScreen != null) {
          currentScreen.exitLayout();
          currentScreen.exit();
        }

        this.mediaPlayer.exit();

        clearCurrent();
        stopPlayer();
        Screen.sleepMillis(200);
    }

    /**
     * Stores the title number for the next title in a register, then selects the exit title, which
     * reads that register.
     */
    protected void goLeft() {
        clearGraphics();
        RegisterAccessor.setStatus(this.keyTable.getDownloadTitleSize());
        tuneChannel(ScreenIds.exitId);
    }

    protected void goRight() {
        clearGraphics();
        RegisterAccessor.setStatus(this.keyTable.getMainMenuTitleSize());
        tuneChannel(ScreenIds.exitId);
    }

    public void goToMenu() {
        clearGraphics();
        // Same path as goLeft and goRight, but with a fixed status value of 51.
        RegisterAccessor.setStatus(51);
        tuneChannel(ScreenIds.exitId);
    }

    public void setOverlay(Selectable overlay) {
        if (this.activeEffect != null) {
            this.activeEffect.hide();
        }

        this.activeEffect = overlay;

        if (this.activeEffect != null)
            this.activeEffect.show();
    }

    /**
     * Selects the title with the given number through a BD locator; any failure is swallowed and
     * the current title keeps running.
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
     * Takes the selected button as the screen index and resets the register so the next entry
     * starts at button 0.
     */
    public void saveCurrentIndex() {
        currentIndex = RegisterAccessor.getSelectedButton();
        RegisterAccessor.setSelectedButton(0);
    }

    public void tuneCurrent() {
        clearGraphics();
        RegisterAccessor.setSelectedButton(currentIndex);
        // Type 70 marks an entry in pageList shown inside this Xlet; any other type is used
        // directly as a title number to tune.
        if (screenTypes[currentIndex] == 70) {
          this.currentPage = ((TitleItem)pageList.get(currentIndex));
          showPage(this.currentPage);  
        }
        else {
          tuneChannel(screenTypes[currentIndex]);
        }
    }

    /**
     * A null item falls back to the overlay and stores the selected button as the index.
     */
    public void showPage(TitleItem item) {
        if (item != null) {
          onPageOpen();
          this.inputHandler2.prepareClips(item);  
        }
        else {
          restoreOverlay();
        }
    }

    public void restoreOverlay() {
        saveCurrentIndex();
        this.overlay2.requestSync();
    }

    /**
     * Links screens in a ring: the first screen's left neighbour is the last, and the last's right
     * is the first.
     */
    public void linkScreens()  {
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
   * Wraps to 0 past screenCount; screenCount must be above 0 for the index to be usable.
   */
  public static void nextScreen()
  {
    currentIndex += 1;
    if (currentIndex >= screenCount) {
      currentIndex = 0;
    }
  }

  /**
   * Wraps to screenCount - 1 below 0.
   */
  public static void previousScreen()
  {
    currentIndex -= 1;
    if (currentIndex < 0) {
      currentIndex = (screenCount - 1);
    }
  }

  public void initXlet(XletContext xletContext) {
    // The context is stored before super.initXlet so anything it calls can use it.
    this.xletContext = xletContext;
    super.initXlet(xletContext);
  }

  public void onMessage(Tickable tickable) {
      ((MenuSelection)eventScreen).setNext(tickable);
      navigateTo(this.eventScreen);
    }

    public void onPageOpen() {
    }

    public void onPageClose() {
    }

    public void setMuted(boolean muted) {
      this.audioControl.setBuffering(muted);
    }

    public void setStatusText(String str) {
      this.statusText = str;
    }

    public static ImageCache getImageCache() {
      return imageCache;
    }
    
    public void onTimeout() {} 
    
    public void initConnectionTest() {
    	System.out.println("initializing connection tester");
        // The connection test runs only on players that report profile 2; otherwise connectionTest
        // stays null and callers must check for it.
        if (BluRayUtil.isProfile2Supported()) {
	    	try {
				this.connectionTest = new ResourceTask(this.networkHelper, "http://cdn.content.example/u/CheckConnection/ccp1.txt");
			} catch(Exception e) {
				e.printStackTrace();
			}
        } else {
        	connectionTest = null;
        }
    }
}
