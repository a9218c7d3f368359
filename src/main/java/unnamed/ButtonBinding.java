package unnamed;

/**
 * Hands a connection tester's outcome to its ResourceTask: a failure acquires, a success releases.
 */
class ButtonBinding implements Lifecycle
{
	private final ResourceTask owner;

	ButtonBinding(ResourceTask owner)
	{
		this.owner = owner;
	}

	public void onEnter()
	{
		// A failed test acquires on the owner; a success releases it.
		ResourceTask.callAcquire(owner);
	}

	public void onExit()
	{
		ResourceTask.callRelease(owner);
	}
}
