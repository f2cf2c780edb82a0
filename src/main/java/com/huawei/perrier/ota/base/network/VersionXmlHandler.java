package com.huawei.perrier.ota.base.network;

import org.xml.sax.helpers.DefaultHandler;

import java.util.List;

/**
 * Reader of the update server's version answer: the offered version and the files of its
 * package.
 */
public class VersionXmlHandler extends DefaultHandler
{
	private List<FileEntry> fileEntries;
	
	private String version;
	
	/**
	 * The files read; null when none was read. The answer's element names are not in the
	 * sources, so nothing is read and the version check fails as it does for a bad answer.
	 * 
	 * @return the files or null
	 */
	public List<FileEntry> getFileEntries()
	{
		return fileEntries;
	}
	
	/**
	 * The offered version, or null when none was read.
	 * 
	 * @return the version
	 */
	public String getVersion()
	{
		return version;
	}
}
