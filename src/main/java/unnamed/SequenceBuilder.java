/*
 * Collects one sequence's frames as four parallel lists, image, x, y and alpha, which GlyphParser
 * fills at each frame end tag and then turns into arrays for a FrameSequence. Position i describes
 * frame i only while every frame adds to all four lists, as GlyphParser's frame handling does.
 */
package unnamed;

import java.util.ArrayList;

// used for parsing glypher xml
class SequenceBuilder {
	final private GlyphParser parser;
	private ArrayList xs;
	private ArrayList ys;
	private ArrayList alphas;
	private ArrayList images;
	
	public SequenceBuilder(GlyphParser parser) {
		this.parser = parser;
		xs = new ArrayList();
		ys = new ArrayList();
		alphas = new ArrayList();
		images = new ArrayList();
	}
	
	public void addX(int x) { xs.add(new Integer(x)); }
	public void addY(int y) { ys.add(new Integer(y)); }
	public void addAlpha(int a) { alphas.add(new Integer(a)); }
	public void addImage(ImageSlice image) { images.add(image); }
	
	public int[] getXs() { return GlyphParser.toIntArray(xs); }
	public int[] getYs() { return GlyphParser.toIntArray(ys); }
	public int[] getAlphas() { return GlyphParser.toIntArray(alphas); }
	
	public ImageSlice[] getImages() { return (ImageSlice[]) images.toArray(new ImageSlice[images.size()]); }
}
