/*
 * Builds image glyphs, colored rectangles and frame sequences from element callbacks: setKey when
 * an element opens, setAttribute per attribute, endTag when it closes. Attribute values land in
 * shared fields that outlive the element, and endTag builds from whatever those fields hold, so an
 * attribute left off one element keeps the previous element's value. A region builds the
 * ImageSlice that later imageGlyph and frame elements reuse, and each frame feeds the
 * SequenceBuilder opened by its sequenceGlyph. Each created glyph or sequence takes the running
 * index as its layer.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;

public class GlyphParser extends StatusInfo {
	private RenderTarget parent;
	
	// map of names to images
	private HashMap images; 
	
	// generic parameters
	private String name; 
	private String imageName; 
	private int x;
	private int y;
	private int width;
	private int height;
	private int alpha;
	private int index;

	// region paramteres
	private int diffx;
	private int diffy;
	private int diffwidth;
	private int diffheight;
	
	// color rect parameters
	private int red;
	private int green;
	private int blue;
	private int tran;
	
	// parameters persisted between events
	private ImageSlice image; 
	private SequenceBuilder sequenceBuilder;
	
	// structures populated during parsing
	private ArrayList glyphs;
	private ArrayList sequences;
	private ArrayList divideFrames;
	private ArrayList loops;
	private boolean loop;
	
	public GlyphParser(RenderTarget parent) {
		this.parent = parent;
		images = new HashMap();
		index = 0;
		glyphs = new ArrayList();
		sequences = new ArrayList();
		divideFrames = new ArrayList();
		loops = new ArrayList();
		loop = true;
	}
	
	public void setKey(String tag) {
		super.setKey(tag);
		
		if(tag.equals("sequenceGlyph")) {
			// Each sequenceGlyph gets a fresh builder, so frames of an earlier sequence never
			// carry over; a frame arriving before any sequenceGlyph finds no builder.
			sequenceBuilder = new SequenceBuilder(this);
		}
	}
	
	public void endTag(String tag) {
		if(tag.equals("region")) {
			// Looks up the image registered under imageName, so that image element must come
			// earlier; the slice stays current until the next region ends.
			image = new ImageSlice(getImage(imageName), name, diffx, diffy, diffwidth, diffheight);
		} else if(tag.equals("imageGlyph")) {
			glyphs.add(new ImageGlyph(parent, image, x, y, width, height, alpha, index));
			index++;
		} else if(tag.equals("rectangleGlyph")) {
			glyphs.add(new ColorRect(parent, x, y, width, height, new Color(red, green, blue, tran), alpha, index));
			index++;
		} else if(tag.equals("frame")) {
			sequenceBuilder.addImage(image);
			sequenceBuilder.addX(x);
			sequenceBuilder.addY(y);
			sequenceBuilder.addAlpha(alpha);
		} else if(tag.equals("sequenceGlyph")) {
			sequences.add(new FrameSequence(parent, sequenceBuilder.getImages(), sequenceBuilder.getXs(), sequenceBuilder.getYs(), sequenceBuilder.getAlphas(), index));
			// loops gains one entry per sequence, aligned with getSequences, and loop resets so a
			// sequence without a loop attribute is recorded as true.
			loops.add(loop ? Boolean.TRUE : Boolean.FALSE);
			loop = true;
			index++;
		}
	}
	
	public void setAttribute(String qname, String value) {
		super.setAttribute(qname, value);
		
		// The sequenceGlyph checks come first, so divideFrame and loop are read only there;
		// divideFrames gains an entry only where the attribute appears, so its positions need not
		// match getSequences.
		if(elementName.equals("sequenceGlyph") && qname.equals("divideFrame")) {
			divideFrames.add(new Integer(Integer.parseInt(value)));
		} else if(elementName.equals("sequenceGlyph") && qname.equals("loop")) {
			loop = !value.equals("false");
		} else if(elementName.equals("image") && qname.equals("location")) {
			URL url = resolveUrl(value);
			Log.log("image url = " + url, 300);
			// Stored under the current name, which must already be set, from this element's name
			// attribute or left over from an earlier element.
			images.put(name, ImageLoader.loadImageSafeFromUrl(url));
		} else if(qname.equals("name")) {
			name = value;
		} else if(qname.equals("image")) {
			imageName = value;
		} else if(qname.equals("x")) {
			// Inside a region these go to the diff fields, so a region's rectangle never
			// overwrites the position or size of the next glyph.
			if(!elementName.equals("region")) {
				x = Integer.parseInt(value);
			} else {
				diffx = Integer.parseInt(value);
			}
		} else if(qname.equals("y")) {
			if(!elementName.equals("region")) {
				y = Integer.parseInt(value);
			} else {
				diffy = Integer.parseInt(value);
			}
		} else if(qname.equals("width")) {
			if(!elementName.equals("region")) {
				width = Integer.parseInt(value);
			} else {
				diffwidth = Integer.parseInt(value);
			}
		} else if(qname.equals("height")) {
			if(!elementName.equals("region")) {
				height = Integer.parseInt(value);
			} else {
				diffheight = Integer.parseInt(value);
			}
		} else if(qname.equals("alpha")) {
			alpha = Integer.parseInt(value);
		} else if(qname.equals("colorR")) {
			red = Integer.parseInt(value);
		} else if(qname.equals("colorG")) {
			green = Integer.parseInt(value);
		} else if(qname.equals("colorB")) {
			blue = Integer.parseInt(value);
		} else if(qname.equals("colorA")) {
			tran = Integer.parseInt(value);
		}
	}
	
	private URL resolveUrl(String value) {
		try {
			if(value.startsWith("vfs://"))
				return new File(System.getProperty("bluray.vfs.root") + File.separator + toVfsPath(value.substring("vfs://".length()))).toURL();
			else
				return new URL(value);
		} catch(Exception e) {
			Log.logError(e, false);
			return null;
		}
	}
	
	private String toVfsPath(String value) {
		// Rejoins slash-separated parts with the platform separator, skipping empty parts and
		// adding one after each: "menu//bg.png" becomes "menu" + separator + "bg.png" + separator.
		StringTokenizer parser = new StringTokenizer(value, "/");
		String result = "";
		
		while(parser.hasMoreTokens()) {
			result += parser.nextToken() + File.separator;
		}
		
		return result;
	}
	
	public int[] getDivideFrames() {
		return toIntArray(divideFrames);
	}
	
	public boolean[] getLoops() {
		Object ans[] = loops.toArray(new Boolean[loops.size()]);
		
		boolean boolArr[] = new boolean[ans.length];
		
		for(int i = 0; i < ans.length; i++)
			boolArr[i] = ((Boolean) ans[i]).booleanValue();
		
		return boolArr;
	}
	
	public FrameSequence[] getSequences() {
		return (FrameSequence[]) sequences.toArray(new FrameSequence[sequences.size()]);
	}
	
	public VisualElement[] getGlyphs() {
		return (VisualElement[]) glyphs.toArray(new VisualElement[glyphs.size()]);
	}
	
	private Image getImage(String key) {
		return (Image) images.get(key);
	}
	
	public void releaseImages() {
		// Passes each loaded image to ImageLoader.releaseImage but leaves the map entries in
		// place.
		if(images != null) {
			Collection vals = images.values();
			Image[] imgArr = (Image[]) vals.toArray(new Image[vals.size()]);
			for(int i = 0; i < imgArr.length; i++) {
				ImageLoader.releaseImage(imgArr[i]);
			}
		}
	}
	
	public static int[] toIntArray(ArrayList ixs) {
		Object ans[] = ixs.toArray(new Integer[ixs.size()]);
			
		int result[] = new int[ans.length];
			
		for(int i = 0; i < ans.length; i++) {
			result[i] = ((Integer) ans[i]).intValue();
		}
			
		return result;		
	}
}
