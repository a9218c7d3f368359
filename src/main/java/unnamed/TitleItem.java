package unnamed;

import java.net.URL;
import java.util.ArrayList;

/**
 * The data of one page: a trailer message from the server, or (in ResourceLoader) an application
 * from the disc's settings. Its slot is its place in NavigationXlet.pageList.
 */
public class TitleItem
{
	/** A trailer's page type: a page shown inside the Xlet rather than a title to select. */
	public static final int TRAILER_TYPE = 70;

	protected int slot;
	protected long space;
	protected int frameCount;
	protected boolean locked;
	protected ImageSlice[] frames;
	protected String name = "";
	protected String description = "";
	protected ImageSlice image;
	protected ImageSlice focusImage;
	protected ImageSlice icon;
	/**
	 * height is the page type (see getHeight), so a page that never sets it counts as a trailer.
	 */
	protected int height = TRAILER_TYPE;
	protected int padding;

	private String id;
	private String subject;
	private String messageBody;
	private String discImageUrl;
	private String imageUrl;
	private String iconUrl;
	private String focusUrl;
	private String label;
	private float progress;
	private ArrayList clips = new ArrayList();

	/**
	 * Places the page in pageList and loads what it shows.
	 */
	public void setSlot(int slot)
	{
		this.slot = slot;
		// Images load here, so the URLs must be set before setSlot; a URL set afterwards is never
		// loaded.
		loadImages();
	}

	/**
	 * A trailer shows the images at its URLs and the play buttons.
	 */
	protected void loadImages()
	{
		image = loadImage(imageUrl);
		icon = loadImage(iconUrl);
		focusImage = loadImage(focusUrl);
		// Every trailer gets the same play buttons, whatever its URLs.
		frames = new ImageSlice[] { MainImages.buttonPlayN, MainImages.buttonPlayA, MainImages.buttonPlayS };
	}

	private ImageSlice loadImage(String url)
	{
		// A missing URL, a malformed one or a failed load all give emptyImage; the error is
		// logged, not thrown.
		if (url == null)
			return MainImages.emptyImage;
		try
		{
			return NavigationXlet.getImageCache().loadSlice(new URL(url));
		} catch (Exception e)
		{
			Log.logError(e, false);
			return MainImages.emptyImage;
		}
	}

	public int getIndex()
	{
		return slot;
	}

	public int getFrameCount()
	{
		return frameCount;
	}

	public boolean isLocked()
	{
		return locked;
	}

	/**
	 * The page type: a title number to select, or 70 for a trailer.
	 */
	public int getHeight()
	{
		return height;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public ImageSlice getImage()
	{
		return image;
	}

	public ImageSlice[] getFrames()
	{
		return frames;
	}

	public ImageSlice getPreviousIcon()
	{
		return neighbour(-1).icon;
	}

	public ImageSlice getNextIcon()
	{
		return neighbour(1).icon;
	}

	private TitleItem neighbour(int offset)
	{
		int count = NavigationXlet.pageList.size();
		// Wraps round pageList: with 5 pages, slot 0's previous is (0 - 1 + 5) % 5 = 4 and slot
		// 4's next is 0. With one page both neighbours are the page itself; an empty list throws
		// ArithmeticException.
		return (TitleItem) NavigationXlet.pageList.get((slot + offset + count) % count);
	}

	/**
	 * The bytes the page's download needs.
	 */
	public long getSpace()
	{
		return space;
	}

	/**
	 * The trailer's duration in seconds.
	 */
	public float getProgress()
	{
		return progress;
	}

	/**
	 * The trailer's playlist id.
	 */
	public String getLabel()
	{
		return label;
	}

	public ArrayList getClipList()
	{
		return clips;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setMessageBody(String body)
	{
		this.messageBody = body;
	}

	public void setBodyText(String text)
	{
		this.name = text;
	}

	public void addProgress(float seconds)
	{
		// Durations add up: clips of 30.5 and 12 seconds give 42.5.
		progress += seconds;
	}

	public void addClip(ClipEntry clip)
	{
		clips.add(clip);
	}

	public void addSpace(String bytes)
	{
		// Sizes arrive as decimal text and add up, e.g. "52428800" adds 50 MiB; text that is not a
		// long throws NumberFormatException.
		space += Long.parseLong(bytes);
	}

	public void setDiscImageUrl(String url)
	{
		this.discImageUrl = url;
	}

	public void setImageUrl(String url)
	{
		this.imageUrl = url;
	}

	public void setIconUrl(String url)
	{
		this.iconUrl = url;
	}

	public void setFocusUrl(String url)
	{
		this.focusUrl = url;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
