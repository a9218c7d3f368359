package unnamed;

/**
 * An ImageGlyph extension that can render a series of frames one at a time.
 */
public class FrameSequence extends ImageGlyph implements VisualComponent {

	/*
	 * The animation frames to render.
	 */
	private ImageSlice[] frames;
	
	/*
	 * The relative x offsets for each frame.
	 */
	private int[] xOffsets;
	
	/*
	 * The relative y offsets for each frame.
	 */
	private int[] yOffsets;

	/*
	 * The widths for each frame.
	 */
	private int[] widths;
	
	/*
	 * The heights for each frame.
	 */
	private int[] heights;


	/*
	 * The alpha values for each frame.
	 */
	private int[] durations;


	/*
	 * The current frame to render.
	 */
	private int frameIndex;



	/**
	 * Creates a new FrameSequence instance.
	 * 
	 * @param target the render target
	 * @param frames the frames to render
	 * @param x the x coordinates of the frames
	 * @param y the y coordinates of the frames
	 * @param widths the widths of the frames
	 * @param heights the heights of the frames
	 * @param durations the alpha values of the frames
	 * @param layer the layer
	 */
	public FrameSequence(RenderTarget target, ImageSlice[] frames, int[] x, int[] y, int[] widths, int[] heights, int[] durations, int layer) {
		// Frame 0 fixes the initial image and bounds, so every array must have at least one entry
		// and at least as many entries as frames.
		super(target, frames[0], x[0], y[0], widths[0], heights[0], durations[0], layer);



		this.frames = frames;
		// The offsets are stored relative to frame 0. For x = {10, 14, 7} this gives {0, 4, -3}.
		this.xOffsets = relativeOffsets(x);
		this.yOffsets = relativeOffsets(y);
		this.widths = widths;
		this.heights = heights;
		// The durations array is kept by reference, so setAlpha below also overwrites the caller's
		// array.
		this.durations = durations;


		this.frameIndex = 0;

	}


	/**
	 * Creates a new FrameSequence instance with all widths and heights set to -1.
	 * 
	 * @param target the render target
	 * @param frames the frames to render
	 * @param x the x coordinates of the frames
	 * @param y the y coordinates of the frames
	 * @param durations the alpha values of the frames
	 * @param layer the layer
	 */
	public FrameSequence(RenderTarget target, ImageSlice[] frames, int[] x, int[] y, int[] durations, int layer) {
		this(target, frames, x, y, filledArray(-1, frames.length), 
			   					filledArray(-1, frames.length), 
			   					durations, layer);
		
	}


	
	/**
	 * Sets the current frame to render. If different from the current
	 * frame, this current frame changes visually on the next render cycle.
	 * 
	 * @param index the index of the frame to render
	 */
	public void setState(int index) {
		// Repeating the current index is skipped, so the bounds are not recomputed for it.
		if(this.frameIndex == index) {
			return;
		}
		
		showFrame(index);
	}
	
	/**
	 * Returns the index of the current frame.
	 * 
	 * @return the index of the current frame
	 */
	public int getState() {
		return this.frameIndex;
	}
	
	/**
	 * Returns the number of frames in this instance.
	 * 
	 * @return the number of frames in this instance
	 */
	public int getFrameCount() {
		return frames.length;
	}


	public void setAlpha(final int alpha) {

		for (int i = 0, length = durations.length; i < length; i++) {
			// Every entry is overwritten, so the individual per-frame values are lost for good.
			this.durations[i] = alpha;
		}


		super.setAlpha(alpha);
	}


	/**
	 * The index is not range-checked, so an out-of-range index throws from the array reads.
	 */
	private void showFrame(final int index) {
		// This first subtracts the current frame's offset to recover the frame-0 origin, so a
		// frame can be moved before switching without losing its place.
		final int x = getLeft() - xOffsets[frameIndex];
		final int y = getTop() - yOffsets[frameIndex];
		
		frameIndex = index;
		
		setImage(frames[index]);

		// For an origin at 100 with offsets {0, 4}, showing frame 1 places it at 104.
		setBounds(x + xOffsets[frameIndex], y + yOffsets[frameIndex],
					 widths[frameIndex], heights[frameIndex]);
		

		// The superclass method is called here so the durations array is left unchanged.
		super.setAlpha(durations[frameIndex]);
	}
	
	/**
	 * Returns a new array of n entries, all set to the given value.
	 * 
	 * @param valueToFill the value of every entry
	 * @param n the length of the array
	 * @return a new filled array
	 */
	protected static int[] filledArray(int valueToFill, int n) {
		final int[] values = new int[n];
		
		for (int i = 0; i < n; i++) {
			values[i] = valueToFill;
		}
		
		return values;
	}


	
	/**
	 * Returns a new array with relative offsets, based on the
	 * first entry in the array.
	 * 
	 * @param offsets a set of absolute offsets
	 * @return a new array of relative offsets
	 */
	private static int[] relativeOffsets(final int[] offsets) {
		final int[] result = new int[offsets.length];
		
		// An empty array throws here.
		final int initial = offsets[0];
		
		for (int i = 0; i < result.length; i++) {
			result[i] = offsets[i] - initial;
		}

		return result;
	}


	
	
}
