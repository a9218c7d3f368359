package unnamed;

public class GameScreen extends MenuState implements Action, Lifecycle
{
    public GameScreen(NavigationXlet xlet, ButtonGroup buttonGroup)
    {
        super(buttonGroup);
        this.xlet = xlet;
        this.loadingSection = (LoadingScreen)buttonGroup;
    }

    /**
     * Cancels its pending action, then goes back and tells the parent control listener to run its
     * primary action.
     */
    public void onEnter()
    {
        xlet.cancelAction(this);
        xlet.goBack();
        ((ControlListener)getParent()).onPrimary();
    }

    public void onExit()
    {
        xlet.cancelAction(this);
        xlet.goBack();
        ((ControlListener)getParent()).onSecondary();
    }

    public void select(){}
    public void reset(){}

    /**
     * Starts the connection test, then enters and starts the loading screen's checker.
     */
    public void enter()
    {
        xlet.connectionTest.start();
        super.enter();
        loadingSection.ensureSelectors();
    }

    /**
     * Re-enters the screen and restarts the loader without reloading images.
     */
    public void perform()
    {
        super.enter();
        loadingSection.ensureSelectors();
    }

    public void exit()
    {
        loadingSection.onUpdate();
        // Only calls super.exit() when the screen has been entered, so exit can be called twice
        // safely.
        if(isEntered())
        {
            super.exit();
        }
    }

    NavigationXlet xlet;
    LoadingScreen loadingSection;
}
