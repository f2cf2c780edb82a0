package com.huawei.perrier.ota.base.network;

import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader of the update server's file list (filelist.xml): the files of a firmware package.
 */
public class FileListXmlHandler extends DefaultHandler
{
	private final List<FileEntry> fileEntries = new ArrayList<>();
	
	/**
	 * The files read. The list's element and attribute names are not in the sources, so no entry
	 * is read: the list stays empty and no firmware package is found.
	 * 
	 * @return the files, never null
	 */
	public List<FileEntry> getFileEntries()
	{
		return fileEntries;
	}
}
