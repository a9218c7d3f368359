/*
 * Drives a loading bar through the steps of a SteppedAction. onStart selects item 0 and empties
 * the bar. setStep grows the bar by random amounts and shows the percentage, and the final three
 * steps jump to full width. onFinish hides the screen and fires the completion callback.
 */
package unnamed;

import java.util.Random;

public class LoadingProgress extends SteppedAction
{
    private int totalWork;
    protected ClipContainer bar;
    private int[] milestones;
    private int steps;
    private MenuPage screen;
    private LoadingCallback completion;

    public LoadingProgress(ComponentGroup parent, MenuPage screen,
                           ClipContainer bar, int initialProgress,
                           int totalWork, int steps,
                           LoadingCallback completion)
    {
        super(parent, steps);
        this.bar = bar;
        milestones = new int[steps];
        this.screen = screen;
        this.steps = steps;
        this.completion = completion;

        // With totalWork 100 and steps 5, m is 20, giving milestones 0,20,40,60 and then 100 in
        // the last slot.
        for (int i = 0, m = totalWork / steps; i < steps - 1; i++)
            milestones[i] = (i == 0) ? 0 : milestones[i - 1] + m;
        milestones[steps - 1] = totalWork;
        this.totalWork = totalWork;
    }

    public void onStart()
    {
        screen.setSelected(0);
        bar.setVisible(true);
        bar.setWidth(0);
    }

    public void setStep(int step)
    {
        // With steps 10, steps 7, 8 and 9 all set full width and show 100%.
        if(step >= steps - 3)
        {
            bar.setWidth(totalWork);
            screen.percentText.setText("100%");
        }
        else
        {
            int widthNow = bar.getWidth();
            int diff = milestones[milestones.length - 1] - widthNow;
            if(diff > 0)
            {
                // With less width left than steps left, the bar waits for the last steps.
                int nextUpdate = new Random().nextInt(Math.max(1, diff / (steps - step)));
                bar.setWidth(bar.getWidth() + nextUpdate);
                
                // Integer division truncates, so width 45 of 100 shows 45% and 199 of 200 shows
                // 99%.
                int progress = (bar.getWidth() * 100) / milestones[milestones.length - 1];
                String value = progress + "%";
                screen.percentText.setText(value);
            }
        }
    }

    public void onFinish()
    {
        screen.hideAll();
        completion.onActivate();
    }
}
