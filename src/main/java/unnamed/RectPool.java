package unnamed;

/**
 * A growable pool of reusable rectangles.
 */
class RectPool {
	private int count = 0;
	private BoundingBox[] items;
	
	/**
	 * Creates a new RectPool instance.
	 */
	RectPool() {
		// Twenty boxes are allocated in advance, and add reuses them instead of allocating new
		// ones.
		items = new BoundingBox[20];
		for (int i = 0, length = items.length; i < length; i++) {
			items[i] = new BoundingBox(0, 0, 0, 0);
		}
	}
	
	/**
	 * Adds a new rectangle with the specified bounds to this pool.
	 * 
	 * @param x the top left x coordinate of the region
	 * @param y the top left y coordinate of the region
	 * @param w the region's width
	 * @param h the region's height
	 */
	public void add(final int x, final int y, final int w, final int h) {
		ensureCapacity(count + 1);
		
		final BoundingBox rect = items[count];

		rect.left = x;
		rect.top = y;
		// The right and bottom fields receive the width and height exactly as passed.
		rect.right = w;
		rect.bottom = h;
		
		count++;
	}
	
	/**
	 * Clears all regions in this pool.
	 */
	public void clear() {		
		// The boxes are kept for reuse, and get still refuses any index at or past zero.
		count = 0;
	}
	
	/**
	 * Returns the bounds within this pool at the specified index.
	 * 
	 * @param index the index of the bounds to retrieve
	 * @return the bounds at the specified index
	 * @throws IndexOutOfBoundsException when index &lt; 0 || index &gt;= size()
	 */
	public BoundingBox get(int index) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		
		// This returns the pooled instance itself, and a later add may overwrite it.
		return items[index];
	}
	
	/**
	 * Returns the number of regions contained in this pool.
	 * 
	 * @return the number of regions in the pool
	 */
	public int size() {
		return count;
	}
	
	/**
	 * Returns whether this pool is empty.
	 * 
	 * @return true if this pool is empty, false otherwise
	 */
	public boolean isEmpty() {
		return count == 0;
	}

	/**
	 * Ensures there is enough capacity to hold the number of 
	 * requested clips.
	 * 
	 * @param capacity the required capacity
	 */
	private void ensureCapacity(final int capacity) {
		// The array grows once capacity equals its length. With 20 slots, a request for 20
		// allocates 25.
		if (items.length > capacity) {
			return;
		}
		
		final BoundingBox[] temp = new BoundingBox[capacity + 5];
		// Old boxes are kept by identity, and only the new tail slots get fresh boxes.
		System.arraycopy(items, 0, temp, 0, items.length);
		
		for (int i = items.length, length = temp.length; i < length; i++) {
			temp[i] = new BoundingBox(0, 0, 0, 0);
		}
		
		items = temp;
	}
}
