/*
 * Builds a full-screen panel with an error plate and "Checking For Connection..." text. It owns a
 * ConnectionChecker that writes into that text. ensureSelectors starts the checker and onUpdate
 * stops it, as GameScreen calls on entering and exiting.
 */
package unnamed;

public class LoadingScreen extends ButtonGroup
{
    public ConnectionChecker loader;

    public LoadingScreen(ComponentGroup parent)
    {
        super(parent);

        Panel panel = new Panel(parent, 0, 0, 1920, 1080, 12);
        MultiLineText text = new MultiLineText(panel, StandardFonts.symbolFont, "Checking For Connection...", 658, 500, 1);
       
        items = new Renderable[] {
            panel,
            new ImageGlyph(panel, MainImages.errorPanel, 479, 286, 0),
            text
        };

        buttons = new PercentSequence[] { 
           
        };

         loader = new ConnectionChecker(parent, text);
    }

    public void ensureSelectors()
    {
        try
        {
            loader.start();
        }
        catch(Exception e)
        {
            // A failed start is only printed, so the screen stays up without the checker running.
            System.out.println("Exception in start loading animation");
        }
    }

    /**
     * Stops the checker when the screen is left.
     */
    public void onUpdate()
    {
        loader.stop();
    }
   
    
}
