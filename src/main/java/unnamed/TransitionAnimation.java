/*
 * Animates the change from a front MenuScreen to a back MenuScreen over 18 steps, using per-step
 * tables built once in the constructor. onStart poses the back screen at step 0, setStep(i) poses
 * both screens at step i, and onFinish applies the last step, hides the front panels and has the
 * host go back and show its current screen. Front panels fade out while back panels fade in, and
 * the labels and play buttons move and resize along mirrored tracks. The static running flag is
 * true from onStart until onFinish ends.
 */
package unnamed;

public class TransitionAnimation extends SteppedAction
{

    private MenuScreen frontScreen;
    private MenuScreen backScreen;
    private NavigationXlet host;
    private int startX[];
    private int startY[];
    private int xPosition[];
    private int yPosition[];
    private int curveX1[];
    private int curveY1[];
    private int curveX2[];
    private int curveY2[];
    private int curveX3[];
    private int curveY3[];
    private int curveX4[];
    private int curveY4[];
    private int curveX5[];
    private int curveY5[];
    private int curveX6[];
    private int curveY6[];
    private int curveX7[];
    private int curveY7[];
    private int curveX8[];
    private int curveY8[];
    private static boolean running = false;
    private int steps;

    public TransitionAnimation(ComponentGroup group, NavigationXlet xlet)
    {
        super(group, 18);
        host = xlet;
        // Kept equal to the 18 given to super, since every table has exactly steps entries and
        // setStep indexes them by step.
        steps = 18;
        initCurves();
    }

    public void setScreens(MenuScreen front, MenuScreen back)
    {
        frontScreen = front;
        backScreen = back;
        // onStart, setStep and onFinish all dereference both screens, so they are set before show
        // is called.
        super.show();
    }

    public void onStart()
    {
        running = true;
        // The front right panel is hidden at once; onFinish puts it at x = 1913 with alpha still
        // 0.
        frontScreen.rightPanel.setAlpha(0);
        backScreen.showPanels();
        backScreen.leftPanel.setAlpha(yPosition[0]);
        // The back left panel's x is set once here to 192 and is not moved by setStep, while the
        // back right panel slides from 1913 to 1421.
        backScreen.leftPanel.setX(192);
        backScreen.rightPanel.setAlpha(yPosition[0]);
        backScreen.rightPanel.setX(curveY3[0]);
        backScreen.bgPanel.setAlpha(yPosition[0]);
        backScreen.titleLabel.scaleTo(curveX5[0], curveY5[0]);
        backScreen.playButton.scaleTo(curveX6[0], curveY6[0]);
        backScreen.titleLabel.moveTo(curveX4[0], curveY4[0]);
        backScreen.playButton.moveTo(curveX8[0], curveY8[0]);
    }

    public void setStep(int i)
    {
        frontScreen.bgPanel.setAlpha(xPosition[i]);
        frontScreen.titleLabel.scaleTo(curveX1[i], curveY1[i]);
        // Width comes from curveY2 (402 to 160) and height from curveX3 (355 to 142), the reverse
        // of the back button's curveX6 and curveY6.
        frontScreen.playButton.scaleTo(curveY2[i], curveX3[i]);
        frontScreen.titleLabel.moveTo(startX[i], startY[i]);
        frontScreen.playButton.moveTo(curveX7[i], curveY7[i]);
        frontScreen.leftPanel.setX(curveX2[i]);
        frontScreen.leftPanel.setAlpha(xPosition[i]);
        backScreen.leftPanel.setAlpha(yPosition[i]);
        backScreen.rightPanel.setAlpha(yPosition[i]);
        backScreen.rightPanel.setX(curveY3[i]);
        backScreen.bgPanel.setAlpha(yPosition[i]);
        backScreen.titleLabel.scaleTo(curveX5[i], curveY5[i]);
        backScreen.playButton.scaleTo(curveX6[i], curveY6[i]);
        backScreen.titleLabel.moveTo(curveX4[i], curveY4[i]);
        backScreen.playButton.moveTo(curveX8[i], curveY8[i]);
    }

    public void onFinish()
    {
        backScreen.rightPanel.setAlpha(yPosition[steps - 1]);
        backScreen.rightPanel.setX(curveY3[steps - 1]);
        backScreen.leftPanel.setAlpha(yPosition[steps - 1]);
        backScreen.bgPanel.setAlpha(yPosition[steps - 1]);
        backScreen.titleLabel.scaleTo(curveX5[steps - 1], curveY5[steps - 1]);
        backScreen.playButton.scaleTo(curveX6[steps - 1], curveY6[steps - 1]);
        backScreen.titleLabel.moveTo(curveX4[steps - 1], curveY4[steps - 1]);
        backScreen.playButton.moveTo(curveX8[steps - 1], curveY8[steps - 1]);
        frontScreen.titleLabel.moveTo(startX[steps - 1], startY[steps - 1]);
        frontScreen.playButton.moveTo(curveX7[steps - 1], curveY7[steps - 1]);
        frontScreen.bgPanel.setAlpha(xPosition[steps - 1]);
        frontScreen.rightPanel.setX(1913);
        frontScreen.rightPanel.setAlpha(xPosition[steps - 1]);
        frontScreen.titleLabel.scaleTo(curveX1[steps - 1], curveY1[steps - 1]);
        frontScreen.playButton.scaleTo(curveY2[steps - 1], curveX3[steps - 1]);
        // running is cleared only after goBack and showCurrentScreen return, so isRunning stays
        // true through the screen switch.
        frontScreen.hidePanels();
        host.goBack();
        host.showCurrentScreen();
        running = false;
    }

    private void initCurves()
    {
        xPosition = interpolate(100, 0);
        yPosition = interpolate(0, 100);
        startX = interpolate(521, 192);
        startY = interpolate(260, 468);
        curveX1 = interpolate(880, 306);
        curveY1 = interpolate(560, 201);
        curveX2 = interpolate(192, -298);
        curveY2 = interpolate(402, 160);
        curveX3 = interpolate(355, 142);
        // MenuScreen.leftX, rightX and offsetY are read once here, so later changes to them do not
        // reach this animation's tables.
        curveX7 = interpolate(546, MenuScreen.leftX);
        curveY7 = interpolate(327, MenuScreen.offsetY);
        curveX8 = interpolate(MenuScreen.rightX, 546);
        curveY8 = interpolate(MenuScreen.offsetY, 327);
        curveX6 = interpolate(160, 402);
        curveY6 = interpolate(142, 355);
        curveY3 = interpolate(1913, 1421);
        curveX4 = interpolate(1421, 521);
        curveY4 = interpolate(468, 260);
        curveX5 = interpolate(306, 880);
        curveY5 = interpolate(201, 560);
    }

    // each step covers an equal share of the distance still left to the target
    private int[] interpolate(int i, int j)
    {
        // Example with steps 18 and interpolate(100, 0): ai[1] = 100 + (-100)/17 = 95 and ai[2] =
        // 95 + (-95)/16 = 90, since integer division truncates toward zero. ai[17] is forced to 0,
        // so the end value is exact despite the rounding.
        int ai[] = new int[steps];
        ai[0] = i;
        for(int k = 1; k < steps - 1; k++)
            ai[k] = ai[k - 1] + (j - ai[k - 1]) / (steps - k);

        ai[steps - 1] = j;
        return ai;
    }

    public static boolean isRunning()
    {
        return running;
    }

}
