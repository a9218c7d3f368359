/*
 * Runs a looping loading animation on its own thread. start() loads the loading images, builds a
 * fixed plate glyph and a ten-state film sequence, then launches run(). run() steps the sequence
 * through states 0 to 9 and repaints the scene each pass until the thread is interrupted. stop()
 * interrupts and joins that thread. onStarting and onStarted only reset the video rectangle.
 */
package unnamed;

public class AnimationThread extends NoOpScreenListener implements Runnable 
{
    private int frame;
    private int frameCount;
    private Thread thread;
    private ImageGlyph playerSprite;
    private PercentSequence effectSprite;
    private ComponentContainer sceneRef;
    
    public AnimationThread(ComponentContainer scene)
    {
        this.sceneRef = scene;
        frame = 0;
        // Ten matches the ten entries passed to the PercentSequence, so every state index that
        // setState receives has an image.
        frameCount = 10;
        thread = null;
    }
    
    public void start()
    {
        buildSprites();
        thread = new Thread(this);
        thread.start();
    }
    
    public void onStarting()
    {
        redraw();
    }
    
    public void onStarted()
    {
        redraw();
    }

    private void buildSprites()
    {
       LoadingImages.loadAll();
        
        playerSprite = new ImageGlyph(sceneRef,
            LoadingImages.loadPlate, 613, 473, 0);
        // Each film frame is listed twice with the same coordinates, so each image stays on screen
        // for two consecutive loop passes before the next one appears.
        effectSprite = new PercentSequence(sceneRef, new ImageSlice[] {
            LoadingImages.filmFrame01, LoadingImages.filmFrame01,
            LoadingImages.filmFrame02, LoadingImages.filmFrame02,    
            LoadingImages.filmFrame03, LoadingImages.filmFrame03,
            LoadingImages.filmFrame04, LoadingImages.filmFrame04,
            LoadingImages.filmFrame05, LoadingImages.filmFrame05 
        }, new int[] {
                628, 628, 763, 763, 899, 899, 1034,
                      1034, 1169, 1169
               
            }, new int[] {
                491, 491, 491, 491, 491, 491, 491, 491, 491, 491
            
            }, 1);
    }

    public void run()
    {
        try
        {
            frame = 0;
            playerSprite.setFocused(true);
            effectSprite.setFocused(true);

            // Loops until stop() interrupts the thread, advancing one frame every 80 ms and
            // wrapping at frameCount.
            while (!( Thread.currentThread()).isInterrupted())
            {
                // Marks the start of this frame before drawing so the sleep below can pace against
                // it.
                Screen.markFrameTime();

                effectSprite.setState(frame);
                sceneRef.repaint();

                Screen.sleepUntilFrame(80L);
                frame++;

                if (frame == frameCount)
                {
                    frame = 0;
                }
            }

            // Reached only once an interrupt ends the loop, so both sprites lose focus after the
            // last frame.
            playerSprite.setFocused(false);
            effectSprite.setFocused(false);
        }

        finally
        {
           // Runs even if drawing throws, so the images loaded by buildSprites are always released
           // when run ends.
           LoadingImages.release();
        }
    }
    
    public void stop()
    {
        // start() must have been called first; otherwise thread is null here.
        thread.interrupt();
        try
        {
            thread.join();
        }
        catch (InterruptedException e)
        {
            // Restores the caller's interrupt flag, since catching the exception clears it.
            Thread.currentThread().interrupt();
        }
        thread = null;
    }

    private void redraw()
    {
        PlaybackManager.setVideoRectangle(0, 0, 1);
    }
}
