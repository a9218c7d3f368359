package unnamed;

/**
 * One clip file of a trailer: where to download it from, its size in bytes and the file name it
 * takes in binding-unit storage.
 */
public class ClipEntry
{
	private String url;
	/**
	 * Size starts as "0", so getSize never returns null; url and fileName stay null until set.
	 */
	private String size = "0";
	private String fileName;

	public void setVideoUrl(String url)
	{
		this.url = url;
	}

	public void setFileSize(String size)
	{
		this.size = size;
	}

	public void setLocalStorage(String fileName)
	{
		this.fileName = fileName;
	}

	public String getUrl()
	{
		return url;
	}

	public String getSize()
	{
		return size;
	}

	public String getFileName()
	{
		return fileName;
	}
}
