package unnamed;

public abstract class SteppedAction implements Selectable {

	/*
	 * The number of times to invoke this action.
	 */
	private int total;

	/*
	 * The owner of this instance.
	 */
	private ComponentGroup owner;
	
	/*
	 * The number of times this action has been invoked.
	 */
	private int counter;



	/**
	 * Creates a new SteppedAction instance.
	 * 
	 * @param owner
	 * @param total
	 */
	public SteppedAction(ComponentGroup owner, int total) {
		this.owner = owner;
		this.total = total;
		this.counter = 0;
	}



	public void show() {
		// Calling hide first ends any previous run, so show can be called again safely.
		hide();
		
		counter = 0;
		onStart();
		
		owner.addItem(this);
	}

	public void hide() {
		// Hiding an action that is not a member of the owner does nothing and skips onFinish.
		if (!owner.isMember(this)) {
			return;
		}

		// The final step is forced so the last frame is shown before the action leaves the owner.
		setStep(total - 1);		


		counter = total;
		
		owner.removeItem(this);
		onFinish();
	}

	public void advance(int frames, int mediaTime) {
		if (counter > 0) {
			// Steps are added only after the first call. The first call always shows step 0, and
			// later counts stop at total - 1.
			counter = Math.min(counter + frames, total - 1);
		}
		
		setStep(counter);
		// This can reach total, which is what isFinished tests for.
		counter++;
	}

	public boolean isFinished() {
		// This is true only after hide, or after a call that moved the counter to total.
		return counter == total;
	}
	
	public boolean usesMediaTime() {
		return false;
	}
	
	public void onStart() {
		
	}
	
	public abstract void setStep(int index);

	public void onFinish() {
		
	}

}
